/*
 * Stores property values as facts in a KnowledgeBase, keyed by the property name, and exposes the
 * get, set and delete callbacks that PropertyEval binds to. The no-argument constructor supplies a
 * fresh SimpleKnowledgeBase. The other shares the base it is given, so values written here are
 * visible to other users of that base. Each fact is built with a null second argument, and delete
 * removes by name with the same null.
 */
package com.ibm.autonomic.resource.component.properties;

import com.ibm.autonomic.impl.knowledge.SimpleKnowledgeBase;
import com.ibm.autonomic.knowledge.DefaultAutonomicFact;
import com.ibm.autonomic.knowledge.KnowledgeBase;

import java.io.PrintStream;

/**
 * map a ManagedResource Property to a KnowledgeBase via its property name.
 *
 */

public class KBBackingStore implements BackingStore
  {
	private final GetServiceDataCallback getter;
	private final SetServiceDataCallback setter;
	private final DeleteServiceDataCallback deleter;

	protected final KnowledgeBase kb;


	public KBBackingStore()
	  {
		this(new SimpleKnowledgeBase());
	  }

	public KBBackingStore(KnowledgeBase _kb)
	  {
		kb=_kb;

		getter=new GetServiceDataCallback()
		  {
			public Object[] get(PropertyInfo pi)
			  {
				// Returns the fact's data cast to Object[], so values must have been stored as
				// arrays by the setter or put.
				return (Object[])kb.get(pi.name.toString()).getFactData();
			  }
		  };

		setter=new SetServiceDataCallback()
		  {
			public void set(PropertyInfo pi,Object o[])
			  {
				// Same order of checks as the hash-map store: mutability first, then the
				// descriptor's constraints.
				if(!pi.settable())
					throw new IllegalStateException("Cannot be set");
				if(!pi.isLegal(o))
					throw new IllegalArgumentException("Property constraints prohibit value");
				kb.put(new DefaultAutonomicFact(pi.name.toString(),null,o));
			  }
		  };

		deleter=new DeleteServiceDataCallback()
		  {
			public void delete(PropertyInfo pi)
			  {
				if(!pi.nillable)
					throw new IllegalStateException("Cannot be deleted");
				kb.remove(pi.name.toString(),null);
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

	public void put(String key,Object o)
	  {
		// Unlike the setter, this runs no mutability or constraint check, so it can seed values
		// for constant properties.
		kb.put(new DefaultAutonomicFact(key.toString(),null,o));
	  }

	/*
	 * only dumps a SimpleKnowledgeBase
	 */
	public void dump(PrintStream ps)
	  {
		if(kb instanceof SimpleKnowledgeBase)
		  {
			SimpleKnowledgeBase skb=(SimpleKnowledgeBase)kb;
			skb.dumpKBToPStream(ps);
		  }
	  }

	public boolean hasProperty(String propertyName)
	  {
		// PropertyEval asks this before seeding, so an existing fact is not overwritten.
		return kb.hasKey(propertyName);
	  }
  }
