package com.ibm.ccd4j;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.Base64;
import org.apache.axis.encoding.ser.BaseSerializerFactory;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Axis factory whose serializers are CommonConfigurationDataAxisSerializer instances.
 */
public class CommonConfigurationDataAxisSerializerFactory extends BaseSerializerFactory {
	/**
	 * Holds the serializer class after the first lookup. Access is unsynchronized, so concurrent
	 * first calls may each perform the lookup.
	 */
	static Class serializerClassCache = null;
	
	public CommonConfigurationDataAxisSerializerFactory(Class javaType, QName xmlType) throws ClassNotFoundException {
		super(CommonConfigurationDataAxisSerializerFactory.serializerClass(), xmlType, javaType);
	}
    
	public CommonConfigurationDataAxisSerializerFactory() throws ClassNotFoundException {
        super(CommonConfigurationDataAxisSerializerFactory.serializerClass());
    } 
	
	// loads the serializer class once and caches it
	private static Class serializerClass() {
		Class cls;
		if ((cls = CommonConfigurationDataAxisSerializerFactory.serializerClassCache) == null) {
			try {
				cls = CommonConfigurationDataAxisSerializerFactory.serializerClassCache = Class.forName("com.ibm.ccd4j.CommonConfigurationDataAxisSerializer");
			}
			catch (ClassNotFoundException ex) {
				// A missing serializer class surfaces as an Error instead of a checked exception.
				throw new NoClassDefFoundError(ex.getMessage());
			}
		}
		return cls;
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
