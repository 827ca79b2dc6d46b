/*
 * Checks that MetricsProperty.toXML wraps a property in a MetricsProperty element that holds its
 * name and its value as child elements.
 */
package com.ibm.metrics4j;

import org.junit.Test;

import static org.junit.Assert.*;

public class MetricsPropertyTest {

    @Test
    public void toXMLHoldsNameAndValue() {
        String xml = new MetricsProperty("cpu", new Integer(42)).toXML();
        assertTrue(xml, xml.startsWith("<MetricsProperty>"));
        // A positive index means the element must come after the opening tag, not just appear
        // somewhere.
        assertTrue(xml, xml.indexOf("<name>cpu</name>") > 0);
        assertTrue(xml, xml.indexOf("<value>42</value>") > 0);
    }
}
