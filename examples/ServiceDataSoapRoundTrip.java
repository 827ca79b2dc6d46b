/*
 * Registers Axis serializer and deserializer factories for ServiceData on one MessageContext,
 * builds a ServiceData holding one configuration-data set with two properties, writes it as the
 * body of a SOAP envelope and prints the XML. It then parses that same text back through Axis and
 * prints each property's values. The one msgContext is handed to both the SerializationContext and
 * the DeserializationContext, so the type mapping registered at the start governs both directions,
 * and registration has to come before the write.
 */
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Iterator;

import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.encoding.DeserializationContext;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.message.SOAPBodyElement;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.server.AxisServer;
import org.xml.sax.InputSource;

import com.ibm.ccd4j.CommonConfigurationConstants;
import com.ibm.ccd4j.CommonConfigurationData;
import com.ibm.ccd4j.CommonConfigurationDataAxisDeserializerFactory;
import com.ibm.ccd4j.CommonConfigurationDataAxisSerializerFactory;
import com.ibm.ccd4j.CommonConfigurationProperty;
import com.ibm.ccd4j.CommonConfigurationValue;
import com.ibm.ccd4j.ServiceData;

/**
 * Carries a ServiceData in a SOAP body through Apache Axis 1.4 and reads it back.
 * Run with: java -cp "target/classes:target/lib/*" examples/ServiceDataSoapRoundTrip.java
 */
public class ServiceDataSoapRoundTrip {
    public static void main(String[] args) throws Exception {
        // register the configuration-data serializers with Axis
        MessageContext msgContext = new MessageContext(new AxisServer());
        TypeMapping tm = (TypeMapping)msgContext.getTypeMappingRegistry().getDefaultTypeMapping();
        // The same QName constant later names the body element and the type asked for when reading
        // back, so the mapping registered here is the one looked up on both sides.
        tm.register(ServiceData.class, CommonConfigurationConstants.QNAME_SERVICEDATA,
                    new CommonConfigurationDataAxisSerializerFactory(),
                    new CommonConfigurationDataAxisDeserializerFactory());

        ServiceData sd = new ServiceData();
        sd.setPropertyName("myConfiguration");
        CommonConfigurationData ccd = new CommonConfigurationData();
        sd.addCommonConfigurationData(ccd);
        CommonConfigurationProperty ccp = new CommonConfigurationProperty();
        ccp.setName("hostIdentifier");
        ccp.setValue("17FE9871C78B1803");
        // Marks this property not clonable; the final print shows the flag only for properties
        // whose isMetadata() is true.
        ccp.setClonable(false);
        ccd.addPropertyElement(ccp);
        ccp = new CommonConfigurationProperty();
        ccp.setName("hostProtocol");
        ccp.setValue("http");
        // A second setValue on the same property; the loop over getValues at the end prints every
        // value the property holds after the round trip, so the output shows whether both survive.
        ccp.setValue("https");
        ccd.addPropertyElement(ccp);

        // write it into a SOAP body
        SOAPEnvelope env = new SOAPEnvelope();
        SOAPBodyElement body = new SOAPBodyElement(CommonConfigurationConstants.QNAME_SERVICEDATA);
        body.setObjectValue(sd);
        env.addBodyElement(body);
        StringWriter writer = new StringWriter();
        env.output(new SerializationContext(writer, msgContext));
        String soap = writer.toString();
        System.out.println(soap);

        // read the body back through Axis
        DeserializationContext dser = new DeserializationContext(new InputSource(new StringReader(soap)),
                                                                 msgContext, Message.REQUEST);
        // parse must run before getEnvelope, because the envelope and its body are built while
        // parsing.
        dser.parse();
        SOAPBodyElement read = dser.getEnvelope().getFirstBody();
        ServiceData back = (ServiceData)read.getValueAsType(CommonConfigurationConstants.QNAME_SERVICEDATA);

        System.out.println("Read back " + back.getPropertyName() + ":");
        Iterator it = back.getConfigData().iterator();
        while (it.hasNext()) {
            CommonConfigurationProperty[] props = ((CommonConfigurationData)it.next()).getManagementPropertyElements();
            for (int i = 0; i < props.length; i++) {
                System.out.print("  " + props[i].getName() + " =");
                Iterator values = props[i].getValues().iterator();
                while (values.hasNext())
                    System.out.print(" " + ((CommonConfigurationValue)values.next()).getValue());
                // println runs for every property, so each line is ended even when the metadata
                // suffix is the empty string.
                System.out.println(props[i].isMetadata() ? " (clonable " + props[i].getClonable() + ")" : "");
            }
        }
    }
}
