/*
 * Declares the shared property descriptors and the three remote operations a managed resource
 * offers for common management; ResourceSkeleton answers these operations by handing them to its
 * CommonSupport. Each PropertyInfo gives a name, a value type, the least and greatest value count,
 * whether nil is allowed, and a mutability. A greatest count of -1 places no upper bound, as the
 * rule tests show by accepting three values against 0 and -1.
 */
package com.ibm.autonomic.resource;

import com.ibm.autonomic.manager.NotificationSinkManagmentTopic;
import com.ibm.autonomic.resource.component.MRPrototype;
import com.ibm.autonomic.resource.component.properties.PropertyInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Common management operations of a resource, and the properties they expose.
 */
public interface CommonManagementTopic extends Remote {
    public static final PropertyInfo eventList =
        new PropertyInfo("eventList", String.class, 0, -1, false, PropertyInfo.CONSTANT);

    public static final PropertyInfo callOutList =
        new PropertyInfo("callOutList", Remote.class, 0, -1, false, PropertyInfo.CONSTANT);

    public static final PropertyInfo activeCallOutList =
        new PropertyInfo("activeCallOutList", Remote.class, 0, -1, false, PropertyInfo.CONSTANT);

    /**
     * Nil until a manager is assigned; it may be set through the properties.
     */
    public static final PropertyInfo managerReference =
        new PropertyInfo("managerReference", NotificationSinkManagmentTopic.class, 0, 1, true, PropertyInfo.MUTABLE);

    public void assignManager(NotificationSinkManagmentTopic manager) throws RemoteException;

    public void controlCallOuts(String[] names, boolean enable) throws RemoteException;

    public MRPrototype getMRPrototype() throws RemoteException;
}
