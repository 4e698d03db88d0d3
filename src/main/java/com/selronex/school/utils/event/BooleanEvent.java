/*
 * Event carrying one boolean, fixed at construction and read through getValue.
 */
package com.selronex.school.utils.event;

public class BooleanEvent {
    boolean value;

    public BooleanEvent(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
