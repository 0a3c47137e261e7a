package com.garlevel.miniframework;

/**
 * Receives the events of a container's controls, one call per event.
 */
public abstract class EventManager {
	public abstract void event(Event event);
}
