package com.ibm.autonomic.resource;

import com.ibm.autonomic.manager.NotificationSinkManagmentTopic;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A resource that publishes events to the sinks subscribed to their topics.
 */
public interface NotificationSourceManagementTopic extends Remote {
    public void subscribeForNotification(NotificationSinkManagmentTopic sink, String[] topics) throws RemoteException;
}
