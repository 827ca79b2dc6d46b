/*
 * A server-side RMI skeleton for SimpleCbeSource turns each incoming call into one of nine
 * operations and reads that operation's arguments from the call's input stream in order. It then
 * invokes the matching method on the resource and writes any return value to the result stream.
 * The operations table fixes each method's index, and the switch cases use the same indexes, so
 * the two must stay aligned. Callers that send a method hash are first mapped to those indexes,
 * and exceptions thrown by the resource method are not caught here.
 */
package com.ibm.autonomic.sample.resource;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class SimpleCbeSource_Skel implements Skeleton {
    /**
     * The order here defines the method numbers 0 to 8 that the switch below uses and that callers
     * send together with the interface hash.
     */
    private static final Operation[] operations = {
	new Operation("void assignManager(com.ibm.autonomic.manager.NotificationSinkManagmentTopic)"),
	new Operation("void controlCallOuts(java.lang.String[], boolean)"),
	new Operation("boolean controlMetricsCollection(java.lang.String[], boolean)"),
	new Operation("void deleteResourcePropertesByName(java.lang.String[])"),
	new Operation("com.ibm.autonomic.resource.component.MRPrototype getMRPrototype()"),
	new Operation("java.util.Map getResourcePropertiesByName(java.lang.String[])"),
	new Operation("boolean resetMetricsGroup(java.lang.String[])"),
	new Operation("void setResourcePropertiesByName(java.util.Map)"),
	new Operation("void subscribeForNotification(com.ibm.autonomic.manager.NotificationSinkManagmentTopic, java.lang.String[])")
    };
    
    /**
     * This hash is checked only when the caller sends a non-negative method number.
     */
    private static final long interfaceHash = 4051517502338345969L;
    
    public void dispatch(Remote remote, RemoteCall call, int methodnum,
			 long hash) throws Exception
    {
	// A negative number means the method is named by its own hash, and each accepted hash becomes
	// the index of the same method in the operations table; any other hash is rejected before the
	// target is touched.
	if (methodnum < 0) {
	    if (hash == 8174596705638257010L) {
		methodnum = 0;
	    } else if (hash == 3673249916729021550L) {
		methodnum = 1;
	    } else if (hash == -7325254495268675643L) {
		methodnum = 2;
	    } else if (hash == 2190683278711274016L) {
		methodnum = 3;
	    } else if (hash == 3747273459559511163L) {
		methodnum = 4;
	    } else if (hash == -4872998224119027428L) {
		methodnum = 5;
	    } else if (hash == 7534556079183056033L) {
		methodnum = 6;
	    } else if (hash == -8669745075116017855L) {
		methodnum = 7;
	    } else if (hash == 490789570642073069L) {
		methodnum = 8;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	
	// The remote object given to this skeleton must be a SimpleCbeSource, or the cast throws
	// ClassCastException.
	com.ibm.autonomic.sample.resource.SimpleCbeSource server =
	    (com.ibm.autonomic.sample.resource.SimpleCbeSource)remote;
	switch (methodnum) {
	// assignManager takes one object argument and returns nothing.
	case 0:
	    {
		// begin decoding arguments
		com.ibm.autonomic.manager.NotificationSinkManagmentTopic $param_NotificationSinkManagmentTopic_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_NotificationSinkManagmentTopic_1 =
			(com.ibm.autonomic.manager.NotificationSinkManagmentTopic)in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} finally {
		    // The input stream is released in finally so it is closed even when decoding fails,
		    // and always before the result stream is opened.
		    call.releaseInputStream(); // finished with arguments now
		}
		// end decoding arguments
		server.assignManager($param_NotificationSinkManagmentTopic_1);
		try {
		    // true signals a normal return; void methods write nothing after it.
		    call.getResultStream(true);
		}
		catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	// controlCallOuts reads the array as an object and the flag as a primitive boolean, in the
	// same order the caller wrote them.
	case 1:
	    {
		// begin decoding arguments
		java.lang.String[] $param_StringArray_1;
		boolean $param_boolean_2;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_StringArray_1 = (java.lang.String[])in.readObject();
		    $param_boolean_2 = in.readBoolean();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream(); // finished with arguments now
		}
		// end decoding arguments
		server.controlCallOuts($param_StringArray_1, $param_boolean_2);
		try {
		    call.getResultStream(true);
		}
		catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	// controlMetricsCollection has the same argument layout as case 1, but its boolean result is
	// written back as a primitive.
	case 2:
	    {
		// begin decoding arguments
		java.lang.String[] $param_StringArray_1;
		boolean $param_boolean_2;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_StringArray_1 = (java.lang.String[])in.readObject();
		    $param_boolean_2 = in.readBoolean();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream(); // finished with arguments now
		}
		// end decoding arguments
		boolean $result_boolean_1 =
		    server.controlMetricsCollection($param_StringArray_1,
						    $param_boolean_2);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeBoolean($result_boolean_1);
		}
		catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	// deleteResourcePropertesByName takes a single String array and returns nothing.
	case 3:
	    {
		// begin decoding arguments
		java.lang.String[] $param_StringArray_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_StringArray_1 = (java.lang.String[])in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream(); // finished with arguments now
		}
		// end decoding arguments
		server.deleteResourcePropertesByName($param_StringArray_1);
		try {
		    call.getResultStream(true);
		}
		catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 4:
	    {
		// getMRPrototype takes no arguments, so the input is released at once without reading
		// anything.
		call.releaseInputStream(); // no arguments
		com.ibm.autonomic.resource.component.MRPrototype $result_MRPrototype_1 =
		    server.getMRPrototype();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    // The prototype is serialized with writeObject, and any IOException while writing it
		    // becomes a MarshalException.
		    out.writeObject($result_MRPrototype_1);
		}
		catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	// getResourcePropertiesByName returns a Map that is serialized whole, so its keys and values
	// must be serializable too.
	case 5:
	    {
		// begin decoding arguments
		java.lang.String[] $param_StringArray_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_StringArray_1 = (java.lang.String[])in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream(); // finished with arguments now
		}
		// end decoding arguments
		java.util.Map $result_Map_1 =
		    server.getResourcePropertiesByName($param_StringArray_1);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result_Map_1);
		}
		catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	// resetMetricsGroup reads one String array and writes back its boolean result as a primitive.
	case 6:
	    {
		// begin decoding arguments
		java.lang.String[] $param_StringArray_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_StringArray_1 = (java.lang.String[])in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream(); // finished with arguments now
		}
		// end decoding arguments
		boolean $result_boolean_1 =
		    server.resetMetricsGroup($param_StringArray_1);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeBoolean($result_boolean_1);
		}
		catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	// setResourcePropertiesByName receives a whole Map whose contents are deserialized here, so
	// their classes must be loadable on this side; otherwise the ClassNotFoundException becomes an
	// UnmarshalException.
	case 7:
	    {
		// begin decoding arguments
		java.util.Map $param_Map_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_Map_1 = (java.util.Map)in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream(); // finished with arguments now
		}
		// end decoding arguments
		server.setResourcePropertiesByName($param_Map_1);
		try {
		    call.getResultStream(true);
		}
		catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	// subscribeForNotification reads the sink first and the topics second; a sink that is an
	// exported remote object arrives as a stub, so the resource can call it back later.
	case 8:
	    {
		// begin decoding arguments
		com.ibm.autonomic.manager.NotificationSinkManagmentTopic $param_NotificationSinkManagmentTopic_1;
		java.lang.String[] $param_StringArray_2;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_NotificationSinkManagmentTopic_1 =
			(com.ibm.autonomic.manager.NotificationSinkManagmentTopic)in.readObject();
		    $param_StringArray_2 = (java.lang.String[])in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream(); // finished with arguments now
		}
		// end decoding arguments
		server.subscribeForNotification($param_NotificationSinkManagmentTopic_1,
						$param_StringArray_2);
		try {
		    call.getResultStream(true);
		}
		catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	// This case is reached only for a non-negative index of 9 or more, since every accepted hash
	// maps to 0 through 8.
	default:
	    throw new UnmarshalException("invalid method number");
	}
    }
    
    public Operation[] getOperations() {
	// Callers get a copy, so they cannot replace entries of the shared static array.
	return operations.clone();
    }
}
