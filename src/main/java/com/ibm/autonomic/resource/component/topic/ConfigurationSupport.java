/*
 * Declares the configuration-topic contract on top of PropertyMapping: three name lists, plus
 * getting and setting one configuration Map by name.
 */
package com.ibm.autonomic.resource.component.topic;

import com.ibm.autonomic.resource.component.properties.PropertyMapping;

import java.util.Map;

public interface ConfigurationSupport extends PropertyMapping {
    public String[] getConfigurationList();

    public String[] getConfigurationRequestValue();

    public String[] getConfigurationRequestPermission();

    public Map getConfigValue(String which);

    public void setConfigValue(String which, Map serviceData);
}
