package com.ibm.autonomic.manager;

import java.rmi.Remote;
import java.rmi.RemoteException;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * A manager that receives the events a notification source publishes.
 */
public interface NotificationSinkManagmentTopic extends Remote {
    public void sendEvent(CommonBaseEvent cbe) throws RemoteException;
}
