/*
 * A mutable holder pairing a result field's name and value with an integer type code.
 */
package com.microblink.secured;

public final class ResultField {
    public String value;
    public String name;
    public int type;

    public ResultField(String name, String value, int type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }
}
