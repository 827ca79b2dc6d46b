/*
 * Runs a JAXP SAX parser over a file, stream, InputSource or URI and forwards each start, text and
 * end event to one CommonConfigurationDataGenericDeserializer. That deserializer builds the
 * ServiceData, which getServiceData then returns. The static block sets up the shared parser
 * factory once, and resolveEntity keeps every external entity empty. The first start tag creates
 * the deserializer; every later tag goes to the same one, so an instance serves one parse.
 */
package com.ibm.ccd4j;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CommonConfigurationDataSAXDeserializer extends DefaultHandler {
	/**
	 * Shared by all instances; each parse call asks it for a new SAXParser.
	 */
	protected static SAXParserFactory saxFactory = SAXParserFactory.newInstance();
	protected CommonConfigurationDataGenericDeserializer deSerializer = null;
	ServiceData sd = null;
	
	static {
		// namespace aware, validating parser
		saxFactory.setNamespaceAware(true);
		saxFactory.setValidating(true);
		try {
			// namespace-prefixes makes xmlns declarations arrive as attributes, which the generic
			// deserializer registers on the root element.
			saxFactory.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
		} catch (Exception e) {
			// feature not supported by this parser; ignore
		}
		try {
			saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		} catch (Exception e) {
			// feature not supported by this parser; ignore
		}
		try {
			saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			// feature not supported by this parser; ignore
		}
		try {
			saxFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (Exception e) {
			// feature not supported by this parser; ignore
		}
	}

	CommonConfigurationDataSAXDeserializer() {

	}
    
    /**
     * Throws NullPointerException if called before any element has been parsed.
     */
    ServiceData getServiceData() {  
        return deSerializer.getValue();
    }

	/**
	 * Each external entity or DTD resolves to empty input, so nothing is read from its system id.
	 */
	public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
		InputSource empty = new InputSource(new StringReader(""));
		empty.setPublicId(publicId);
		empty.setSystemId(systemId);
		return empty;
	}

	public void startElement(
			String uri, 
			String localName, 
			String qName, 
			Attributes attributes) throws SAXException {
		// The root tag gets only onStartElement; later tags also get onStartChild, after
		// onStartElement. Because sd stays set, a second parse on the same instance feeds the
		// first deserializer.
		if ( sd == null) {
	    	deSerializer = new CommonConfigurationDataGenericDeserializer();
	    	sd = deSerializer.getValue();
	    	deSerializer.onStartElement( uri, localName, null, attributes );
		} else {
			deSerializer.onStartElement( uri, localName, null, attributes );
			deSerializer.onStartChild( uri, localName, null, attributes );
		}
	}
	
	public void characters(char[] chars, int start, int length) throws SAXException {
		deSerializer.characters( chars, start, length );
	}
	
	public void endElement(String uri, String localName, String qName) throws SAXException {
		deSerializer.onEndElement( uri, localName);
	}
	
	void parse(File f) throws ParserConfigurationException, SAXException, IOException {
		SAXParser parser = saxFactory.newSAXParser();
		parser.parse(f, this);
	}
	
	void parse(InputSource is) throws ParserConfigurationException, SAXException, IOException {
		SAXParser parser = saxFactory.newSAXParser();
		parser.parse(is, this);
	}
	
	void parse(InputStream is) throws ParserConfigurationException, SAXException, IOException {
		SAXParser parser = saxFactory.newSAXParser();
		parser.parse(is, this);
	}

	void parse(InputStream is, String systemId) throws ParserConfigurationException, SAXException, IOException {
		SAXParser parser = saxFactory.newSAXParser();
		parser.parse(is, this, systemId);
	}

	void parse(String uri) throws ParserConfigurationException, SAXException, IOException {
		SAXParser parser = saxFactory.newSAXParser();
		parser.parse(uri, this);
	}
	
	/**
	 * Parses sample.xml from the working directory and prints the result as XML through
	 * CCDFormatter.
	 */
	public static void main(String[] args) {
    	CommonConfigurationDataSAXDeserializer ccsd = new CommonConfigurationDataSAXDeserializer();
		try {
			ccsd.parse("sample.xml");
			System.out.println(CCDFormatter.toXMLString(ccsd.getServiceData()));		
		} catch( Exception ee) {
			
			System.err.println("exception thrown");
			ee.printStackTrace();
		}
	}
}
