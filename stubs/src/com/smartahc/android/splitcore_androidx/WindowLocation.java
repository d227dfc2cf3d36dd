/* Stand-in for the SmartAHC AIoT SDK's WindowLocation (see SmartCore). */
package com.smartahc.android.splitcore_androidx;

public enum WindowLocation {
    top_left
}
