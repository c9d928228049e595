/*
 * Holds an integer code paired with a text label, read and written through plain accessors that
 * perform no checks.
 */
package com.renvirel.MediaPortal.model;

public class Category {
    int code;
    String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
