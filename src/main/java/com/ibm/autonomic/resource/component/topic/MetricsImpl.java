/*
 * Tracks metrics in three collections: every known name, the active names, and the values of
 * active metrics. setMetricsValue makes a metric known and active with a value;
 * nameUnavailableMetric keeps it known but inactive with no value; controlMetricsCollection
 * switches known metrics between those two states. registerProperties publishes the active list
 * and the event list, then one read-only property for each metric active at that moment, each read
 * through this object's get. Metrics activated later get no property of their own unless
 * registration runs again.
 */
package com.ibm.autonomic.resource.component.topic;

import com.ibm.autonomic.resource.MetricsManagementTopic;
import com.ibm.autonomic.resource.component.PortImplBase;
import com.ibm.autonomic.resource.component.properties.BackingStore;
import com.ibm.autonomic.resource.component.properties.GetServiceDataCallback;
import com.ibm.autonomic.resource.component.properties.PropertyEval;
import com.ibm.autonomic.resource.component.properties.PropertyInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MetricsImpl extends PortImplBase 
                         implements MetricsSupport,
                                    GetServiceDataCallback {

    /**
     * Values keyed by metric name, held only for active metrics; stopping a metric or marking it
     * unavailable removes its value.
     */
    private final Map activeMetricsValues;
    /**
     * Every name ever given a value or marked unavailable; the shown methods never remove names.
     */
    private final Set metricsList;
    private final Set activeMetricsList;
    private final List eventList;

    public MetricsImpl(BackingStore store) {
        activeMetricsValues = new HashMap();
        metricsList = new HashSet();
        activeMetricsList = new HashSet();
        eventList = new LinkedList();
    }

    
    public String[] getMetricsList() {
        // Order follows HashSet iteration.
        return (String[])(metricsList.toArray(new String[0]));
    }


    public String[] getActiveMetricsList() {
        return (String[])(activeMetricsList.toArray(new String[0]));
    }

    
    public String[] getAvailableMetricsEvents() {
        return (String[])(eventList.toArray(new String[0]));
    }


    public void registerProperties(Map propertyPathToPropertyEval) {
        defineProperty(propertyPathToPropertyEval,
                       new PropertyEval(MetricsManagementTopic.activeMetricsList,
                                        new GetServiceDataCallback() {
                                            public Object[] get(PropertyInfo pi) {
                                                return getActiveMetricsList();
                                            }
                                        }));
        defineProperty(propertyPathToPropertyEval,
                       new PropertyEval(MetricsManagementTopic.availableMetricsEvents,
                                        new GetServiceDataCallback() {
                                            public Object[] get(PropertyInfo pi) {
                                                return getAvailableMetricsEvents();
                                            }
                                        }));


        Iterator it = activeMetricsList.iterator();
        while (it.hasNext()) {
            
            String dynamicPropertyName = (String)(it.next());

            PropertyInfo dynamicInfo = new PropertyInfo(dynamicPropertyName, Object.class, 0, -1, true, PropertyInfo.MUTABLE);
            PropertyEval dynamicProperty = new PropertyEval(dynamicInfo, this, 
                                                            PropertyEval.IMMUTABLE,
                                                            PropertyEval.NON_NILLABLE);
            propertyPathToPropertyEval.put(dynamicPropertyName, dynamicProperty);
        }
    }


    public Object[] get(PropertyInfo pi) {
        // Null for a metric started by controlMetricsCollection but not yet given a value, since
        // starting stores no value.
        return (Object[])(activeMetricsValues.get(pi.name));
    }


    public void setMetricsValue(String which, Object[] value) {
        // Setting a value also makes the metric active and known.
        activeMetricsValues.put(which, value);
        activeMetricsList.add(which);
        metricsList.add(which);
    }

    public void setSingletonMetricsValue(String which, Object value) {
        // Wraps the single value as a one-element array.
        setMetricsValue(which, new Object[] { value });
    }

    public void nameUnavailableMetric(String which) {
        // keep the name advertised, but drop its value and active state
        metricsList.add(which);
        activeMetricsValues.remove(which);
        activeMetricsList.remove(which);
    }


    private boolean controlMetricCollection(String name, boolean start) {
        // Only known names can be switched; the message starts with MetricsListNotFoundFault.
        if (!metricsList.contains(name))
             throw new IllegalArgumentException("MetricsListNotFoundFault: " + name.toString());

        boolean active = activeMetricsList.contains(name);
        // No change when the metric is already in the requested state, and false tells the caller
        // nothing happened.
        if (active == start)
            return false;

        if (start)
            activeMetricsList.add(name);
        else {
            activeMetricsList.remove(name);
            // Stopping drops the stored value, so a restarted metric reads null until a new value
            // is set.
            activeMetricsValues.remove(name);
        }
        return true;
    }


    /**
     * A null list means every known metric. Returns false if any name was already in
     * the requested state; an unknown name throws after earlier names were changed.
     */
    public boolean controlMetricsCollection(String[] metricsList, boolean start) {
        if (metricsList == null)
            metricsList = (String[])(this.metricsList.toArray(new String[0]));

        boolean success = true;
        for (int i = 0; i < metricsList.length; i++) {
            // Non-short-circuit &= still processes every name after a false: for a inactive and b
            // active with start true, a is started, b gives false, and the result is false.
            success &= controlMetricCollection(metricsList[i], start);
        }
        return success;
    }

    
    public boolean resetMetricsGroup(String[] metricsGroup) {
        throw new IllegalStateException("@@@ Unimplemented");
    }
}
