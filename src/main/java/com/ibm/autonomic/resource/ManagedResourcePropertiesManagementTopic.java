package com.ibm.autonomic.resource;

import com.ibm.autonomic.resource.component.properties.PropertyInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * Reads, writes and deletes a resource's properties by name; names map to value arrays.
 */
public interface ManagedResourcePropertiesManagementTopic extends Remote {
    public static final PropertyInfo propertyName =
        new PropertyInfo("propertyName", String.class, 0, -1, false, PropertyInfo.CONSTANT);

    public Map getResourcePropertiesByName(String[] names) throws RemoteException;

    public void setResourcePropertiesByName(Map properties) throws RemoteException;

    public void deleteResourcePropertesByName(String[] names) throws RemoteException;
}
