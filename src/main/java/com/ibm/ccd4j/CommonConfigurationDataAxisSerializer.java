/*
 * Writes a ServiceData into a SOAP message as one root element holding three sections, each built
 * by its own pass over sd.getConfigData(). The first pass writes a configuration-properties
 * element for each data entry, with one child for each property value. The second pass writes a
 * metadata element for each property flagged as metadata. The third pass writes a
 * management-information element for each value of each property flagged as management info. Every
 * startElement on the Axis SerializationContext is paired with an endElement, and the root is
 * closed last. CommonConfigurationDataAxisSerializerFactory builds instances, and writeSchema adds
 * nothing to generated WSDL.
 */
package com.ibm.ccd4j;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.wsdl.fromJava.Types;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Holds no per-call state; the only field used during serialization is the shared empty attribute
 * set.
 */
public class CommonConfigurationDataAxisSerializer implements Serializer {
	/**
	 * Passed for every child element that carries no attributes; this class never adds to it.
	 */
	private final static AttributesImpl EmptyAttributes = 
        new AttributesImpl();
	private static final long serialVersionUID = 1L;	
    
	public CommonConfigurationDataAxisSerializer() {
    }
	
	/**
     * Serialize a ServiceData into a SOAP message.
	 */
	public void serialize(QName name, Attributes attributes, Object value, SerializationContext context) throws IOException {
    	// A value that is not a ServiceData fails here with ClassCastException, and a null value
    	// fails at sd.getConfigData().
    	ServiceData sd = (ServiceData)value;

        CommonConfigurationProperty      propertyElement = null;
    	Object[]      propertyElements = null;

        // Open element if QName is specified.
        AttributesImpl attrs = new AttributesImpl();
        // Caller attributes are copied into a fresh set so the xmlns addition below never alters
        // the caller's object; the root element name always comes from QNAME_SERVICEDATA, not from
        // the name argument.
        if (attributes != null && attributes.getLength() > 0) {
            attrs.setAttributes(attributes);
        }
        
    	// Declares the namespace of QNAME_SERVICEDATA as the default namespace on the root
    	// element.
    	attrs.addAttribute( "", "xmlns", "xmlns", "CDATA", 
    			CommonConfigurationConstants.QNAME_SERVICEDATA.getNamespaceURI() );
        context.startElement(CommonConfigurationConstants.QNAME_SERVICEDATA, attrs);
                
    	// First pass: one properties element per data entry, each carrying the service-wide
    	// property name from sd.
    	Iterator iterData = sd.getConfigData().iterator();

    	while ( iterData.hasNext () ) {
    		CommonConfigurationData  cd = (CommonConfigurationData) iterData.next();
            propertyElements = cd.getManagementPropertyElements();
    		// Data entries with no property elements produce nothing in this pass, and are skipped
    		// the same way in the two later passes.
    		if ( propertyElements == null)
    			continue;

	        attrs = new AttributesImpl();
	        // addAttribute drops null values, so when sd has no property name the element is
	        // written without a name attribute.
	        CommonConfigurationDataAxisSerializerFactory.addAttribute(attrs,"name", sd.getPropertyName() );
	        context.startElement(CommonConfigurationConstants.QNAME_CONFIG_PROPERTIES, attrs );	        
	        
	        for (int i = 0; i < propertyElements.length; i++) {
	           propertyElement = (CommonConfigurationProperty) propertyElements[i];
	    	   // Each value gets its own element named after the property, so a property with
	    	   // three values yields three sibling elements with the same name, and a property
	    	   // with no values yields none.
	    	   Iterator iter = propertyElement.getValues().iterator();
	    	   while (iter.hasNext()) {
	    		   CommonConfigurationValue ccv = (CommonConfigurationValue) iter.next();
	    		   
		           context.startElement(
		        		   new QName("http://www.ibm.com/namespace/autonomic/common/configuration", 
		        				   propertyElement.getName()),	
		        		   EmptyAttributes);				

		           // writeSafeString escapes XML special characters, so a value such as a<b is
		           // written as text and not as markup.
		           context.writeSafeString(ccv.getValue());
		           context.endElement();	        
	    	   }
	        }

	        context.endElement();
    	}
        // Second pass: metadata is written only for properties with isMetadata set, and the path
        // attribute carries the property name so a reader can join it back to the property.
        iterData = sd.getConfigData().iterator();

    	while ( iterData.hasNext () ) {
    		CommonConfigurationData  cd = (CommonConfigurationData) iterData.next();
            propertyElements = cd.getManagementPropertyElements();
    		if ( propertyElements == null)
    			continue;
	        
	        for (int i = 0; i < propertyElements.length; i++) {
	           propertyElement = (CommonConfigurationProperty) propertyElements[i];
	           if (!propertyElement.isMetadata()) 
	        	   continue;
		           

		       attrs = new AttributesImpl();
		       CommonConfigurationDataAxisSerializerFactory.addAttribute(attrs,"name", sd.getPropertyName() );
		       CommonConfigurationDataAxisSerializerFactory.addAttribute(attrs,"path", propertyElement.getName() );
		       context.startElement(CommonConfigurationConstants.QNAME_CONFIG_METADATA, attrs);
	    		   
	           // comment and componentSpecificInfo are left out when null, while clonable is
	           // always written, as the literal text true or false.
	           String comment = propertyElement.getComment();
	           if (comment != null) {
	        	   context.startElement(
	        			   new QName("http://www.ibm.com/namespace/autonomic/common/configuration", 
	        			   "comment"),	
			        		   EmptyAttributes);				

		           context.writeSafeString(comment);
		           context.endElement();	        	   
	           }
	           
	           String csi = propertyElement.getComponentSpecificInfo();
	           if (csi != null) {
	        	   context.startElement(
	        			   new QName("http://www.ibm.com/namespace/autonomic/common/configuration", 
	        			   "componentSpecificInfo"),	
			        		   EmptyAttributes);				

		           context.writeSafeString(csi);
		           context.endElement();	        	   
	           }
	           context.startElement(
     			   new QName("http://www.ibm.com/namespace/autonomic/common/configuration", 
     			   "clonable"),	
		        		   EmptyAttributes);				

	           context.writeSafeString(propertyElement.getClonable() ? "true" : "false" );
	           context.endElement();
	           
	           // Closes the metadata element; the number of startElement and endElement calls must
	           // match or the output nesting is wrong.
	           context.endElement();	        	              	           
		}
    	}

        // Third pass: one management-information element per value of each management-info
        // property, so a property with two values gives two elements with the same path, told
        // apart only by the optional id attribute.
        iterData = sd.getConfigData().iterator();

    	while ( iterData.hasNext () ) {
    		CommonConfigurationData  cd = (CommonConfigurationData) iterData.next();
            propertyElements = cd.getManagementPropertyElements();
    		if ( propertyElements == null)
    			continue;
	        
	        for (int i = 0; i < propertyElements.length; i++) {
	           propertyElement = (CommonConfigurationProperty) propertyElements[i];
	           if (!propertyElement.isManagementInfo()) 
	        	   continue;
	    	   Iterator iter = propertyElement.getValues().iterator();
	    	   while (iter.hasNext()) {
	    		   CommonConfigurationValue ccv = (CommonConfigurationValue) iter.next();
		           
			       attrs = new AttributesImpl();
			       CommonConfigurationDataAxisSerializerFactory.addAttribute(attrs,"name", sd.getPropertyName() );
			       CommonConfigurationDataAxisSerializerFactory.addAttribute(attrs,"path", propertyElement.getName() );
	               if (ccv.getID() != null) {
				       CommonConfigurationDataAxisSerializerFactory.addAttribute(attrs,"id", ccv.getID() );	            	   
	               }
			       context.startElement(CommonConfigurationConstants.QNAME_CONFIG_MANAGEMENT_INFORMATION, attrs);
			       
			       ResourceIdentification ri = ccv.getResourceIdentification();
			       
			       // The resourceIdentification block uses the identification namespace, and only
			       // its non-null children are written; the block is still written when all three
			       // are null.
			       if (ri != null) {
		        	   context.startElement(
			        			   new QName("http://www.ibm.com/namespace/autonomic/common/identification", 
		       			   "resourceIdentification"),	
				        		   EmptyAttributes);				

			           if (ri.getIdentifier() != null) {
		        	   context.startElement(
				        			   new QName("http://www.ibm.com/namespace/autonomic/common/identification", 
				        				   "identifier"),	
						        		   EmptyAttributes);				

			        		   context.writeSafeString(ri.getIdentifier());
			        		   context.endElement();   	   
			           }
			           
			           if (ri.getName() != null) {
			        	   context.startElement(
					        			   new QName("http://www.ibm.com/namespace/autonomic/common/identification", 
					        				   "name"),	
							        		   EmptyAttributes);				

					       context.writeSafeString(ri.getName());
					       context.endElement();	   
			           }
			       
			           if (ri.getComponentType() != null) {
			        	   context.startElement(
					        			   new QName("http://www.ibm.com/namespace/autonomic/common/identification", 
					        				   "componentType"),	
							        		   EmptyAttributes);				
					
					       context.writeSafeString(ri.getComponentType());
					       context.endElement();	   
			           }
			           
		        	   context.endElement();	   
			       }
			       
		           if (ccv.getLastSet() != null) {
		        	   context.startElement(
					        			   new QName("http://www.ibm.com/namespace/autonomic/common/configuration", 
					        				   "lastSet"),	
							        		   EmptyAttributes);				
					
		        	   context.writeSafeString(ccv.getLastSet());
					   context.endElement();	   
		           }
		           
		           // Each previous value becomes its own prevValue element; getPrevValues must not
		           // return null, and every entry must be a String or the cast throws
		           // ClassCastException.
		           Vector vect = ccv.getPrevValues();
		    	   if (!vect.isEmpty()) {
		    		   Iterator iterx = vect.iterator();
		    		   while(iterx.hasNext()) {
		        	   context.startElement(
						        			   new QName("http://www.ibm.com/namespace/autonomic/common/configuration", 
						        				   "prevValue"),	
								        		   EmptyAttributes);				
						
				       context.writeSafeString((String)iterx.next());
						context.endElement();	   
		    		   }
		    	   }
		    	   
		           // Situation data is written the same way, one CBE element per String entry.
		           vect = ccv.getSituationData();
		    	   if (!vect.isEmpty()) {
		    		   Iterator itery = vect.iterator();
		    		   while(itery.hasNext()) {
		        	   context.startElement(
							    			   new QName("http://www.ibm.com/namespace/autonomic/common/configuration", 
							    				   "CBE"),	
					            		   EmptyAttributes);				
							
				           context.writeSafeString((String)itery.next());
							context.endElement();	   		    			   
		    		   }
		    	   }

			      // Closes the management-information element opened for this value.
			      context.endElement();	        	              	           		    		   
	    	   }
			}
    	}

        // Closes the root element opened before the first pass.
        context.endElement();
    }
	
    /**
     * Return XML schema for the specified type, suitable for insertion into
     * the &lt;types&gt; element of a WSDL document, or underneath an
     * &lt;element&gt; or &lt;attribute&gt; declaration.
     *
     * @param javaType the Class representing the Java type to map
     * @param types the Java2WSDL Types object which holds the context
     *        for the WSDL being generated.
     * @return an Element node containing the schema fragment or null to
     *        indicate that no schema fragment is needed for this
     *        particular WSDD mapping.
     */
	public Element writeSchema(Class javaType, Types types) throws Exception {
		return null;
	}

    public String  getMechanismType() {
        return "Axis SAX Mechanism";
    }
}
