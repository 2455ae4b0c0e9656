/*
 * Plain holder for five values, index, name, value, state and ab, all set at once by the
 * constructor and changeable one at a time through setters. There is no no-argument constructor,
 * so every instance needs all five values up front.
 */
package com.misalia.czmath.beans;

public class Source {
    /**
     * Assigns each argument straight to its field with no checks, so null strings are stored as
     * given.
     */
    public Source(int index, String name, String value, int state, String ab) {
        this.index = index;
        this.name = name;
        this.value = value;
        this.state = state;
        this.ab = ab;
    }

    private int index;
    private String name;
    private String value;
    private int state;
    private String ab;

    public String getAb() {
        return ab;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public String getValue() {
        return value;
    }

    public void setAb(String ab) {
        this.ab = ab;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
