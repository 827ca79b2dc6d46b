/*
 * Stand-in for the Eclipse Hyades Common Base Event API, which no package registry serves.
 * Only what this project calls is here.
 */
package org.eclipse.hyades.logging.events.cbe;

/**
 * Makes new events.
 */
public class EventFactory {

    public CommonBaseEvent createCommonBaseEvent() {
        return new CommonBaseEvent();
    }
}
