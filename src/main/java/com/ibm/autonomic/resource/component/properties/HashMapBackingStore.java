/*
 * Keeps property values in an in-memory HashMap keyed by property name, and hands out the get, set
 * and delete callbacks that PropertyEval binds to. The three callbacks are created once per store
 * and close over the same map, so every evaluator built on one store shares its entries. put
 * writes to the map directly and skips the setter's checks.
 */
package com.ibm.autonomic.resource.component.properties;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

/**
 * this class maps a property name to its value
 */

public class HashMapBackingStore implements BackingStore
  {
	private final GetServiceDataCallback getter;
	private final SetServiceDataCallback setter;
	private final DeleteServiceDataCallback deleter;

	/**
	 * Shared by the three callbacks, put and hasProperty, and reachable from subclasses.
	 */
	protected final Map qnameToValue=new HashMap();

	public HashMapBackingStore()
	  {
		getter=new GetServiceDataCallback()
		  {
			public Object[] get(PropertyInfo pi)
			  {
				// A name with no entry yields null; the cast needs values seeded through put to be
				// Object arrays.
				return (Object[])qnameToValue.get(pi.name);
			  }
		  };

		setter=new SetServiceDataCallback()
		  {
			public void set(PropertyInfo pi,Object o[])
			  {
				// Mutability is checked before the value, so a constant property reports Cannot be
				// set even for an illegal value.
				if(!pi.settable())
					throw new IllegalStateException("Cannot be set");
				if(!pi.isLegal(o))
					throw new IllegalArgumentException("Property constraints prohibit value");
				qnameToValue.put(pi.name,o);
			  }
		  };

		deleter=new DeleteServiceDataCallback()
		  {
			public void delete(PropertyInfo pi)
			  {
				// Only nillable properties may lose their entry; after removal hasProperty is
				// false for that name.
				if(!pi.nillable)
					throw new IllegalStateException("Cannot be deleted");
				qnameToValue.remove(pi.name);
			  }
		  };
	  }

	public GetServiceDataCallback mapGetter()
	  {
		return getter;
	  }

	public SetServiceDataCallback mapSetter()
	  {
		return setter;
	  }

	public DeleteServiceDataCallback mapDeleter()
	  {
		return deleter;
	  }

	//!!!NOTE: this method should only be used during resource initializataion
	//to initialize data values
	public void put(String key,Object value)
	  {
		qnameToValue.put(key,value);
	  }

	public void dump(PrintStream ps)
	  {
		ps.println(qnameToValue);
	  }

	public boolean hasProperty(String propertyName)
	  {
		return qnameToValue.containsKey(propertyName);
	  }
  }
