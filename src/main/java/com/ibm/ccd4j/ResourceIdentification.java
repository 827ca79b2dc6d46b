package com.ibm.ccd4j;

import java.io.Serializable;

/** 
 * This class represents the ResourceIdentification, which is used to store the 
 * information related to a resource
 */
public class ResourceIdentification implements Serializable
{
    /**
     * Every field may stay null; each getter returns null until its setter runs.
     */
    String identifier = null;	// identifier for the resource
    String name 	  = null;	// name of resource
    String componentType = null;// component type for resource
    String namespace = null;	// namespace for resource

	/**
	 * Fixed at 1; changing it stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 1L;
    
	/**
	 * Constructor for the ResourceIdentification, which creates
     * an empty ResourceIdentification instance
	 */
	public ResourceIdentification()
	{
	}
 
	/**
	 * Gets the namespace for the ResourceIdentification
	 * @return String namespace value if it exists, null otherwise
	 */
	public String getNameSpace()
	{
		return namespace;
	}

	/**
	 * Gets the identifier for the ResourceIdentification
	 * @return String identifier value if it exists, null otherwise
	 */
	public String getIdentifier()
	{
		return identifier;
	}

	/**
	 * Gets the componentType for the ResourceIdentification
	 * @return String componentType value if it exists, null otherwise
	 */
	public String getComponentType()
	{
		return componentType;
	}

	/**
	 * Gets the name for the ResourceIdentification
	 * @return String name value if it exists, null otherwise
	 */
	public String getName()
	{
		return name;
	}
 
	/**
	 * Sets the namespace for the ResourceIdentification
	 * @param ns String namespace value to set
	 */
	public void setNameSpace( String ns )
	{
		namespace = ns;
	}

	/**
	 * Sets the identifier for the ResourceIdentification
	 * @param anIdentifier String identifier value to set
	 */
	public void setIdentifier( String anIdentifier )
	{
		identifier = anIdentifier;
	}
	
	/**
	 * Sets the componentType for the ResourceIdentification
	 * @param aComponentType String componentType value to set
	 */
	public void setComponentType( String aComponentType )
	{
		componentType = aComponentType;
	}
	
	/**
	 * Sets the name for the ResourceIdentification
	 * @param aName String name value to set
	 */
	public void setName( String aName )
	{
		name = aName;
	}

}
