package com.ibm.autonomic.resource.component.properties;

import java.io.PrintStream;

/**
 * this interface defines a backing store for a set of properties read or written to by the managed resource.
 *
 */

public interface BackingStore
  {
	/**
	 * Each store hands out one callback per operation; PropertyEval binds them when a property is
	 * defined.
	 */
	public GetServiceDataCallback mapGetter();
	public SetServiceDataCallback mapSetter();
	public DeleteServiceDataCallback mapDeleter();

	public void put(String key,Object value);
	public boolean hasProperty(String propertyName);

	public void dump(PrintStream ps);
  }
