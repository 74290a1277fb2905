/*
 * Declares no methods; FragSetting keeps a field of this type and nulls it in onDestroy.
 */
package com.tallavik.comms.ui.mainUI;

public interface SettingCallback {
}
