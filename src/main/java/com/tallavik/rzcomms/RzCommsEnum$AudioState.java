/*
 * Three audio states, declared in the order null, stop, start.
 */
package com.tallavik.rzcomms;

public enum RzCommsEnum$AudioState
{
	AUDIO_NULL, AUDIO_STOP, AUDIO_START;
}
