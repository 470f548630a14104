package com.vellavio.event;

/**
 * Update Event
 */
public class UpdateEvent {
}
