/*
 * Declares the identification contract on top of PropertyMapping: a resource identifier string.
 */
package com.ibm.autonomic.resource.component.topic;

import com.ibm.autonomic.resource.component.properties.PropertyMapping;

public interface IdentificationSupport extends PropertyMapping {
    public String getResourceIdentifier();
}
