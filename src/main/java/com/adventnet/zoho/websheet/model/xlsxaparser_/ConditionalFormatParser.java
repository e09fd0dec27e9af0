/*
 * Turns a worksheet's conditional-formatting XML into model objects through one startElement
 * callback that receives both opening and closing tags. Opening tags store attributes and formula
 * text in shared fields: the range, the current rule's attributes, per-cfvo arrays and formulas.
 * The matching closing tags turn that state into results. A cfRule end yields a formula entry, a
 * colorScale end a ColorScale entry, and an iconSet end an IconSetStyle2 entry. Nested dxf and
 * color elements are handed to their own parsers through ElementDispatcher over the same reader.
 * Results pile up across callbacks in lists read back through the getters, and most mapping
 * failures go to the shared issue list instead of being thrown.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.ColorScale;
import com.adventnet.zoho.websheet.model.ConditionalFormatEntry;
import com.adventnet.zoho.websheet.model.IconSetStyle2;
import com.adventnet.zoho.websheet.model.xlsxaparser_.XLSXException.CAUSETYPE;
import com.adventnet.zoho.websheet.model.xlsxaparser_.XLSXException.Identity;
import com.adventnet.zoho.websheet.model.xlsxaparser_.XLSXMLDefaults.CFRuleType;
import app.sheet.format.CellStyle2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;

/**
 * Parse state lives in fields between callbacks, so one instance must see one document's events in
 * order; fields for the current rule are overwritten by the next rule rather than cleared.
 */
class ConditionalFormatParser extends BaseParser implements XMLParser {

    private String sqref;
    /**
     * Handed unchanged to StyleSheetParser and to ColorParser.resolveColor; this class never
     * writes to it.
     */
    private List dxfList = null;
    /**
     * Number of dxf elements read so far; gives each parsed dxf style its numeric name suffix,
     * starting at 0.
     */
    private int dxfCount;
    private CellStyle2 conditionalStyle = null;
    /**
     * Style name attached to the next formula entry; set from a cfRule dxfId or from the latest
     * parsed dxf, and kept until one of those replaces it.
     */
    private String styleName = null;
    private String priority,  firstFormula,  secondFormula,  ruleType, operator,
            timePeriod,  text;
    /**
     * Arrays of [type, value, color, gte], one per cfvo of the current color scale or icon set, in
     * document order.
     */
    private List rules;
    private String[] currentRule = null;
    /**
     * Position in rules that the next color element fills.
     */
    private int ruleIndex = 0;
    /**
     * Each element is an Object[] of {ColorScale, priority string}.
     */
    private final List conditionalEntries = new ArrayList();
    /**
     * Each element is an Object[] of {IconSetStyle2, priority string, Boolean hide-values flag}.
     */
    private final List iconSetEntries = new ArrayList();
    /**
     * Each element is a String[] of {formula, style name, priority}; any of the last two may be
     * null.
     */
    private final List formulaEntries = new ArrayList();
    private String iconSetName;
    private final List dxfStyles = new ArrayList();
    /**
     * Number formats taken from dxf elements, keyed by the name StyleSheetParser's getNumFmt
     * reports.
     */
    private final Map patternsByName = new HashMap();
    private boolean reverseIcons = false;
    private boolean hideValues = false;
    private final Locale locale;
    private final List parentList;

    ConditionalFormatParser(XmlReader xmlReader, List xlsx_dxf, Locale locale, List issues, List parentList) {
        super(xmlReader, issues);
        this.locale = locale;
        this.dxfList = xlsx_dxf;
        this.parentList = parentList;
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startElement(String elem) {
        // The event type separates closing from opening tags, so one element name can trigger
        // different steps at each end; element names not listed are ignored.
        switch (reader.getEventType()) {
            case 3: // end tag
                switch (elem) {
                    case "cfRule":
                        finishRule();
                        break;
                    case "iconSet":
                        finishIconSet();
                        break;
                    case "colorScale":
                        flushRules();
                        break;
                    case "conditionalFormatting":
                        endColorScale();
                        break;
                    case "dxf":
                        endDxf();
                        break;
                    case "cfvo":
                        closeCfvo();
                        break;
                    case "color":
                        // ruleIndex also moves in readCfvoFormula after each color is parsed;
                        // changing either place shifts which cfvo array receives each color.
                        incrementRuleIndex();
                        break;
                }
                break;
            case 2: // start tag
                switch (elem) {
                    case "conditionalFormatting":
                        readSqref();
                        break;
                    case "colorScale":
                        resetRules();
                        break;
                    case "dataBar":
                        reportDataBar();
                        break;
                    case "iconSet":
                        readIconSetAttributes();
                        break;
                    case "cfvo":
                        startCfvo();
                        break;
                    case "color":
                        readCfvoFormula();
                        break;
                    case "cfRule":
                        readRuleAttributes();
                        break;
                    case "formula":
                        readFormulaText();
                        break;
                    case "xm:f":
                        readFormulaText();
                        break;
                    case "xm:sqref":
                        readSqrefText();
                        break;
                    case "dxf":
                        readDxf();
                        break;
                    case "extLst":
                        endExtLst();
                        break;
                }
                break;
        }
    }

    /**
     * Opening an icon set drops earlier cfvo arrays. reverse="1" and showValue="0" set their
     * flags; any other or missing value clears them, so flags never carry over from an earlier
     * icon set.
     */
    private void readIconSetAttributes() {
        this.rules = new ArrayList();
        this.ruleIndex = 0;
        String iconset = reader.getAttribute("iconSet");
        this.iconSetName = iconset;
        String reverse = reader.getAttribute("reverse");
        if (reverse != null && reverse.equals("1")) {
            reverseIcons = true;
        } else {
            reverseIcons = false;
        }
        String show = reader.getAttribute("showValue");
        if (show != null && show.equals("0")) {
            hideValues = true;
        } else {
            hideValues = false;
        }
    }

    private void readSqrefText() {
        this.sqref = reader.readText();
    }

    /**
     * Maps some icon set names to others. For 5Boxes, 5Ratings, 5Rating, 5BOXES and custom the
     * cfvo count picks the name, e.g. 2 or 3 rules give 3Arrows and 4 give 4Arrows; a count
     * outside 2 to 5 falls through and returns the name unchanged, as for any unlisted name.
     */
    private String mapIconSetName(String iconSetName, int arrowCount) {
        logger.log(Level.OFF, "~~icon-name-before :" + iconSetName + " , size :" + arrowCount);
        switch (iconSetName) {
            case "3HeartRating":
            case "3Indicators":
            case "2Love":
            case "2Likes":
                return "3Arrows";
            case "5Boxes":
            case "5Ratings":
            case "5Rating":
            case "5BOXES":
            case "custom":
                switch (arrowCount) {
                    case 2:
                    case 3:
                        return "3Arrows";
                    case 4:
                        return "4Arrows";
                    case 5:
                        return "5Arrows";
                }
                break;
            case "5TrafficLights":
            case "5Weather":
            case "5Smileys":
                return "5Arrows";
            case "3Smileys":
                return "3Smilies";
            case "3Symbols2":
                return "3Symbols";
            case "3TrafficLights":
                return "3TrafficLights1";
        }
        logger.log(Level.OFF, "~~icon-name-after :" + iconSetName + " , size :" + arrowCount);
        return iconSetName;
    }

    /**
     * Builds one formula string for the finished cfRule from the rule type and the fields set by
     * readRuleAttributes and readFormulaText, then stores it with the current style name and
     * priority; any branch that leaves formula null adds nothing.
     */
    private void buildFormulaEntry() {
        CFRuleType defaultType;
        // An unknown rule type records the issue with the rule's formulas and range, and the rule
        // is dropped.
        try {
            defaultType = XLSXMLDefaults.toCFRuleType(this.ruleType);
        } catch (XLSXException ex) {
            errors.add(ex);
            ex.addIdentity(new Identity(Identity.TYPE.FORMULA_ONE, this.firstFormula));
            ex.addIdentity(new Identity(Identity.TYPE.FORMULA_TWO, this.secondFormula));
            ex.addIdentity(new Identity(Identity.TYPE.REF, sqref));
            ex.logException(logger, Level.SEVERE);
            return;
        }
        String formula = null;
        // color scales and icon sets are built when their own elements end
        if (CFRuleType.COLORSCALE.equals(defaultType)) {
            return;
        } else if (CFRuleType.ICONSET.equals(defaultType)) {
            return;
        } else if (CFRuleType.CELLIS.equals(defaultType)) {
            // translateFormula returns a prefix, or null after recording an issue. Operators
            // containing between in any case, including notBetween, take both formulas, e.g.
            // between with formulas 1 and 10 appends (1,10); other operators append the first
            // formula directly.
            formula = this.translateFormula(this.operator);
            if (formula != null) {
                if (this.operator.toLowerCase(Locale.ENGLISH).contains("between")) {
                    formula += "(" + this.firstFormula + "," + this.secondFormula + ")";//NO I18N
                } else {
                    formula += this.firstFormula;
                }
            }
        } else if (CFRuleType.TIMEPERIOD.equals(defaultType)) {
            try {
                // A time period that cannot be converted is recorded and leaves formula null, so
                // no entry is added.
                formula = XlsxAttributeMapper.convertTimePeriod(timePeriod);
            } catch (XLSXException ex) {
                errors.add(ex);
                ex.addIdentity(new Identity(Identity.TYPE.FORMULA_ONE, this.firstFormula));
                ex.addIdentity(new Identity(Identity.TYPE.FORMULA_TWO, this.secondFormula));
                ex.addIdentity(new Identity(Identity.TYPE.REF, sqref));
                ex.logException(logger, Level.WARNING);   
            }
        } else if (CFRuleType.CONTAINSTEXT.equals(defaultType) || CFRuleType.NOTCONTAINSTEXT.equals(defaultType) || CFRuleType.BEGINSWITH.equals(defaultType) || CFRuleType.ENDSWITH.equals(defaultType)) {
            // Text rules append the cfRule text attribute, not a formula, in parentheses.
            formula = this.translateFormula(operator);
            if (formula != null) {
                formula += "(" + text + ")";//NO I18N
            }
        } else if (CFRuleType.CONTAINSERRORS.equals(defaultType) || CFRuleType.NOTCONTAINSERRORS.equals(defaultType)) {
            // Error checks are looked up by the rule type itself and get no argument.
            formula = this.translateFormula(ruleType);
        } else if (CFRuleType.CONTAINSBLANKS.equals(defaultType) || CFRuleType.NOTCONTAINSBLANKS.equals(defaultType) || CFRuleType.EXPRESSION.equals(defaultType)) {
            // Blank checks and expressions are looked up by the rule type and wrap the first
            // formula.
            formula = this.translateFormula(ruleType);
            if (formula != null) {
                formula += "(" + firstFormula + ")";//NO I18N
            }
        } else if (CFRuleType.DUPLICATEVALUES.equals(defaultType)) {
            formula = "ISDUPLICATE()";//NO I18N
        } else if (CFRuleType.UNIQUEVALUES.equals(defaultType)) {
            formula = "ISUNIQUE()";//NO I18N
        }
        if (formula != null) {
            // Unlike color scales and icon sets, the priority is not parsed here and is stored as
            // given.
            this.formulaEntries.add(new String[] { formula, this.styleName, this.priority});
        }
    }

    /**
     * Callers pass either an operator or a rule type. On a failed lookup the issue is recorded
     * with the rule type, formulas and range, and null is returned so callers skip the rule.
     */
    private String translateFormula(String operator) {
        try {
            return XlsxAttributeMapper.toCellIsOperator(operator);
        } catch (XLSXException ex) {
            errors.add(ex);
            ex.addIdentity(new Identity(Identity.TYPE.TYPE, this.ruleType));
            ex.addIdentity(new Identity(Identity.TYPE.FORMULA_ONE, this.firstFormula));
            ex.addIdentity(new Identity(Identity.TYPE.FORMULA_TWO, this.secondFormula));
            ex.addIdentity(new Identity(Identity.TYPE.REF, sqref));
            ex.logException(logger, Level.WARNING);                   
        }
        return null;   
    }

    private void readRuleAttributes() {
        // Runs at each cfRule start: clearing both formulas lets readFormulaText fill them afresh,
        // and every rule attribute is overwritten, missing ones with null.
        this.firstFormula = this.secondFormula = null;
        String dxfId = reader.getAttribute("dxfId");
        this.ruleType = reader.getAttribute("type");
        this.operator = reader.getAttribute("operator");
        this.timePeriod = reader.getAttribute("timePeriod");
        this.text = reader.getAttribute("text");
        this.priority = reader.getAttribute("priority");
        // Without a dxfId the style name left by the previous rule or dxf stays in effect.
        if (dxfId != null) {
            styleName = XmlTagNames.CE_DXF.concat(dxfId);
        }
    }

    private void endDxf() {
    }

    private void readDxf() {
         // The dxf subtree is parsed by a nested StyleSheetParser sharing this reader, with x: and
         // x14: prefixes ignored; a parse failure is recorded and whatever styles were gathered
         // are still used.
         final StyleSheetParser styleParser = new StyleSheetParser(reader, dxfList, this.locale, errors, parentList);
         ElementDispatcher elementReader = new ElementDispatcher(reader, styleParser);
         elementReader.addIgnoredPrefix("x:");
         elementReader.addIgnoredPrefix("x14:");
         try{
             elementReader.parseElements(true);
         }catch(XLSXException ex){
             errors.add(ex);
             ex.logException(logger, Level.SEVERE);             
         }
         this.conditionalStyle = styleParser.getStyles();
         // Names follow read order, e.g. the third dxf gets suffix 2, and this name becomes the
         // style for later formula entries until a dxfId replaces it.
         this.styleName = XmlTagNames.CEXDXF.concat(String.valueOf(this.dxfCount));
         this.conditionalStyle.setStyleName(this.styleName);
         this.dxfStyles.add(this.conditionalStyle);
         Object[] pattern = styleParser.getNumFmt();
         // getNumFmt yields [name, pattern]; the pattern is kept only when a name is present.
         if (pattern[0] != null) {
             this.patternsByName.put((String) pattern[0], (com.adventnet.zoho.websheet.model.style.Pattern) pattern[1]);
         }
         this.dxfCount++;
         this.endDxf();
    }

    private void finishRule() {
        this.buildFormulaEntry();
    }

    private void closeCfvo() {
        // The array is added even when its value is null. A formula read inside the cfvo fills the
        // value only when no val attribute was given, e.g. no val and formula 5 give value 5.
        this.rules.add(this.currentRule);
        if (this.firstFormula != null && this.currentRule != null && this.currentRule[1] == null) {
            this.currentRule[1] = this.firstFormula;
        }
        // Clearing the formulas keeps one cfvo's formula from filling the next cfvo or ending up
        // in a rule.
        this.firstFormula = this.secondFormula = null;
    }

    private void startCfvo() {
        // Slot 2, the color, stays null until a color element fills it; a missing gte counts as 1,
        // which finishIconSet turns into gteq.
        this.currentRule = new String[4];
        String type = reader.getAttribute("type");
        String value = reader.getAttribute("val");
        String gte = reader.getAttribute("gte");
        if(gte == null) gte = "1";  //Default
        this.currentRule[0] = type;
        this.currentRule[1] = value;
        this.currentRule[3] = gte;
    }

    private void incrementRuleIndex() {
        ++this.ruleIndex;
    }

    /**
     * Parses one color element with ColorParser and writes the resolved color into the cfvo array
     * at ruleIndex, so colors pair with cfvo arrays by order, e.g. the second color of a scale
     * goes to the second cfvo.
     */
    private void readCfvoFormula() {
        ColorParser colorParser = new ColorParser(this.reader,errors);
        ElementDispatcher elementReader = new ElementDispatcher(this.reader, colorParser);
        elementReader.addIgnoredPrefix("x:");//NO I18N
        elementReader.addIgnoredPrefix("x14:");//NO I18N
        try{
            elementReader.parseElements(true);
        }catch(XLSXException ex){
            errors.add(ex);
            ex.logException(logger, Level.SEVERE);             
        }
        Color2 colorSpec = colorParser.getColorSpec();
        String color = ColorParser.resolveColor(colorSpec, this.dxfList,parentList);
        ((String[]) this.rules.get(this.ruleIndex))[2] = color;
        this.incrementRuleIndex();
    }

    /**
     * At colorScale end each cfvo array becomes a ConditionalFormatEntry of type, value and color;
     * an unmapped type is recorded and the entry is kept with a null type.
     */
    private void flushRules() {
        final List cfRules = new ArrayList();
        final Iterator itr = rules.iterator();
        while (itr.hasNext()) {
            final String arr[] = (String[]) itr.next();
            final String type = arr[0];
            final String value = arr[1];
            final String color = arr[2];
            ConditionalFormatEntry.Entry_Type regionType;
            try {
                regionType = XlsxAttributeMapper.toColorScaleEntryType(type);
            } catch (XLSXException ex) {
                this.errors.add(ex);
                ex.addIdentity(new Identity(Identity.TYPE.TYPE, this.ruleType));
                ex.addIdentity(new Identity(Identity.TYPE.FORMULA_ONE, this.firstFormula));
                ex.addIdentity(new Identity(Identity.TYPE.FORMULA_TWO, this.secondFormula));
                ex.addIdentity(new Identity(Identity.TYPE.REF, sqref));
                ex.logException(logger, Level.WARNING);                   
                regionType = null;//Continue without type
            }
            final ConditionalFormatEntry ruleEntry = new ConditionalFormatEntry(regionType, value, color);
            cfRules.add(ruleEntry);
        }
        // A non-numeric priority makes Integer.valueOf throw NumberFormatException out of this
        // method; the parsed number is discarded and the priority string is stored.
        if (this.priority != null) Integer.valueOf(priority);//Validate value
        this.conditionalEntries.add(new Object[]{new ColorScale(cfRules), this.priority});
    }

    private void resetRules() {
        this.rules = new ArrayList();
        this.ruleIndex = 0;
    }

    private void endColorScale() {
        //no-op
    }

    private void readSqref() {
        this.sqref = reader.getAttribute("sqref");
    }

    /**
     * Data bars yield a silent not-supported issue, and their whole subtree is skipped, so no cfvo
     * or color inside them reaches the rules list.
     */
    private void reportDataBar() {
               XLSXException ex = new XLSXException();
               this.errors.add(ex);
               ex.setFeature(XLSXException.FEATURE.DATA_BAR);
               ex.setSilent(true);
               ex.setCauseType(CAUSETYPE.NOTSUPPORTED);
               ex.addIdentity(new Identity(Identity.TYPE.FORMULA_ONE, this.firstFormula));
               ex.addIdentity(new Identity(Identity.TYPE.FORMULA_TWO, this.secondFormula));
               ex.addIdentity(new Identity(Identity.TYPE.REF, sqref));
               ex.logException(logger, Level.WARNING);       
               reader.skipCurrentElement();
    }

    private void endExtLst() {
        reader.skipCurrentElement();
    }

    /**
     * Text goes through XlsxUtils.convertFormula. The first formula since the last reset fills
     * firstFormula, and each later one overwrites secondFormula.
     */
    private void readFormulaText() {
        String formula = reader.readText();
        formula = XlsxUtils.convertFormula(formula);
        if (this.firstFormula == null) {
            this.firstFormula = formula;
        } else {
            this.secondFormula = formula;
        }
    }

    /**
     * At iconSet end a missing name becomes 3TrafficLights1 and any other is mapped by cfvo count;
     * then one entry is built per cfvo, with its position as the icon index.
     */
    private void finishIconSet() {
        if (this.iconSetName == null) {
            this.iconSetName = "3TrafficLights1";
        } else {
            this.iconSetName = this.mapIconSetName(this.iconSetName, this.rules.size());
        }

        final List iconsetRules = new ArrayList();
        final Iterator itr = rules.iterator();
        int index = 0;
        while (itr.hasNext()) {
            final String arr[] = (String[]) itr.next();
            final String type = arr[0];
            final String value = arr[1];
            final String gte = arr[3];
            ConditionalFormatEntry.Entry_Type regionType;
            try {
                regionType = XlsxAttributeMapper.toColorScaleEntryType(type);
            } catch (XLSXException ex) {
                this.errors.add(ex);
                ex.addIdentity(new Identity(Identity.TYPE.TYPE, this.ruleType));
                ex.addIdentity(new Identity(Identity.TYPE.FORMULA_ONE, this.firstFormula));
                ex.addIdentity(new Identity(Identity.TYPE.FORMULA_TWO, this.secondFormula));
                ex.addIdentity(new Identity(Identity.TYPE.REF, sqref));
                ex.logException(logger, Level.WARNING);                                   
                regionType = null;//Continue without type
            }
            String operator = "gteq";
            // gte 0 makes the threshold strict, e.g. a cfvo with gte 0 and value 50 compares with
            // gt, while the default gte 1 gives gteq.
            if("0".equals(gte)) operator = "gt";
            final ConditionalFormatEntry ruleEntry = new ConditionalFormatEntry(regionType, value, iconSetName, Integer.valueOf(index), operator);
            iconsetRules.add(ruleEntry);
            ++index;
        }
        // Same priority check as in flushRules.
        if (this.priority != null) Integer.valueOf(priority);//Validate value
        this.iconSetEntries.add(new Object[]{new IconSetStyle2(iconSetName, iconsetRules, false, this.reverseIcons), this.priority, Boolean.valueOf(this.hideValues)});
    }

    /**
     * This and the other getters return the live internal collections, so callers see later
     * additions and can change parser results.
     */
    List getDxfStyles() {
        return this.dxfStyles;
    }

    List getConditionalEntries() {
        return this.conditionalEntries;
    }

    List getIconSetEntries() {
        return this.iconSetEntries;
    }

    List getFormulaEntries() {
        return this.formulaEntries;
    }

    public Map getPatterns() {
        return this.patternsByName;
    }

    /**
     * Holds the last range seen, from either a conditionalFormatting attribute or xm:sqref text,
     * so it must be read right after the block it belongs to.
     */
    String getSqref() {
        return this.sqref;
    }
}
