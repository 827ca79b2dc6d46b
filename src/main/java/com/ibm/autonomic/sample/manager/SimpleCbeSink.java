/*
 * A standalone RMI client looks up a notification source by the resourceURL in
 * SimpleCbeSource.properties and exports itself as a remote sink under a timestamped name. It then
 * subscribes to the "dummy" topic, listens for ten seconds, and unbinds and unexports itself.
 * Incoming events arrive through sendEvent, which only prints a line. The source must already be
 * bound when this runs, and the sink must be exported before it subscribes so the source can call
 * it back.
 */
package com.ibm.autonomic.sample.manager;

import com.ibm.autonomic.manager.NotificationSinkManagmentTopic;
import com.ibm.autonomic.resource.NotificationSourceManagementTopic;

import java.io.FileInputStream;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public class SimpleCbeSink extends UnicastRemoteObject implements
		NotificationSinkManagmentTopic {

	/**
	 * The UnicastRemoteObject super constructor exports the object, so a new sink can accept
	 * remote calls at once; that export is why the constructor can throw RemoteException.
	 */
	protected SimpleCbeSink() throws RemoteException{
         }

	 public static void main(String[] args) throws Exception {
	      
	    // A security manager is installed only if none is set yet, since RMI needs one to load
	    // classes from remote code bases.
	    if ( System.getSecurityManager( ) == null )
	    {
	       System.setSecurityManager( new RMISecurityManager( ) );
	    }
	
	   // 
	   // get the managed resource from the properties file
	      	Properties props = new Properties();
        	try {
			FileInputStream is = new FileInputStream("SimpleCbeSource.properties");
			props.load(is);
			is.close();
       	} catch (Exception e) {
			e.printStackTrace();
			// Without the properties there is no source URL, so the client stops before contacting
			// anything.
			return;
       	}
        		
	    String sourceURL = props.getProperty("resourceURL");
	    NotificationSourceManagementTopic mr = null;
	    try {
		  mr = (NotificationSourceManagementTopic)Naming.lookup(sourceURL);
	    } catch(SecurityException se) {
		System.out.println("Can't lookup; try adding '-Djava.security.policy=RMISecurity.policy'");
		return;
	    } catch (NotBoundException nbe) {
		System.out.println("Can't find " + sourceURL + ", try running SimpleCbeSource first.");
		System.exit(0);
      	    }

		// Create the sink
      		SimpleCbeSink sink = new SimpleCbeSink();

		// Bind ...
		String resourceURL = "//localhost/CbeSink"+System.currentTimeMillis();
		// rebind replaces any earlier binding, and the millisecond suffix keeps several sinks from
		// sharing one name.
		Naming.rebind(resourceURL, sink);
		System.out.println("CBE sink ready... "+resourceURL);
		
		// The sink goes over as a remote reference, so the source calls sendEvent back across RMI;
		// "dummy" is the topic SimpleCbeSource publishes on.
		mr.subscribeForNotification(sink,new String[] {"dummy"});
		
		// Sleep for a bit
		Thread.sleep(10000);

		System.out.println("Finished...");
		
		// Cleanup
		  Naming.unbind(resourceURL);
		  System.out.println("Unbound");
  		  // The registry entry is removed first so no new lookups find the sink; false means the
  		  // unexport is not forced while calls are in progress.
  		  UnicastRemoteObject.unexportObject(sink,false); 		  
		  System.out.println("Unexported");
	
	    }	    
	public void sendEvent(CommonBaseEvent cbe) throws RemoteException {
		System.out.println("Received CBE!");
		
	}
	  		   
}
