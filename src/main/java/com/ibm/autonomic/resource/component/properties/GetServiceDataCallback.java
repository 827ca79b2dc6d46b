/*
 * Callback that fetches the current value array for a property.
 */
package com.ibm.autonomic.resource.component.properties;

public interface GetServiceDataCallback
  {
	public Object[] get(PropertyInfo pi);
  }
