/*
 * Supplies OdsParser's element and attribute checks by looking up prefixed names, building
 * "prefix:localName" from a QualifiedName and passing a null namespace to the pull parser.
 * expectEnd declares the parser's checked exceptions, while expectStart declares none and passes
 * any failure out through rethrow, still unwrapped.
 */
package com.adventnet.zoho.websheet.model.parser;

import java.io.IOException;
import java.util.logging.Logger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class OdsAttributeReader extends OdsParser {
    public static Logger LOG = Logger.getLogger(OdsAttributeReader.class.getName());

    public OdsAttributeReader(ODSEventListener listener, boolean processNamespace) throws XmlPullParserException {
        super(listener, processNamespace, false, ComponentFactory.PREFIXED_INSTANCE);
    }

    @Override
    void expectEnd(QualifiedName qualifiedName) throws IOException, XmlPullParserException {
        xmlParser.require(XmlPullParser.END_TAG, null, qualifiedName.prefix + ":" + qualifiedName.localName);
    }
    
    @Override
    void expectStart(QualifiedName qualifiedName) {
        try {
            xmlParser.require(XmlPullParser.START_TAG, null, qualifiedName.prefix + ":" + qualifiedName.localName);
        }
        catch (Throwable ex) {
            // rethrow always throws, so its return value is never used; the throw only satisfies
            // the compiler.
            throw rethrow(ex);
        }
    }
    
    @Override
    String getAttribute(QualifiedName qualifiedName) {
        // Per the XmlPullParser contract this yields null when the element has no attribute of
        // that prefixed name.
        return xmlParser.getAttributeValue(null, qualifiedName.prefix + ":" + qualifiedName.localName);
    }
    
    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable>RuntimeException rethrow(Throwable ex) throws T{
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original exception, checked or not, propagates as it is.
        throw ((T) ex);
    }
}
