package com.ibm.ccd4j;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.Base64;
import org.apache.axis.encoding.ser.BaseSerializerFactory;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Axis factory whose serializers are CommonConfigurationDataAxisSerializer instances.
 */
public class CommonConfigurationDataAxisSerializerFactory extends BaseSerializerFactory {
	public CommonConfigurationDataAxisSerializerFactory(Class javaType, QName xmlType) throws ClassNotFoundException {
		super(CommonConfigurationDataAxisSerializer.class, xmlType, javaType);
	}
    
	public CommonConfigurationDataAxisSerializerFactory() throws ClassNotFoundException {
        super(CommonConfigurationDataAxisSerializer.class);
    } 
	
    /**
     * Helper for serialization/deserialization. Add non-null attributes to
     * an AttributesImpl.
     */
    static void addAttribute(AttributesImpl attrs,
                             String name, String value) {
        // Null values are skipped, so optional attributes are simply left out.
        if (value != null)
            attrs.addAttribute("", name, name, "CDATA", value);
    }
    
    // convert a opaque chunk of data to/from a base-64 encoded string
    static String hexValToXML( byte[] bval )
    {
    	// Encodes the whole array as Base64; a null array throws NullPointerException.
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
