/*
 * Callback that removes the stored value of the described property.
 */
package com.ibm.autonomic.resource.component.properties;

public interface DeleteServiceDataCallback
  {
	public void delete(PropertyInfo pi);
  }
