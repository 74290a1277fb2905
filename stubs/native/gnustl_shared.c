/*
 * Stand-in for libgnustl_shared.so, the shared C++ runtime that the native engine (libcomms) is
 * linked against and that com.tallavik.rzcomms.CommsNative loads first. The stand-in engine is
 * plain C and needs nothing from it; the library is there so that both loads, and libcomms's
 * dependency on it, work as they do with the real engine.
 */
