/*
 * Mutable holder with the default constructor and plain setters, so a row is built empty and
 * filled field by field; each field stays null until its setter runs, and none is checked or
 * derived from another.
 */
package com.belletor.supercalculator.bean;

/**
 * One row of the unit conversion list: the unit's name, the converted value with its symbol, and
 * the full unit label it was converted to.
 */
public class UnitDetailItem {

    private String title;
    private String result;
    private String unit;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
