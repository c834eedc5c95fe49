/* Stand-in for the installer's SAX parser base: a namespace-aware reader for the subclass to drive. */
package oracle.as.install.engine.parsers;

import javax.xml.parsers.SAXParserFactory;

import oracle.as.install.engine.parsers.exception.ParseException;

import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public abstract class EngineSAXParserHelper extends DefaultHandler {
    protected XMLReader reader;

    public EngineSAXParserHelper() throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        reader = factory.newSAXParser().getXMLReader();
    }

    public abstract void parse(String configFile) throws ParseException;
}
