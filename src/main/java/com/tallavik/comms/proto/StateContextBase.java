/*
 * Declares an empty final class with no fields or methods.
 */
package com.tallavik.comms.proto;

final public class StateContextBase {
}
