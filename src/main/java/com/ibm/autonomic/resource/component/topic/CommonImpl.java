/*
 * Implements the common management topic for a resource. registerProperties keeps the caller's
 * property map and adds four properties to it: three built over the shared backing store, and
 * managerReference, whose set and delete callbacks go through assignManager. assignManager keeps
 * the manager both in a field, read by getManagerReference, and in the backing store under the
 * managerReference name as a one-element array, so the two views stay in step. getMRPrototype
 * reads the same map, including entries other code put into it, and needs registerProperties to
 * have run first because the map field starts null.
 */
package com.ibm.autonomic.resource.component.topic;

import com.ibm.autonomic.manager.NotificationSinkManagmentTopic;
import com.ibm.autonomic.resource.CommonManagementTopic;
import com.ibm.autonomic.resource.component.MRPrototype;
import com.ibm.autonomic.resource.component.PortImplBase;
import com.ibm.autonomic.resource.component.properties.BackingStore;
import com.ibm.autonomic.resource.component.properties.DeleteServiceDataCallback;
import com.ibm.autonomic.resource.component.properties.PropertyEval;
import com.ibm.autonomic.resource.component.properties.PropertyInfo;
import com.ibm.autonomic.resource.component.properties.SetServiceDataCallback;

import java.rmi.Remote;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class CommonImpl extends PortImplBase 
                        implements CommonSupport {

    /**
     * Manager last given to assignManager; null until then, and null again after managerReference
     * is deleted.
     */
    private NotificationSinkManagmentTopic mgr;
    private final BackingStore backingStore;

    /**
     * Map from property path to PropertyEval, shared with the caller of registerProperties; null
     * until that call.
     */
    protected Map propertyPathToPropertyEval;

    public CommonImpl(BackingStore store) {
        backingStore = store;
    }

    public String[] getEventList() {
        throw new IllegalStateException("@@@ Unimplemented");
    }


    public NotificationSinkManagmentTopic getManagerReference() {
        return mgr;
    }

    
    public Remote[] getCallOutList() {
        throw new IllegalStateException("@@@ Unimplemented");
    }


    public Remote[] getActiveCallOutList() {
        throw new IllegalStateException("@@@ Unimplemented");
    }


    public void registerProperties(Map propertyMap) {
        // The caller's map itself is kept, so getMRPrototype later sees every entry added to it by
        // anyone.
        propertyPathToPropertyEval = propertyMap;

        defineProperty(propertyPathToPropertyEval,
                       new PropertyEval(CommonManagementTopic.eventList,
                                        backingStore));

        defineProperty(propertyPathToPropertyEval,
                       new PropertyEval(CommonManagementTopic.managerReference,
                                        backingStore.mapGetter(),
                                        new SetServiceDataCallback() {
                                            public void set(PropertyInfo pi,
                                                            Object[] o) {
                                                // The first element of the value array is taken as
                                                // the new manager; a value of another type fails the
                                                // cast with ClassCastException, and an empty array
                                                // throws ArrayIndexOutOfBoundsException.
                                                assignManager((NotificationSinkManagmentTopic)o[0]);
                                            }
                                        },
                                        new DeleteServiceDataCallback() {
                                            public void delete(PropertyInfo pi){
                                                // Deleting clears the field and stores a one-element
                                                // array holding null, rather than removing the store
                                                // entry.
                                                assignManager(null);
                                            }
                                        }));

        defineProperty(propertyPathToPropertyEval,
                       new PropertyEval(CommonManagementTopic.callOutList,
                                        backingStore));


        defineProperty(propertyPathToPropertyEval,
                       new PropertyEval(CommonManagementTopic.activeCallOutList,
                                        backingStore));
    }


    public void assignManager(NotificationSinkManagmentTopic newMgr) {
        mgr = newMgr;
        // Wrapped in a one-element array because property values are held as arrays; written from
        // the field so both hold the same manager.
        backingStore.put(CommonManagementTopic.managerReference.name,
                         new NotificationSinkManagmentTopic[] { mgr });
    }


    public void controlCallOuts(Object[] callOutList, boolean start) {
        throw new IllegalStateException("@@@ Unimplemented");
    }


    public MRPrototype getMRPrototype() {
        // Builds the prototype from the info of every PropertyEval in the map, in the map's
        // iteration order; throws NullPointerException if registerProperties has not been called.
        Collection propEval = propertyPathToPropertyEval.values();
        PropertyInfo[] api = new PropertyInfo[propEval.size()];
        Iterator it = propEval.iterator();
        // The loop is bounded by the size read above, so the map must not change while this runs;
        // each value must be a PropertyEval or the cast fails.
        for (int i = 0; i < api.length; i++) {
            PropertyEval pe = (PropertyEval)(it.next());
            api[i] = pe.getInfo();
        }

        MRPrototype proto = new MRPrototype(null,api);
        return proto;
    }
}
