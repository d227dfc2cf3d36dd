/*
 * Single-method callback interface that receives an integer position.
 */
package com.calmeria.epidemic.adapter.callback;

public interface PositionListener {
    void onPosition(int position);
}
