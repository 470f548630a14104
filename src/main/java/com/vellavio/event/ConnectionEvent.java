/*
 * Immutable event carrying one connection flag, fixed at construction.
 */
package com.vellavio.event;

public class ConnectionEvent {

    public final boolean isConnected;

    public ConnectionEvent(boolean isConnected){
        this.isConnected = isConnected;
    }
}
