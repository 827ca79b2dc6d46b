/*
 * A server-side RMI skeleton decodes incoming calls for SimpleCbeSink's one remote method,
 * sendEvent, and invokes it on the target object. dispatch first works out which method is meant,
 * from either a method hash or an index checked against the interface hash. It then reads the
 * event argument, releases the input, calls the sink and opens an empty result stream.
 */
package com.ibm.autonomic.sample.manager;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class SimpleCbeSink_Skel implements Skeleton {
    /**
     * The position in this array is the method number that callers send with the interface hash,
     * so sendEvent is 0.
     */
    private static final Operation[] operations = {
	new Operation("void sendEvent(org.eclipse.hyades.logging.events.cbe.CommonBaseEvent)")
    };
    
    private static final long interfaceHash = 3083603941358246863L;
    
    public void dispatch(Remote remote, RemoteCall call, int methodnum,
			 long hash) throws Exception
    {
	// A negative method number means the caller named the method by its hash instead of an index;
	// only one hash is accepted, and it maps to index 0.
	if (methodnum < 0) {
	    if (hash != -4249781348329411425L) {
		throw new UnmarshalException("invalid method hash");
	    }
	    
	    methodnum = 0;
	} else {
	    // A mismatch means the caller was built against a different remote interface, so the call
	    // is refused before the target is touched.
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	
	com.ibm.autonomic.sample.manager.SimpleCbeSink server =
	    (com.ibm.autonomic.sample.manager.SimpleCbeSink)remote;
	switch (methodnum) {
	case 0:
	    {
		// begin decoding arguments
		org.eclipse.hyades.logging.events.cbe.CommonBaseEvent $param_CommonBaseEvent_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_CommonBaseEvent_1 =
			(org.eclipse.hyades.logging.events.cbe.CommonBaseEvent)in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException
			("error unmarshalling arguments", e);
		} finally {
		    // The input stream is released in finally so it is freed even when decoding fails, and
		    // always before the result stream is opened.
		    call.releaseInputStream(); // finished with arguments now
		}
		// end decoding arguments
		server.sendEvent($param_CommonBaseEvent_1);
		try {
		    // true signals a normal return; sendEvent is void, so nothing is written after it.
		    call.getResultStream(true);
		}
		catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	default:
	    throw new UnmarshalException("invalid method number");
	}
    }
    
    public Operation[] getOperations() {
	// Callers get a copy, so they cannot replace entries of the shared static array.
	return operations.clone();
    }
}
