/*
 * Declares an empty final class with no fields or methods.
 */
package com.tallavik.authenticator;

public final class Attributes2 {
}
