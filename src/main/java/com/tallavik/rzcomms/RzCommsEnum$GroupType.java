/*
 * Four group kinds: ad hoc, public, private and pre-created, in that order.
 */
package com.tallavik.rzcomms;

public enum RzCommsEnum$GroupType
{
	GROUP_TYPE_ADHOC, GROUP_TYPE_PUBLIC, GROUP_TYPE_PRIVATE, GROUP_TYPE_PRE_CREATED;
}
