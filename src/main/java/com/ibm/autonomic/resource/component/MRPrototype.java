/*
 * Describes a managed resource as an optional WSDL location plus a fixed list of property
 * descriptors, and renders that as XML. The constructor wraps the given array with Arrays.asList,
 * so the list is a fixed-size view of the caller's array. toXMLString copies it back through
 * getProperties and appends each property's own XML.
 */
package com.ibm.autonomic.resource.component;

import com.ibm.autonomic.resource.component.properties.PropertyInfo;

import java.io.Serializable;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class MRPrototype implements Serializable
  {
	private URL wsdl;
	private List properties;

	public MRPrototype(URL _wsdl,PropertyInfo[] _properties)
	  {
		wsdl=_wsdl;
		properties=Arrays.asList(_properties);
	  }

	public URL getWSDL()
	  {
		return wsdl;
	  }

	public PropertyInfo[] getProperties()
	  {
		return (PropertyInfo[])properties.toArray(new PropertyInfo[0]);
	  }

	public Object[] getOperations()
	  {
		throw new IllegalStateException("Unimplemented");
	  }

	public String toXMLString()
	  {
		StringBuffer sb=new StringBuffer("<managedResourcePrototype");
		// When no WSDL is given, the wsdl attribute is left out.
		if(wsdl!=null)
		  {
			sb.append(" wsdl=\"");
			sb.append(wsdl.toString());
			sb.append("\"");
		  }
		sb.append(">\n");
		PropertyInfo[] api=getProperties();
		for(int i=0;i<api.length;i++)
		  {
			sb.append("  ");
			sb.append(api[i].toXMLString());
		  }
		sb.append("</managedResourcePrototype>\n");
		return sb.toString();
	  }
  }
