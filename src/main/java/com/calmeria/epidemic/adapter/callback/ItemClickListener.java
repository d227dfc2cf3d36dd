/*
 * Callback interface that receives a name, an integer id and a string value.
 */
package com.calmeria.epidemic.adapter.callback;

public interface ItemClickListener {
    void onItemClick(String name, int id, String value);
}
