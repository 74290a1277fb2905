/*
 * Four talk states: passive, talking, and whispering received or sent.
 */
package com.tallavik.rzcomms;

public enum RzCommsEnum$TalkState
{
    PASSIVE, TALKING, WHISPERING_RECEIVED, WHISPERING_SEND;
}
