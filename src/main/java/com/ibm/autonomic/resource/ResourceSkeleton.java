/*
 * Exports itself over RMI as the touch point of a managed resource. The constructor keeps a
 * backing store and the caller's own property map; setupServiceData then lets five supports
 * register their property evaluators into that map. Every remote method forwards to one of the
 * three supports kept in fields. setupServiceData has to run before any remote call is served,
 * since until then those fields are null and forwarding throws NullPointerException.
 */
package com.ibm.autonomic.resource;

import com.ibm.autonomic.manager.NotificationSinkManagmentTopic;
import com.ibm.autonomic.resource.component.MRPrototype;
import com.ibm.autonomic.resource.component.properties.BackingStore;
import com.ibm.autonomic.resource.component.topic.CommonSupport;
import com.ibm.autonomic.resource.component.topic.ConfigurationSupport;
import com.ibm.autonomic.resource.component.topic.IdentificationSupport;
import com.ibm.autonomic.resource.component.topic.ManagedResourcePropertiesSupport;
import com.ibm.autonomic.resource.component.topic.MetricsSupport;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;

/**
 * The touch point of a managed resource: the remote calls are handed on to the supports given to
 * setupServiceData, whose properties all go into the one map given to the constructor.
 */
public class ResourceSkeleton extends UnicastRemoteObject implements ResourceTouchPoint {

    /**
     * Handed out by getBackingStore.
     */
    private final BackingStore backingStore;

    // maps property path names to their PropertyEval
    private final Map propertyPathToPropertyEval;

    /**
     * Set only in setupServiceData; the configuration and identification supports are used there
     * for registration and not kept, because no remote method here forwards to them.
     */
    private ManagedResourcePropertiesSupport properties;
    private CommonSupport common;
    private MetricsSupport metrics;

    /**
     * The map reference is kept as given, not copied, so the entries registered later are seen by
     * anyone else holding the same map.
     */
    public ResourceSkeleton(BackingStore store, Map propertyMap) throws RemoteException {
        backingStore = store;
        propertyPathToPropertyEval = propertyMap;
    }

    public BackingStore getBackingStore() {
        return backingStore;
    }

    /**
     * Registers the properties of every support and keeps the supports that answer the remote calls.
     */
    protected void setupServiceData(ManagedResourcePropertiesSupport _properties,
                                    CommonSupport _common,
                                    ConfigurationSupport _config,
                                    IdentificationSupport _ident,
                                    MetricsSupport _metrics) {
        properties = _properties;
        common = _common;
        metrics = _metrics;

        properties.registerProperties(propertyPathToPropertyEval);
        common.registerProperties(propertyPathToPropertyEval);
        _config.registerProperties(propertyPathToPropertyEval);
        _ident.registerProperties(propertyPathToPropertyEval);
        metrics.registerProperties(propertyPathToPropertyEval);
    }

    /**
     * Goes to CommonSupport, which the RMI sample test shows also drives the managerReference
     * property: assigning null shows up there.
     */
    public void assignManager(NotificationSinkManagmentTopic manager) {
        common.assignManager(manager);
    }

    public void controlCallOuts(String[] names, boolean enable) {
        common.controlCallOuts(names, enable);
    }

    public MRPrototype getMRPrototype() {
        return common.getMRPrototype();
    }

    /**
     * The metrics calls go to MetricsSupport and return its boolean unchanged.
     */
    public boolean controlMetricsCollection(String[] names, boolean enable) {
        return metrics.controlMetricsCollection(names, enable);
    }

    public boolean resetMetricsGroup(String[] names) {
        return metrics.resetMetricsGroup(names);
    }

    /**
     * Reads, writes and deletions by property name go to ManagedResourcePropertiesSupport.
     */
    public Map getResourcePropertiesByName(String[] names) {
        return properties.getResourcePropertiesByName(names);
    }

    public void setResourcePropertiesByName(Map values) {
        properties.setResourcePropertiesByName(values);
    }

    public void deleteResourcePropertesByName(String[] names) {
        properties.deleteResourcePropertesByName(names);
    }
}
