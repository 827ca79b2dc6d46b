/*
 * Declares the property-access contract on top of PropertyMapping: list every property name, and
 * get, set or delete properties in batches by name.
 */
package com.ibm.autonomic.resource.component.topic;

import com.ibm.autonomic.resource.component.properties.PropertyMapping;

import java.util.Map;

public interface ManagedResourcePropertiesSupport extends PropertyMapping {
    public String[] getPropertyNames();

    public Map getResourcePropertiesByName(String[] propertyNames);

    public void setResourcePropertiesByName(Map propertyValues);

    public void deleteResourcePropertesByName(String[] propertyNames);
}
