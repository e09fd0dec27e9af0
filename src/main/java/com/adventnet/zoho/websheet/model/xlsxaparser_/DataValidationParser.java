/*
 * Turns one dataValidation element into a condition formula, a target range, prompt and error
 * messages and a blank-cell flag. An ElementDispatcher calls startElement for each start and end
 * tag. The dataValidation start tag reads its attributes, and the formula1, formula2 and xm:sqref
 * children store their text. The dataValidation end tag then combines type, operator and formulas
 * into the condition. Read the getters only after dispatch has passed that end tag, because the
 * condition is unset before then.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.ErrorCode;
import com.adventnet.zoho.websheet.model.ErrorMessage;
import com.adventnet.zoho.websheet.model.HelpMessage;

import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

class DataValidationParser extends BaseParser implements XMLParser {
    private String condition;
    private String sqref;
    /**
     * Stays null unless the element has a promptTitle attribute. The error, by contrast, is set
     * every time readValidation runs.
     */
    private HelpMessage prompt = null;
    private ErrorMessage error = null;
    private String formula1 = null;
    private String formula2 = null;
    private boolean allowBlank = true;
    private String type;
    private String operator;

    DataValidationParser(XmlReader reader, List errors) {
        super(reader, errors);
    }

    @Override
    public void endDocument() {
    }

    /**
     * Leaves condition null when no type attribute was read. On a mapping failure it tags the
     * exception with the type, both formulas and the range so the logged error identifies the
     * rule, then rethrows it to the dispatcher.
     */
    private void buildCondition() throws XLSXException {
        try {
            if (type != null) {
                condition = XlsxAttributeMapper.buildConditionalFormula(type, operator, this.formula1, this.formula2);
            }
        } catch (XLSXException ex) {
            ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.TYPE, type));
            ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.FORMULA_ONE, formula1));
            ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.FORMULA_TWO, formula2));
            ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.REF, sqref));
            throw ex;
        }
    }

    private void readValidation() {
        final String promptTitle = reader.getAttribute("promptTitle");
        String promptText = reader.getAttribute("prompt");
        final String errorType = reader.getAttribute("errorStyle");
        String errorTitle = reader.getAttribute("errorTitle");
        String errorText = reader.getAttribute("error");

        if (promptTitle != null) {
            if (promptText == null) {
                promptText = "";
            }
            prompt = new HelpMessage(true, promptTitle, promptText);
        }
        // A missing errorStyle defaults to stop. The value is upper-cased with Locale.ROOT to
        // match enum constant names, so "warning" becomes WARNING, and a name outside the enum
        // makes valueOf throw IllegalArgumentException.
        final ErrorCode.MsgType msgType =  ErrorCode.MsgType.valueOf((errorType == null ? "stop" : errorType).toUpperCase(Locale.ROOT));
        // The default texts apply only when the attributes are absent; an empty attribute is kept
        // as it is.
        if (errorText == null) {
            errorText = "The value entered violates data validation rules set in cell";
        }
        if (errorTitle == null) {
            errorTitle = "The value you entered is not valid.";
        }
        error =  new ErrorMessage(msgType, true, errorTitle, errorText);
        // Only the literal "0" or "false" disallows blanks. A missing attribute or any other value keeps
        // blanks allowed.
        final String allowBlankAttr = reader.getAttribute("allowBlank");
        allowBlank = !"0".equals(allowBlankAttr) && !"false".equals(allowBlankAttr);

        this.type = reader.getAttribute("type");
        this.operator = reader.getAttribute("operator");
        this.sqref = reader.getAttribute("sqref");
        if (operator == null) {
            operator = "between"; // Not given but default is between
        }
    }
    private void readFormula1() {
        this.formula1 = reader.readText();
    }

    private void readFormula2() {
        this.formula2 = reader.readText();
    }

    /**
     * Text of an xm:sqref child replaces any sqref attribute read earlier from the dataValidation
     * tag.
     */
    private void readSqref() {
        this.sqref = reader.readText();

    }

    @Override
    public void startElement(String element) {
        switch (reader.getEventType()) {
            case XmlPullParser.START_TAG:
                switch (element) {
                    case "dataValidation":
                        readValidation();
                        break;
                    case "formula1":
                        readFormula1();
                        break;
                    case "formula2":
                        readFormula2();
                        break;
                    case "xm:sqref":
                        readSqref();
                        break;
                }

                break;

            // The formulas are complete only here, after their child elements have been read.
            case XmlPullParser.END_TAG:
                if (element.equals("dataValidation")) {
                    buildCondition();
                }
                break;

        }
    }

    @Override
    public void startDocument() {
    }

    public String getCondition() {
        return condition;
    }

    public String getSqref() {
        return this.sqref;
    }

    public ErrorMessage getError() {
        return error;
    }

    public HelpMessage getPrompt() {
        return prompt;
    }

    public boolean isAllowBlank() {
        return allowBlank;
    }
}
