package com.tallavik.comms.controls;

/**
 * Declares no members of its own; it only inherits.
 */
final class ControlsHelper extends android.support.v4.c.c
{

    ControlsHelper()
    {
    }
}
