package com.garlevel.miniframework;

import com.garlevel.miniframework.controls.CustomControl;

/**
 * What a container tells its EventManager: event 0 a button was clicked (pressed and released on
 * it), event 1 a toggle was flipped. The source is the control it happened on.
 */
public class Event {
	public static final int CLICK = 0;
	public static final int TOGGLE = 1;

	private int eventId;
	private CustomControl source;

	public Event(int eventId, CustomControl source) {
		this.eventId = eventId;
		this.source = source;
	}

	public int getEventId() {
		return eventId;
	}

	public CustomControl getSource() {
		return source;
	}
}
