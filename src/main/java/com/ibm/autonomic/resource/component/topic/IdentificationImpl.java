/*
 * Serves the identification topic of a resource. The constructor writes name, resourceType and
 * version into the backing store as one-element String arrays. registerProperties publishes those
 * three over the same store, together with a resourceIdentifier that is computed on each read. The
 * identifier comes from a VMID created once per instance, so it stays fixed for the object's life
 * and differs between instances.
 */
package com.ibm.autonomic.resource.component.topic;

import com.ibm.autonomic.resource.IdentificationManagementTopic;
import com.ibm.autonomic.resource.component.PortImplBase;
import com.ibm.autonomic.resource.component.properties.BackingStore;
import com.ibm.autonomic.resource.component.properties.GetServiceDataCallback;
import com.ibm.autonomic.resource.component.properties.PropertyEval;
import com.ibm.autonomic.resource.component.properties.PropertyInfo;

import java.rmi.dgc.VMID;
import java.util.Map;

public class IdentificationImpl extends PortImplBase 
    implements IdentificationSupport {

    private final BackingStore backingStore;

    /**
     * Created once in the constructor; its string form is the resource identifier.
     */
    private final VMID vmid;

    public IdentificationImpl(BackingStore store, String name, String resourceType, String version) {
        backingStore = store;
        vmid = new VMID();
        // Stored before any property is registered, so the values are already in place when
        // registerProperties builds properties over the store.
        store.put(IdentificationManagementTopic.name.name, 
                  new String[] { name });
        store.put(IdentificationManagementTopic.resourceType.name, 
                  new String[] { resourceType });
        store.put(IdentificationManagementTopic.version.name, 
                  new String[] { version });
    }


    /**
     * resourceIdentifier is a read-only property computed on the fly;
     * name, resourceType and version are served from the backing store.
     */
    public void registerProperties(Map propertyPathToPropertyEval) {
        defineProperty(propertyPathToPropertyEval,
                       new PropertyEval(IdentificationManagementTopic.resourceIdentifier,
                                        new GetServiceDataCallback() {
                                            public Object[] get(PropertyInfo pi) {
                                                // Wrapped in a one-element array to match the array
                                                // form of property values.
                                                return new Object[] { getResourceIdentifier() };
                                            }
                                        }));
        defineProperty(propertyPathToPropertyEval,
                       new PropertyEval(IdentificationManagementTopic.name, 
                                        backingStore));
        defineProperty(propertyPathToPropertyEval,
                       new PropertyEval(IdentificationManagementTopic.resourceType, 
                                        backingStore));
        defineProperty(propertyPathToPropertyEval,
                       new PropertyEval(IdentificationManagementTopic.version, 
                                        backingStore));
    }

    public String getResourceIdentifier() {
        // Returns the same string on every call for this instance.
        return vmid.toString();
    }
}
