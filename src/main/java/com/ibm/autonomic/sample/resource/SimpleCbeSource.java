package com.ibm.autonomic.sample.resource;

import com.ibm.autonomic.manager.NotificationSinkManagmentTopic;
import com.ibm.autonomic.resource.NotificationSourceManagementTopic;
import com.ibm.autonomic.resource.ResourceSkeleton;
import com.ibm.autonomic.resource.component.properties.HashMapBackingStore;
import com.ibm.autonomic.resource.component.topic.CommonImpl;
import com.ibm.autonomic.resource.component.topic.CommonSupport;
import com.ibm.autonomic.resource.component.topic.ConfigurationImpl;
import com.ibm.autonomic.resource.component.topic.ConfigurationSupport;
import com.ibm.autonomic.resource.component.topic.IdentificationImpl;
import com.ibm.autonomic.resource.component.topic.IdentificationSupport;
import com.ibm.autonomic.resource.component.topic.ManagedResourcePropertiesImpl;
import com.ibm.autonomic.resource.component.topic.ManagedResourcePropertiesSupport;
import com.ibm.autonomic.resource.component.topic.MetricsImpl;
import com.ibm.autonomic.resource.component.topic.MetricsSupport;
import com.ibm.autonomic.resource.component.topic.NotificationSourceImpl;
import com.ibm.autonomic.resource.component.topic.NotificationSourceSupport;
import com.ibm.ccd4j.CommonConfigurationProperty;

import java.io.FileInputStream;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.EventFactory;
import org.eclipse.hyades.logging.events.cbe.impl.EventFactoryContext;

public class SimpleCbeSource extends ResourceSkeleton implements NotificationSourceManagementTopic {
	
	/**
	 * component which provides notification functionality
	 */
	
	private final NotificationSourceSupport notificationSource;
	
	public SimpleCbeSource()  throws RemoteException {
		super(new HashMapBackingStore(), new HashMap());
		
		// Create and configure the supports that will be used by this resource
		// notice that these are the topics that are supported by the skeleton.
		ManagedResourcePropertiesSupport properties = initProperties();
		CommonSupport common = initCommon();
		ConfigurationSupport config = initConfig();
		IdentificationSupport ident = initIdent();
		MetricsSupport metrics = initMetrics();
		notificationSource = initNotifSource();
		
		// the supports need to be registered with the skeleton
		setupServiceData(properties, common, config, ident, metrics);	
	}
		
	// init the notification source implementation 
		
    private NotificationSourceSupport initNotifSource() {
    	NotificationSourceSupport retVal = new NotificationSourceImpl();
	    return retVal;
    }

	private ManagedResourcePropertiesSupport initProperties() {
		ManagedResourcePropertiesSupport retVal = new ManagedResourcePropertiesImpl(getBackingStore());
		return retVal;
	}
	
	private CommonSupport initCommon() {
    CommonImpl retVal = new CommonImpl(getBackingStore());
    return retVal;
	}

	// the metrics component uses the same backing store as the other supports
	
	private MetricsSupport initMetrics() {
		MetricsImpl retVal = new MetricsImpl(getBackingStore());
		// one metric with an int value and one that is marked unavailable
		retVal.setSingletonMetricsValue("MaxProcessesPerUser", new Integer(512));
		retVal.nameUnavailableMetric("LastBootupTime");
		return retVal;
	}

	private IdentificationSupport initIdent() {
		IdentificationImpl retVal = new IdentificationImpl(getBackingStore(),
		"myResource",
		"http://namespaces.example/autonomic/OS_componentTypes/MicrosoftWindows_2000_Server",
		"0.0.1");
		return retVal;		
	}
	
	
	private ConfigurationSupport initConfig() {
	    Map configurationData = new HashMap();
	    CommonConfigurationProperty ccp = new CommonConfigurationProperty();
	    ccp.setName("hostIdentifier");
	    ccp.setValue("17FE9871C78B1803");
	    ccp.setClonable(false);
	    configurationData.put(ccp.getName(),ccp);
	    ConfigurationImpl retVal = new ConfigurationImpl(getBackingStore());
	    retVal.addConfigValue("myFirstConfiguation", configurationData, false, false);
	    return retVal;
	}
       
        
	/**
	 * Return the notification source support instance 
	 * 
	 * @return 
 	 * @see com.ibm.autonomic.resource.component.topic.NotificationSourceSupport
	 */
	public NotificationSourceSupport getNotificationSource() {
		return notificationSource;
	}
	
	/**
	 * Allow a sink to subscribe for notification messages from this source
	 * 
	 * @param am - the NotificationSink 
 	 * @see com.ibm.autonomic.manager.NotificationSinkManagmentTopic
 	 * @see com.ibm.autonomic.resource.component.topic.NotificationSourceSupport
	 */
	public void subscribeForNotification(NotificationSinkManagmentTopic am, String[] topics)
		throws RemoteException {
		notificationSource.subscribeForNotification(am,topics);
	}
	
	public static void main(String[] args) throws Exception {
		if ( System.getSecurityManager( ) == null )
        {
           System.setSecurityManager( new RMISecurityManager( ) );
        }

		// Create resource
		SimpleCbeSource res = new SimpleCbeSource();

		// Get the RMI name lookup string from the properties file
		Properties props = new Properties();
		FileInputStream is = null;
		try {
			is = new FileInputStream("SimpleCbeSource.properties");
			props.load(is);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			if (is != null)
				is.close();
		}
		String resourceURL = props.getProperty("resourceURL");

		try {
		   Naming.rebind(resourceURL, res);
		} catch(SecurityException se) {
		  System.out.println("Can't lookup; try adding '-Djava.security.policy=RMISecurity.policy'");
		  return;
		}
		System.out.println("Managed resource ready... "+resourceURL);
				
		// create a trivial Common Based Event
		EventFactory eventFactory =
			EventFactoryContext.getInstance().getEventFactoryHome("org.eclipse.hyades.logging.events.cbe.impl.SimpleEventFactoryHomeImpl").getEventFactory("com.ibm.autonomic.sample.resource.SimpleCbeSource");
		CommonBaseEvent cbe = eventFactory.createCommonBaseEvent();
		
		// Repeatedly publish the cbe to the subscribers
		
		String topic = "dummy";
		
		while (true) { 
		res.getNotificationSource().publishMessage(cbe,topic);
		
		System.out.println("Tried to publish CBE to subscribers.");
		Thread.sleep(1000);
		}

		
	}
}
