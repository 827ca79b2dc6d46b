package com.ibm.ccd4j;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
 
/**
 * Base class used to store the configuration data from the 
 *	CCD repository to use by the UM services.
 */
public class ServiceData  implements Serializable
{
	private String propertyName = null;
	private String propertyQName = null;
	private String propertyMetadataQName = null;
	private String propertyManagementInformationQName = null;

	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Raw Vector; addCommonConfigurationData adds only CommonConfigurationData, but getConfigData
	 * hands out the live Vector.
	 */
	protected Vector configElements = new Vector();
	/**
	 * Maps namespace prefix to namespace URI.
	 */
	protected HashMap namespaces = new HashMap();
	

	
	/**
	 * Gets the name of the service data element held by this bean.
	 * @return String the name of the service data component.
	 */
	public String getPropertyName() {
		return propertyName;
	}
	
	/**
	 * Sets the name of the service data component.
	 * @param name String value to set as the property name to send in a common configuration data object.
	 */
	public void setPropertyName( String name ) {
		this.propertyName = name;
	}
	
	/**
	 * Gets the value of the qname for the service data component.
	 * @return String value of the qname to send in a common configuration data object.
	 */
	public String getPropertyQName() {
		return propertyQName;
	}

	/**
	 * Sets the value of the qname for the service data component.
	 * @param qname String value to set as the qname to send in a common configuration data object.
	 */
	public void setPropertyQName(String qname) {
		this.propertyQName = qname;
	}	
	
	/**
	 * Gets the qname for the metadata portion of service data.
	 * @return String the qname for the metadata portion of service data.
	 */
	public String getPropertyMetadataQName() {
		return propertyMetadataQName;
	}

	/**
	 * Sets the qname for the metadata portion of service data to send in a common configuration data object.
	 * @param qname String the qname to set for the metadata portion of service data.
	 */
	public void setPropertyMetadataQName(String qname) {
		this.propertyMetadataQName = qname;
	}
	
	/**
	 * Gets the qname for the management information portion of service data.
	 * @return String the qname for the management information portion of service data.
	 */
	public String getPropertyManagementInformationQName() {
		return propertyManagementInformationQName;
	}

	/**
	 * Sets the qname for the management information portion of service data.
	 * @param qname String the qname to set for management information portion of service data to send in a common configuration data object.
	 */
	public void setPropertyManagementInformationQName(String qname) {
		this.propertyManagementInformationQName = qname;
	}

	/**
	 * Adds the service data element as a CommonConfigurationData object.
	 * @param ccd CommonConfigurationData object to store as a child of this bean.
	 */
	public void addCommonConfigurationData( CommonConfigurationData ccd ) {
		configElements.addElement( ccd );
	}
	
	/**
	 * Gets the configuration data in the bean.
	 * @return Vector containing the child elements of this bean.
	 */
	public Vector getConfigData() {
		// Returns the live Vector, not a copy.
		return configElements;
	}

	/**
	 * Gets the namespace URI in the bean given the prefix.
	 * @param name the prefix as a String value.
	 * @return the namespace URI as a String value for the given prefix.
	 */
	public String getNameSpace(String name) {
		// Returns null both for an unknown prefix and for a prefix stored with a null URI.
		String ns = (String)namespaces.get( name );
		if( ns!=null ) {
			return ns;
		}
		return null;
	}
	
	/**
	 * Gets all of the defined namespace prefixes in this bean.
	 * @return String[] all of the defined namespace prefixes in this bean, null if there are none.
	 */
	public synchronized String[] getNameSpaces() {
		// Locks the map while it is copied into the array. The other methods that change the map
		// take no lock.
		synchronized(namespaces) {
			// No prefixes gives null, not an empty array; callers must check for null.
			if( namespaces.size()>0 ) {
				String[] array = new String[namespaces.size()];
				Iterator iter  = namespaces.keySet().iterator();
				int i=0;
				while( iter.hasNext() ) {
					// Key order comes from the HashMap and is unspecified, so callers that compare
					// arrays must sort them first.
					array[i] = (String)iter.next();
					i++;
				}
				return array;
			}
			return null;
		}
	}

	/**
	 * Adds a namespace prefix to the bean, unless the prefix is already defined.
	 * @param value the prefix to add to this bean.
	 * @param qname the namespace URI to add to this bean.
	 */
	public void addNameSpace( String value, String qname ) {
		// The first mapping wins, so a second add with the same prefix is ignored; call
		// removeNamespace first to replace a URI. A prefix stored with a null URI counts as absent
		// and can be overwritten.
		String ns = (String)namespaces.get( value );
		if( ns==null )
			namespaces.put( value, qname );
	}
    
	/**
	 * Removes the specified namespace prefix and clears out the namespace URI.
	 * @param name the namespace prefix to be removed from this bean.
	 */
	public void removeNamespace(String name) {
		namespaces.remove( name );
	}	
	
	/**
	 * Clears out all of the namespace objects from this bean.
	 */
	public void clearNamespaces() {
		namespaces.clear();
	}
		
	/**
	 * Removes the specific property element from this bean.
	 * @param name the name of the property element to remove from this bean.
	 */
	public void removePropertyElement(String name) {
		Iterator iter = configElements.iterator();
		while( iter.hasNext() ) {
			((CommonConfigurationData)iter.next()).removePropertyElement( name );
		}
	}	
	
	/**
	 * Clears all of the configuration data from this bean.
	 */
	public void clearPropertyElements() {
		configElements.clear();
	}
	
	/**
	 * Equals method for comparing ServiceData objects by their namespace prefixes
	 * @param obj Object to compare with this ServiceData
	 * @return boolean value which value of true indicates equivalent ServiceData object, 
	 * 		   false otherwise
	 */
	public boolean equals(Object obj) {
		
		// Equality looks only at the set of namespace prefixes; URIs, property names and config
		// elements are ignored.
		boolean result = false;
        
		// check to see if the same object has been provided
		if(this == obj){
			result = true;
            
		} else{
			// compare the object fields
			if(obj == null || !(obj instanceof ServiceData) || getClass() != obj.getClass()) {
				result = false;
			}
			else {
				ServiceData sd = (ServiceData)obj;
				
				Object[] sd1Object = getNameSpaces();
				Object[] sd2Object = sd.getNameSpaces();
				if( sd1Object!=null && sd2Object!=null || sd1Object==null && sd2Object==null ) {
					// Two objects without prefixes are equal.
					result = (sd1Object==null);
					if( sd1Object!=null && sd2Object!=null ) {
						// Each array is a fresh copy from getNameSpaces, so sorting does not touch
						// the maps. Sorting removes HashMap order: prefixes {b, a} and {a, b} both
						// become [a, b] and compare equal.
						Arrays.sort(sd1Object);
						Arrays.sort(sd2Object);
						if( Arrays.equals(sd1Object,sd2Object) ) {
							return true;	
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Hash code from the set of namespace prefixes, so that equal ServiceData objects hash alike.
	 * @return int hash code of this ServiceData
	 */
	public int hashCode() {
		return namespaces.keySet().hashCode();
	}

}
