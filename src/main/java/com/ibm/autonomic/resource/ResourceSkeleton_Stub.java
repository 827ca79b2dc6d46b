/*
 * Acts as the client-side proxy for a remote ResourceTouchPoint: each of the eight interface
 * methods forwards its arguments through the inherited RemoteRef ref and hands back whatever the
 * remote object returns. A static initializer picks one of two call paths once per class load and
 * stores the choice in useNewInvoke. One path passes a reflective Method and the argument array to
 * a single invoke. The other opens a RemoteCall by operation index, writes the arguments to its
 * stream, invokes it, reads any result and then calls done. Both paths share the same exception
 * mapping, so callers only ever see runtime exceptions or RemoteException subclasses.
 */
package com.ibm.autonomic.resource;

import com.ibm.autonomic.manager.NotificationSinkManagmentTopic;
import com.ibm.autonomic.resource.component.MRPrototype;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Map;

public final class ResourceSkeleton_Stub
    extends RemoteStub
    implements ResourceTouchPoint, Remote
{
    /**
     * Operation table for the stream-based path. Each entry's position is the index its method
     * passes to newCall, so assignManager uses 0 and setResourcePropertiesByName uses 7.
     * Reordering the entries would change which remote operation a call reaches.
     */
    private static final Operation[] operations = {
	new Operation("void assignManager(com.ibm.autonomic.manager.NotificationSinkManagmentTopic)"),
	new Operation("void controlCallOuts(java.lang.String[], boolean)"),
	new Operation("boolean controlMetricsCollection(java.lang.String[], boolean)"),
	new Operation("void deleteResourcePropertesByName(java.lang.String[])"),
	new Operation("com.ibm.autonomic.resource.component.MRPrototype getMRPrototype()"),
	new Operation("java.util.Map getResourcePropertiesByName(java.lang.String[])"),
	new Operation("boolean resetMetricsGroup(java.lang.String[])"),
	new Operation("void setResourcePropertiesByName(java.util.Map)")
    };
    
    /**
     * Passed with every newCall on the stream-based path, alongside the operation index; the
     * single-invoke path does not use it.
     */
    private static final long interfaceHash = 2030159842817944069L;
    
    private static final long serialVersionUID = 2;
    
    /**
     * Set once by the static block and read by every method to choose its call path. It ends up
     * true only if the four-argument RemoteRef.invoke exists and all eight Method lookups succeed.
     */
    private static boolean useNewInvoke;
    /**
     * Reflective handles for the single-invoke path. Each is looked up on the interface that
     * declares the method, e.g. CommonManagementTopic for assignManager and MetricsManagementTopic
     * for resetMetricsGroup.
     */
    private static Method $method_assignManager_0;
    private static Method $method_controlCallOuts_1;
    private static Method $method_controlMetricsCollection_2;
    private static Method $method_deleteResourcePropertesByName_3;
    private static Method $method_getMRPrototype_4;
    private static Method $method_getResourcePropertiesByName_5;
    private static Method $method_resetMetricsGroup_6;
    private static Method $method_setResourcePropertiesByName_7;
    
    static {
	try {
	    // Probes for the four-argument invoke. If it is absent, the NoSuchMethodException skips
	    // every lookup below and the stream-based path is used.
	    RemoteRef.class.getMethod("invoke", new Class[] {
		Remote.class,
		Method.class,
		Object[].class,
		long.class
	    });
	    // The flag is set before the Method lookups, so a missing method in any of them still
	    // reaches the catch and resets it to false. In that case some Method fields stay assigned
	    // but are never read.
	    useNewInvoke = true;
	    $method_assignManager_0 = CommonManagementTopic.class.getMethod("assignManager", new Class[] {NotificationSinkManagmentTopic.class});
	    $method_controlCallOuts_1 = CommonManagementTopic.class.getMethod("controlCallOuts", new Class[] {String[].class, boolean.class});
	    $method_controlMetricsCollection_2 = MetricsManagementTopic.class.getMethod("controlMetricsCollection", new Class[] {String[].class, boolean.class});
	    $method_deleteResourcePropertesByName_3 = ManagedResourcePropertiesManagementTopic.class.getMethod("deleteResourcePropertesByName", new Class[] {String[].class});
	    $method_getMRPrototype_4 = CommonManagementTopic.class.getMethod("getMRPrototype", new Class[] {});
	    $method_getResourcePropertiesByName_5 = ManagedResourcePropertiesManagementTopic.class.getMethod("getResourcePropertiesByName", new Class[] {String[].class});
	    $method_resetMetricsGroup_6 = MetricsManagementTopic.class.getMethod("resetMetricsGroup", new Class[] {String[].class});
	    $method_setResourcePropertiesByName_7 = ManagedResourcePropertiesManagementTopic.class.getMethod("setResourcePropertiesByName", new Class[] {Map.class});
	} catch (NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }
    
    /**
     * The methods below all use the inherited ref, which this constructor does not set.
     */
    public ResourceSkeleton_Stub() { }
    
    /**
     * Binds the stub to the reference that every forwarded call goes through.
     */
    public ResourceSkeleton_Stub(RemoteRef ref) { super(ref); }
    
    public void assignManager(NotificationSinkManagmentTopic manager)
	throws RemoteException
    {
	// The catch clauses below rethrow runtime and remote exceptions unchanged, including the
	// MarshalException built here, since it is a RemoteException. Any other checked exception from
	// ref.invoke is wrapped in UnexpectedException, because the interface declares only
	// RemoteException.
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_assignManager_0, new Object[] { manager }, 8174596705638257010L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    // Written with writeObject, so a manager the stream cannot serialize raises an
		    // IOException, which surfaces as a MarshalException.
		    out.writeObject(manager);
		} catch (IOException ioe) {
		    throw new MarshalException("error marshalling arguments", ioe);
		}
		// invoke sends the call and done then releases it; nothing is read because the method
		// returns void.
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void controlCallOuts(String[] names, boolean enable)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The boolean is boxed because the argument array holds objects, whereas the stream-based
		// path writes it as a primitive with writeBoolean.
		ref.invoke(this, $method_controlCallOuts_1, new Object[] { names, new Boolean(enable) }, 3673249916729021550L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject(names);
		    out.writeBoolean(enable);
		} catch (IOException ioe) {
		    throw new MarshalException("error marshalling arguments", ioe);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public boolean controlMetricsCollection(String[] names, boolean enable)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The result arrives boxed and is unboxed here, while the stream-based path reads a
		// primitive boolean directly from the call stream.
		Object $result = ref.invoke(this, $method_controlMetricsCollection_2, new Object[] { names, new Boolean(enable) }, -7325254495268675643L);
		return ((Boolean) $result).booleanValue();
	    }
	    RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject(names);
		out.writeBoolean(enable);
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		boolean $result = in.readBoolean();
		
		return $result;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		// done runs in finally, so the call is released whether the read returns or throws.
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void deleteResourcePropertesByName(String[] names)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The names array travels as one object; on the stream-based path it is written with a
		// single writeObject.
		ref.invoke(this, $method_deleteResourcePropertesByName_3, new Object[] { names }, 2190683278711274016L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject(names);
		} catch (IOException ioe) {
		    throw new MarshalException("error marshalling arguments", ioe);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public MRPrototype getMRPrototype()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// null stands for the empty argument list because getMRPrototype takes no parameters; the
		// stream-based path likewise writes nothing before invoke.
		Object $result = ref.invoke(this, $method_getMRPrototype_4, null, 3747273459559511163L);
		return ((MRPrototype) $result);
	    }
	    RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		Object $result = in.readObject();
		return ((MRPrototype) $result);
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } catch (ClassNotFoundException cnfe) {
		// readObject can also fail to resolve the returned class, and that is reported as an
		// UnmarshalException just like an I/O failure.
		throw new UnmarshalException("error unmarshalling return", cnfe);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public Map getResourcePropertiesByName(String[] names)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The result is cast to a raw Map, so its key and value types are whatever the remote side
		// sent.
		Object $result = ref.invoke(this, $method_getResourcePropertiesByName_5, new Object[] { names }, -4872998224119027428L);
		return ((Map) $result);
	    }
	    RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject(names);
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		Object $result = in.readObject();
		return ((Map) $result);
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } catch (ClassNotFoundException cnfe) {
		throw new UnmarshalException("error unmarshalling return", cnfe);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public boolean resetMetricsGroup(String[] names)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_resetMetricsGroup_6, new Object[] { names }, 7534556079183056033L);
		return ((Boolean) $result).booleanValue();
	    }
	    RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject(names);
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// Read as a primitive boolean, matching the boxed Boolean that the single-invoke path
		// unboxes.
		boolean $result = in.readBoolean();
		return $result;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setResourcePropertiesByName(Map properties)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_setResourcePropertiesByName_7, new Object[] { properties }, -8669745075116017855L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    // The map is serialized as a whole, so a key or value the stream cannot write fails
		    // the entire call with a MarshalException before anything is invoked.
		    out.writeObject(properties);
		} catch (IOException ioe) {
		    throw new MarshalException("error marshalling arguments", ioe);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
