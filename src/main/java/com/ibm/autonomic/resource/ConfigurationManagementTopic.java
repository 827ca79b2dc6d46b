/*
 * Declares three constant String list properties, each allowing zero or any number of values (-1
 * as the greatest count) and refusing nil; the sample resource test reads configurationList back
 * as the name of its one configuration.
 */
package com.ibm.autonomic.resource;

import com.ibm.autonomic.resource.component.properties.PropertyInfo;

import java.rmi.Remote;

/**
 * Properties that list a resource's configuration keys.
 */
public interface ConfigurationManagementTopic extends Remote {
    public static final PropertyInfo configurationList =
        new PropertyInfo("configurationList", String.class, 0, -1, false, PropertyInfo.CONSTANT);

    public static final PropertyInfo configurationRequestValue =
        new PropertyInfo("configurationRequestValue", String.class, 0, -1, false, PropertyInfo.CONSTANT);

    public static final PropertyInfo configurationRequestPermission =
        new PropertyInfo("configurationRequestPermission", String.class, 0, -1, false, PropertyInfo.CONSTANT);
}
