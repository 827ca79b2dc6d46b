/*
 * Gives by-name access to every property in a shared map of property path to PropertyEval.
 * registerProperties keeps the caller's map and adds a propertyName property whose value is the
 * map's current key set, so it also lists properties other code registers into the same map. The
 * batch get, set and delete methods look each name up through getPropertyEval and forward the call
 * to the matching PropertyEval. All of them need registerProperties to have run first.
 */
package com.ibm.autonomic.resource.component.topic;

import com.ibm.autonomic.resource.ManagedResourcePropertiesManagementTopic;
import com.ibm.autonomic.resource.component.PortImplBase;
import com.ibm.autonomic.resource.component.properties.BackingStore;
import com.ibm.autonomic.resource.component.properties.GetServiceDataCallback;
import com.ibm.autonomic.resource.component.properties.PropertyEval;
import com.ibm.autonomic.resource.component.properties.PropertyInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ManagedResourcePropertiesImpl extends PortImplBase 
                                           implements ManagedResourcePropertiesSupport {


    private final BackingStore backingStore;

    protected Map propertyPathToPropertyEval;

    public ManagedResourcePropertiesImpl(BackingStore store) {
        backingStore = store;
    }

    public void registerProperties(Map propertyMap) {
        propertyPathToPropertyEval = propertyMap;

        PropertyEval rpbn = new PropertyEval(ManagedResourcePropertiesManagementTopic.propertyName,
                                             new GetServiceDataCallback() {
                                                 public Object[] get(PropertyInfo pi) {
                                                     return getPropertyNames();
                                                 }
                                             });
        // Keyed by the PropertyEval's own name, which is how later lookups find it.
        propertyPathToPropertyEval.put(rpbn.getName(), rpbn);

    }


    public String[] getPropertyNames() {
        try {
            // Throws ArrayStoreException if any key is not a String; the handler then prints each
            // such key and rethrows.
            return (String[])(propertyPathToPropertyEval.keySet().toArray(new String[0]));
        } catch (ArrayStoreException ase) {
            Iterator it = propertyPathToPropertyEval.keySet().iterator();
            while (it.hasNext()) {
                Object o = it.next();
                if (!(o instanceof String))
                    System.out.println(o + " is not a String!!!");
            }
            throw ase;
        }
    }


    /**
     * Any failure, including an unknown name, prints the stack trace and is thrown on to the
     * caller.
     */
    public Map getResourcePropertiesByName(String[] propertyNames) {
        Map retVal = new HashMap();


        try {
            // Names are read in the order given; the result is a HashMap keyed by name, so a
            // repeated name just overwrites its own entry.
            for (int i = 0; i < propertyNames.length; i++) {
                PropertyEval pe = getPropertyEval(propertyNames[i]);
                retVal.put(propertyNames[i], pe.get());
            }
            return retVal;
        }
        catch (Throwable t) {
            t.printStackTrace();
            throw t;
        }
    }



    public void setResourcePropertiesByName(Map propertyValues) {
        // Each key must be a String and each value an Object array, or the casts throw; values set
        // before a failing name stay set.
        Iterator it = propertyValues.keySet().iterator();
        while (it.hasNext()) {
            String name = (String)(it.next());
            PropertyEval pe = getPropertyEval(name);
            pe.set((Object[])(propertyValues.get(name)));
        }
    }


    public void deleteResourcePropertesByName(String[] propertyNames) {
        // Stops at the first unknown name, and deletes already done stay done.
        for (int i = 0; i < propertyNames.length; i++) {
            PropertyEval pe = getPropertyEval(propertyNames[i]);
            pe.delete();
        }
    }


    private PropertyEval getPropertyEval(String name) {
        PropertyEval pe = (PropertyEval)(propertyPathToPropertyEval.get(name));
        if (pe == null) {
            // A null name ends in NullPointerException here rather than in this message.
            throw new IllegalArgumentException("No such property: " + name.toString());
        }
        return pe;
    }
}
