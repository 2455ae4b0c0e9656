/*
 * Pairs an EventType, fixed at construction, with an optional Object payload set later; receivers
 * must cast the payload according to the type.
 */
package com.misalia.czmath.framwork;

public class EventMessage {
    public EventType type;
    public Object payload;

    public EventMessage(EventType type) {
        this.type = type;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public EventType getType() {
        return type;
    }
}
