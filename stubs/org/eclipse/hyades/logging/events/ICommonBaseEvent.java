/*
 * Stand-in for the Eclipse Hyades Common Base Event API, which no package registry serves.
 * The older event type that SimpleCbeSink_Skel still names; a kind of CommonBaseEvent.
 */
package org.eclipse.hyades.logging.events;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public class ICommonBaseEvent extends CommonBaseEvent {

    private static final long serialVersionUID = 1L;
}
