/*
 * Stand-in for the Eclipse Hyades Common Base Event API, which no package registry serves.
 * Only what this project calls is here.
 */
package org.eclipse.hyades.logging.events.cbe.impl;

/**
 * Creates event factory homes by their class name.
 */
public class EventFactoryContext {

    private static final EventFactoryContext instance = new EventFactoryContext();

    public static EventFactoryContext getInstance() {
        return instance;
    }

    public SimpleEventFactoryHomeImpl getEventFactoryHome(String className) {
        try {
            return (SimpleEventFactoryHomeImpl)Class.forName(className).newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create event factory home " + className + ": " + e);
        }
    }
}
