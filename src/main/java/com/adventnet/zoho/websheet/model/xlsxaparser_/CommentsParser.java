/*
 * Fills the CellAnnotations repository of its part with one AnnotationData per comment element,
 * keyed by that element's ref attribute. startDocument must run first, because it fetches that
 * repository. Each comment start creates and registers an annotation and makes it the current one,
 * and each t start appends its text to the current annotation. End tags other than comment are
 * ignored, and the comment end does nothing.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.AnnotationData;

import java.util.List;

class CommentsParser extends AbstractEntryParser implements XMLParser {

    private CellAnnotations commentList;
    AnnotationData currentComment;

    CommentsParser(XLSXPart entry, XmlReader reader, List errors) {
        super(entry, reader, errors);

    }

    @Override
    public void startElement(String tag) {
        // 2: start of an element, 3: end of an element
        switch (reader.getEventType()) {
            case 2:
                switch (tag) {
                    case "comment":
                        startComment();
                        break;
                    case "t":
                        appendText();
                        break;
                }
                break;
            case 3:
                switch (tag) {
                    case "comment":
                        endComment();
                        break;
                }
                break;
        }
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startDocument() {
        commentList = (CellAnnotations) entry.getRepository();
    }

    private void endComment() {
    }

    private void startComment() {
        String ref = reader.getAttribute("ref");
        currentComment = new AnnotationData();
        // The content starts as "" so that the first append does not put "null" in front of the
        // text.
        currentComment.setContent("");
        commentList.putAnnotation(ref, currentComment);
    }

    private void appendText() {
        String text = reader.readText();
        // Text runs split as "Hi " and "there" are joined into "Hi there".
        text = currentComment.getContent() + text;
        currentComment.setContent(text);
    }
}
