/*
 * Declares two constant String list properties about metrics and the remote calls that start, stop
 * or reset named metrics. The rule tests show unknown names refused with IllegalArgumentException,
 * and false returned when a named metric was already in the requested state.
 */
package com.ibm.autonomic.resource;

import com.ibm.autonomic.resource.component.properties.PropertyInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Starts and stops the collection of a resource's metrics.
 */
public interface MetricsManagementTopic extends Remote {
    public static final PropertyInfo activeMetricsList =
        new PropertyInfo("activeMetricsList", String.class, 0, -1, false, PropertyInfo.CONSTANT);

    public static final PropertyInfo availableMetricsEvents =
        new PropertyInfo("availableMetricsEvents", String.class, 0, -1, false, PropertyInfo.CONSTANT);

    public boolean controlMetricsCollection(String[] names, boolean enable) throws RemoteException;

    public boolean resetMetricsGroup(String[] names) throws RemoteException;
}
