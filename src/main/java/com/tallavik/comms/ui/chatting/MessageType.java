/*
 * Row kinds for chat messages; ChatMessageItem picks LEFT_TEXT or RIGHT_TEXT.
 */
package com.tallavik.comms.ui.chatting;

public enum MessageType
{
    INFO,
    LEFT_TEXT,
    RIGHT_TEXT,
    TOTALTYPES;
}
