/*
 * Declares an empty final class with no fields or methods.
 */
package com.tallavik.comms;

public final class Placeholder {
}
