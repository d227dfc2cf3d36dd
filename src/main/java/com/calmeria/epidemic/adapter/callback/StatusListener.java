/*
 * Single-method callback interface that receives an integer status value.
 */
package com.calmeria.epidemic.adapter.callback;

public interface StatusListener {
    void onStatus(int status);
}
