/*
 * Tests reading and writing configuration data. CommonConfigurationDataSAXDeserializer turns XML
 * into a ServiceData, CCDFormatter writes it back as text, and Axis carries it inside a SOAP body.
 * Written text is reparsed with DOM to count and inspect elements, so these tests also require the
 * output to be well-formed. Further tests cover namespace prefixes, escaping of markup kept in a
 * previous value, equality and hash codes, and removal of a property element.
 */
package com.ibm.ccd4j;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.encoding.DeserializationContext;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.message.SOAPBodyElement;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.server.AxisServer;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import static org.junit.Assert.*;

public class ConfigurationDataTest {

    /**
     * Namespace awareness is needed for the getElementsByTagNameNS checks; any parse error here
     * fails the calling test.
     */
    private static Document parse(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    /**
     * This parse takes a stream, so the string is first encoded as UTF-8 bytes.
     */
    private static ServiceData read(String xml) throws Exception {
        CommonConfigurationDataSAXDeserializer reader = new CommonConfigurationDataSAXDeserializer();
        reader.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        return reader.getServiceData();
    }

    /**
     * Appends each value followed by a space and trims the end: values 80 and 8080 give "80 8080
     * ", returned as "80 8080"; a property with no values gives "".
     */
    private static String values(CommonConfigurationProperty ccp) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ccp.getValues().size(); i++)
            sb.append(((CommonConfigurationValue)ccp.getValues().get(i)).getValue()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void formatterDemoPrintsBothSets() throws Exception {
        // CCDFormatter.main prints to System.out, so the stream is swapped for a buffer and
        // restored in finally even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            CCDFormatter.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        Document doc = parse(printed.toString());
        // The demo prints two configurationProperties sets and two metadata blocks; the
        // hostIdentifier and hostProtocol counts cover both sets together.
        assertEquals(2, doc.getElementsByTagName("configurationProperties").getLength());
        assertEquals(1, doc.getElementsByTagName("totalPhysicalMemory-Required").getLength());
        assertEquals(2, doc.getElementsByTagName("hostIdentifier").getLength());
        assertEquals(4, doc.getElementsByTagName("hostProtocol").getLength());
        assertEquals(2, doc.getElementsByTagName("configurationMetadata").getLength());
        assertEquals("SituationData", doc.getElementsByTagName("CBE").item(0).getTextContent());
    }

    @Test
    public void readsSampleAndPrintsItBack() throws Exception {
        CommonConfigurationDataSAXDeserializer reader = new CommonConfigurationDataSAXDeserializer();
        reader.parse("sample.xml");
        ServiceData sd = reader.getServiceData();
        assertEquals("myConfiguration", sd.getPropertyName());
        CommonConfigurationData ccd = (CommonConfigurationData)sd.getConfigData().get(0);
        // hostProtocol in the sample holds two values, read in document order.
        assertEquals("http https", values(ccd.getPropertyElement("hostProtocol")));
        assertFalse(ccd.getPropertyElement("hostIdentifier").getClonable());
        assertEquals("Directory must be created during installation", ccd.getPropertyElement("logLocation").getComment());
        // getValue finds a value object by its text. Its management data carries the resource
        // identification, the lastSet time as the same string, and the earlier values in order.
        CommonConfigurationValue ccv = ccd.getPropertyElement("group-aliasName").getValue("myTeam");
        assertEquals("myResource", ccv.getResourceIdentification().getName());
        assertEquals("2000-03-04T20:00:00Z", ccv.getLastSet());
        assertEquals("default", ccv.getPrevValues().get(0));

        // Writing the sample back puts configurationManagementInformation and
        // resourceIdentification each once in its own namespace.
        Document doc = parse(CCDFormatter.toXMLString(sd));
        assertEquals(1, doc.getElementsByTagNameNS(CommonConfigurationConstants.NS_COMMONCONFIGURATIONDATA, "configurationManagementInformation").getLength());
        assertEquals(1, doc.getElementsByTagNameNS(CommonConfigurationConstants.NS_COMMONCONFIGURATIONIDENTIFICATION, "resourceIdentification").getLength());
        assertEquals("SituationData", doc.getElementsByTagName("CBE").item(0).getTextContent());
    }

    @Test
    public void carriesServiceDataThroughAxis() throws Exception {
        MessageContext msgContext = new MessageContext(new AxisServer());
        TypeMapping tm = (TypeMapping)msgContext.getTypeMappingRegistry().getDefaultTypeMapping();
        tm.register(ServiceData.class, CommonConfigurationConstants.QNAME_SERVICEDATA,
                    new CommonConfigurationDataAxisSerializerFactory(),
                    new CommonConfigurationDataAxisDeserializerFactory());
        // The management information names the set (cfg) and the property path (port); after the
        // round trip its lastSet and prevValue are found on the value 80.
        ServiceData sd = read("<ServiceDataValues><configurationProperties name=\"cfg\"><port>80</port><port>8080</port></configurationProperties>"
                              + "<configurationManagementInformation name=\"cfg\" path=\"port\"><lastSet>now</lastSet><prevValue>79</prevValue></configurationManagementInformation></ServiceDataValues>");

        SOAPEnvelope env = new SOAPEnvelope();
        SOAPBodyElement body = new SOAPBodyElement(CommonConfigurationConstants.QNAME_SERVICEDATA);
        body.setObjectValue(sd);
        env.addBodyElement(body);
        StringWriter writer = new StringWriter();
        // The same msgContext is used for writing and reading, so the factories registered above
        // serve both directions.
        env.output(new SerializationContext(writer, msgContext));

        DeserializationContext dser = new DeserializationContext(new InputSource(new StringReader(writer.toString())),
                                                                 msgContext, Message.REQUEST);
        dser.parse();
        ServiceData back = (ServiceData)dser.getEnvelope().getFirstBody().getValueAsType(CommonConfigurationConstants.QNAME_SERVICEDATA);
        assertEquals("cfg", back.getPropertyName());
        CommonConfigurationProperty port = ((CommonConfigurationData)back.getConfigData().get(0)).getPropertyElement("port");
        // Both values survive the trip in document order.
        assertEquals("80 8080", values(port));
        assertEquals("now", port.getValue("80").getLastSet());
        assertEquals("79", port.getValue("80").getPrevValues().get(0));
    }

    @Test
    public void namespacesAndIdentificationAreWrittenAsRead() throws Exception {
        // Builds the declaration of prefix c for the configuration-data namespace.
        String ns = " xmlns:c=\"" + CommonConfigurationConstants.NS_COMMONCONFIGURATIONDATA + "\"";
        // default namespace: the names stay unprefixed
        String xml = CCDFormatter.toXMLString(read("<ServiceDataValues xmlns=\"" + CommonConfigurationConstants.NS_COMMONCONFIGURATIONDATA
                                                   + "\"><configurationProperties name=\"cfg\"><port>80</port></configurationProperties></ServiceDataValues>"));
        assertTrue(xml, xml.indexOf("<configurationProperties name=\"cfg\">") > 0);
        parse(xml);
        // management information without metadata keeps its prefix; no componentType is invented
        xml = CCDFormatter.toXMLString(read("<ServiceDataValues" + ns + "><c:configurationProperties name=\"cfg\"><port>80</port></c:configurationProperties>"
                                            + "<c:configurationManagementInformation name=\"cfg\" path=\"port\">"
                                            + "<resourceIdentification><identifier>42</identifier></resourceIdentification>"
                                            + "</c:configurationManagementInformation></ServiceDataValues>"));
        assertTrue(xml, xml.indexOf("<c:configurationManagementInformation name=\"cfg\" path=\"port\">") > 0);
        assertEquals(-1, xml.indexOf("componentType"));
        parse(xml);
    }

    @Test
    public void markupInPrevValueKeepsItsEscapes() throws Exception {
        // The prevValue holds an element whose attribute and text contain escaped quote, ampersand
        // and less-than characters.
        ServiceData sd = read("<ServiceDataValues><configurationProperties name=\"cfg\"><port>80</port></configurationProperties>"
                              + "<configurationManagementInformation name=\"cfg\" path=\"port\"><prevValue><a x=\"&quot;1&amp;2&lt;\">v &lt; w &amp; z</a></prevValue>"
                              + "</configurationManagementInformation></ServiceDataValues>");
        Document doc = parse(CCDFormatter.toXMLString(sd));
        org.w3c.dom.Element a = (org.w3c.dom.Element)doc.getElementsByTagName("a").item(0);
        // DOM decodes the entities, so these plain characters show the formatter wrote them
        // escaped again. Written raw, the less-than inside the text would have made the reparse
        // fail.
        assertEquals("\"1&2<", a.getAttribute("x"));
        assertEquals("v < w & z", a.getTextContent());
    }

    @Test
    public void equalServiceDataHashAlike() throws Exception {
        String xml = "<ServiceDataValues><configurationProperties name=\"cfg\"><port>80</port></configurationProperties></ServiceDataValues>";
        ServiceData one = read(xml), two = read(xml);
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        // The same namespace URI under different prefixes keeps the two equal, with equal hash
        // codes. A second URI on one side makes them unequal, so the URIs count and the prefixes
        // do not.
        one.addNameSpace("urn:a", "xmlns:a");
        two.addNameSpace("urn:a", "xmlns:b");
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        two.addNameSpace("urn:b", "xmlns:b");
        assertFalse(one.equals(two));
    }

    @Test
    public void removesAPropertyElementFromItsConfigurationData() throws Exception {
        ServiceData sd = read("<ServiceDataValues><configurationProperties name=\"cfg\"><port>80</port><host>h</host></configurationProperties></ServiceDataValues>");
        // Removal by path is asked of the ServiceData and reaches the property inside its
        // configuration data, leaving the sibling host in place.
        sd.removePropertyElement("port");
        CommonConfigurationData ccd = (CommonConfigurationData)sd.getConfigData().get(0);
        assertNull(ccd.getPropertyElement("port"));
        assertNotNull(ccd.getPropertyElement("host"));
    }
}
