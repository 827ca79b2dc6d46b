/*
 * Declares four constant identification properties, each requiring exactly one String value (least
 * and greatest count both 1) and refusing nil. A value array of any other length, or a null array,
 * therefore breaks their rules.
 */
package com.ibm.autonomic.resource;

import com.ibm.autonomic.resource.component.properties.PropertyInfo;

import java.rmi.Remote;

/**
 * Properties that identify a resource.
 */
public interface IdentificationManagementTopic extends Remote {
    public static final PropertyInfo resourceIdentifier =
        new PropertyInfo("resourceIdentifier", String.class, 1, 1, false, PropertyInfo.CONSTANT);

    public static final PropertyInfo name =
        new PropertyInfo("name", String.class, 1, 1, false, PropertyInfo.CONSTANT);

    public static final PropertyInfo resourceType =
        new PropertyInfo("resourceType", String.class, 1, 1, false, PropertyInfo.CONSTANT);

    public static final PropertyInfo version =
        new PropertyInfo("version", String.class, 1, 1, false, PropertyInfo.CONSTANT);
}
