/*
 * Robolectric shadow for android.util.Xml.parse that routes the call to the JDK's SAX parser,
 * feeding it the caller's ContentHandler.
 */
package dratetor.app.colour_the_flags_lite;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/** The host lacks Android's native Expat: feeds the same handler from the JDK's SAX parser. */
@Implements(Xml.class)
public class ShadowXml {
	@Implementation
	protected static void parse(InputStream in, Xml.Encoding encoding, ContentHandler handler)
			throws IOException, SAXException {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Namespace awareness makes the reader pass namespace URIs and local names to the
			// handler.
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setContentHandler(handler);
			InputSource source = new InputSource(in);
			// The encoding argument is ignored: input is always read as UTF-8.
			source.setEncoding("UTF-8");
			reader.parse(source);
		} catch (ParserConfigurationException e) {
			// Wrapped because the method may throw only IOException or SAXException.
			throw new SAXException(e);
		}
	}
}
