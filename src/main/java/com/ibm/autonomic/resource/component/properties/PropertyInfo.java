/*
 * Holds the description of one property in final fields and validates it. The full constructor
 * assigns every field, then rejects a null name, type, units, annotation or validValues, a bad
 * cardinality, and a mutability or modifiablity outside the fixed sets. The shorter constructors
 * default to read-only, usage unknown, empty units and annotation, and no valid values. isLegal
 * checks a proposed value array against nillability, cardinality and type; settable is true only
 * for mutable; toXMLString renders the description.
 */
package com.ibm.autonomic.resource.component.properties;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;

/**
 * describes a property: its type constraint, cardinality, nillability,
 * mutability, modifiability, usage, units, annotation and valid values.
 */

public class PropertyInfo implements Serializable
  {
	public final String name;
	public final Class typeConstraint;
	public final int minOccurs;
	public final int maxOccurs;
	public final boolean nillable;
	public final String mutability;
	public final String modifiablity;
	public final String usage;
	public final String units;
	public final String annotation;
	public final String[] validValues;
	public final boolean valuesExtensible;

	/**
	 * Shared empty array for properties without enumerated values, which makes toXMLString emit a
	 * self-closing tag.
	 */
	private static final String[] NO_ENUMERATED_VALUES=new String[]{};

	public static final String MUTABLE="mutable";
	public static final String CONSTANT="constant";
	public static final String APPENDABLE="appendable";
	/**
	 * The constructor matches mutability against this list with equals, so case must match
	 * exactly: Mutable is rejected.
	 */
	private static final Collection mutabilities=Arrays.asList(new String[]{MUTABLE,CONSTANT,APPENDABLE});

	public static final String READ_ONLY="read-only";
	public static final String READ_WRITE="read-write";
	private static final Collection modifiabilities=Arrays.asList(new String[]{READ_ONLY,READ_WRITE});

	public PropertyInfo(String _name,Class _typeConstraint,int _minOccurs,int _maxOccurs,boolean _nillable,String _mutability)
	  {
		this(_name,_typeConstraint,_minOccurs,_maxOccurs,_nillable,_mutability,READ_ONLY,"unknown");
	  }

	public PropertyInfo(String _name,Class _typeConstraint,int _minOccurs,int _maxOccurs,boolean _nillable,String _mutability,String _modifiability,String _usage)
	  {
		this(_name,_typeConstraint,_minOccurs,_maxOccurs,_nillable,_mutability,_modifiability,_usage,"","",NO_ENUMERATED_VALUES,false);
	  }

	public PropertyInfo(String _name,Class _typeConstraint,int _minOccurs,int _maxOccurs,boolean _nillable,String _mutability,String _modifiability,String _usage,String _units,String _annotation,String[] _validValues,boolean _valuesExtensible)
	  {
		name=_name;
		minOccurs=_minOccurs;
		maxOccurs=_maxOccurs;
		nillable=_nillable;
		mutability=_mutability;
		typeConstraint=_typeConstraint;
		modifiablity=_modifiability;
		usage=_usage;
		units=_units;
		annotation=_annotation;
		validValues=_validValues;
		valuesExtensible=_valuesExtensible;

		// The checks run after assignment, so any failure throws from the constructor and no
		// instance is returned.
		if(name==null)
			throw new NullPointerException("Missing name");

		if(typeConstraint==null)
			throw new NullPointerException("Missing type contstraint");

		// A maxOccurs of -1 means unbounded and skips the upper checks. Examples: min 2 with max 1
		// fails with minOccurs>maxOccurs, min 0 with max 0 fails with maxOccurs problem, and min 3
		// with max -1 passes.
		if(maxOccurs!=-1)
		  {
			if(maxOccurs<1)
				throw new IllegalArgumentException("maxOccurs problem");
			if(maxOccurs<minOccurs)
				throw new IllegalArgumentException("minOccurs>maxOccurs");
		  }

		// This is also reached when maxOccurs is unbounded, so min -1 with max -1 fails here.
		if(minOccurs<0)
			throw new IllegalArgumentException("minOccurs problem");
		if(!mutabilities.contains(mutability))
			throw new IllegalArgumentException("Unknown mutability");
		if(!modifiabilities.contains(modifiablity))
			throw new IllegalArgumentException("Unknown modifiablity");

		if(units==null)
			throw new NullPointerException("units cannot be null");
		if(annotation==null)
			throw new NullPointerException("annotation cannot be null");
		if(validValues==null)
			throw new NullPointerException("validValues cannot be null");
	  }

	public boolean settable()
	  {
		// Only mutable counts as settable; constant and appendable do not, whatever the
		// modifiablity.
		return mutability.equals(MUTABLE);
	  }

	public boolean isLegal(Object[] proposedNewValue)
	  {
		// A null array stands for no value and is legal only when the property is nillable.
		if(proposedNewValue==null)
		  {
			if(nillable)
				return true;
			else
				return false;
		  }
		else
		  {
			// Example with min 1 and max 3: lengths 0 and 4 fail, and length 2 passes if its first
			// element is null or matches the type.
			if(proposedNewValue.length<minOccurs)
				return false;
			if((maxOccurs>=0)&&(proposedNewValue.length>maxOccurs))
				return false;
			
			/*
			 * only the first element is checked against the type constraint
			 */
			if(proposedNewValue.length>0)
			  {
				if(proposedNewValue[0]!=null)
				  {
					// isInstance accepts subclasses, so an Integer passes a Number constraint,
					// while a primitive class such as int.class rejects every element.
					boolean yn=typeConstraint.isInstance(proposedNewValue[0]);
					if(!yn)
						return false;
				  }
			  }
		  }
		return true;
	  }

	public String toXMLString()
	  {
		// The property name goes into the path attribute.
		StringBuffer sb=new StringBuffer("<property ");
		sb.append("path=\"");
		sb.append(name);
		sb.append("\" ");

		sb.append("mutability=\"");
		sb.append(mutability);
		sb.append("\" ");

		sb.append("modifiablity=\"");
		sb.append(modifiablity);
		sb.append("\" ");

		sb.append("usage=\"");
		sb.append(usage);
		sb.append("\" ");

		// Units and annotation are written only when non-empty, which is why the constructor
		// requires them to be non-null.
		if(units.length()>0)
		  {
			sb.append("units=\"");
			sb.append(units);
			sb.append("\" ");
		  }
		if(annotation.length()>0)
		  {
			sb.append("annotation=\"");
			sb.append(annotation);
			sb.append("\" ");
		  }

		// With valid values, the element is opened and each value is wrapped in a tag named after
		// the property, so name speed with values a and b gives <speed>a</speed> and
		// <speed>b</speed>.
		if(validValues.length>0)
		  {
			sb.append(">\n");
			sb.append("<validValues extensible=\"");
			sb.append(valuesExtensible?"true":"false");
			sb.append("\">");
			for(int i=0;i<validValues.length;i++)
			  {
				sb.append('<');
				sb.append(name);
				sb.append('>');
				sb.append(validValues[i]);
				sb.append("</");
				sb.append(name);
				sb.append(">\n");
			  }
			sb.append("</validValues>\n");
			sb.append("</property>\n");
		  }
		else
			sb.append("/>\n");
		
		return sb.toString();
	  }
  }
