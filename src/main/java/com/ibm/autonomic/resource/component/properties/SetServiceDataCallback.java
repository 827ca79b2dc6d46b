/*
 * Callback that stores a new value array for the described property.
 */
package com.ibm.autonomic.resource.component.properties;

public interface SetServiceDataCallback
  {
	public void set(PropertyInfo pi,Object[] o);
  }
