package com.ibm.ccd4j;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 
 * CommonConfigurationData.java
 * 
 * The purpose of the Common Configuration Data (CCD) is to:
 *    <li>- define a canonical representation of configuration data, 
 *           including properties and their values
 *    <li>- define configuration property metadata that enables the
 *           external constraint and management of configuration data
 *    <li>- provide a consistent representation for sharing configuration 
 *           data among autonomic/managed resources  
 * 
 * CCD can be used to contain a list of related configuration   
 * property elements and values. 
 *  
 *  CCD SHOULD be used to export or import configuration property  
 *  values when transfering configuration data from an    
 *  implementation specific format to or from an autonomic 
 *  compliant format.
 */
public class CommonConfigurationData implements Serializable {

    private static final long serialVersionUID = 1L;
    
	/**
	 * Keyed by property name. Iteration order, and so the output order of properties, is
	 * unspecified.
	 */
	protected HashMap propertyElements = new HashMap();
    
	public CommonConfigurationData() {
		super();
	}
	
	/**
	 * This method will return the <code>CommonConfigurationProperty</code>
	 * corresponding to name.
	 * <BR><BR>This is an extension to CCD for convenience.
	 * @param name the property element name
	 * @return the property element, or <code>null</code> if none exists
	 */
	public CommonConfigurationProperty  getPropertyElement(String name) {
		// Returns null when no property has this name.
		CommonConfigurationProperty ccp = (CommonConfigurationProperty)propertyElements.get(name);
		if (ccp != null) {
			return ccp;
		}
		return null;
	}
    
    /**
     * This method will return all <code>CommonConfigurationProperty</code>
     * elements held within this CCD object.
     * <BR><BR>This is an extension to CCD for convenience.
     * @return the property elements
     */
    public Collection getPropertyElements() {
        // A live view backed by the map: later adds and removes show through it.
        return propertyElements.values();
    }
	
    /**
     * This method will return a list of all of the 
     * CommonConfigurationProperty elements held within this CCD object.
     * 
     * <BR><BR>This is an extension to CCD for convenience for working with
     * a collection of CommonConfigurationProperty objects.
     * @return the property elements, or <code>null</code> if there are none
     */
	public synchronized CommonConfigurationProperty[] getManagementPropertyElements( ) {
		// Copies the values into a new array, so later changes to the map do not alter an array
		// already returned. Returns null, not an empty array, when there are no properties, so
		// callers must check for null.
		synchronized ( propertyElements ) { 
			if ( propertyElements.size() > 0 ) {
				CommonConfigurationProperty[] array = new CommonConfigurationProperty[propertyElements.size()];
				Iterator iter = propertyElements.values().iterator();
				int i = 0;
				while ( iter.hasNext() ) {
					array[i] = (CommonConfigurationProperty)iter.next();
					i++;
				}
				return array;
        	}
		}
		return null;
	}
	
	/**
	 * This method will add the specified CommonConfigurationProperty
	 * to the list of CCC property elements stored within this collection object.
	 * If a property element already exists with the same name as 'element'
	 * then nothing will happen and the element will not be replaced.
	 * 
	 * <BR><BR>This is an extension to CCD for convenience.
	 * @param element
	 */
	public void addPropertyElement(CommonConfigurationProperty element) {
		// The first add wins: a property with an existing name is ignored, not replaced. To
		// replace one, remove it first. The name is read from the element at the time of adding,
		// so renaming it later leaves the old key in place.
		CommonConfigurationProperty ccc = (CommonConfigurationProperty)propertyElements.get(element.getName());
		if ( ccc == null ) {
			propertyElements.put(element.getName(), element);
		}
	}
	
	/**
	 * This method will remove the specified property element from this
	 * collection of properties
	 * 
	 * <BR><BR>This is an extension to CCD for convenience.
	 * @param name
	 */
	public void removePropertyElement(String name) {
	    // Does nothing if no property has this name.
	    propertyElements.remove(name);		
	}
	
	/**
	 * This method will remove ALL property elements from this
	 * collection of CCC property elements.
	 * 
	 * <BR><BR>This is an extension to CCD for convenience.
	 */
	public void clearPropertyElements() {
	    propertyElements.clear();		
	}
}
