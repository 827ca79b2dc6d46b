/*
 * Serializes a ServiceData object into an XML string by hand with a StringBuffer. The string has a
 * ServiceDataValues root element, then three passes over the same configuration data: all property
 * values first, then metadata for properties flagged as metadata, then management information for
 * properties flagged as management info. Element and attribute names come from
 * CommonConfigurationConstants. A single static prettyPrint flag decides whether line separators
 * and space indents are added. Values are appended exactly as returned by the getters. A small
 * main method builds sample data and prints the result.
 */
package com.ibm.ccd4j;

import java.util.Iterator;
import java.util.Vector;

public final class CCDFormatter {

    /**
     * Static, so the setting is shared by every caller and applies to every later toXMLString
     * call. When true, each element line ends with LINE_SEPARATOR and nested lines get four or
     * eight spaces. When false, the whole document comes out on one line with no added whitespace.
     */
    private static boolean prettyPrint = true;
    /**
     * Enable or disable pretty printing for toXMLString(). Pretty printing may not
     * be desirable, since it adds line separators and indentations that are 
     * unnecessary in wire format of SOAP messages. Setting prettyPrint to <code>false</code>
     * will avoid these overhead. The default is to enable pretty printing (<code>true</code>).
     * @param flag <code>true</code> to enable pretty printing
     */
    public static void setPrettyPrint(boolean flag) { prettyPrint = flag; }
    
    /**
     * This method will return <code>ServiceData</code>as an XML String
     * @param data the service data to format
     * @return the XML representation of <code>data</code>
     */
    public static String toXMLString(ServiceData data) {
        
        // start larger than the default StringBuffer capacity of 16
        StringBuffer buffer = new StringBuffer(1024);

        // start with StartTag and namespaces
        buffer.append("<" + CommonConfigurationConstants.CONFIG_SERVICEDATA);
        // Each entry becomes an attribute on the root start tag. The attribute name is whatever
        // getNameSpace returns for the entry, and the value is the entry itself. For example, an
        // entry U mapping to xmlns:cc gives xmlns:cc="U". A null array leaves the root tag with no
        // attributes.
        String[] namespaces = data.getNameSpaces();
        for (int i = 0; namespaces != null && i < namespaces.length; i++) {
        	buffer.append(" ");
            buffer.append(data.getNameSpace(namespaces[i])+"="+"\"" + namespaces[i] + "\"");
        }
        // The root start tag is closed only after every namespace attribute has been appended.
        buffer.append(">");

        if ( prettyPrint ) {
            buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
        }

        // list all Configuration Properties for each of the CommonConfigurationData
        Iterator iterData = data.getConfigData().iterator();
        // In the first pass, each CommonConfigurationData that holds properties produces one
        // configurationProperties block. A CCD with no properties makes
        // getManagementPropertyElements return null and is skipped at the null check below.
        while ( iterData.hasNext() ) {
            // The array is filled from the values of a HashMap. Property order in the output
            // therefore follows hash order, not the order properties were added.
            Object[] managementPropertyElements = ((CommonConfigurationData)iterData.next()).getManagementPropertyElements();
            // Everything up to and including the first ':' is dropped, so "xmlns:p" becomes the
            // prefix "p". A declaration without a ':' (the default namespace) and a null lookup
            // both leave the element names unprefixed.
            String ns = data.getNameSpace(data.getPropertyQName());
            if (ns != null)
            	ns = (ns.indexOf(":") < 0) ? null : ns.substring(ns.indexOf(":")+1);
            
            if ( managementPropertyElements != null ) {
                // The name attribute is data.getPropertyName(), the same for every CCD, so two
                // CCDs produce two blocks with identical names. With prefix cc and name
                // myConfiguration this writes <cc:configurationProperties name="myConfiguration">.
                buffer.append("<"+( (ns != null) ? ns + ":" : "") + CommonConfigurationConstants.CONFIG_PROPERTIES + " "+
                				CommonConfigurationConstants.CONFIG_PROPERTY_NAME+"=\""+data.getPropertyName()+"\""+">");
                
                if ( prettyPrint ) {
	                buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
	            }
                
                CommonConfigurationProperty propertyElement = null;                        
                // output properties for each of those CCD (including management properties)
                for ( int i = 0; i < managementPropertyElements.length; i++ ) {
                    // The cast cannot fail, because getManagementPropertyElements returns a
                    // CommonConfigurationProperty array.
                    propertyElement = (CommonConfigurationProperty)managementPropertyElements[i];

                    // CommonConfigurationValue objects allow for collections of values
                    Iterator iter = propertyElement.getValues().iterator();
                    // Each value becomes its own element, so a property holding http and https
                    // writes two sibling elements with the same tag. A property with no values
                    // writes nothing.
                    while ( iter.hasNext() ) {
                        CommonConfigurationValue ccv = (CommonConfigurationValue)iter.next(); 
                        
                        if ( prettyPrint ) {
                            buffer.append("    ");
                        }                        
                        // Example: property hostPort with value 80 and no ID gives
                        // <hostPort>80</hostPort>. With ID a it gives <hostPort
                        // id="a">80</hostPort>. Property elements are never prefixed, whatever ns
                        // holds.
                        buffer.append("<"+propertyElement.getName()+((ccv.getID() != null) ? " id=\""+ccv.getID()+"\"":"")+">" + ccv.getValue() + "</"+propertyElement.getName()+">");
                        
                        if ( prettyPrint ) {
                            buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                        }
                    }
                }
                
                // The closing tag must reuse the same ns as the opening tag, or the element names
                // would not match.
                buffer.append("</" + ((ns != null) ? ns + ":" : "") + CommonConfigurationConstants.CONFIG_PROPERTIES+">");
                
                if ( prettyPrint ) {
                    buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                }
            }
        }
        
        // Let's do the metadata in a separate loop so we can properly output them
        String ns = data.getNameSpace(data.getPropertyMetadataQName());
        // The metadata prefix is derived once for the whole pass from getPropertyMetadataQName,
        // using the same strip-to-after-colon rule as the properties pass.
        if (ns != null)
        	ns = (ns.indexOf(":") < 0) ? null : ns.substring(ns.indexOf(":")+1);
        
        // The second pass starts a fresh iterator. All metadata elements therefore follow all
        // property blocks of every CCD, rather than being interleaved per CCD.
        iterData = data.getConfigData().iterator();
        while ( iterData.hasNext() ) {
            Object[] managementPropertyElements = ((CommonConfigurationData)iterData.next()).getManagementPropertyElements();
            if ( managementPropertyElements != null ) {
                CommonConfigurationProperty propertyElement = null;
                            
                // output metadata for each property flagged as metadata
                for ( int i = 0; i < managementPropertyElements.length; i++ ) {
                    propertyElement = (CommonConfigurationProperty)managementPropertyElements[i];
                    
                    // A property flagged as metadata yields exactly one configurationMetadata
                    // element, however many values it holds.
                    if ( propertyElement.isMetadata()) {

                        // Example without prefix: <configurationMetadata name="myConfiguration"
                        // path="logLocation">. The path attribute carries the property name, and
                        // the name attribute again carries the ServiceData property name.
                        buffer.append("<" + ((ns != null) ? ns + ":" : "") + CommonConfigurationConstants.CONFIG_METADATA+" "+
                                CommonConfigurationConstants.CONFIG_METADATA_NAME+"=\""+data.getPropertyName()+"\""+" "+
                                CommonConfigurationConstants.CONFIG_METADATA_PATH+"=\""+propertyElement.getName()+"\""+">");

                        if ( prettyPrint ) {
                            buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                        }

                        // The comment child is omitted entirely when getComment returns null. No
                        // empty element is written.
                        if ( propertyElement.getComment() != null ) {
                        	
                            if ( prettyPrint ) {
                                buffer.append("    ");
                            }                        

                            buffer.append("<"+CommonConfigurationConstants.CONFIG_METADATA_COMMENT+">" + propertyElement.getComment() +
                                    "</"+CommonConfigurationConstants.CONFIG_METADATA_COMMENT+">");                        
                            if ( prettyPrint ) {
                                buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                            }
                        }
                        
                        // The componentSpecificInfo child is likewise written only when non-null.
                        if ( propertyElement.getComponentSpecificInfo() != null ) {
                        	
                            if ( prettyPrint ) {
                                buffer.append("    ");
                            }                        

                            buffer.append("<"+CommonConfigurationConstants.CONFIG_METADATA_COMPONENT+">" + propertyElement.getComponentSpecificInfo() +
                                    "</"+CommonConfigurationConstants.CONFIG_METADATA_COMPONENT+">");
                            if ( prettyPrint ) {
                                buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                            }
                        }
                        
                        if ( prettyPrint ) {
                            buffer.append("    ");
                        }                        

                        // The clonable child is written for every metadata element, as the literal
                        // text true or false.
                        buffer.append("<"+CommonConfigurationConstants.CONFIG_METADATA_CLONABLE+">" + ( propertyElement.getClonable() ? "true" : "false") + 
                                "</"+CommonConfigurationConstants.CONFIG_METADATA_CLONABLE+">");
                        if ( prettyPrint ) {
                            buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                        }
                        
                        buffer.append("</" + ((ns != null) ? ns + ":" : "") + CommonConfigurationConstants.CONFIG_METADATA+ ">");
                        
                        if ( prettyPrint ) {
                            buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                        }
                    }
                }
            }
        }
        
        // management information is output in a separate loop as well
        ns = data.getNameSpace(data.getPropertyManagementInformationQName());
        // The management information prefix comes from getPropertyManagementInformationQName and
        // follows the same rule as the other two passes.
        if (ns != null) {
        	ns = (ns.indexOf(":") < 0) ? null : ns.substring(ns.indexOf(":")+1);
        	System.err.println("namespace = '"+ns);
        }
        
        // The third pass again iterates the CCDs from the start, so management information comes
        // last in the document.
        iterData = data.getConfigData().iterator();
        while ( iterData.hasNext() ) {
            Object[] managementPropertyElements = ((CommonConfigurationData)iterData.next()).getManagementPropertyElements();
            if ( managementPropertyElements != null ) {
                CommonConfigurationProperty propertyElement = null;
                            
                // output management information for each property flagged as such
                for ( int i = 0; i < managementPropertyElements.length; i++ ) {
                    propertyElement = (CommonConfigurationProperty)managementPropertyElements[i];
                    
                    // Only properties flagged as management info are written here. Within such a
                    // property, the loop below writes one configurationManagementInformation
                    // element per value, not one per property.
                    if ( propertyElement.isManagementInfo()) {
                        
                        // CommonConfigurationValue objects allow for collections of values
                        Iterator iter = propertyElement.getValues().iterator();
                        while ( iter.hasNext() ) {
                            CommonConfigurationValue ccv = (CommonConfigurationValue)iter.next(); 

                            // The id attribute is added only when the value has an ID. Example:
                            // <configurationManagementInformation name="myConfiguration"
                            // path="group-aliasName">.
                            buffer.append("<" + ((ns != null) ? ns + ":" : "") + CommonConfigurationConstants.CONFIG_MANAGEMENT_INFORMATION+" "+
                                    CommonConfigurationConstants.CONFIG_INFORMATION_NAME+"=\""+data.getPropertyName()+"\""+" "+
                                    CommonConfigurationConstants.CONFIG_INFORMATION_PATH+"=\""+propertyElement.getName()+"\""+((ccv.getID() != null) ? " "+CommonConfigurationConstants.CONFIG_INFORMATION_ID+"=\""+ccv.getID()+"\"":"")+">");
                            
                            if ( prettyPrint ) {
                                buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                            }
                            
                            // resourceIdentification is optional and is omitted when the value has
                            // none.
                            ResourceIdentification ri = ccv.getResourceIdentification();
                            if (ri != null) {
                                
                                // The prefix for resourceIdentification is looked up from the
                                // resource's own namespace rather than the enclosing element's, so
                                // the two may differ. Its identifier, name and componentType
                                // children are never prefixed.
                                String rins = data.getNameSpace(ri.getNameSpace());
                                if ( rins != null) {
                                	rins = (rins.indexOf(":") < 0) ? null : rins.substring(rins.indexOf(":")+1);
                                }
                                
                                if ( prettyPrint ) {
                                    buffer.append("    ");
                                }                        
                                
                                buffer.append("<"+( (rins != null) ? rins + ":" : "")+ CommonConfigurationConstants.CONFIG_RESOURCE_IDENTIFICATION+">");
                                if ( prettyPrint ) {                            
		                            buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);    
		                        }
                                
                                // With pretty printing, the identifier text sits on its own line
                                // between its tags. The line separator and eight spaces then
                                // become part of the element's text content, unlike name and
                                // componentType, which stay inline.
                                if ( ri.getIdentifier() != null ) {
                                    if (prettyPrint) {
                                        buffer.append("        ");
                                    }
                                    buffer.append("<"+CommonConfigurationConstants.CONFIG_RESOURCE_IDENTIFIER+">");
                                    
                                    if ( prettyPrint ) {
                                        buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                                    }
                                    
                                    buffer.append(ri.getIdentifier());
                                    
                                    if ( prettyPrint ) {
                                        buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                                        buffer.append("        ");
                                    }
                                    buffer.append("</"+CommonConfigurationConstants.CONFIG_RESOURCE_IDENTIFIER+">");                        
                                    if ( prettyPrint ) {
                                        buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                                    }
                                }                            
                                
                                if ( ri.getName() != null ) {
                                    if (prettyPrint) {
                                        buffer.append("        ");
                                    }
                                    buffer.append("<"+CommonConfigurationConstants.CONFIG_RESOURCE_NAME+">");                                
                                    buffer.append(ri.getName());
                                    buffer.append("</"+CommonConfigurationConstants.CONFIG_RESOURCE_NAME+">");                        
                                    if ( prettyPrint ) {
                                        buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                                    }
                                }
                                
                                if ( ri.getComponentType() != null ) {
                                    if (prettyPrint) {
                                        buffer.append("        ");
                                    }
                                    buffer.append("<"+CommonConfigurationConstants.CONFIG_RESOURCE_COMPONENTTYPE+">");
                                    buffer.append(ri.getComponentType());
                                    buffer.append("</"+CommonConfigurationConstants.CONFIG_RESOURCE_COMPONENTTYPE+">");                                    
                                    if ( prettyPrint ) {
                                        buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                                    }                                    
                                }
                                
                                if ( prettyPrint ) {
                                    buffer.append("    ");
                                }                        
                                
                                buffer.append("</"+( (rins != null) ? rins + ":" : "")+CommonConfigurationConstants.CONFIG_RESOURCE_IDENTIFICATION+">");
                                
                                if ( prettyPrint ) {
		                            buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);    
		                        }
                            }
                            
                            // The lastSet child is written only when getLastSet is non-null.
                            if ( ccv.getLastSet() != null ) {
                            	
                                if ( prettyPrint ) {
                                    buffer.append("    ");
                                }                        

                                buffer.append("<"+CommonConfigurationConstants.CONFIG_INFORMATION_LASTSET+">" + ccv.getLastSet() +
                                        "</"+CommonConfigurationConstants.CONFIG_INFORMATION_LASTSET+">");
                                if ( prettyPrint ) {
                                    buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                                }
                            }                            

                            // getPrevValues is dereferenced directly, so it must not return null.
                            // Every entry must be a String or the cast below fails.
                            Vector vect = ccv.getPrevValues();
                            // Each previous value becomes its own prevValue element, in the
                            // Vector's order. An empty Vector writes nothing.
                            if ( ! vect.isEmpty() ) {
                                Iterator iterx = vect.iterator();
                                while ( (iterx.hasNext()) ) {
                                    
                                    if ( prettyPrint ) {
                                        buffer.append("    ");
                                    }                        
                                    
                                    buffer.append("<"+CommonConfigurationConstants.CONFIG_INFORMATION_PREVVALUE+">");
                                    buffer.append((String)iterx.next());
                                    buffer.append("</"+CommonConfigurationConstants.CONFIG_INFORMATION_PREVVALUE+">");
                                    
                                    if ( prettyPrint ) {
                                        buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                                    }
                                }
                            }

                            // getSituationData is dereferenced directly just like getPrevValues,
                            // so it must not return null. Each entry must be a String and is
                            // written as a CBE element.
                            vect = ccv.getSituationData();
                            if ( ! vect.isEmpty() ) {
                                Iterator itery = vect.iterator();
                                while ( (itery.hasNext()) ) {
                                    
                                    if ( prettyPrint ) {
                                        buffer.append("    ");
                                    }                        

                                    buffer.append("<"+CommonConfigurationConstants.CONFIG_INFORMATION_CBE+">");
                                    buffer.append((String)itery.next());
                                    buffer.append("</"+CommonConfigurationConstants.CONFIG_INFORMATION_CBE+">");
                                    if ( prettyPrint ) {
                                        buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                                    }
                                }
                            }

                            // Closes the management information element with the same prefix used
                            // to open it.
                            buffer.append("</" + ((ns != null) ? ns + ":" : "") + CommonConfigurationConstants.CONFIG_MANAGEMENT_INFORMATION+ ">");
                            
                            if ( prettyPrint ) {
                                buffer.append(CommonConfigurationConstants.LINE_SEPARATOR);
                            }
                        }
                    }
                }
            }
        }

        // The root end tag is always written. If there is no configuration data, the result is
        // just the root start tag, an optional line separator and this end tag.
        buffer.append("</"+CommonConfigurationConstants.CONFIG_SERVICEDATA+">");

        // convert buffer to a string
        return buffer.toString();
    }
    
    /**
     * Builds sample data covering all three passes and prints the XML.
     */
    public static void main(String[] args) {
        ServiceData sd = new ServiceData();
        
        CommonConfigurationData ccd = new CommonConfigurationData();
        sd.addCommonConfigurationData(ccd);
        sd.setPropertyName("myConfiguration");
        
        CommonConfigurationProperty ccp = new CommonConfigurationProperty();
        ccp.setName("hostIdentifier");
        ccp.setValue("17FE9871C78B1803");
        // addPropertyElement keys properties by name and ignores a second property with a name
        // already present. Every name added to ccd is therefore distinct.
        ccd.addPropertyElement(ccp);

        ccp = new CommonConfigurationProperty();
        ccp.setName("hostProtocol");
        ccp.setValue("http");
        // hostProtocol receives two setValue calls, which is what exercises the
        // one-element-per-value loop in the formatter.
        ccp.setValue("https");

        ccd.addPropertyElement(ccp);

        ccp = new CommonConfigurationProperty();
        ccp.setName("hostPort");
        ccp.setValue("80");
        ccd.addPropertyElement(ccp);
        
        ccp = new CommonConfigurationProperty();
        ccp.setName("homeLocation");
        ccp.setValue("http://myLocation.example");
        ccd.addPropertyElement(ccp);

        ccp = new CommonConfigurationProperty();
        ccp.setName("javaHomeLocation");
        ccp.setValue("C:\\java\\jdkhome");
        ccd.addPropertyElement(ccp);
        
        ccp = new CommonConfigurationProperty();
        ccp.setName("logLocation");
        ccp.setValue("C:\\logFiles\\myLogDir");
        ccd.addPropertyElement(ccp);
        
        // this next one should create a CommonConfigurationValue object on the
        // CommonConfigurationProperty
        ccp = new CommonConfigurationProperty();
        ccp.setName("group-aliasName");
        ccp.setValue("myTeam");
        ccd.addPropertyElement(ccp);
        
        ccp = new CommonConfigurationProperty();
        ccp.setName("totalPhysicalMemory-Required");
        ccp.setValue("32");
        ccd.addPropertyElement(ccp);

        // ccd2 holds its own map, so reusing the names hostIdentifier and hostProtocol causes no
        // conflict. It yields a second configurationProperties block with the same name attribute.
        CommonConfigurationData ccd2 = new CommonConfigurationData();
        sd.addCommonConfigurationData(ccd2);
        sd.setPropertyName("myConfiguration");
        CommonConfigurationProperty ccp2 = new CommonConfigurationProperty();
        ccp2.setName("hostIdentifier");
        ccp2.setValue("17FE9871C78B1803");
        ccd2.addPropertyElement(ccp2);

        ccp2 = new CommonConfigurationProperty();
        ccp2.setName("hostProtocol");
        ccp2.setValue("http");
        ccp2.setValue("https");

        ccd2.addPropertyElement(ccp2);

        
        // getPropertyElement returns null for an unknown name. These lookups use names added
        // above, so the setter calls that follow have an object to act on.
        ccp = ccd.getPropertyElement("hostIdentifier");
        ccp.setClonable(false);

        ccp = ccd.getPropertyElement("logLocation");
        ccp.setComment("Directory must be created during installation");
        
        ccp = ccd.getPropertyElement("group-aliasName");
        // This marks group-aliasName for the third pass, which selects properties through
        // isManagementInfo.
        ccp.setIsManagementInfo(true);
        CommonConfigurationValue ccv = ccp.getValue("myTeam");
        // getValue can return null, so the history fields are set only when a matching value
        // exists.
        if ( ccv != null ) {
            ccv.setPrevValue("default");
            ccv.setLastSet("2000-03-04T20:00:00Z");
            ccv.setSituationData("SituationData");
        }
        
        // The result goes to standard output, using whatever prettyPrint currently holds (true by
        // default).
        System.out.println(CCDFormatter.toXMLString(sd));
    }
}
