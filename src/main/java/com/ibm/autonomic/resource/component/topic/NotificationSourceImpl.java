/*
 * Fans out CommonBaseEvent messages to sinks subscribed by topic. subscribeForNotification appends
 * the sink to a per-topic list, creating the list on first use. publishMessage sends the event to
 * each sink in that topic's list, in subscription order. Both methods synchronize on the instance,
 * so a publish never sees a list mid-update, and remote sends run while the lock is held.
 */
package com.ibm.autonomic.resource.component.topic;

import com.ibm.autonomic.manager.NotificationSinkManagmentTopic;
import com.ibm.autonomic.resource.component.PortImplBase;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public class NotificationSourceImpl extends PortImplBase 
                                    implements NotificationSourceSupport {


    /**
     * Topic name to list of sinks; a sink subscribed twice to a topic appears twice and gets each
     * event twice.
     */
    private final Map topicToSinks = new HashMap();


    public synchronized void subscribeForNotification(NotificationSinkManagmentTopic am, String[] topics) {
        if (am == null)
            throw new NullPointerException("sink cannot be null");

        if (topics == null)
            throw new NullPointerException("topics cannot be null");

        if (topics.length == 0)
            throw new IllegalArgumentException("must ask for at least one topic");

        // All checks run before any list changes, so a rejected call subscribes nothing; a null
        // entry in topics becomes a null key.
        for (int i = 0; i < topics.length; i++) {
            List l = (List)(topicToSinks.get(topics[i]));
            if (l == null) {
                l = new LinkedList();
                topicToSinks.put(topics[i], l);
            }
            l.add(am);
        }
    }


    public synchronized boolean publishMessage(CommonBaseEvent cbe, String topic) {
        if (cbe == null)
            throw new NullPointerException("cbe must not be null");
        if (topic == null)
            throw new NullPointerException("topic cannot be null");

        int failures = 0;

        List l = (List)(topicToSinks.get(topic));
        if (l != null) {
            Iterator it = l.iterator();
            while (it.hasNext()) {
                NotificationSinkManagmentTopic am = (NotificationSinkManagmentTopic)(it.next());
                try {
                    am.sendEvent(cbe);
                }
                catch(RemoteException ex) {
                    // A RemoteException from one sink is counted and the remaining sinks are still
                    // tried; any other exception escapes and stops delivery.
                    failures++;
                }
            }
        }


        // True only when no send failed, which includes a topic nobody subscribed to.
        if (failures == 0)
            return true;
        else
            return false;
    }


    public void registerProperties(Map propertyPathToPropertyEval) {
        // nothing special
    }
}
