/*
 * Plain bean holding Fee and Count as ints, Day as a string, and a Details list of TDetails, read
 * and written through getters and setters. It has no Simple XML annotations.
 */
package com.calmeria.epidemic.net.bean;

import java.io.Serializable;
import java.util.List;

public class TBonus implements Serializable {

    /**
     * The fields are package-private with capitalized names, so code in this package can read or
     * change them directly without going through the setters.
     */
    int Fee;
    int Count;
    String Day;
    List<TDetails> Details;

    public int getFee() {
        return Fee;
    }

    public void setFee(int Fee) {
        this.Fee = Fee;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String Day) {
        this.Day = Day;
    }

    public List<TDetails> getDetails() {
        return Details;
    }

    public void setDetails(List<TDetails> Details) {
        this.Details = Details;
    }

}
