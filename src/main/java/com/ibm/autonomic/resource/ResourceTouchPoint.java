package com.ibm.autonomic.resource;

/**
 * Defines all aspects of a resource touch point.
 * A touch point is an RMI object that can reach out from a manager
 * and touch a resource to inject or extract information.
 */
public interface ResourceTouchPoint extends
    CommonManagementTopic,
    ManagedResourcePropertiesManagementTopic,
    ConfigurationManagementTopic,
    IdentificationManagementTopic,
    MetricsManagementTopic
{ }
