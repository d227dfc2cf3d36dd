/*
 * Holds one process-wide int, starting at 1, read and written through static accessors.
 */
package com.calmeria.epidemic.util;

public class StateHolder {

    public static int state =1;

    public static int getState() {
        return state;
    }

    public static void setState(int state) {
        StateHolder.state = state;
    }
}
