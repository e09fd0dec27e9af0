package com.adventnet.zoho.websheet.model.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Base class for handlers that each process one parsed element, identified by context.
 */
abstract class ElementHandler {
      public final QualifiedName context;
      ElementHandler(QualifiedName context) {
            this.context = context;
      }    
      /**
       * Without a name, context holds all-null parts, so it is never null.
       */
      ElementHandler() {
    	  this.context = new QualifiedName(null, null, null);
      }
    /** Process the relevant element attributes and element data.
     * @param parser The XML parser from which the data is to be extracted.
     */
    abstract void handle(OdsParser parser)  throws IOException, XmlPullParserException;
}
