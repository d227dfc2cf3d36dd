/* Stand-in for the SmartAHC AIoT SDK's AppVersion (see SmartCore). */
package com.smartahc.android.splitcore_androidx;

public enum AppVersion {
    v2_1_1
}
