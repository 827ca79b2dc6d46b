/*
 * Rebuilds a ServiceData from SAX-style events: onStartElement and onStartChild when a tag opens,
 * characters for text, and onEndElement when it closes, as CommonConfigurationDataSAXDeserializer
 * calls them. depth records which of the three sections is open. eStack holds the property or
 * value object that the section's child elements fill. buf and bufStack give every element its own
 * text buffer, so onEndElement sees only that element's trimmed text. Inside prevValue or CBE,
 * nested markup is rebuilt as escaped text in the parent's buffer and stored as one string.
 * getValue returns the ServiceData as it is filled.
 */
package com.ibm.ccd4j;

import java.util.Stack;
import java.util.Vector;

import org.apache.axis.encoding.Base64;
import org.apache.axis.utils.XMLUtils;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class CommonConfigurationDataGenericDeserializer {
    protected final static String NO_NAMESPACE = "";

    /**
     * One ServiceData is filled over the whole parse and handed out by getValue.
     */
    protected ServiceData sd = new ServiceData();
    /**
     * Created the first time any section opens and then shared by all three section kinds, so
     * properties, metadata and management info with the same name or path merge onto one property
     * object.
     */
    protected CommonConfigurationData ccd = null;
    protected CommonConfigurationProperty gl_ccp = null;	
    /**
     * onEndElement pops only property entries; metadata and value entries stay on the stack and
     * are reached by peek while their section is open.
     */
    protected Stack eStack = new Stack();

    /**
     * -1 means outside every section; a section start tag sets it to one of the codes below, and
     * the matching end tag resets it to -1.
     */
    protected int depth = -1;

    /**
     * True from a prevValue or CBE start tag until its end tag is handled, so the elements in
     * between are rebuilt as text.
     */
    protected boolean complexTypeExpected = false;

    /**
     * How many elements nested in prevValue or CBE are open; their text is escaped again as it is
     * rebuilt.
     */
    protected int complexDepth = 0;
    
    /**
     * Section codes stored in depth.
     */
    protected int aPROPERTY = 1;
    protected int aMETADATA = 2;
    protected int aMANAGEMENTINFORMATION = 3;

    /**
     * Text of the innermost open element; bufStack saves the buffers of the enclosing elements.
     */
    protected StringBuffer buf = new StringBuffer();
    
    protected Stack bufStack = new Stack();
    
    /**
     * Set by onStartChild from the name attribute of configurationProperties; property children
     * are recorded only once it is non-null.
     */
    protected String propertyName = null;

     public CommonConfigurationDataGenericDeserializer() {
     }
     
     public void onStartElement(String namespace, String localName,
                String prefix, Attributes attributes)
                throws SAXException {
    	 String id = null;
    	 localName = localName.intern();
         
         // Each element starts with a fresh buffer, and onEndElement restores the parent's, so a
         // child's text never mixes into its parent's value.
         bufStack.push(buf);
         buf = new StringBuffer();
    	if(NO_NAMESPACE.equals(namespace) || 
				"http://www.ibm.com/namespace/autonomic/common/configuration".equals(namespace)) {

    		if ( localName.equals("ServiceDataValues")) {
    			for (int i = 0; i < attributes.getLength(); i++) {
    				// Every root attribute is registered as a namespace from its value and
    				// qualified name, for example an xmlns:cc declaration gives its URI and
    				// xmlns:cc; the SAX driver turns on namespace-prefixes so these declarations
    				// arrive as attributes.
    				sd.addNameSpace(attributes.getValue(i), attributes.getQName(i));
    			}
    		}
	        if ("configurationProperties".equals(localName)) {
	        	depth = aPROPERTY;
	        
	        } else if ("configurationMetadata".equals(localName)) {
	        	depth = aMETADATA;

	        } else if ("configurationManagementInformation".equals(localName)) {
	        	depth = aMANAGEMENTINFORMATION;
	        }

		    // The properties section tag itself only sets up the shared data object and records
		    // its namespace; it never becomes a property.
		    if ( "configurationProperties".equals(localName)) {

			        if ( ccd == null) {
			        	ccd = new CommonConfigurationData();
			        	sd.addCommonConfigurationData(ccd);
			        }
	
			        if (namespace != null) {
			        	sd.setPropertyQName(namespace);
			        }

		    } else if ( propertyName != null && depth == aPROPERTY ) {
		        // Any other element inside the properties section becomes a property named by its
		        // local name, and a repeated tag reuses the same property object; an id attribute
		        // overwrites that property's id.
		        id = attributes.getValue("id");
		        CommonConfigurationProperty ccp = ccd.getPropertyElement(localName);
		        if (ccp == null) {
			        ccp = new CommonConfigurationProperty();        
			        ccp.setName(localName);
			        ccd.addPropertyElement(ccp);
			    }
		        if (id != null) {
		        	ccp.setID(id);
		        }
		        eStack.push(ccp);		        	
		    }
	        
	    	// The metadata section names its property through the path attribute and leaves that
	    	// property on the stack for comment, componentSpecificInfo and clonable.
	    	if ( "configurationMetadata".equals(localName) && depth == aMETADATA) {
	        	String path = attributes.getValue("path");
			        if ( ccd == null) {
			        	ccd = new CommonConfigurationData();
			        	sd.addCommonConfigurationData(ccd);
			        }
	        		CommonConfigurationProperty ccp = ccd.getPropertyElement(path);
			        if (ccp == null) {
			        	ccp = new CommonConfigurationProperty();        
			        	ccp.setName(path);
				        ccd.addPropertyElement(ccp);
			        }
			        eStack.push(ccp);	
			        
		            if (namespace != null) {
		            	sd.setPropertyMetadataQName(namespace);
		            }	
	        }
	        
	    	// The value is found by id first, then the property's first value is used, and a new
	    	// one carrying name, path and id is made only when the property has none. For example,
	    	// two management elements with the same path and no id both fill the first value.
	    	if ( "configurationManagementInformation".equals(localName) && depth == aMANAGEMENTINFORMATION) {
	        	String path = attributes.getValue("path");
	        		
		            if (namespace != null) {
		            	sd.setPropertyManagementInformationQName(namespace);
		            }

			        if ( ccd == null) {
			        	ccd = new CommonConfigurationData();
			        	sd.addCommonConfigurationData(ccd);
			        }
	
	        		CommonConfigurationProperty ccp = ccd.getPropertyElement(path);
			        if (ccp == null) {
			        	ccp = new CommonConfigurationProperty();        
			        	ccp.setName(path);
				        ccd.addPropertyElement(ccp);
			        }

				    id = attributes.getValue("id");
				    CommonConfigurationValue ccv = null;
			        if (id != null) {
			        	ccv = ccp.getValueByID(id);
			        }
			        
			        if (ccv == null) {
			        	Vector ccvs = ccp.getValues();
			        	if ( (ccvs != null) && (!ccvs.isEmpty()) ) {
			        		ccv = (CommonConfigurationValue) ccvs.firstElement();
			        	}
				        if (ccv == null) {
				        	ccv = new CommonConfigurationValue();
				        	ccv.setName(attributes.getValue("name"));        
				        	ccv.setPath(path);        
					        if (id != null) {
					        	ccv.setID(id);
					        }
					        if (ccv != null) {
					        	ccp.addValue(ccv);
					        }
				        }
			        }
			        // Flagged so the serializer's third pass writes this property again.
			        ccp.setIsManagementInfo(true);

			        eStack.push(ccv);	
	        }
	           
    	}
  
    	if( NO_NAMESPACE.equals(namespace) || 
			"http://www.ibm.com/namespace/autonomic/common/identification".equals(namespace) ) {

	    	// A ResourceIdentification is attached only when a value sits on top of the stack;
	    	// identifier, name and componentType then fill it in onEndElement.
	    	if ( "resourceIdentification".equals(localName) && depth == aMANAGEMENTINFORMATION) {
	    		if ( !eStack.empty() && 
    				CommonConfigurationValue.class.isInstance(eStack.peek())) {
	    			CommonConfigurationValue ccv = (CommonConfigurationValue)eStack.peek();
	    			ResourceIdentification ri = new ResourceIdentification();
		            if (namespace != null) {
		            	ri.setNameSpace(namespace);
		        	}
	    			ccv.setResourceIdentification(ri);
		    	}
	    	} else if ("prevValue".equals(localName) && depth == aMANAGEMENTINFORMATION) {
	    		// we treat prev value as an unstructured element
	    		complexTypeExpected = true;
	    	} else if ("CBE".equals(localName) && depth == aMANAGEMENTINFORMATION) {
	    		// we treat CBE as an unstructured element
	    		complexTypeExpected = true;
	    	}
    	}
    	// While inside prevValue or CBE, nested start tags are re-emitted as text, with attribute
    	// values escaped again.
    	if( !localName.equals( "prevValue") &&
    		!localName.equals( "CBE") &&
    		complexTypeExpected) {
    		// Counts the elements open inside prevValue or CBE. For <prevValue><a
    		// x="1&amp;2">t</a></prevValue>, this writes <a x="1&amp;2"> into the buffer for a;
    		// onEndElement then appends that text plus </a> to the buffer for prevValue.
    		complexDepth++;
    		
    		buf.append("<" + localName); 
    	     
            for (int i = 0; i < attributes.getLength(); i++) {	    		
	    		buf.append(" " + attributes.getQName(i) + "=\"" + XMLUtils.xmlEncodeString(attributes.getValue(i)) + "\"");
    		}

            buf.append(">");    		    	
    	}
    }

    /**
     * Returns the same object that is filled in place, so it is complete only after the last end
     * tag.
     */
    public ServiceData getValue() {
        return sd;
    }

    /**
     * The driver calls this after onStartElement for every tag except the root, so propertyName is
     * still null while the properties tag itself is handled and is set for the property elements
     * after it.
     */
    public void onStartChild(String namespace, String localName,
                String prefix, Attributes attributes)
                throws SAXException {
        localName = localName.intern();
    	if( NO_NAMESPACE.equals(namespace) || 
			"http://www.ibm.com/namespace/autonomic/common/configuration".equals(namespace) ) {

	        String name = attributes.getValue("name");
	        
	        if ( "configurationProperties".equals(localName)) {
	            propertyName = name;
	            sd.setPropertyName(propertyName);
	        } 

	    }
    }

    /**
     * SAX may split one text node over several calls, so each call appends. Text inside nested
     * elements under prevValue or CBE is escaped again (a<b becomes a&lt;b) so the rebuilt markup
     * stays well formed; text directly in prevValue is kept as is.
     */
    public void characters(char chars[], int start, int length) throws SAXException {
    	if ( buf == null) {
    		buf = new StringBuffer();
    	}

   		if (complexDepth > 0) {
   			buf.append(XMLUtils.xmlEncodeString(new String(chars, start, length)));
   		} else {
   			buf.append(chars, start, length);
   		}
    }
    
    /**
     * Order matters: this takes this element's text, restores the parent buffer, adds the rebuilt
     * close tag, resets depth on section end tags, and only then stores the text by section, so a
     * section's own end tag is never stored as data.
     */
    public void onEndElement(String namespace, String localName) throws SAXException {
        String valData = "";
    	if ( buf != null ) {
    		valData = buf.toString();
    		valData = valData.trim();
    	}
        // Matches the push in onStartElement; an end event without a start throws
        // EmptyStackException.
        buf = (StringBuffer)bufStack.pop();
    	
    	if( !localName.equals( "prevValue") &&
        	!localName.equals( "CBE") &&
        	complexTypeExpected) {
    		
    		// Closes the rebuilt tag in the parent's buffer after the trimmed content.
    		buf.append(valData + "</" + localName + ">"); 
    		complexDepth--;
    	     
    	}

    	if( propertyName != null && "configurationProperties".equals(localName) && depth == aPROPERTY) {
    		depth = -1;
    	}

    	if( "configurationMetadata".equals(localName) && depth == aMETADATA) {
    		depth = -1;
    	}

    	if( "configurationManagementInformation".equals(localName) && depth == aMANAGEMENTINFORMATION) {
    		depth = -1;
    	}

    	// element data
    	if (depth == aPROPERTY && propertyName != null && ccd != null) {
	    	System.err.println("#### create new propertyproperty = '" + localName + "' value is '" + valData + "'");
    		if (!eStack.empty() && 
    			CommonConfigurationProperty.class.isInstance(eStack.peek())) {
    			gl_ccp = (CommonConfigurationProperty)eStack.pop();	
    			System.err.println("setting value for property: '" + gl_ccp.getName() + "'");
	            if (gl_ccp.getID() != null) {
	                gl_ccp.setValue(gl_ccp.getID(),valData);
	            } else {
	                gl_ccp.setValue(valData);
	            }
    		}
    	}
	    
    	// metadata
    	if (depth == aMETADATA && ccd != null && !eStack.empty() &&
    		CommonConfigurationProperty.class.isInstance(eStack.peek())) {
    		
    			// The metadata property stays on the stack while its child elements are matched by
    			// name.
    			gl_ccp = (CommonConfigurationProperty)eStack.peek();
    			if (localName.equals( "comment")) {
    				gl_ccp.setComment(valData);
    			}
    			if (localName.equals( "componentSpecificInfo")) {
    				gl_ccp.setComponentSpecificInfo(valData);
    			}
    			if (localName.equals( "clonable")) {
    				// Only the exact text true gives true; TRUE or 1 give false.
    				gl_ccp.setClonable(valData.equals("true") ? true:false);
    			}
    	}
    	
    	// management information
    	if (depth == aMANAGEMENTINFORMATION && ccd != null) {
    		// identifier, name and componentType are dropped when no resourceIdentification
    		// element opened for this value.
    		CommonConfigurationValue ccv = null;
    		if (!eStack.empty() && 
    			CommonConfigurationValue.class.isInstance(eStack.peek())) {
    				ccv = (CommonConfigurationValue)eStack.peek();
    				if (localName.equals( "identifier")) {
    		        	ResourceIdentification ri = ccv.getResourceIdentification();
    					if (ri != null) {
    		        		ri.setIdentifier(valData);
    		        	}
    				}
    				if (localName.equals( "name")) {
    		        	ResourceIdentification ri = ccv.getResourceIdentification();
    					if (ri != null) {
    		        		ri.setName(valData);
    		        	}
    				}
    				if (localName.equals( "componentType")) {
    		        	ResourceIdentification ri = ccv.getResourceIdentification();
    					if (ri != null) {
    		        		ri.setComponentType(valData);
    		        	}
    				}
    				if (localName.equals( "lastSet")) {
    					ccv.setLastSet(valData);
    				}
    				if (localName.equals("prevValue")) {
    					complexTypeExpected = false;
    					ccv.setPrevValue(valData);
    				}
    				if (localName.equals("CBE")) {
    					complexTypeExpected = false;
    					ccv.setSituationData(valData);
    				}
    		}
    	}
    }
    
    

    /**
     * Helper for serialization/deserialization. Add non-null attributes to
     * an AttributesImpl.
     */
    static void addAttribute(AttributesImpl attrs,
                             String name, String value) {
        if (value != null)
            attrs.addAttribute(NO_NAMESPACE, name, name, "CDATA", value);
    }

    
    // convert a opaque chunk of data to/from a base-64 encoded string
    static String hexValToXML( byte[] bval )
    {
    	return Base64.encode( bval, 0, bval.length );
    }

    /**
     * Helper for deserialization, get a opaque chunk of data from a base 64 encoded string
     */
    static byte[] hexValFromXML( String val )
    {
        return Base64.decode( val );
    }
}
