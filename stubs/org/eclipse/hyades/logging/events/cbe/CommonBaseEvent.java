/*
 * Stand-in for the Eclipse Hyades Common Base Event API, which no package registry serves.
 * Only what this project calls is here.
 */
package org.eclipse.hyades.logging.events.cbe;

import java.io.Serializable;

/**
 * An event; serializable, so that it can cross RMI to the subscribed sinks.
 */
public class CommonBaseEvent implements Serializable {

    private static final long serialVersionUID = 1L;
}
