/*
 * Mutable holder pairing a list of TBonus entries with three int values, each read and written
 * only through a plain getter and setter.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

public class TBonusList {
    /**
     * Bonus stays null until setBonus is called; the three int fields start at 0.
     */
    List<TBonus> Bonus;
    int Count;

    int Fee;

    public List<TBonus> getBonus() {
        return Bonus;
    }

    public int getCount() {
        return Count;
    }

    public int getFee() {
        return Fee;
    }

    public int getIndex() {
        return Index;
    }

    int Index;

    public void setBonus(List<TBonus> bonus) {
        Bonus = bonus;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setFee(int fee) {
        Fee = fee;
    }

    public void setIndex(int index) {
        Index = index;
    }
}
