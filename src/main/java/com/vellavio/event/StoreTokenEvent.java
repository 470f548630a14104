/*
 * Event with no fields, so receivers can tell it apart only by its type.
 */
package com.vellavio.event;

public class StoreTokenEvent {

    public StoreTokenEvent(){
    }
}
