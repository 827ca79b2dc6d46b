/*
 * Stand-in for the Eclipse Hyades Common Base Event API, which no package registry serves.
 * Only what this project calls is here.
 */
package org.eclipse.hyades.logging.events.cbe.impl;

import org.eclipse.hyades.logging.events.cbe.EventFactory;

/**
 * Hands out the event factories that make events.
 */
public class SimpleEventFactoryHomeImpl {

    public EventFactory getEventFactory(String name) {
        return new EventFactory();
    }
}
