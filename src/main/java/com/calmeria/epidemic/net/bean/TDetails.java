/*
 * Serializable holder of one int count and four strings, each with a plain getter and setter and
 * no checks on what is stored.
 */
package com.calmeria.epidemic.net.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding
 * or renaming a field changes it and makes earlier serialized copies unreadable.
 */
public class TDetails implements Serializable {
    String Animal;
    int Count;
    String List;
    String Owner;
    String Time;

    public String getAnimal() {
        return Animal;
    }

    public int getCount() {
        return Count;
    }

    public String getList() {
        return List;
    }

    public String getOwner() {
        return Owner;
    }

    public String getTime() {
        return Time;
    }

    public void setAnimal(String animal) {
        Animal = animal;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setList(String list) {
        List = list;
    }

    public void setOwner(String owner) {
        Owner = owner;
    }

    public void setTime(String time) {
        Time = time;
    }
}
