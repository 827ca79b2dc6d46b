/*
 * Holds the XML names used to read and write common configuration data. There are two namespace
 * URIs, local element and attribute names, and QNames that pair the configuration namespace with
 * the four top-level element names. There is also the platform line separator that the formatter
 * adds when pretty printing.
 */
package com.ibm.ccd4j;

import javax.xml.namespace.QName;

public class CommonConfigurationConstants  {

    public final static String NS_COMMONCONFIGURATIONDATA = "http://www.ibm.com/namespace/autonomic/common/configuration";
    public final static String NS_COMMONCONFIGURATIONIDENTIFICATION = "http://www.ibm.com/namespace/autonomic/common/identification";
    
    /**
     * This is read once when the class loads. It is platform-dependent, so pretty-printed output
     * differs between systems that use different separators.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");     
    
    // ServiceData elements
    public static final String CONFIG_SERVICEDATA = "ServiceDataValues";
    /**
     * Each QName combines the configuration namespace URI with a local name. It identifies an
     * element by both parts rather than by its local name alone.
     */
    public static final QName QNAME_SERVICEDATA = new QName(NS_COMMONCONFIGURATIONDATA, CONFIG_SERVICEDATA);

    // ConfigurationProperties element
    public static final String CONFIG_PROPERTIES = "configurationProperties";
    public static final QName QNAME_CONFIG_PROPERTIES = new QName(NS_COMMONCONFIGURATIONDATA, CONFIG_PROPERTIES);
    
    // ConfigurationMetadata element
    public static final String CONFIG_METADATA = "configurationMetadata";
    public static final QName QNAME_CONFIG_METADATA = new QName(NS_COMMONCONFIGURATIONDATA, CONFIG_METADATA);
    
    // ConfigurationManagementInformation element
    public static final String CONFIG_MANAGEMENT_INFORMATION = "configurationManagementInformation";
    public static final QName QNAME_CONFIG_MANAGEMENT_INFORMATION = new QName(NS_COMMONCONFIGURATIONDATA, CONFIG_MANAGEMENT_INFORMATION);

    /**
     * Several constants share the value name: this one, the metadata name, the management
     * information name and the resource name. They are kept separate so each role can be changed
     * independently.
     */
    public static final String CONFIG_PROPERTY_NAME = "name";
    
    // Configuration element and attribute names for metadata
    public static final String CONFIG_METADATA_NAME = "name";
    public static final String CONFIG_METADATA_PATH = "path";
    public static final String CONFIG_METADATA_CLONABLE = "clonable";
    public static final String CONFIG_METADATA_COMMENT = "comment";
    public static final String CONFIG_METADATA_COMPONENT = "componentSpecificInfo";
    
    // Configuration element and attribute names for management data
    public static final String CONFIG_INFORMATION_NAME = "name";
    public static final String CONFIG_INFORMATION_PATH = "path";
    public static final String CONFIG_INFORMATION_ID = "id";
    public static final String CONFIG_INFORMATION_LASTSET = "lastSet";
    public static final String CONFIG_INFORMATION_PREVVALUE = "prevValue";
    public static final String CONFIG_INFORMATION_CBE = "CBE";
    
    // Resource Identification element names
    public static final String CONFIG_RESOURCE_IDENTIFICATION = "resourceIdentification";
    public static final String CONFIG_RESOURCE_IDENTIFIER = "identifier";
    public static final String CONFIG_RESOURCE_NAME = "name";
    public static final String CONFIG_RESOURCE_COMPONENTTYPE = "componentType";
}
