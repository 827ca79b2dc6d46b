/*
 * A command-line check looks up a managed resource over RMI using the resourceURL from
 * SimpleManagedResource.properties and prints every property it reports. It then calls a few of
 * the resource's management operations. Property reads and writes go through small helpers that
 * wrap a single name in the array or map form that getResourcePropertiesByName and
 * setResourcePropertiesByName take. The run expects the metrics MaxProcessesPerUser and
 * LastBootupTime to exist and an unknown metric name to be rejected.
 */
package com.ibm.autonomic.sample.manager;

import com.ibm.autonomic.resource.ManagedResourcePropertiesManagementTopic;
import com.ibm.autonomic.resource.ResourceTouchPoint;
import com.ibm.autonomic.resource.component.MRPrototype;

import java.io.FileInputStream;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Prints the properties of a managed resource and exercises some of its management operations.
 */
public class TestInspector {
	public static void main(String[] args) throws Exception {
		
		// check to see if there is a SecurityManager
		if (System.getSecurityManager() == null) {
			System.setSecurityManager(new RMISecurityManager());
		}
    
		// get managed resource reference from properties file
		Properties props = new Properties();
		try {
			FileInputStream is = new FileInputStream("SimpleManagedResource.properties");
			props.load(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		String resourceURL = props.getProperty("resourceURL");
		ResourceTouchPoint mr = null;
		try {
			mr = (ResourceTouchPoint)Naming.lookup(resourceURL);
		} catch(SecurityException se) {
			System.out.println("Can't lookup; try adding '-Djava.security.policy=RMISecurity.policy'");
			return;
		}
		// The values of the property "propertyName" serve as the list of property names to print,
		// and each one is then fetched in its own remote call.
		String[] propertyName = (String[])getValues(mr, "propertyName");
		for (int i = 0; i < propertyName.length; i++) {
			System.out.print(propertyName[i].toString());
			System.out.print('=');
			Object[] vals = getValues(mr,propertyName[i]);
			// Output looks like name=[a, b]; a property with no entry in the returned map prints
			// as name=null.
			if (vals != null) {
				System.out.print('[');
				for (int j = 0; j < vals.length; j++) {
					if (vals[j] != null)
						System.out.print(vals[j].toString());
					else
						System.out.print(vals[j]);
					// The separator goes only between elements: with three values, j=0 and j=1 get
					// ", " and j=2 does not.
					if (j < (vals.length -1))
						System.out.print(", ");
				}
				System.out.println(']');
			} else
				System.out.println(vals);

		}
	
		
		// set a managed resource property based on name
		System.out.println("Setting manager reference indirectly (through resource properties)");
		// The null is wrapped in a one-element array, so the property is sent as [null] rather
		// than removed.
		setValue(mr, "managerReference", null);
		
		System.out.println("Setting manager reference directly (through assignManager())");
		mr.assignManager(null);
		
		System.out.println("Controlling metrics collection");
		// Collection is switched off for one metric and on for another; both names must exist on
		// the resource.
		mr.controlMetricsCollection(new String[] { "MaxProcessesPerUser" }, false);
		mr.controlMetricsCollection(new String[] { "LastBootupTime" }, true);
		try {
			// An unknown metric name is expected to throw, so reaching the next line means it did
			// not; the expected exception is swallowed on purpose.
			mr.controlMetricsCollection(new String[] { "Not-really-a-metric" }, true);
			System.out.println("Warning, did not fail when controlling non-existent metric");
		} catch (Exception e) {
		}
		
		// The prototype is rendered as XML on the client side.
		MRPrototype proto = mr.getMRPrototype();
		System.out.println(proto.toXMLString());
		System.out.println("Test completed.");		
	}

	/**
	 * This returns the first value of a property, or null when the property is missing or has no
	 * values; any later values are ignored.
	 */
	public static Object getSingleValue(ManagedResourcePropertiesManagementTopic element, String propName) throws RemoteException {
		Object[] results = getValues(element, propName);
		if(results != null && results.length != 0){
		   return results[0];
		}else {
		   return null;
		}
	}

	/**
	 * Only one name is requested, and its entry is taken from the returned map; that entry must be
	 * an Object[] or the cast throws ClassCastException.
	 */
	private static Object[] getValues(ManagedResourcePropertiesManagementTopic element, String property) throws RemoteException {
		Map map = element.getResourcePropertiesByName(new String[] { property });
		return (Object[])map.get(property);
	}
    /**
     * A one-entry map is sent, so only this property is written.
     */
    private static void setValues(ManagedResourcePropertiesManagementTopic element, String property, Object[] values) throws RemoteException {
        Map m = new HashMap();
		m.put(property, values);
		element.setResourcePropertiesByName(m);
    }
	private static void setValue(ManagedResourcePropertiesManagementTopic element, String property, Object value) throws RemoteException {
		setValues(element, property, new Object[] {value});
	}
}
