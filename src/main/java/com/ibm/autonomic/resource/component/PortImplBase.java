package com.ibm.autonomic.resource.component;

import com.ibm.autonomic.resource.component.properties.PropertyEval;

import java.util.Map;

/*
 * collects property evaluators, keyed by property name.
 */

public class PortImplBase
  {
	/**
	 * Keys eval by its name, so a second eval with the same name replaces the first.
	 */
	protected void defineProperty(Map propertyPathToPropertyEval, PropertyEval eval)
	  {
		 propertyPathToPropertyEval.put(eval.getName(),eval);
	  }
  }
