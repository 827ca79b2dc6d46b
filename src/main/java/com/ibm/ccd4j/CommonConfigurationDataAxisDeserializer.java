package com.ibm.ccd4j;

import org.apache.axis.components.logger.LogFactory;
import org.apache.axis.encoding.DeserializationContext;
import org.apache.axis.encoding.DeserializerImpl;
import org.apache.axis.message.SOAPHandler;
import org.apache.commons.logging.Log;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CommonConfigurationDataAxisDeserializer.java This class will deserialize a
 * XML document by employing the use of the generic XML deserializer.
 * <P>
 * The SAX events received from Axis are forwarded to a
 * CommonConfigurationDataGenericDeserializer, which builds the resulting value.
 * </p>
 * To fully understand some of the methods in this implementation, it would be
 * very helpful to have some understanding of the SAX Parser, which is used to walk
 * the structure of the XML document. </p>
 */

public class CommonConfigurationDataAxisDeserializer extends DeserializerImpl {

    /**
     * isDebugEnabled is captured once at class load, so a later change of the log level is not
     * reflected in it.
     */
    protected static Log log =
        LogFactory.getLog(CommonConfigurationDataAxisDeserializer.class.getName());
    protected static boolean isDebugEnabled = log.isDebugEnabled();
    
    protected CommonConfigurationDataGenericDeserializer deSerializer = null;
    
    /**
     * onStartChild increments this before anything else, so the first child sees 0.
     */
    protected int depth = -1;
    
    /**
     * onStartElement() is invoked by the Axis SAXParser every time a new element 
     * begins in the XML document. The generic deserializer is created on the first call.
     *
     * @param namespace String
     * @param localName String
     * @param prefix String
     * @param attributes An xml attributes collection
     * @param context <code>org.apache.axis.encoding.DeserializationContext</code>
     * @throws SAXException
     */
    public void onStartElement(String namespace, String localName, String prefix,
        Attributes attributes, DeserializationContext context)
        throws SAXException {
        // value is the result field inherited from DeserializerImpl. The generic deserializer is
        // created once, on the first start element, and its value object becomes this
        // deserializer's result right away, to be filled by later events. onStartChild, characters
        // and onEndElement dereference deSerializer, so this call must come first.
        if (value == null) { 
            deSerializer = new CommonConfigurationDataGenericDeserializer();
            value = deSerializer.getValue();
        }
        deSerializer.onStartElement(namespace, localName, prefix, attributes);
    }
    
    /**
     * onStartChild() is invoked by the Axis SAXParser every time a new child element
     * begins in the XML document.
     *
     * @param namespace String
     * @param localName String
     * @param prefix String
     * @param attributes An xml attributes collection
     * @param context <code>org.apache.axis.encoding.DeserializationContext</code>
     * @throws SAXException
     * @return <code>org.apache.axis.message.SOAPHandler</code>
     *         Return "this" to be used as the new handler
     *         Return null for a nil element
     */
    public SOAPHandler onStartChild(String namespace, String localName, String prefix,
        Attributes attributes, DeserializationContext context)
        throws SAXException {

        // Counted before the nil check, so nil children raise the depth too.
        depth++;

        // we return null if we're dealing with a nil element
        // outside of this, let's return "this"
        if (context.isNil(attributes))
            return null;
        
        deSerializer.onStartChild(namespace, localName, prefix, attributes);

        return this;
    }
       
    /**
     * Forwards the collected characters to the generic deserializer.
     */
    public void characters(char[] chars, int start, int length)
        throws SAXException {

        // The generic deserializer receives the characters before the superclass handles them.
        deSerializer.characters(chars, start, length);
        super.characters(chars, start, length);
    }

    /**
     * Invoked by the SAXParser when any element ends; the event is forwarded
     * to the generic deserializer.
     *
     * @param namespace String
     * @param localName String
     * @param context <code>org.apache.axis.encoding.DeserializationContext</code>
     */
    public void onEndElement(String namespace, String localName, DeserializationContext context) 
    throws SAXException {
        // The generic deserializer sees the end event before the superclass completes the element.
        deSerializer.onEndElement(namespace, localName);
        super.onEndElement(namespace, localName, context);
    } // onEndElement
}
