package com.ibm.ccd4j;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.ser.BaseDeserializerFactory;

/**
 * Axis deserializer factory whose deserializer class is always
 * CommonConfigurationDataAxisDeserializer.
 */
public class CommonConfigurationDataAxisDeserializerFactory extends BaseDeserializerFactory{
    /** Cached deserializer class */
    private static Class cachedClass;
    
    public CommonConfigurationDataAxisDeserializerFactory (Class javaType, QName xmlType) throws ClassNotFoundException { 
        // The superclass takes the deserializer class, then the XML type, then the Java type,
        // which is not this constructor's parameter order.
        super (deserializerClass(),xmlType,javaType); 
    }
    
    public CommonConfigurationDataAxisDeserializerFactory () throws ClassNotFoundException { 
        super (deserializerClass()); 
    }
    
    
    /**
     * The class is resolved by name once and cached in a static field. A ClassNotFoundException is
     * rethrown as NoClassDefFoundError, an Error, so it does not surface as the checked exception
     * the constructors declare.
     */
    private static Class deserializerClass() {

        if (cachedClass == null) { 
            try
            {
                cachedClass =  Class.forName("com.ibm.ccd4j.CommonConfigurationDataAxisDeserializer");
            }
            catch(ClassNotFoundException e)
            {
                NoClassDefFoundError ncdf = new NoClassDefFoundError ( e.getMessage() );
                throw ncdf;
            }
        }
        return cachedClass;
    }

}
