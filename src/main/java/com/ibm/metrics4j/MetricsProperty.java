package com.ibm.metrics4j;

import java.io.Serializable;
 
/**
 * A named metrics value.
 */
public class MetricsProperty implements Serializable {
	
	/**
	 * Both references are final; the value object itself is not copied.
	 */
	private final String name;
	private final Serializable value;
	
	private static final long serialVersionUID = 1L;
		
	/**
	 * Constructor
	 */
	public MetricsProperty(String n,Serializable v) {
		
		name = n;
		value = v;
		
	}
	
	public String getName(){
		return name;
	}
	
	public Object getValue() {
		return value;
	}

	/**
	 * Prints this as XML.
	 *
	 * @return A XML representation of this.
	 */
	public String toXML() {
		// Writes the name and the value, one element per line using the platform line separator. A
		// null name or value is written as the text "null".
		StringBuffer rval = new StringBuffer();
		
		rval.append("<MetricsProperty>");
		rval.append(System.getProperty("line.separator"));
		
		rval.append("   <name>");
		rval.append(this.getName());
		rval.append("</name>");
		rval.append(System.getProperty("line.separator"));
		
		rval.append("   <value>");
		rval.append(this.getValue());
		rval.append("</value>");
		rval.append(System.getProperty("line.separator"));
		
		rval.append("</MetricsProperty>");
		rval.append(System.getProperty("line.separator"));
		
		return rval.toString();
		
	}

			
}
