/*
 * Payload-free event; whoever receives it acts on its type alone.
 */
package com.selronex.school.utils.event;

public class CancelEvent {
    public CancelEvent() {
    }
}
