/*
 * Axis deserializer factory whose two constructors register
 * CommonConfigurationDataAxisDeserializer with BaseDeserializerFactory. One takes a Java type and
 * XML type and passes them on in reversed order; the other takes neither.
 */
package com.ibm.ccd4j;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.ser.BaseDeserializerFactory;

public class CommonConfigurationDataAxisDeserializerFactory extends BaseDeserializerFactory{
    public CommonConfigurationDataAxisDeserializerFactory (Class javaType, QName xmlType) throws ClassNotFoundException { 
        super (CommonConfigurationDataAxisDeserializer.class,xmlType,javaType); 
    }
    
    public CommonConfigurationDataAxisDeserializerFactory () throws ClassNotFoundException { 
        super (CommonConfigurationDataAxisDeserializer.class); 
    }

}
