package com.ibm.ccd4j;

import java.io.Serializable;
import java.util.Vector;

/** 
 * This class represents the CommonConfigurationValue, which represents the 
 * basic unit for configuration data (ie. it contains the value of the property 
 * itself)
 *
 */
public class CommonConfigurationValue implements Serializable
{
	String value 			   = null;		// String representation of the value
	String name 			   = null;		// Name of the value
	ResourceIdentification resourceID = null;	// ResourceIdentification for the property
	String path 			   = null;		// String path for the property value
	/**
	 * Previous values accumulate in the order they were added; nothing here trims them.
	 */
	Vector prevValues 		   = new Vector();	// Vector of prev values set in the value
	String lastSet 			   = null;		// String containing the last updater
	/**
	 * Situation entries are untyped Objects and also accumulate without limit.
	 */
	Vector situationData 	   = new Vector();	// Vector containing situation data represented by situation objects
	String id 				   = null;		// id for the property value
    
	/**
	 * Fixed at 1; changing it stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor for an empty CommonConfigurationValue
	 */
	public CommonConfigurationValue()
	{
	}
    
	/**
	 * Constructor for a CommonConfigurationValue with name, path and value
	 * @param aName
	 * @param aPath
	 * @param aValue
	 */
	public CommonConfigurationValue(String aName, String aPath, String aValue)
	{
		// Each setter only assigns a field, so the order of these calls has no effect.
		setName( aName );
		setPath( aPath );
		setValue( aValue );
	}

	/**
	 * Constructor for a CommonConfigurationValue with an ID, name, path and value
	 * @param aName
	 * @param aPath
	 * @param anID
	 * @param aValue
	 */
	public CommonConfigurationValue(String aName, String aPath, String anID, String aValue)
	{
		setName( aName );
		setPath( aPath );
		setID( anID );
		setValue( aValue );
	}
    
	/**
	 * Gets the String value for this CommonConfigurationValue
	 * @return String value 
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Gets the String id for this CommonConfigurationValue
	 * @return String id value 
	 */
	public String getID()
	{
		return id;
	}
    
	/**
	 * Gets the resourceIdentification for this CommonConfigurationValue
	 * @return ResourceIdentification for the value
	 */
	public ResourceIdentification getResourceIdentification()
	{
		return resourceID;
	}

	/**
	 * Gets the String name for this CommonConfigurationValue
	 * @return String name value 
	 */
	public String getName()
	{
		return name;
	}
    
	/**
	 * Gets the String path for this CommonConfigurationValue
	 * @return String path value 
	 */
	public String getPath()
	{
		return path;
	}
    
	/**
	 * Gets the vector of previous values, represented by Objects
	 * @return Vector containing the previous values represented by Objects
	 */
	public Vector getPrevValues()
	{
		// Returns the live Vector; callers can add or remove history directly.
		return prevValues;
	}
 
	/**
	 * Gets the String identifier for the last changer of a
	 * CommonConfigurationValue
	 * @return String containing the last changer to the CommonConfigurationValue
	 */
	public String getLastSet()
	{
		return lastSet;
	}

	/**
	 * Gets a Vector of situation data associated with the value represented by 
	 * Objects
	 * @return Vector containing situational data represented by Objects
	 */
	public Vector getSituationData()
	{
		return situationData;
	}

	/**
	 * Sets the String value for this CommonConfigurationValue
	 * @param aValue string to set value to 
	 */
	public void setValue( String aValue )
	{
		value = aValue;
	}

	/**
	 * Sets the String id for this CommonConfigurationValue
	 * @param anID string to set id to 
	 */
	public void setID( String anID )
	{
		id = anID;
	}    

	/**
	 * Sets the String name for this CommonConfigurationValue
	 * @param aName string to set name to 
	 */
	public void setName( String aName )
	{
		name = aName;
	}        

	/**
	 * Sets the ResourceIdentification for this CommonConfigurationValue
	 * @param aResourceID resource id object to set
	 */
	public void setResourceIdentification( ResourceIdentification aResourceID )
	{
		resourceID = aResourceID;
	}    
    

	/**
	 * Sets the String path for this CommonConfigurationValue
	 * @param aPath string to set path to 
	 */
	public void setPath( String aPath )
	{
		path = aPath;
	}            

	/**
	 * Sets a previous value, as an Object, to the Vector of previous values
	 * @param aPrevValue Object to set previous value to 
	 */
	public void setPrevValue( Object aPrevValue )
	{
		// Despite the name, this appends to the history rather than replacing it.
		prevValues.addElement(aPrevValue);
	}

	/**
	 * Sets the identifier of the last updater of this CommonConfigurationValue
	 * @param aLastSet String to set for last update 
	 */
	public void setLastSet( String aLastSet )
	{
		lastSet = aLastSet;
	} 

	/**
	 * Sets situation information as an Object, to the Vector of situation values
	 * @param aSituationData Object to set situation data to 
	 */
	public void setSituationData( Object aSituationData )
	{
		// Appends; earlier situation data is kept.
		situationData.addElement(aSituationData);
	}             
}
