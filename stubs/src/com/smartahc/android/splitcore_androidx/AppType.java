/* Stand-in for the SmartAHC AIoT SDK's AppType (see SmartCore). */
package com.smartahc.android.splitcore_androidx;

public enum AppType {
    APP_DRIVER
}
