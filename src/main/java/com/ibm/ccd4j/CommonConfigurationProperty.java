package com.ibm.ccd4j;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/** 
 * This class represents the CommonConfigurationProperty, which is used to represent the
 * basic unit for configuration data (ie. it contains at least one value,
 * but can contain many other attributes describing the configuration value) 
 */
public class CommonConfigurationProperty implements Serializable
{
	/**
	 * Fields are package-private, so classes in this package can change them directly and skip the
	 * isMetadata side effect of the setters.
	 */
	String name  = null;	// name of property
	String path  = null;	// path to property
	String id    = null;    // identifier for the specific property
	String comment = null;	// comment associated with property
	String componentSpecificInfo = null;	// String containing component specific information for a property value
	boolean clonable = false;	// boolean indicating whether a property can be cloned
	/**
	 * Raw Vector: elements are not type-checked, but the lookups below cast every element to
	 * CommonConfigurationValue.
	 */
	Vector values  = new Vector(); // vector containing instances of CommonConfigurationValue
	boolean isMetadata = false;	// indicates if the property contains metadata
	boolean isManagementInfo  = false;	// indicates if property contains management data
  	
	/**
	 * Fixed at 1; changing it stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructor for a CommonConfigurationProperty to create an empty instance
	 */
	public CommonConfigurationProperty()
	{
	}

	/**
	 * Gets the values stored in the CommonConfigurationProperty
	 * @return Vector containing the values stored in the property
	 */
	public Vector getValues()
	{
		// Returns the live Vector, not a copy, so changes made by the caller show up in this
		// property.
		return values;
	}

	/**
	 * Gets a specific CommonConfigurationValue using a string identifier
	 * @param anID to match the id attribute of a CommonConfigurationValue 
	 * 			   within the property
	 * @return CommonConfigurationValue matching the given ID, null if not found
	 */
	public CommonConfigurationValue getValueByID( String anID )
	{
		// Returns the first value whose id equals anID. A null anID never matches, and values with
		// a null id are skipped.
		CommonConfigurationValue ccv = null;
		for (Iterator iter = values.iterator(); iter.hasNext();)
		{
			ccv = (CommonConfigurationValue)iter.next();
			// A non-CommonConfigurationValue element added through getValues() makes the cast
			// above throw ClassCastException.
			if( ccv.getID()!=null && ccv.getID().equals(anID) )
				return ccv;
		}
		return null;
	}

	/**
	 * Gets a specific CommonConfigurationValue using a 
	 * string to represent the value attribute
	 * @param aValue string representing the value of the CommonConfigurationProperty
	 * @return CommonConfigurationValue for the CommonConfigurationProperty,
	 * 		   null if not found
	 */
	public CommonConfigurationValue getValue( String aValue )
	{
		// Matches on the value text, not the id. If duplicate values exist, the earliest added is
		// returned; null aValue never matches.
		CommonConfigurationValue ccv = null;
		for (Iterator iter = values.iterator(); iter.hasNext();)
		{
			ccv = (CommonConfigurationValue)iter.next();
			if( ccv.getValue()!=null && ccv.getValue().equals(aValue) )
				return ccv;
		}
		return null;
	}

	/** 
	 * Gets the name of the CommonConfigurationProperty
	 * @return String value representing the name of the CommonConfigurationProperty
	 */
	public String getName()
	{
		return name;
	}
    
	/** 
	 * Gets the path of the CommonConfigurationProperty
	 * @return String value representing the name of the path
	 */
	public String getPath()
	{
		return path;
	}

	/** 
	 * Gets the id of the CommonConfigurationProperty
	 * @return String value representing the id of the CommonConfigurationProperty
	 */
	public String getID()
	{
		return id;
	}
    
	/**
	 * Gets the comment for the CommonConfigurationProperty
	 * @return String value comment for the CommonConfigurationProperty
	 */
	public String getComment()
	{
		return comment;
	}
    
	/**
	 * Gets the component specific information for the CommonConfigurationProperty
	 * @return String value containing the component specific data for the CommonConfigurationProperty
	 */
	public String getComponentSpecificInfo()
	{
		return componentSpecificInfo;
	}
 
	/**
	 * Gets a boolean value indicating if the CommonConfigurationProperty can
	 * be cloned
	 * @return boolean value that returns true if the property can be cloned,
	 * 		   false otherwise
	 */
	public boolean getClonable()
	{
		return clonable;
	}

	/**
	 * Gets a boolean value indicating if the CommonConfigurationProperty contains
	 * metadata, that can be used to represent the attributes of the property
	 * (eg. comment, componentSpecificInfo, or clonable)
	 * @return boolean value that returns true if the property is metadata,
	 * 		   false otherwise
	 */
	public boolean isMetadata()
	{
		return isMetadata;
	}

	/**
	 * Gets a boolean value indicating if the CommonConfigurationProperty contains
	 * managementInfo, that can be used to represent the attributes of the property
	 * @return boolean value that returns true if the property is managementInfo,
	 * 		   false otherwise
	 */
	public boolean isManagementInfo()
	{
		return isManagementInfo;
	}
    
	/**
	 * Adds a CommonConfigurationValue to the CommonConfigurationProperty
	 * @param ccv CommonConfigurationValue to add to the property
	 */
	public void addValue(CommonConfigurationValue ccv)
	{
		// Appends without checking for duplicates or null; a null element would make the lookups
		// throw NullPointerException.
		values.addElement(ccv);
	}

	/**
	 * Sets a value within the CommonConfigurationProperty
	 * @param value String value to set in the CommonConfigurationProperty
	 */
	public void setValue( String value )
	{
		// Appends a new value rather than replacing existing ones. Name and path are copied at
		// this moment, so set them before adding values; later renames do not reach values already
		// stored.
		CommonConfigurationValue ccv = new CommonConfigurationValue( getName(), getPath(), value );
        values.addElement(ccv);
	}

	/**
	 * Sets a value with an id within the CommonConfigurationProperty
	 * @param anID  String id to set for the CommonConfigurationValue
	 * @param aValue String value to set in the CommonConfigurationProperty
	 */
	public void setValue( String anID, String aValue )
	{
		// Also appends, even when a value with the same id already exists; getValueByID then
		// returns the older one.
		CommonConfigurationValue ccv = new CommonConfigurationValue( getName(), getPath(), anID, aValue );
        values.addElement(ccv);
	}

	/**
	 * Sets the name of the CommonConfigurationProperty
	 * @param aName to set for the CommonConfigurationProperty
	 */
	public void setName( String aName)
	{
		name = aName;
	}

	/**
	 * Sets the path of the CommonConfigurationProperty
	 * @param aPath to set for the CommonConfigurationProperty
	 */
	public void setPath( String aPath)
	{
		path = aPath;
	}

	/**
	 * Sets the id of the CommonConfigurationProperty
	 * @param anID String value id for the property
	 */
	public void setID( String anID)
	{
		id = anID;
	}

	/**
	 * Sets the comment of the CommonConfigurationProperty
	 * @param aComment String value comment for the property
	 */
	public void setComment( String aComment)
	{
		// Setting any descriptive attribute marks the property as metadata. A later
		// setIsMetadata(false) clears the flag again, so call order matters.
		isMetadata = true;
		comment = aComment;
	}
    
	/**
	 * Sets the component specific information for the CommonConfigurationProperty
	 * @param aComponentSpecificInfo String value containing component information
	 * 		  for the property
	 */
	public void setComponentSpecificInfo( String aComponentSpecificInfo)
	{
		isMetadata = true;
		componentSpecificInfo = aComponentSpecificInfo;
	}

	/**
	 * Sets a boolean to indicate if the CommonConfigurationProperty can be cloned
	 * @param aClonable boolean value, which when true indicates that the property
	 * 				   can be cloned 
	 */
	public void setClonable( boolean aClonable)
	{
		// Marks metadata even when aClonable is false.
		isMetadata = true;
		clonable = aClonable;
	}
   
	/**
	 * Sets a boolean to indicate if the CommonConfigurationProperty is metadata
	 * @param aIsMetadata boolean value, which when true indicates that the property
	 * 				     is metadata 
	 */
	public void setIsMetadata( boolean aIsMetadata)
	{
		// Overrides whatever the comment, componentSpecificInfo and clonable setters implied.
		isMetadata = aIsMetadata;
	}

	/**
	 * Sets a boolean to indicate if the CommonConfigurationProperty is managementInfo
	 * @param aIsManagementInfo boolean value, which when true indicates that the property
	 * 				     is managementInfo 
	 */
	public void setIsManagementInfo( boolean aIsManagementInfo)
	{
		isManagementInfo = aIsManagementInfo;
	}
}
