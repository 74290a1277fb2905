/*
 * Three reject values: NULL, REJECT and NO_RESPONSE, in this order.
 */
package com.tallavik.rzcomms;

public enum RzCommsEnum$RejectVoiceReason
{
    NULL, REJECT, NO_RESPONSE;
}
