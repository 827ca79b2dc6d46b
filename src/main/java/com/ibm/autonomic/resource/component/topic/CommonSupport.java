/*
 * Declares the common-topic operations CommonImpl provides on top of PropertyMapping: reading
 * event and call-out lists, getting and assigning the notification sink manager, starting or
 * stopping call-outs, and building an MRPrototype.
 */
package com.ibm.autonomic.resource.component.topic;

import com.ibm.autonomic.manager.NotificationSinkManagmentTopic;
import com.ibm.autonomic.resource.component.MRPrototype;
import com.ibm.autonomic.resource.component.properties.PropertyMapping;

import java.rmi.Remote;

public interface CommonSupport extends PropertyMapping {
    public String[] getEventList();

    /**
     * NB: This returns the manager object assigned by the client.
     */
    public NotificationSinkManagmentTopic getManagerReference();

    public Remote[] getCallOutList();

    public Remote[] getActiveCallOutList();

    public void assignManager(NotificationSinkManagmentTopic mgr);

    public void controlCallOuts(Object[] callOutList, boolean start);

    public MRPrototype getMRPrototype();
}
