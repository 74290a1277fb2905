/*
 * Five ranks in declared order, from GUEST up to CREATOR.
 */
package com.tallavik.rzcomms;

public enum RzCommsEnum$Rank
{
	GUEST, MEMBER, ADMIN, LEADER, CREATOR;
}
