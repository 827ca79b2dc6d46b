/*
 * Binds one property descriptor to the callbacks that read, write and remove its value, and
 * applies the descriptor's constraints around them. The backing-store constructor takes the
 * store's setter only for mutable properties and its deleter only for nillable ones, using
 * IMMUTABLE and NON_NILLABLE otherwise. It also seeds an empty array for a non-nillable property
 * the store does not yet hold. The other constructors take the callbacks directly.
 */
package com.ibm.autonomic.resource.component.properties;

/**
 * an instance of this object is created for every property that is is possible
 * to be get/set/deleted from the ManagedResource.
 */

public class PropertyEval
  {
	private final PropertyInfo pi;

	private GetServiceDataCallback getfunc;
	private SetServiceDataCallback setfunc;
	private DeleteServiceDataCallback delfunc;

	/**
	 * Empty array placed in the store so that a non-nillable property has an entry before any set.
	 */
	private static final Object[] UNINITIALIZED_VALUE=new Object[]{};

	public static final SetServiceDataCallback IMMUTABLE=new SetServiceDataCallback()
	  {
		public void set(PropertyInfo pi,Object[] o)
		  {
			if(!pi.settable())
				throw new IllegalStateException("Cannot be set");
			throw new IllegalStateException("Unimplemented");
		  }
	  };

	public static final DeleteServiceDataCallback NON_NILLABLE=new DeleteServiceDataCallback()
	  {
		public void delete(PropertyInfo pi)
		  {
			if(!pi.nillable)
				throw new IllegalStateException("Cannot be deleted");
			throw new IllegalStateException("Unimplemented");
		  }
	  };

	public String getName()
	  {
		return pi.name;
	  }

	public PropertyInfo getInfo()
	  {
		return pi;
	  }

	public boolean settable()
	  {
		return pi.settable();
	  }

	public boolean nillable()
	  {
		return pi.nillable;
	  }

	/*
	 * finds the appropriate function used for get/set/del
	 */
	 
	public PropertyEval(PropertyInfo _pi,BackingStore backingStore)
	  {
		pi=_pi;

		getfunc=backingStore.mapGetter();

		if(pi.settable())
			setfunc=backingStore.mapSetter();
		else
			setfunc=IMMUTABLE;

		if(pi.nillable)
			delfunc=backingStore.mapDeleter();
		else
			delfunc=NON_NILLABLE;

		/*
		 * set to a zero-length Object[] if no value is specified
		 */

		if(!pi.nillable && !backingStore.hasProperty(pi.name))
			backingStore.put(pi.name,UNINITIALIZED_VALUE);
	  }

	public PropertyEval(PropertyInfo _pi,GetServiceDataCallback _get)
	  {
		pi=_pi;
		getfunc=_get;
		// Read-only evaluator: set and delete go to the fixed callbacks.
		setfunc=IMMUTABLE;
		delfunc=NON_NILLABLE;
	  }

	public PropertyEval(PropertyInfo _pi,GetServiceDataCallback _get,SetServiceDataCallback _set,DeleteServiceDataCallback _del)
	  {
		pi=_pi;
		getfunc=_get;
		setfunc=_set;
		delfunc=_del;
	  }

	public Object[] get()
	  {
		Object[] retVal=getfunc.get(pi);

		// Every read is validated, so a value seeded through put that breaks the constraints
		// surfaces here as IllegalStateException.
		if(!pi.isLegal(retVal))
			throw new IllegalStateException("Attempt to return improper value for " + pi.name);
		
		return retVal;
	  }

	public void set(Object[] o)
	  {
		// The constraint check runs before the callback; the store setters check it again and also
		// reject non-mutable properties.
		if(!pi.isLegal(o))
			throw new IllegalStateException("Attempt to set improper value");
		setfunc.set(pi,o);
	  }

	public void delete()
	  {
		delfunc.delete(pi);
	  }
  }
