/*
 * Builds a sample managed resource on ResourceSkeleton and publishes it through the RMI naming
 * service. The constructor hands a HashMapBackingStore and an empty HashMap to the superclass. It
 * then builds properties, common, configuration, identification and metrics objects, each over
 * getBackingStore(), and passes all five to setupServiceData. main installs a security manager if
 * none is set, creates the resource, reads resourceURL from a properties file in the working
 * directory and binds the resource under that name.
 */
package com.ibm.autonomic.sample.resource;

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
import com.ibm.ccd4j.CommonConfigurationProperty;
import com.ibm.ccd4j.CommonConfigurationValue;

import java.io.FileInputStream;
import java.rmi.ConnectException;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A sample implementation of a Managed Resource.
 */
public class SimpleManagedResource extends ResourceSkeleton {

    /**
     * The init helpers run only after super returns, because each calls getBackingStore() on the
     * already constructed superclass.
     */
    public SimpleManagedResource() throws RemoteException {
      //Create the instrumentation implementations
      super(new HashMapBackingStore(), new HashMap());
      ManagedResourcePropertiesSupport properties = initProperties();
      CommonSupport                    common     = initCommon();
      ConfigurationSupport             config   = initConfig();
      IdentificationSupport            ident      = initIdent();
      MetricsSupport         metrics    = initMetrics();
      //Make the instrumentation implementations
      //available to the TouchPoint.
      setupServiceData(properties, common, config, ident, metrics);
   }

   private ManagedResourcePropertiesSupport initProperties() {
      ManagedResourcePropertiesSupport retVal = new ManagedResourcePropertiesImpl(getBackingStore());
      return retVal;
   }
   private CommonSupport initCommon(){
      CommonImpl retVal = new CommonImpl(getBackingStore());
      return retVal;
   }
   /**
    * Seeds one metric, MaxProcessesPerUser, with the fixed value 512, and declares LastBootupTime
    * as a metric whose value is unavailable.
    */
   private MetricsSupport initMetrics(){
      //Build some Metrics
      MetricsImpl retVal = new MetricsImpl(getBackingStore());
      retVal.setSingletonMetricsValue("MaxProcessesPerUser", new Integer(512));
      retVal.nameUnavailableMetric("LastBootupTime");
      return  retVal;
   }

   /**
    * Builds the identification from a fixed name, a component-type URI and a version string.
    */
   private IdentificationSupport initIdent(){
      //Build the identification data and finish adding it
      //to the Instrumentation.
      IdentificationImpl retVal = new IdentificationImpl(getBackingStore(),
                    "myResource",
                    "http://www.ibm.com/namespaces/autonomic/OS_componentTypes/MicrosoftWindows_2000_Server",
                    "0.0.1");
      return retVal;
   }


   /**
    * Collects CommonConfigurationProperty objects into a map keyed by property name, then
    * registers the whole map as one configuration named myFirstConfiguation. Reusing a name would
    * replace the earlier property in the map.
    */
   private ConfigurationSupport initConfig() {
      Map configurationData = new HashMap();

      //Create some CCD4j ConfigurationProperties
      CommonConfigurationProperty  ccp = new CommonConfigurationProperty();
      ccp.setName("hostIdentifier");
      ccp.setValue("17FE9871C78B1803");
      ccp.setClonable(false);
      // The map is keyed by getName(), so setName must run before put.
      configurationData.put(ccp.getName(), ccp);
      ccp = new CommonConfigurationProperty();
      ccp.setName("hostProtocol");
      ccp.setValue("http");
      ccp.setValue("https");
      configurationData.put(ccp.getName(), ccp);

      ccp = new CommonConfigurationProperty();
      ccp.setName("hostPort");
      ccp.setValue("80");
      configurationData.put(ccp.getName(), ccp);

      ccp = new CommonConfigurationProperty();
      ccp.setName("homeLocation");
      ccp.setValue("http://myLocation.example");
      configurationData.put(ccp.getName(), ccp);

      ccp = new CommonConfigurationProperty();
      ccp.setName("javaHomeLocation");
      ccp.setValue("C:\\java\\jdkhome");
      configurationData.put(ccp.getName(), ccp);

      ccp = new CommonConfigurationProperty();
      ccp.setName("logLocation");
      ccp.setValue("C:\\logFiles\\myLogDir");
      ccp.setComment("Directory must be created during installation");
      configurationData.put(ccp.getName(), ccp);

      ccp = new CommonConfigurationProperty();
      ccp.setName("group-aliasName");
      ccp.setValue("myTeam");
      // Flags group-aliasName as management information.
      ccp.setIsManagementInfo(true);
      //Let's mess with the CCV here
      CommonConfigurationValue ccv = ccp.getValue("myTeam");
      // Attaches history to the value object returned for myTeam before the property is stored.
      ccv.setPrevValue("default");
      ccv.setLastSet("2000-03-04T20:00:00Z");
      ccv.setSituationData("SituationData");
      configurationData.put(ccp.getName(), ccp);

      ccp = new CommonConfigurationProperty();
      ccp.setName("totalPhysicalMemory-Required");
      ccp.setValue("32");
      configurationData.put(ccp.getName(), ccp);

      ConfigurationImpl retVal = new ConfigurationImpl(getBackingStore());
      retVal.addConfigValue("myFirstConfiguation", configurationData, false, false);
      return retVal;


   }


    public static void main(String[] args) throws Exception {

        // Installs RMISecurityManager only when no manager is set, so a manager supplied at launch
        // is kept.
        if (System.getSecurityManager() == null)
      {
        System.setSecurityManager(new RMISecurityManager());
      }

        // The resource is created before the properties file is read, so a missing or unreadable
        // file leaves it constructed but never bound.
        SimpleManagedResource res = new SimpleManagedResource();

        Properties props = new Properties();
        FileInputStream is = null;
        try {
            is = new FileInputStream("SimpleManagedResource.properties");
            props.load(is);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure to open or load the file prints the trace and ends main without binding.
            return;
        } finally {
            // The stream is closed in finally on both the success and failure paths; is stays null
            // if opening the file failed.
            if (is != null)
                is.close();
        }
        // getProperty returns null when the key is absent from the file.
        String resourceURL = props.getProperty("resourceURL");
        //Try to register with the naming service.

        try {
            // rebind replaces any existing binding under the same name instead of failing.
            Naming.rebind(resourceURL, res);
        } catch (SecurityException se) {
            // Only SecurityException and ConnectException are handled here; any other exception
            // from rebind propagates out of main.
            System.out.println("Can't lookup; try adding '-Djava.security.policy=RMISecurity.policy'");
            return;
        } catch (ConnectException ce) {
            System.out.println("Can't connect, have you started rmiregistry.exe?");
            return;
        }
        System.out.println("Managed resource ready... " + resourceURL);
    }



}
