package com.ibm.autonomic.resource.component.properties;

import java.util.Map;

/*
 * managed resource implementations commonly define a number of properties that may be accessed or modified.
 *
 * This interface describes the mechanics of how to make a property visible to external agents
 */

public interface PropertyMapping
  {
	/**
	 * The map holds PropertyEval values keyed by property name, the way
	 * PortImplBase.defineProperty fills it.
	 */
	public void registerProperties(Map propertyPathToPropertyEval);
  }
