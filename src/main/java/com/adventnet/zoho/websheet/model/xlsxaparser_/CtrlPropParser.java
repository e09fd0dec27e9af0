package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.List;

/**
 * Reads a form control part (xl/ctrlProps): the control's type (objectType of formControlPr,
 * e.g. "CheckBox") becomes the part's repository name, which the sheet reports as a control it
 * does not support.
 */
class CtrlPropParser extends PartParser implements XMLParser {

    CtrlPropParser(XLSXPart part, XmlReader reader, List errors) {
        super(part, reader, errors);
    }

    @Override
    public void startElement(String ele) {
        if (reader.getEventType() == 2 && "formControlPr".equals(ele)) { // start tag
            ((RepositoryNameHolder) entry.getRepository()).setName(reader.getAttribute("objectType"));
        }
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void endDocument() {
    }
}
