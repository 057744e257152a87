// Stand-in for the XML library's SAX parser (anywheresoftware.b4a.objects.SaxParser), written from the app's callers:
// parses at once with the JDK's namespace-aware SAX parser and raises the element events through the BA.
package anywheresoftware.b4a.objects;

import java.io.Reader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SaxParser {
    /** The names of the open elements that enclose the current one (the current one is not in it). */
    public List Parents = new List();
    private BA ba;

    public void Initialize(BA ba) {
        this.ba = ba;
        Parents.Initialize();
    }

    /**
     * Reads the whole document now, raising <prefix>_StartElement(uri, name, attributes) and
     * <prefix>_EndElement(uri, name, text), where text is the element's own character data.
     */
    public void Parse2(Reader reader, String eventPrefix) throws Exception {
        final String start = eventPrefix.toLowerCase(BA.cul) + "_startelement";
        final String end = eventPrefix.toLowerCase(BA.cul) + "_endelement";
        final ArrayList<StringBuilder> texts = new ArrayList<StringBuilder>();
        Parents.Initialize();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new InputSource(reader), new DefaultHandler() {
            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                String name = localName.length() > 0 ? localName : qName;
                AttributesWrapper a = new AttributesWrapper();
                a.setObject(attributes);
                ba.raiseEvent(SaxParser.this, start, uri, name, a);
                Parents.Add(name);
                texts.add(new StringBuilder());
            }

            @Override
            public void characters(char[] ch, int offset, int length) {
                if (!texts.isEmpty())
                    texts.get(texts.size() - 1).append(ch, offset, length);
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                String name = localName.length() > 0 ? localName : qName;
                Parents.RemoveAt(Parents.getSize() - 1);
                StringBuilderWrapper text = new StringBuilderWrapper();
                text.setObject(texts.remove(texts.size() - 1));
                ba.raiseEvent(SaxParser.this, end, uri, name, text);
            }
        });
    }

    /** An element's attributes, valid while its start event runs. */
    public static class AttributesWrapper extends AbsObjectWrapper<Attributes> {
        /** The attribute's value; "" when the element has no such attribute. */
        public String GetValue2(String uri, String name) {
            String value = getObject().getValue(uri, name);
            return value == null ? "" : value;
        }
    }
}
