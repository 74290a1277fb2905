/*
 * Empty interface with no methods, so implementing it only tags a type.
 */
package com.tallavik.comms.controls;

public interface Marker {
}
