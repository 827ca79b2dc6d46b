/*
 * Declares the metrics contract on top of PropertyMapping: list known, active and event names,
 * start or stop collection, and reset a group.
 */
package com.ibm.autonomic.resource.component.topic;

import com.ibm.autonomic.resource.component.properties.PropertyMapping;

public interface MetricsSupport extends PropertyMapping {
    public String[] getMetricsList();

    public String[] getActiveMetricsList();

    public String[] getAvailableMetricsEvents();

    public boolean controlMetricsCollection(String[] metricsList, boolean start);

    public boolean resetMetricsGroup(String[] metricsGroup);
}
