/*
 * Builds the shared string table, one entry per si element, in document order. The start of si
 * clears the buffer, each t start appends that run's text, and the end of si adds the finished
 * buffer to the list. Because of this, several rich-text runs in one item join into a single
 * string. Phonetic rPh blocks are skipped whole, so their t children never reach the buffer. The
 * list returned by getStrings is the only output.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.ArrayList;
import java.util.List;

/**
 * XLSX: Parser for "si", "t" elements
 * 
 */
class SharedStringItemParser extends BaseParser implements XMLParser
{

    /**
     * Text gathered for the current si. It starts empty, so an si with no t child adds an empty
     * string.
     */
    private String currentText;
    /**
     * Strings in si order, so the position of an entry here is its position in the shared string
     * table.
     */
    private final List strings;

    SharedStringItemParser(XmlReader reader, List errors)
    {
        super(reader, errors);
        currentText = "";
        strings = new ArrayList();
    }

    private void skipPhonetic()
    {
        // ignoring elements inside rPh
        reader.skipCurrentElement();
    }

    private void addSharedString()
    {
        getStrings().add(currentText);
    }

    private void resetText()
    {
        currentText = "";
    }

    private void onTextEnd()
    {
    }

    private void appendText()
    {
        String text = reader.readText();
        // A null result from readText adds nothing and leaves the buffer as it is.
        if(text != null)
        {
            currentText += text;
        }
        onTextEnd();
    }

    /**
     * @param element
     *            : name of the element the reader is positioned on.
     */
    @Override
    public void startElement(String element)
    {
        int event = reader.getEventType();
        // 2: start of an element, 3: end of an element
        switch (event)
        {
            case 2:
                switch (element)
                {
                    case "t":
                        appendText();
                        break;
                    case "rPh":
                        // Skipping here keeps t elements nested in rPh out of the buffer. For
                        // example, an si with t "ab" and an rPh holding t "x" yields "ab".
                        skipPhonetic();
                        break;
                    case "si":
                        resetText();
                        break;
                }
                break;
            case 3:
                switch (element)
                {
                    case "t":
                        onTextEnd();
                        break;
                    case "si":
                        addSharedString();
                        break;
                }
                break;
        }
    }

    @Override
    public void endDocument()
    {
    }

    @Override
    public void startDocument()
    {
    }

    public List getStrings()
    {
        return strings;
    }

}
