/*
 * Immutable holder: all three fields are set in the constructor and only read afterwards; resId is
 * a drawable or mipmap resource id, and getID returns the id unchanged.
 */
package com.belletor.supercalculator.bean;

/**
 * One cell of a category grid: its id (the position the click handlers switch on), its name and
 * its icon.
 */
public class Category {

    private final int id;
    private final String name;
    private final int resId;

    public Category(int id, String name, int resId) {
        this.id = id;
        this.name = name;
        this.resId = resId;
    }

    public int getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
