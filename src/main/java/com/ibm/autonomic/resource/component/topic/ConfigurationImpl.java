/*
 * Holds named configuration entries, each a Java Map stored as a one-element array, plus two lists
 * of names flagged as needing a value or a permission. Entries reach the table through
 * addConfigValue, setConfigValue or the set callback, and leave through delete. registerProperties
 * publishes three read-only list properties built over the getters, then one mutable Map property
 * for each entry present at that moment, each routed back to this object's get, set and delete.
 * Entries added later get no property of their own unless registerProperties runs again.
 */
package com.ibm.autonomic.resource.component.topic;

import com.ibm.autonomic.resource.ConfigurationManagementTopic;
import com.ibm.autonomic.resource.component.PortImplBase;
import com.ibm.autonomic.resource.component.properties.BackingStore;
import com.ibm.autonomic.resource.component.properties.DeleteServiceDataCallback;
import com.ibm.autonomic.resource.component.properties.GetServiceDataCallback;
import com.ibm.autonomic.resource.component.properties.PropertyEval;
import com.ibm.autonomic.resource.component.properties.PropertyInfo;
import com.ibm.autonomic.resource.component.properties.SetServiceDataCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ConfigurationImpl extends PortImplBase 
                               implements ConfigurationSupport,
                                          GetServiceDataCallback,
                                          SetServiceDataCallback, 
                                          DeleteServiceDataCallback {

    /**
     * Key is the configuration name, value an Object array whose first element is the Map; the key
     * set is what getConfigurationList reports.
     */
    private final Map configurationList;

    /**
     * Names in the order they were flagged; a name flagged twice appears twice.
     */
    private final List configurationRequestValue;

    private final List configurationRequestPermission;

    private final BackingStore backingStore;


    public ConfigurationImpl(BackingStore store) {
        backingStore = store;
        configurationList = new HashMap();
        configurationRequestValue = new LinkedList();
        configurationRequestPermission = new LinkedList();
    }

    public String[] getConfigurationList() {
        // Order follows HashMap iteration, not insertion order; an empty table yields an empty
        // array.
        return (String[])(configurationList.keySet().toArray(new String[0]));
    }


    public String[] getConfigurationRequestValue() {
        return (String[])(configurationRequestValue.toArray(new String[0]));
    }


    public String[] getConfigurationRequestPermission() {
        return (String[])(configurationRequestPermission.toArray(new String[0]));
    }


    public Map getConfigValue(String which) {
        // values are stored as single-element arrays
        Object[] value = (Object[])(configurationList.get(which));
        // Null is returned both for an unknown name and for an entry that set stored as null or as
        // an empty array.
        if (value == null || value.length == 0)
            return null;
        return (Map)(value[0]);
    }


    public void setConfigValue(String which, Map serviceData) {
        // Only existing names can be updated; new names must come in through addConfigValue.
        if (!(configurationList.containsKey(which)))
            throw new IllegalArgumentException("Unknown configuration key");

        configurationList.put(which, new Map[] { serviceData });
    }

    
    public void addConfigValue(String which, Map serviceData, 
                               boolean requestValue, boolean requestPermission) {
        // Overwrites any existing entry; the flag lists are only appended to, so repeating a call
        // with a flag set lists the name again.
        configurationList.put(which, new Map[] { serviceData });
        if (requestValue)
            configurationRequestValue.add(which);

        if (requestPermission)
            configurationRequestPermission.add(which);
    }


    public void registerProperties(Map propertyPathToPropertyEval) {
        defineProperty(propertyPathToPropertyEval,
                       new PropertyEval(ConfigurationManagementTopic.configurationList,
                                        new GetServiceDataCallback() {
                                            public Object[] get(PropertyInfo pi) {
                                                return getConfigurationList();
                                            }
                                        }));

        defineProperty(propertyPathToPropertyEval,
                       new PropertyEval(ConfigurationManagementTopic.configurationRequestValue,
                                        new GetServiceDataCallback() {
                                            public Object[] get(PropertyInfo pi) {
                                                return getConfigurationRequestValue();
                                            }
                                        }));
        
        defineProperty(propertyPathToPropertyEval,
                       new PropertyEval(ConfigurationManagementTopic.configurationRequestPermission,
                                        new GetServiceDataCallback() {
                                            public Object[] get(PropertyInfo pi) {
                                                return getConfigurationRequestPermission();
                                            }
                                        }));


        // Each name present now becomes its own property, keyed by the name, with this object as
        // getter, setter and deleter; put replaces any entry already at that path.
        Iterator it = configurationList.keySet().iterator();
        while (it.hasNext()) {
            
            String dynamicPropertyName = (String)(it.next());

            PropertyInfo dynamicInfo = new PropertyInfo(dynamicPropertyName, Map.class, 0, -1, true, PropertyInfo.MUTABLE);
            PropertyEval dynamicProperty = new PropertyEval(dynamicInfo, this, this, this);
            propertyPathToPropertyEval.put(dynamicPropertyName, dynamicProperty);
        }
    }


    /**
     * Returns the stored array itself, or null for an unknown name.
     */
    public Object[] get(PropertyInfo pi) {
        return (Object[])(configurationList.get(pi.name));
    }


    /**
     * Only the first element is checked, so later elements are stored unchecked; a null or empty
     * array is stored as is.
     */
    public void set(PropertyInfo pi, Object[] o) {
        // we require the value to be a java map
        if (o != null && o.length > 0 && !(o[0] instanceof Map))
            throw new IllegalArgumentException("ConfigurationProperties must be Java Maps");
        // Stores under pi.name and adds the entry if the name is new, which setConfigValue would
        // refuse.
        configurationList.put(pi.name, o);
    }



    public void delete(PropertyInfo pi) {
        // Removes only the table entry; the name stays in either flag list and in the property
        // map.
        configurationList.remove(pi.name);
    }
}
