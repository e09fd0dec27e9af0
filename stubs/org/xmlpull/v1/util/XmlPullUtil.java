/*
 * Stand-in for the XmlPull utility class (org.xmlpull.v1.util), with only the member the ODS
 * parser calls. Maven serves it only inside xpp3, whose own org.xmlpull.v1 classes would clash
 * with the framework's (android-all) copies.
 */
package org.xmlpull.v1.util;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlPullUtil {

    private XmlPullUtil() {
    }

    /**
     * Skips the element whose start tag is current, with all its children, leaving the parser on
     * that element's end tag.
     */
    public static void skipSubTree(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, null);
        int level = 1;
        while (level > 0) {
            int eventType = parser.next();
            if (eventType == XmlPullParser.END_TAG) {
                --level;
            } else if (eventType == XmlPullParser.START_TAG) {
                ++level;
            }
        }
    }
}
