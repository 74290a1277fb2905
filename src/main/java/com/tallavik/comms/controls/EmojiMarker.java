/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package com.tallavik.comms.controls;

public interface EmojiMarker
{
}
