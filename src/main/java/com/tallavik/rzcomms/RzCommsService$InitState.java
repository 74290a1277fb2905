/*
 * Four initialization stages, ordered INIT, INIT_PROGRESS, INITIALIZED, TERM_PROGRESS.
 */
package com.tallavik.rzcomms;

enum RzCommsService$InitState
{
	INIT, INIT_PROGRESS, INITIALIZED, TERM_PROGRESS;
}
