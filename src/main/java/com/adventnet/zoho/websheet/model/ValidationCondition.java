/*
 * Turns a validation or conditional-format rule into a condition type, a numeric condition index
 * and spreadsheet formula expressions, and turns it back into ODF text and display text. One
 * constructor parses an ODF condition string through parseFormula. The other checks user-entered
 * values token by token. Both then call buildFormula, which fills the placeholders of a
 * getTemplate pattern into one boolean formula kept in `expression`. They also fill `expressions`
 * with either formula expressions or literal list values. The index groups are: 1–6 comparison
 * operators, 7/8 between and not-between, 9–12 text tests, 15–28 relative dates and 29–34 cell
 * checks. toValueString and toOdfString rebuild ODF text from the getLabelTemplate patterns.
 * toFormulaText produces localized text.
 */
package com.adventnet.zoho.websheet.model;

import ast.CellReferenceNode;
import ast.ErrorNode;
import ast.FunctionNode;
import ast.StringNode;

import app.formula.ast.RangeNode;

import app.sheet.CellReferenceUtils;
import app.sheet.EngineConfig;

import app.sheet.format.ConditionalCellStyle;

import com.adventnet.zoho.websheet.model.ext.standard.FormulaPrinter;
import com.adventnet.zoho.websheet.model.util.ConditionalFormatOperator;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;
import com.adventnet.zoho.websheet.model.util.FormulaUtil;
import com.singularsys.jep.parser.Node;

import sheet.functions.FunctionUtil;

import app.formula.FormulaException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds both the single combined condition formula and the per-value list. conditionType and
 * conditionIndex must be assigned before buildFormula runs, because it reads them from the fields.
 */
public class ValidationCondition extends TimestampedObject implements Cloneable {
    /**
     * Placeholder for the first (or only) comparison value in templates; BASE_ADDR_PLACE, the base
     * cell placeholder, is written as a literal wherever it is used.
     */
    private static final String value1Placeholder = "VALUE_1_PLACE";
    /**
     * Placeholder for the second value of two-value conditions: between, not-between, duplicate
     * and unique.
     */
    private static final String value2Placeholder = "VALUE_2_PLACE";
    public static final Logger LOGGER = Logger.getLogger(ValidationCondition.class.getName());

    /**
     * The whole condition as one boolean formula, anchored at the base cell, produced from
     * buildFormula's output.
     */
    private Expression expression;
    /**
     * Raw list whose items are either Expression objects or plain values parsed from a quoted
     * literal list. toValueString, toFormulaText and the setters branch on the runtime type of the
     * first item.
     */
    private List expressions = new ArrayList();
    private ConditionalFormatOperator.ConditionType conditionType;
    /**
     * Operator or keyword code within the condition type; -1 means none was recognised.
     */
    private int conditionIndex;

    /**
     * Everything is derived from the ODF formula text; cfAddress supplies the base cell that
     * relative references in the formula are read against.
     */
    public ValidationCondition(Workbook workbook, String formula, String cfAddress) {
        parseFormula(workbook, formula, cfAddress);
    }

    /**
     * Returns an empty list for FORMULA, for null input, and for a LIST whose value does not start
     * with a quote (a reference), which both constructors turn into a FormulaExpression
     * themselves. Otherwise the input is split into one item per value. Example LIST input
     * "a";"b";"c" with delimiter ; becomes delimiter ";" and input a";"b";"c, which splits into a,
     * b and c". The tokens are rebuilt as "a", "b" and "c", since the last piece already carries
     * its closing quote.
     */
    private List createExpressions(Workbook workbook, ConditionalFormatOperator.ConditionType conditionType, String inputValue, int baseRow, int baseCol, Locale loc, String delimiter) {
        List exprList = new ArrayList();
        if (conditionType != ConditionalFormatOperator.ConditionType.FORMULA) {
            if (conditionType != ConditionalFormatOperator.ConditionType.LIST || (inputValue != null && inputValue.startsWith("\""))) {
                if (inputValue != null) {
                    String[] exprValuesStr;
                    if (conditionType == ConditionalFormatOperator.ConditionType.LIST) {
                        //list values are quoted and separated by the delimiter
                        delimiter = "\"" + delimiter + "\"";
                        // Drops the opening quote of the first item so the first split piece
                        // matches the others.
                        inputValue = inputValue.substring(1);
                    }
                    // String.split takes a regular expression; the ; and ";" delimiters used here
                    // contain no regex metacharacters, so they match literally.
                    exprValuesStr = inputValue.split(delimiter);

                    for (int i = 0; i < exprValuesStr.length; i++) {
                        String token = exprValuesStr[i];
                        // A leading delimiter yields an empty first piece, which is skipped rather
                        // than turned into an empty value.
                        if (token.isEmpty()) {
                            continue;
                        }
                        if (conditionType == ConditionalFormatOperator.ConditionType.LIST) {
                            // Restores the opening quote and turns doubled quotes back into single
                            // quotes, the reverse of the escaping done in toValueString.
                            token = "\"" + token.replace("\"\"", "\"");
                            if (i != exprValuesStr.length - 1) {
                                token = token + "\"";   //not the last string
                            }
                        }
                        CellValue cellValue = CellValue.parse2(token, loc);
                        String formula = "";
                        boolean isDateExpr = false;
                        // A quoted string whose inner text parses as a date is wrapped in
                        // DATEVALUE, so the condition compares against a date serial rather than
                        // the text. For example "10/10/2019" becomes DATEVALUE("10/10/2019").
                        if (cellValue.getType() == Cell.Type.STRING && token.startsWith("\"") && token.endsWith("\"")) {
                            formula = token.substring(1, token.length() - 1); // remove starting and ending " from string value
                            CellValue isDateCheck = CellValue.parse2(formula, loc);
                            if (isDateCheck.getType().isDateType()) {
                                formula = "DATEVALUE(\"" + formula + "\")";
                                isDateExpr = true;
                            }
                        }
                        if (conditionType == ConditionalFormatOperator.ConditionType.LIST) {
                            // Literal list items are stored as their parsed values, not as
                            // Expressions, which is what sends toValueString and toFormulaText
                            // into their plain-value branch.
                            exprList.add(cellValue.getValue());
                        } else {
                            if (isDateExpr) {
                                exprList.add(new FormulaExpression(workbook, formula, baseRow, baseCol, true, CellReference.ReferenceMode.A1));
                            } else {
                                // Non-date values become formula expressions anchored at the same
                                // base cell as the combined condition, so relative references
                                // resolve alike.
                                exprList.add(new FormulaExpression(workbook, token, baseRow, baseCol, true, CellReference.ReferenceMode.A1));
                            }
                        }
                    }
                }
            }
        }
        return exprList;
    }

    /**
     * Rewrites DATE(y;m;d) or TIME(h;m;s) argument lists into readable text. It removes the
     * function prefix and every closing parenthesis, splits on commas, then splits each part on
     * semicolons. Example: DATE(2019;10;5),DATE(2020;1;2) becomes 2019;10;5,2020;1;2 and then
     * 10/5/2019, 1/2/2020. TIME(10;30;0) becomes 10:30:0. Each part must have three
     * semicolon-separated fields, or indexing split[2] throws.
     */
    private static String formatDateTimeArgs(String inputArgs) {
        String localizedFormattedArgs = "";
        boolean isDate = false;
        if (inputArgs.contains("DATE(")) {
            inputArgs = inputArgs.replace("DATE(", "").replace(")", "");
            isDate = true;
        } else {
            if (inputArgs.contains("TIME")) {
                inputArgs = inputArgs.replace("TIME(", "").replace(")", "");
            }
        }
        for (String s : inputArgs.split(",")) {
            String[] split = s.split(";");
            if (localizedFormattedArgs.length() != 0) {
                localizedFormattedArgs += ", ";
            }
            // Date parts are reordered from year;month;day into month/day/year; time parts keep
            // their order and are joined with colons.
            localizedFormattedArgs += isDate ? (split[1] + "/" + split[2] + "/" + split[0]) : (split[0] + ":" + split[1] + ":" + split[2]);
        }

        return localizedFormattedArgs;
    }

    /**
     * Recognises only the first character of a comparison operator; parseFormula uses it to tell a
     * bare comparison such as >5 from a named condition.
     */
    public static boolean isOperatorChar(Character testChar) {
        switch (testChar) {
            case '>':
            case '<':
            case '=':
            case '!':
                return true;
            default:
                return false;
        }
    }

    /**
     * Indices 15 to 28 are the relative-date keyword conditions that getDateKeywordCode returns.
     * Any other index under the DATE type is an ordinary comparison or between condition on date
     * values.
     */
    public static boolean isDateCondition(int condType) {
        switch (condType) {
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                return true;
            default:
                return false;
        }
    }

    /**
     * Parses an ODF condition formula; 'cfAddress' gives the base cell
     * reference used in 'formula'.
     */
    private void parseFormula(Workbook workbook, String formula, String cfAddress) {
        // Stays -1 when no operator or keyword is found; together with ANY_VALUE that makes the
        // condition a FORMULA at the end.
        int condIndex = -1;
        String conditionValue = "";
        String conditionValue2 = null;
        // Starts as the full cfAddress and may be narrowed in the formula-is branch to the
        // reference form the formula actually uses.
        String baseCellReference = cfAddress;
        ConditionalFormatOperator.ConditionType condType = ConditionalFormatOperator.ConditionType.ANY_VALUE;
        if (formula.startsWith("of:")) {
            // Removes the "of:" namespace prefix so the prefix tests below see the bare
            // expression.
            formula = formula.substring(3);
        }
        // Matches date(a;b;c) or time(a;b;c) with digit-only arguments, in any letter case, for
        // example DATE(2019;10;5). The range form matches two of these joined by a comma.
        String DATE_REGEX = "(?i)([d][a][t][e]|[t][i][m][e])[(]([\\d]+[;]){2}[\\d]+[)]";
        String DATE_RANGE_REGEX = DATE_REGEX + "," + DATE_REGEX;

        if (formula.startsWith("cell-content-is-decimal-number() and ")) {
            condType = ConditionalFormatOperator.ConditionType.DECIMAL;
            // 37 is the length of the "cell-content-is-decimal-number() and " prefix, so the
            // remaining text is the comparison that follows it.
            formula = formula.substring(37);
        } else if (formula.startsWith("cell-content-is-whole-number() and ")) {
            condType = ConditionalFormatOperator.ConditionType.WHOLENUMBER;
            // 35 is the length of "cell-content-is-whole-number() and ".
            formula = formula.substring(35);
        } else if (formula.startsWith("cell-content-is-date() and ")) {
            condType = ConditionalFormatOperator.ConditionType.DATE;
            // 27 is the length of "cell-content-is-date() and ".
            formula = formula.substring(27);
        } else if (formula.startsWith("cell-content-is-time() and ")) {
            // A time prefix also maps to DATE; toOdfString later restores the time prefix when the
            // first value is below 1 in absolute value.
            condType = ConditionalFormatOperator.ConditionType.DATE;
            formula = formula.substring(27);
        }

        if (formula.startsWith("value()")) {
            condType = ConditionalFormatOperator.ConditionType.DECIMAL;
            // Example: value()>=5 leaves >=5, which gives code 3, and stripping the two-character
            // symbol leaves 5. Text with no leading operator gets index 5 (equals) and is kept
            // whole.
            conditionValue = formula.replace("value()", "");
            condIndex = getOperatorCode(conditionValue);
            if (condIndex != -1) {
                conditionValue = conditionValue.substring(getOperatorSymbol(condIndex, false).length());
            } else {
                condIndex = 5;
            }
        } else if (formula.startsWith("cell-content-is-in-list")) {
            condType = ConditionalFormatOperator.ConditionType.LIST;
            // Takes the text inside the parentheses and changes the "," between quoted items to
            // ";". It assumes the formula ends with the closing parenthesis, since length()-1
            // drops the last character.
            conditionValue = formula.substring(formula.indexOf("(") + 1, formula.length() - 1).replace("\",\"", "\";\"");
            //  "Test1","Test2","Test3" --- will be translated to ---> "Test1";"Test2";"Test3"
        } else {
            // strip the cell-content-is- and cell-content() prefixes
            formula = formula.replace("cell-content-is-", "").replace("cell-content()", "");

            if (isOperatorChar(formula.charAt(0)) || formula.startsWith("cell-content-text-length()")) {
                if (formula.startsWith("cell-content-text-length()")) {
                    condType = ConditionalFormatOperator.ConditionType.TEXT_LENGTH;
                }
                // Example: cell-content-text-length()<=10 leaves <=10, which gives code 4 and the
                // value 10. Without the text-length prefix, the whole formula is the comparison.
                String toCompare = formula.substring(condType == ConditionalFormatOperator.ConditionType.TEXT_LENGTH ? "cell-content-text-length()".length() : "".length());
                condIndex = getOperatorCode(toCompare);
                if (condIndex != -1) {
                    conditionValue2 = toCompare.substring(getOperatorSymbol(condIndex, false).length());
                }
                conditionValue = conditionValue2;
                // the localized value is the one kept as the condition value
                conditionValue2 = localizeNumber(conditionValue, workbook.getLocale());
                if (condType == ConditionalFormatOperator.ConditionType.TEXT_LENGTH && condType == ConditionalFormatOperator.ConditionType.DATE) {
                    //hack. should not have entered for above text_length case.
                } else {
                    // An explicit DATE(...) or TIME(...) argument marks the condition as DATE;
                    // failing that, a value that parses as a date in the workbook locale does.
                    if (conditionValue.matches(DATE_REGEX)) {
                        condType = ConditionalFormatOperator.ConditionType.DATE;
                        conditionValue = formatDateTimeArgs(conditionValue);
                    } else {
                        CellValue cellValue = CellValue.parse2(conditionValue, workbook.getLocale());
                        if (cellValue.getType().isDateType()) {
                            condType = ConditionalFormatOperator.ConditionType.DATE;
                        }
                    }
                }
            } else if (formula.startsWith("between(") || formula.startsWith("not-between(") || formula.startsWith("cell-content-text-length-is-between(") || formula.startsWith("cell-content-text-length-is-not-between(")) {
                // Between forms always take index 7 and not-between forms index 8. The text-length
                // variants also switch the type to TEXT_LENGTH, so LEN is compared instead of the
                // cell value.
                boolean isBetweenOrLength = false;
                if (formula.startsWith("cell-content-text-length-is-between(") || formula.startsWith("cell-content-text-length-is-not-between(")) {
                    condType = ConditionalFormatOperator.ConditionType.TEXT_LENGTH;
                }
                isBetweenOrLength = formula.startsWith("between(") || formula.startsWith("cell-content-text-length-is-between(");
                condIndex = isBetweenOrLength ? 7 : 8;
                // The arguments run from the first "(" to the last ")", so nested calls such as
                // DATEVALUE(...) stay intact, for example "1,10" from between(1,10).
                String conditionValueRange = formula.substring(formula.indexOf("(") + 1, formula.lastIndexOf(")"));
                if (condType == ConditionalFormatOperator.ConditionType.TEXT_LENGTH) {
                    // Text-length bounds only swap the comma for ";", the separator buildFormula
                    // splits on to fill the two value placeholders.
                    conditionValue = conditionValueRange.replace(",", ";");
                } else {
                    if (conditionValueRange.matches(DATE_RANGE_REGEX)) {
                        condType = ConditionalFormatOperator.ConditionType.DATE;
                        conditionValue = formatDateTimeArgs(conditionValueRange);
                    } else {
                        // Splits on plain commas and rebuilds a ";"-joined value, unwrapping
                        // DATEVALUE("...") to its inner text and quoting parts that parse as
                        // dates. The type becomes DATE only if every part is a date. Example:
                        // 5,DATEVALUE("1/1/2020") is not all dates, so the type stays as it was.
                        String[] conditionValues = conditionValueRange.split(",");
                        boolean allDateValues = true;
                        for (int x = 0; x < conditionValues.length; x++) {
                            String valueStr = conditionValues[x];
                            if (x > 0) {
                                conditionValue += ";";
                            }
                            if (valueStr.startsWith("DATEVALUE(")) {
                                String[] strSplitString = valueStr.split("\""); // Break DATEVALUE("10/10/2019") -> DATEVALUE|10/10/2019|
                                if (strSplitString.length > 1) {
                                    valueStr = strSplitString[1];
                                }
                            }
                            CellValue cellValue = CellValue.parse2(valueStr, workbook.getLocale());
                            // The first part sets the flag on its own; later parts can only clear
                            // it.
                            allDateValues = x > 0 ? allDateValues && cellValue.getType().isDateType() : cellValue.getType().isDateType();
                            conditionValue += cellValue.getType().isDateType() ? "\"" + localizeNumber(valueStr, workbook.getLocale()) + "\"" : localizeNumber(valueStr, workbook.getLocale());
                        }
                        if (allDateValues) {
                            condType = ConditionalFormatOperator.ConditionType.DATE;
                        }
                    }
                }
            } else if (formula.startsWith("formula-is")) {
                String refAddressRef;

                // Keeps the expression between the first "(" and the last ")" of formula-is(...).
                formula = formula.substring(formula.indexOf("(") + 1, formula.lastIndexOf(")"));

                // Takes the part after the first ".", so Sheet1.$A$1 gives $A$1. An address
                // without a "." is kept whole, because indexOf returns -1 and the substring starts
                // at 0.
                refAddressRef = cfAddress.substring(cfAddress.indexOf(".") + 1);
                String tempRef = refAddressRef.replace("$", "");

                // Prefers the form without $ when the formula uses it; the base reference must
                // match the formula's own text for the template comparisons below.
                refAddressRef = formula.contains(tempRef) ? tempRef : refAddressRef;
                // A bracketed form such as [.A1] in the formula becomes the base. Otherwise the
                // short reference is used unless the full cfAddress itself appears in the formula.
                if (formula.contains("[." + refAddressRef + "]")) {
                    baseCellReference = "[." + refAddressRef + "]";
                } else if (!formula.contains(cfAddress)) {
                    baseCellReference = refAddressRef;
                }
                //when cfAddress itself appears in the formula, it is kept as the base reference

                conditionValue = null;
                // Each known template is rebuilt with the base reference and compared by exact
                // string equality. Any difference in spacing, letter case or reference form misses
                // every template and ends as a FORMULA condition.
                if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.DATE, 18,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 18;
                    condType = ConditionalFormatOperator.ConditionType.DATE;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.DATE, 19,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 19;
                    condType = ConditionalFormatOperator.ConditionType.DATE;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.DATE, 20,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 20;
                    condType = ConditionalFormatOperator.ConditionType.DATE;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.DATE, 21,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 21;
                    condType = ConditionalFormatOperator.ConditionType.DATE;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.DATE, 22,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 22;
                    condType = ConditionalFormatOperator.ConditionType.DATE;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.DATE, 23,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 23;
                    condType = ConditionalFormatOperator.ConditionType.DATE;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.DATE, 24,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 24;
                    condType = ConditionalFormatOperator.ConditionType.DATE;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.DATE, 25,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 25;
                    condType = ConditionalFormatOperator.ConditionType.DATE;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.DATE, 26,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 26;
                    condType = ConditionalFormatOperator.ConditionType.DATE;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.DATE, 27,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 27;
                    condType = ConditionalFormatOperator.ConditionType.DATE;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.DATE, 28,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 28;
                    condType = ConditionalFormatOperator.ConditionType.DATE;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.DATE, 15,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 15;
                    condType = ConditionalFormatOperator.ConditionType.DATE;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.DATE, 17,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 17;
                    condType = ConditionalFormatOperator.ConditionType.DATE;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.DATE, 16,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 16;
                    condType = ConditionalFormatOperator.ConditionType.DATE;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.CELL, 29,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 29;
                    condType = ConditionalFormatOperator.ConditionType.CELL;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.CELL, 30,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 30;
                    condType = ConditionalFormatOperator.ConditionType.CELL;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.CELL, 31,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 31;
                    condType = ConditionalFormatOperator.ConditionType.CELL;
                } else if (formula.equals(getTemplate(ConditionalFormatOperator.ConditionType.CELL, 32,
                        false).replace("BASE_ADDR_PLACE", baseCellReference))) {
                    condIndex = 32;
                    condType = ConditionalFormatOperator.ConditionType.CELL;
                } else if (formula.startsWith("ISERROR(SEARCH(") || formula.startsWith("NOT(ISERROR(SEARCH(")) {
                    // The value sits between the first and last double quote. For example
                    // NOT(ISERROR(SEARCH("abc";A1))) gives abc and index 9 (contains), and without
                    // NOT it gives index 10 (does not contain).
                    int splitValStart = formula.indexOf("\"") + 1;
                    int splitValEnd = formula.lastIndexOf("\"");
                    // indexOf returns -1 when there is no quote, so the start becomes 0. The value
                    // is then read from after "(SEARCH(" (8 characters) up to the first ";", so
                    // ISERROR(SEARCH(B2;A1)) gives B2.
                    boolean noQuotesCase = (splitValStart == 0);
                    if (noQuotesCase) {
                        splitValStart = formula.indexOf("(SEARCH(") + 8;
                        splitValEnd = formula.indexOf(";");
                    }
                    // When the bounds cross, no index is set, so the -1 check below turns the
                    // whole formula into a FORMULA condition.
                    if (splitValStart < splitValEnd) {
                        conditionValue = formula.substring(splitValStart, splitValEnd);
                        if (formula.startsWith("NOT(ISERROR(SEARCH(")) {
                            condType = ConditionalFormatOperator.ConditionType.TEXT;
                            condIndex = 9;
                        } else if (formula.startsWith("ISERROR(SEARCH(")) {
                            condType = ConditionalFormatOperator.ConditionType.TEXT;
                            condIndex = 10;
                        }
                    }
                    if (!noQuotesCase) //need to translate it to use quotes. For time being just add quotes here.
                    {
                        // Quotes are put back so the value fills the template as a string literal.
                        conditionValue = "\"" + conditionValue + "\"";
                    }
                } else if (formula.startsWith("LEFT(", 0) || formula.startsWith("RIGHT(", 0)) {
                    //assuming '=LEFT(AE1;LEN("stars"))="stars"' or '=RIGHT(AE1;LEN("stars"))="stars"'
                    int conditionValueStart = formula.indexOf("=\"") + 2;
                    // The value runs from just after the first =" to the last quote in the
                    // formula.
                    int conditionValueEnd = formula.lastIndexOf("\"");
                    if (conditionValueStart < conditionValueEnd) {
                        conditionValue = formula.substring(conditionValueStart, conditionValueEnd);
                        String conditionValueStartTemplate = getTemplate(ConditionalFormatOperator.ConditionType.TEXT, 11, false);
                        String conditionValueEndTemplate = getTemplate(ConditionalFormatOperator.ConditionType.TEXT, 12, false);
                        // Both the begins-with and ends-with templates are rebuilt with the
                        // extracted value and the base reference; only an exact match with the
                        // formula sets index 11 or 12.
                        String conditionValueStartingTemplate = conditionValueStartTemplate.replace("BASE_ADDR_PLACE", baseCellReference).replace("VALUE_1_PLACE", conditionValue);
                        String conditionValueEndingTemplate = conditionValueEndTemplate.replace("BASE_ADDR_PLACE", baseCellReference).replace("VALUE_1_PLACE", conditionValue);
                        if (formula.equals(conditionValueStartingTemplate)) {
                            condIndex = 11;
                            condType = ConditionalFormatOperator.ConditionType.TEXT;
                        } else if (formula.equals(conditionValueEndingTemplate)) {
                            condIndex = 12;
                            condType = ConditionalFormatOperator.ConditionType.TEXT;
                        } else {
                            conditionValue = null;  //not begin or ends with
                        }
                    }
                } else if (formula.startsWith("COUNTIF(")) {
                    conditionValue = formula.substring(formula.indexOf("(") + 1, formula.lastIndexOf(")"));
                    // For example, COUNTIF($A$1:$A$10;A1)>1 gives the arguments $A$1:$A$10 and A1.
                    // Rebuilding formula-is(...) from the duplicate template (>1) or the unique
                    // template (=1) and finding it equal gives index 33 or 34. The ";"-joined pair
                    // stays as the value, and buildFormula splits it to fill both placeholders.
                    String[] valsArr = conditionValue.split(";");
                    if (valsArr.length < 2) // COUNTIF needs at least two arguments
                    {
                        LOGGER.log(Level.WARNING, "CF COUNTIF split has less than two values > {0}", formula);
                    }
                    // Only exactly two arguments are matched; other counts leave the index at -1
                    // and the formula is kept as a FORMULA.
                    if (valsArr.length == 2) {
                        String colRowAddress = valsArr[0];
                        String countVal = valsArr[1];
                        String formulaValue = "formula-is(" + formula + ")";
                        String DUPLICATE_COUNT_IF_TEMPLATE = getLabelTemplate(
                                ConditionalFormatOperator.ConditionType.CELL,
                                33, false
                        ).replace(value2Placeholder, countVal).replace(value1Placeholder, colRowAddress);
                        if (formulaValue.equals(DUPLICATE_COUNT_IF_TEMPLATE)) {
                            condIndex = 33;
                            condType = ConditionalFormatOperator.ConditionType.CELL;
                        } else if (formulaValue.equals(
                                getLabelTemplate(
                                        ConditionalFormatOperator.ConditionType.CELL,
                                        34, false
                                ).replace(value2Placeholder, countVal).replace(value1Placeholder, colRowAddress)
                        )) {
                            condIndex = 34;
                            condType = ConditionalFormatOperator.ConditionType.CELL;
                        }
                    }
                }
                // unrecognised formulas are kept as plain formula conditions
                if (condIndex == -1) {
                    // The inner expression itself becomes the value, and the FORMULA template
                    // passes it through unchanged.
                    condType = ConditionalFormatOperator.ConditionType.FORMULA;
                    conditionValue = formula;
                }
            } else {
                // The keyword forms are told apart by prefix; not-contains-text and is-no-error do
                // not start with contains-text or is-error, so the order of tests does not mix
                // them up.
                if (formula.startsWith("contains-text")) {
                    condIndex = 9;
                } else if (formula.startsWith("not-contains-text")) {
                    condIndex = 10;
                } else if (formula.startsWith("begins-with")) {
                    condIndex = 11;
                } else if (formula.startsWith("ends-with")) {
                    condIndex = 12;
                } else if (formula.startsWith("is-error")) {
                    condIndex = 31;
                } else if (formula.startsWith("is-no-error")) {
                    condIndex = 32;
                } else {
                    condIndex = -1;
                }
                if (condIndex > 0) {
                    // Indices 9 to 12 carry a text argument, taken from inside the parentheses
                    // with one pair of surrounding quotes removed, so contains-text("abc") gives
                    // abc. Indices 31 and 32 take no value.
                    if (condIndex < 13) // text conditions
                    {
                        condType = ConditionalFormatOperator.ConditionType.TEXT;
                        conditionValue = formula.substring(formula.indexOf("(") + 1, formula.lastIndexOf(")"));
                        if (conditionValue.startsWith("\"") && conditionValue.endsWith("\"")) {
                            conditionValue = conditionValue.substring(1, conditionValue.length() - 1); //remove quotes from start and end.
                        }
                    } else {
                        condType = ConditionalFormatOperator.ConditionType.CELL;
                        conditionValue = null;
                    }
                } else {
                    // Date keywords must equal the whole remaining text, for example "today" gives
                    // 16. Anything else gives -1, and the type then stays ANY_VALUE and becomes
                    // FORMULA below.
                    condIndex = getDateKeywordCode(formula);
                    if (condIndex > 0) {
                        condType = ConditionalFormatOperator.ConditionType.DATE;
                    }
                    conditionValue = null;
                }
            }
        }
        if (conditionValue2 != null) {
            conditionValue = conditionValue2;
        }
        // An ANY_VALUE condition with no recognised index is treated as a free formula.
        conditionType = condType == ConditionalFormatOperator.ConditionType.ANY_VALUE && condIndex == -1 ?
                ConditionalFormatOperator.ConditionType.FORMULA : condType;
        conditionIndex = condIndex;

        int rowBase = 0, colBase = 0;
        // parseCellIndex returns the row at position 0 and the column at position 1. Without a
        // base reference both stay 0, so the template is anchored at the first cell.
        if (baseCellReference != null) {
            rowBase = FormulaExpression.parseCellIndex(baseCellReference)[0];
        }
        if (baseCellReference != null) {
            colBase = FormulaExpression.parseCellIndex(baseCellReference)[1];
        }

        // buildFormula reads the fields assigned just above, which is why they are set before this
        // call.
        formula = buildFormula(conditionValue, rowBase, colBase);
        expression = FormulaExpression.fromFormulaWithReference(workbook, formula, baseCellReference, CellReference.ReferenceMode.A1);
        // A FORMULA condition stores the same expression object in the list. A reference-based
        // LIST stores the reference as its own expression. Everything else is split by
        // createExpressions using the default locale and the ";" separator, which matches the ";"
        // joins produced above.
        if (conditionType == ConditionalFormatOperator.ConditionType.FORMULA ||
                (conditionType == ConditionalFormatOperator.ConditionType.LIST && conditionValue != null && !conditionValue.startsWith("\""))) {
            expressions = new ArrayList();
            if (conditionType == ConditionalFormatOperator.ConditionType.FORMULA) {
                expressions.add(expression);
            } else {
                // the list value can be a cell reference such as formula="[.Z$7000:.Z$7516]"
                expressions.add(FormulaExpression.fromFormulaWithReference(workbook, conditionValue, baseCellReference, CellReference.ReferenceMode.A1));
            }
        } else {
            expressions = createExpressions(workbook, conditionType, conditionValue, rowBase, colBase, EngineConfig.defaultLocale, ";");
        }

    }

    /**
     * Fills the chosen template with the relative address of the base cell and the value text;
     * String.replace substitutes every occurrence. Example: ANY_VALUE index 1 with value 10 yields
     * base>IF(ISERROR(VALUE(10));10;VALUE(10)). A null baseValue leaves the value placeholders in
     * place, except for LIST.
     */
    private String buildFormula(String baseValue, int baseRow, int baseCol) {
        ConditionalFormatOperator.ConditionType conditionType = this.conditionType;
        int conditionIndex = this.conditionIndex;
        // Number styles of a ConditionalCellStyle use the plain operator template instead of the
        // type-specific one.
        boolean isNumberStyle = this instanceof ConditionalCellStyle && ((ConditionalCellStyle) this).isNumberStyle();
        String conditionOp = getTemplate(conditionType, conditionIndex, isNumberStyle);
        conditionOp = conditionOp.replace("BASE_ADDR_PLACE", CellReferenceUtils.formatAddressPart(baseRow, baseCol, false, false));
        if (this.conditionType == ConditionalFormatOperator.ConditionType.LIST) {
            // A quoted literal list is wrapped in braces as an inline array, for example
            // {"a";"b"}; a reference value is inserted as it is.
            conditionOp = conditionOp.replace("VALUE_1_PLACE", baseValue.startsWith("\"") ? "{" + baseValue + "}" : baseValue);
        } else if (baseValue != null) {
            if (conditionIndex == 7
                    || conditionIndex == 8
                    || conditionIndex == 34
                    || conditionIndex == 33) {
                // Two-value conditions split on ";": the first token fills VALUE_1_PLACE and the
                // second VALUE_2_PLACE. A third token finds no placeholder left, so it has no
                // effect. Example between with 1;10 fills the lower and upper bounds.
                String[] tokens = baseValue.split(";");
                for (int i = 0; i < tokens.length; i++) {
                    String token = tokens[i];
                    conditionOp = conditionOp.replace(i == 0 ? value1Placeholder : value2Placeholder, token);
                }
            } else {
                conditionOp = conditionOp.replace("VALUE_1_PLACE", baseValue);
            }
        }

        return conditionOp;
    }

    /**
     * Returns the formula pattern for a type and index, with placeholders still in it, or null
     * when the pair has no case. Several cases build on other indices by calling themselves
     * recursively.
     */
    private static String getTemplate(ConditionalFormatOperator.ConditionType conditionType, int conditionIndex, boolean isNumberStyle) {
        String formula = null;
        if (isNumberStyle) {
            // For example index 6 gives BASE_ADDR_PLACE!=VALUE_1_PLACE, because getOperatorSymbol
            // is called in its value form.
            formula = "BASE_ADDR_PLACE" + getOperatorSymbol(conditionIndex, true) + "VALUE_1_PLACE";
        } else {
            switch (conditionType) {
                case LIST:
                    // Each list value is compared as a number when VALUE can convert it and as
                    // text otherwise, and OR combines the results.
                    formula = "OR(" + "BASE_ADDR_PLACE" + "=IF(ISERROR(VALUE(VALUE_1_PLACE));VALUE_1_PLACE;VALUE(VALUE_1_PLACE)))";
                    break;
                case FORMULA:
                    formula = "VALUE_1_PLACE";
                    break;
                case CELL:
                    switch (conditionIndex) {
                        case 29: //empty
                            // TRIM makes a cell holding only spaces count as empty (29) and never
                            // as not empty (30).
                            formula = "LEN(TRIM(BASE_ADDR_PLACE))=0";
                            break;
                        case 30: //not empty
                            formula = "LEN(TRIM(BASE_ADDR_PLACE))>0";
                            break;
                        case 31: //is error
                            formula = "ISERROR(BASE_ADDR_PLACE)";
                            break;
                        case 32: //is no error
                            // Index 32 is the negation of index 31, built by calling this method
                            // again.
                            formula = "NOT(" + getTemplate(conditionType, 31, isNumberStyle) + ")";
                            break;
                        case 34: //unique
                            formula = "ISUNIQUE(VALUE_1_PLACE;VALUE_2_PLACE)";
                            break;
                        case 33: //duplicate
                            formula = "ISDUPLICATE(VALUE_1_PLACE;VALUE_2_PLACE)";
                            break;
                    }
                    break;
                case TEXT:
                    switch (conditionIndex) {
                        case 11: //begins with
                            formula = "LEFT(" + "BASE_ADDR_PLACE" + ";LEN(VALUE_1_PLACE))=VALUE_1_PLACE";
                            break;
                        case 12: //ends with
                            formula = "RIGHT(" + "BASE_ADDR_PLACE" + ";LEN(VALUE_1_PLACE))=VALUE_1_PLACE";
                            break;
                        case 9: //contains: generate using does-not-contain and negate
                            // Contains is built as the negation of does-not-contain (index 10), so
                            // both share one SEARCH pattern.
                            formula = "NOT(" + getTemplate(conditionType, 10, isNumberStyle) + ")";
                            break;
                        // ISERROR(SEARCH("no" ; "$B3")) translated here !
                        case 10: //does not contain
                            // SEARCH yields an error when the value is not found in the cell, so
                            // ISERROR is true exactly when the text is absent.
                            formula = "ISERROR(SEARCH(VALUE_1_PLACE;BASE_ADDR_PLACE))";
                    }
                    break;
                case DATE:
                    // Only keyword indices 15 to 28 build date formulas here and break out; any
                    // other DATE index falls through to the comparison code under ANY_VALUE.
                    if (isDateCondition(conditionIndex)) {
                        switch (conditionIndex) {
                            case 15:      //yesterday: TODAY() - 1
                                // Yesterday reuses the today pattern and appends -1, giving
                                // FLOOR(base;1)=TODAY()-1.
                                formula = getTemplate(conditionType, 16, isNumberStyle) + "-1";
                                break;
                            case 16:      //today: FLOOR(BASE_ADDR_PLACE;1)=TODAY() => does not have time support
                                // FLOOR(...;1) drops the time fraction, so any time on the current
                                // date matches.
                                formula = "FLOOR(BASE_ADDR_PLACE;1)=TODAY()";
                                break;
                            case 17:      //tomorrow: TODAY() + 1
                                formula = getTemplate(conditionType, 16, isNumberStyle) + "+1";
                                break;
                            case 18:      //last 7 days
                                // A window of the last seven days including today; the day exactly
                                // seven days back is excluded by the strict <.
                                formula = "AND(TODAY()-7<FLOOR(BASE_ADDR_PLACE;1);FLOOR(BASE_ADDR_PLACE;1)<=TODAY())";
                                break;
                            case 19:      //next 7 days
                                formula = "AND(TODAY()+7>FLOOR(BASE_ADDR_PLACE;1);FLOOR(BASE_ADDR_PLACE;1)>=TODAY())";
                                break;
                            case 20:      //last week
                                // WEEKDAY(TODAY()) is subtracted to move to the end of the
                                // previous week. Days after that point, up to seven more, fall in
                                // this week, and next week is the seven days after those.
                                formula = "AND(TODAY()-WEEKDAY(TODAY())-7<FLOOR(BASE_ADDR_PLACE;1);FLOOR(BASE_ADDR_PLACE;1)<=TODAY()-WEEKDAY(TODAY()))";
                                break;
                            case 21:      //this week
                                formula = "AND(TODAY()-WEEKDAY(TODAY())<FLOOR(BASE_ADDR_PLACE;1);FLOOR(BASE_ADDR_PLACE;1)<=TODAY()-WEEKDAY(TODAY())+7)";
                                break;
                            case 22:      //next week
                                formula = "AND(TODAY()-WEEKDAY(TODAY())+7<FLOOR(BASE_ADDR_PLACE;1);FLOOR(BASE_ADDR_PLACE;1)<=TODAY()-WEEKDAY(TODAY())+14)";
                                break;
                            case 23:      //last month
                                // Matches the previous month in the same year, or December of last
                                // year when today is in January. In January MONTH(TODAY())-1 is 0,
                                // so only the second branch can hold.
                                formula = "OR(AND(MONTH(BASE_ADDR_PLACE)=MONTH(TODAY())-1;" + getTemplate(conditionType, 27, isNumberStyle) + ")"
                                        + ";AND(MONTH(BASE_ADDR_PLACE)=12;MONTH(TODAY())=1;" + getTemplate(conditionType, 26, isNumberStyle) + "))";
                                break;
                            case 24:      //this month: month and year match the current ones
                                // The month alone is not enough, so the this-year pattern also
                                // requires the same year.
                                formula = "AND(MONTH(BASE_ADDR_PLACE)=MONTH(TODAY());" + getTemplate(conditionType, 27, isNumberStyle) + ")";
                                break;
                            case 25:      //next month
                                // Mirrors last month: the following month in the same year, or
                                // January of next year when today is in December.
                                formula = "OR(AND(MONTH(BASE_ADDR_PLACE)=MONTH(TODAY())+1;" + getTemplate(conditionType, 27, isNumberStyle) + ")"
                                        + ";AND(MONTH(BASE_ADDR_PLACE)=1;MONTH(TODAY())=12;" + getTemplate(conditionType, 28, isNumberStyle) + "))";
                                break;
                            case 26:      //last year
                                // Last and next year append -1 or +1 to YEAR(TODAY()) through the
                                // this-year pattern.
                                formula = getTemplate(conditionType, 27, isNumberStyle) + "-1";
                                break;
                            case 27:      //this year
                                formula = "YEAR(BASE_ADDR_PLACE)=YEAR(TODAY())";
                                break;
                            case 28:      //next year
                                formula = getTemplate(conditionType, 27, isNumberStyle) + "+1";
                                break;
                        }
                        break;
                    }
                    //else fall through
                case ANY_VALUE:
                case TEXT_LENGTH:
                case DECIMAL:
                case WHOLENUMBER:
                    String LEFT = "BASE_ADDR_PLACE";
                    String RIGHT = "VALUE_1_PLACE";
                    // Between joins the >= pattern (index 3) on the first value and the <= pattern
                    // (index 4) on the second, renaming VALUE_1_PLACE to VALUE_2_PLACE in the
                    // upper bound. This gives AND(base>=…v1…;base<=…v2…).
                    if (conditionIndex == 7) {
                        LEFT = getTemplate(conditionType, 3, isNumberStyle);
                        RIGHT = getTemplate(conditionType, 4, isNumberStyle);
                        RIGHT = RIGHT.replace(ValidationCondition.value1Placeholder, ValidationCondition.value2Placeholder);
                        formula = "AND(" + LEFT + ";" + RIGHT + ")";
                    } else if (conditionIndex == 8) {
                        //!between()
                        formula = "NOT(" + getTemplate(conditionType, 7, isNumberStyle) + ")";
                    } else if (conditionType == ConditionalFormatOperator.ConditionType.TEXT_LENGTH) {
                        //compares the length of the cell content
                        formula = "LEN(" + "BASE_ADDR_PLACE" + ")" + getOperatorSymbol(conditionIndex, false) + RIGHT;
                    } else {
                        // The value is converted by VALUE when that succeeds and used as text
                        // otherwise, so 10 compares as a number and abc as text. getOperatorSymbol
                        // throws for an index outside 1 to 6.
                        formula = LEFT + getOperatorSymbol(conditionIndex, false) +
                                "IF(ISERROR(VALUE(" + RIGHT + "));" + RIGHT + ";VALUE(" + RIGHT + "))";
                    }
                    // Decimal and whole-number types first require the cell to convert to a
                    // number. The whole-number type also requires MOD(value;1)=0, and only then
                    // does the comparison count.
                    if ((conditionType == ConditionalFormatOperator.ConditionType.DECIMAL) || (conditionType == ConditionalFormatOperator.ConditionType.WHOLENUMBER)) {
                        formula = "AND(IF(ISERROR(VALUE(" + "BASE_ADDR_PLACE" + ")); FALSE; TRUE); "
                                + (conditionType == ConditionalFormatOperator.ConditionType.WHOLENUMBER ? ("MOD(VALUE(" + "BASE_ADDR_PLACE" + "); 1) = 0; ") : "")
                                + formula + ")";
                    }
                    break;
                default:
                    break;
            }
        }
        return formula;
    }

    /**
     * Builds the ODF-side pattern that toOdfString fills, which differs from the formula pattern.
     * Between bounds are separated by a comma rather than ";", operators use the != form, and
     * keyword-style conditions are wrapped in formula-is(...).
     */
    private static String getLabelTemplate(ConditionalFormatOperator.ConditionType conditionType, int conditionIndex, boolean isNumberStyle) {
        String labelTemplate = null;
        if (isNumberStyle) {
            // A number style reuses the formula pattern with value() as the subject, for example
            // value()>VALUE_1_PLACE.
            labelTemplate = getTemplate(conditionType, conditionIndex, isNumberStyle).replace("BASE_ADDR_PLACE", "value()");
        } else {
            switch (conditionType) {
                case LIST:
                    labelTemplate = "cell-content-is-in-list(VALUE_1_PLACE)";
                    break;
                case FORMULA:
                case TEXT:
                case CELL:
                case DATE:
                    // DATE conditions with a keyword index, and every FORMULA, TEXT or CELL
                    // condition, become formula-is(...). DATE with an operator index skips this
                    // block and falls through to the comparison forms below.
                    if (!(conditionType == ConditionalFormatOperator.ConditionType.DATE && !isDateCondition(conditionIndex))) {
                        //duplicates is also formula-is(COUNTIF(VALUE_1_PLACE;VALUE_2_PLACE)>1)
                        labelTemplate =
                                (conditionIndex == 33) ? ("formula-is(COUNTIF(VALUE_1_PLACE;VALUE_2_PLACE)>1)") :
                                        (conditionIndex == 34 ? "formula-is(COUNTIF(VALUE_1_PLACE;VALUE_2_PLACE)=1)" :
                                                ("formula-is(" + getTemplate(conditionType, conditionIndex, isNumberStyle) + ")"));
                        break;
                    }
                    //date with operators: fall through
                case TEXT_LENGTH:
                case ANY_VALUE:
                case DECIMAL:
                case WHOLENUMBER:
                    String LEFT = "";

                    switch (conditionIndex) {
                        case 7:
                            LEFT = (conditionType == ConditionalFormatOperator.ConditionType.TEXT_LENGTH ? "cell-content-text-length-is-between" : "between") +
                                    "(VALUE_1_PLACE,VALUE_2_PLACE)";
                            break;
                        case 8:
                            LEFT = (conditionType == ConditionalFormatOperator.ConditionType.TEXT_LENGTH ? "cell-content-text-length-is-not-between" : "not-between") +
                                    "(VALUE_1_PLACE,VALUE_2_PLACE)";
                            break;
                        default:
                            // Single-operator forms are the symbol plus the value, for example
                            // >=VALUE_1_PLACE, or cell-content-text-length()>=VALUE_1_PLACE for
                            // text length.
                            LEFT = ((conditionType == ConditionalFormatOperator.ConditionType.TEXT_LENGTH) ? "cell-content-text-length()" : "") + getOperatorSymbol(conditionIndex, true) + "VALUE_1_PLACE";
                    }

                    // Decimal and whole-number conditions keep the same prefixes that parseFormula
                    // strips when reading.
                    if (conditionType == ConditionalFormatOperator.ConditionType.DECIMAL) {
                        LEFT = ("cell-content-is-decimal-number() and ") + LEFT;
                    } else if (conditionType == ConditionalFormatOperator.ConditionType.WHOLENUMBER) {
                        LEFT = ("cell-content-is-whole-number() and ") + LEFT;
                    }
                    labelTemplate = LEFT;

                    break;
                default:
                    // Any remaining type is written as a plain formula-is of its value.
                    labelTemplate = "formula-is(VALUE_1_PLACE)";
            }
        }
        return labelTemplate;
    }

    /**
     * Two-character operators are tested before one-character ones, so <= is not read as <. Codes:
     * 1 >, 2 <, 3 >=, 4 <=, 5 =, 6 for both != and <>, and -1 when the text starts with none of
     * them.
     */
    private static int getOperatorCode(String toCompare) {
        int condIndex;
        if (toCompare.startsWith("<=")) {
            condIndex = 4;
        } else if (toCompare.startsWith(">=")) {
            condIndex = 3;
        } else if (toCompare.startsWith("!=") || toCompare.startsWith("<>")) {
            condIndex = 6;
        } else if (toCompare.startsWith("<")) {
            condIndex = 2;
        } else if (toCompare.startsWith(">")) {
            condIndex = 1;
        } else if (toCompare.startsWith("=")) {
            condIndex = 5;
        } else {
            condIndex = -1;
        }
        return condIndex;
    }

    /**
     * Maps the ODF keyword to its date index, the inverse of the keyword set that getTemplate
     * expands; unknown text gives -1.
     */
    private int getDateKeywordCode(String keyword) {
        switch (keyword) {
            case "last-week":
                return 20;
            case "yesterday":
                return 15;
            case "last-month":
                return 23;
            case "last-7-days":
                return 18;
            case "this-month":
                return 24;
            case "this-week":
                return 21;
            case "today":
                return 16;
            case "this-year":
                return 27;
            case "tomorrow":
                return 17;
            case "last-year":
                return 26;
            case "next-month":
                return 25;
            case "next-week":
                return 22;
            case "next-7-days":
                return 19;
            case "next-year":
                return 28;
            default:
                return -1;
        }
    }

    /**
     * Rewrites a numeric value from the engine locale into the target locale through
     * CellValue.getValueString, and returns non-numeric text unchanged. The locales are compared
     * by reference, so the parse is skipped only when the same Locale object is passed.
     */
    private static String localizeNumber(String valueToCompareStr, Locale targetLoc) {
        String converted = valueToCompareStr;
        Locale currLoc = EngineConfig.locale;
        if (targetLoc != currLoc) //not to generate extra cellvalue if not required
        {
            CellValue temp = CellValue.parse2(valueToCompareStr, currLoc);
            converted = temp.getType().isNumberType() ? temp.getValueString(targetLoc) : valueToCompareStr;
        }
        return converted;
    }

    /**
     * forValue selects != for index 6 in ODF label text, while spreadsheet formulas get <>.
     * Indices outside 1 to 6 throw IllegalArgumentException, which toOdfString catches for
     * conditions that have no operator.
     */
    private static String getOperatorSymbol(int conditionIndex, boolean forValue) {

        switch (conditionIndex) {
            case 5:
                return "=";
            case 6:
                return forValue ? "!=" : "<>";
            case 1:
                return ">";
            case 2:
                return "<";
            case 4:
                return "<=";
            case 3:
                return ">=";
            default:
                throw new IllegalArgumentException("WRONG CONDITION NUM..." + conditionIndex);
        }
    }

    /**
     * Builds the value part of the condition string written to odf.
     */
    public final String toValueString(Workbook workbook) {
        String str = "";
        // An empty list gives an empty string.
        if (!expressions.isEmpty()) {
            if (expressions.get(0) instanceof Expression) {
                if (expressions.size() == 1) {
                    // A single expression is printed on its own. Several are joined with commas,
                    // which toOdfString splits on again for two-value conditions.
                    return FormulaUtil.toFormulaString(((Expression) expressions.get(0)).getNode(), workbook);
                } else {
                    for (int i = 0; i < expressions.size(); i++) {
                        Expression expression = (Expression) expressions.get(i);
                        if (i != 0) {
                            str = str + ",";
                        }
                        str = str + FormulaUtil.toFormulaString(expression.getNode(), workbook);
                    }

                }
            } else {
                // Plain values come only from literal lists. They are joined with ";" for LIST and
                // "," otherwise, numbers and dates are formatted in the engine locale, and the
                // trailing separator is removed at the end.
                String delimiter = ",";
                if (getConditionType() == ConditionalFormatOperator.ConditionType.LIST) {
                    delimiter = ";";
                }
                Iterator valIter = expressions.iterator();
                while (valIter.hasNext()) {
                    Object val = valIter.next();
                    if (val instanceof Number) {
                        str = str + ComponentFactory.floatFormat(EngineConfig.locale).format(val) + delimiter;
                    } else if (val instanceof Date) {
                        str = str + ComponentFactory.shortDateFormat(EngineConfig.locale, true, true).format(val) + delimiter;
                    } else if (conditionType == ConditionalFormatOperator.ConditionType.LIST) {
                        String listVal = new StringBuilder((String) val).toString();
                        // Drops the first and last character of the stored string, doubles any
                        // quotes left inside and wraps the result in quotes, the reverse of the
                        // unescaping in createExpressions. For example a"b stored between quotes
                        // comes out as "a""b".
                        listVal = "\"" + listVal.substring(1, listVal.length() - 1).replace("\"", "\"\"") + "\"";
                        str = str + listVal + delimiter;
                    } else {
                        str = str + val + delimiter;
                    }

                }
                if (!str.isEmpty()) {
                    str = str.substring(0, str.length() - 1);
                }

            }
        }
        return str;
    }

    public boolean isSingleExpression() {
        // True only when the first item is an Expression whose isConstant reports true; literal
        // list values never count.
        return !this.expressions.isEmpty() && this.expressions.get(0) instanceof Expression && ((Expression) this.expressions.get(0)).isConstant();
    }

    protected boolean containsSpecialNode() {
        boolean containsSpecialNode;
        // Free formulas and the duplicate and unique checks always count as special. Other
        // conditions count only if one of their expressions parsed to an ErrorNode.
        if (this.conditionType == ConditionalFormatOperator.ConditionType.FORMULA || this.conditionIndex == 34 ||
                this.conditionIndex == 33) {
            containsSpecialNode = true;
        } else {
            containsSpecialNode = false;

            for (Object expObj : this.expressions) {
                if (expObj instanceof Expression && ((Expression) expObj).getNode() instanceof ErrorNode) {
                    containsSpecialNode = true;
                    break;
                }
            }
        }

        return containsSpecialNode;
    }

    public void setExpression(Expression expression) {
        // Replaces only the combined `expression`, and only when the list holds Expressions; for a
        // literal list the call has no effect.
        if (!this.expressions.isEmpty() && this.expressions.get(0) instanceof Expression) {
            this.expression = expression;
        }

    }

    public void setFirstExpression(Expression expression) {
        // Replaces the first list item under the same guard, leaving the combined `expression` as
        // it was.
        if (!this.expressions.isEmpty() && this.expressions.get(0) instanceof Expression) {
            this.expressions.set(0, expression);
        }

    }

    public void setExpressions(List expressions) {
        // Stores the caller's list itself, so later changes to that list show up in this
        // condition.
        this.expressions = expressions;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof ValidationCondition) {
            if (this == obj) {
                return true;
            }
            final ValidationCondition other = (ValidationCondition) obj;
            // Equality uses type, index and list contents; the combined `expression` is not
            // compared, so hashCode uses the same three parts to stay consistent with equals.
            if (this.getConditionType() == other.getConditionType()
                    && this.getConditionIndex() == other.getConditionIndex()) {
                if (this.expressions == null) {
                    return other.expressions == null;
                }
                return this.expressions.equals(other.expressions);
            }
        }
        return false;
    }

    public Expression getExpression() {
        return this.expression;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Combines type, index and each list item with multiplier 79, with 0 standing for a null
        // item.
        hash = 79 * hash + this.conditionType.hashCode();
        hash = 79 * hash + this.conditionIndex;

        Iterator exprIter = expressions.iterator();
        while (exprIter.hasNext()) {
            Object next = exprIter.next();
            hash = 79 * hash + (next != null ? next.hashCode() : 0);
        }
        return hash;
    }

    /**
     * Returns a shallow copy made by clone().
     *
     * @return
     */
    public ValidationCondition copy() {
        return this.clone();
    }

    @Override
    public ValidationCondition clone() {
        ValidationCondition valCond = null;
        try {
            // Object.clone copies fields as they are, so the clone shares the combined
            // `expression` and the list items with the original.
            valCond = (ValidationCondition) super.clone();
            // A new list lets items be added or removed on the clone without touching the
            // original's list.
            valCond.expressions = new ArrayList(this.expressions);
        } catch (CloneNotSupportedException ce) {
            // If super.clone throws, the failure is logged and null is returned.
            LOGGER.severe("Column can't clone");
        }
        return valCond;
    }

    public final String toOdfString(Workbook workbook) {
        // For example between with expressions 1 and 10 gives "1,10"; the label template
        // between(VALUE_1_PLACE,VALUE_2_PLACE) then becomes between(1,10).
        String odfStr = toValueString(workbook);
        String op = getLabelTemplate(this.conditionType, this.conditionIndex, this instanceof ConditionalCellStyle && ((ConditionalCellStyle) this).isNumberStyle());
        if (odfStr != null) {
            String[] valTokens;
            // Two-value indices split the value string on the commas toValueString put between
            // expressions; other indices fill VALUE_1_PLACE with the whole string.
            if (this.conditionIndex == 7
                    || this.conditionIndex == 8 || this.conditionIndex == 33
                    || this.conditionIndex == 34) {
                //between(30,NOW()+40)
                valTokens = odfStr.split(",");
            } else {
                valTokens = new String[]{odfStr};
            }
            for (int i = 0; i < valTokens.length; i++) {
                String valueToken = valTokens[i];
                op = op.replace(i == 0 ? value1Placeholder : value2Placeholder, valueToken);
            }
        }

        // Base-cell placeholders in the label become column letters for column 0 plus row 1, a
        // relative reference to the first cell.
        String relativeRef = CellReferenceUtils.toColumnLetters(0) + "1";

        op = op.replace("BASE_ADDR_PLACE", relativeRef);
        // Content validations get the cell-content forms and the "of:" prefix; other conditions
        // return the label text as it is.
        if (this instanceof ContentValidation) {
            if (!(conditionType == ConditionalFormatOperator.ConditionType.TEXT_LENGTH)) {
                if (this.conditionIndex == 7) {
                    // Text-length labels already carry their own between names, so only value
                    // conditions are renamed. For index 8, the whole not-between is replaced, so
                    // the "between" inside it is not renamed twice.
                    op = op.replace("between", "cell-content-is-between");
                } else if (this.conditionIndex == 8) {
                    op = op.replace("not-between", "cell-content-is-not-between");
                }
            }
            try {
                // Each occurrence of the operator gets a cell-content() subject, so >=10 becomes
                // cell-content()>=10. Non-operator indices throw from getOperatorSymbol, and the
                // catch leaves the text unchanged.
                String symbol = getOperatorSymbol(conditionIndex, true);
                op = op.replace(symbol, "cell-content()" + symbol);
            } catch (IllegalArgumentException operatorOnly) {
                //just operators
            }
            // A DATE condition with an operator index is prefixed with the date test. When the
            // first value parses to a number whose absolute value is below 1, a pure time fraction
            // such as 0.5, the time test is used instead.
            if ((this.conditionType == ConditionalFormatOperator.ConditionType.DATE)
                    && !isDateCondition(this.conditionIndex)) {   //date but with operators
                int index = odfStr.indexOf(",");
                String firstValue = index != -1 ? odfStr.substring(0, index) : odfStr;
                String temp = "cell-content-is-date() and ";
                try {
                    CellValue cellValue = CellValue.parse2(firstValue, EngineConfig.defaultLocale);
                    Double doubleValue = ((Number) cellValue.getValue()).doubleValue();
                    if (Math.abs(doubleValue) < 1) {
                        temp = "cell-content-is-time() and ";
                    }
                } catch (ClassCastException cce) {
                    LOGGER.log(Level.INFO, "SHOULD BE FIXED IN CONDITION ::: " + odfStr, cce);
                }
                op = temp + op;
            }
            return "of:" + op;
        }
        return op;
    }

    public ConditionalFormatOperator.ConditionType getConditionType() {
        return this.conditionType;
    }

    public final int getConditionIndex() {
        return this.conditionIndex;
    }

    public String toDisplayString(Workbook workbook) {
        // Display text is rendered at the first cell with ";" between values and a leading "=" on
        // formula parts.
        return toFormulaText(workbook, 0, 0, ";", true);
    }

    /**
     * Renders each expression in local formula syntax at the given base cell. Literal list values
     * are joined with delim instead.
     */
    public String toFormulaText(Workbook workbook, int baseRow, int baseColumn, String delim, boolean addAssignment) {
        String str = "";
        if (!expressions.isEmpty()) {
            if (expressions.get(0) instanceof Expression) {
                for (int i = 0; i < expressions.size(); i++) {
                    Expression expression = (Expression) expressions.get(i);
                    Node node = expression.getNode();
                    if (i != 0) {
                        str = str + delim;
                    }
                    String expStr = FormulaUtil.toLocalFormulaStringAt(expression.getNode(), workbook, baseRow, baseColumn);
                    // A DATEVALUE("...") expression is shown as the text inside its quotes,
                    // without the function.
                    if (expStr.startsWith("DATEVALUE(")) {
                        // Break DATEVALUE("10/10/2019") -> DATEVALUE|10/10/2019|
                        String[] strSplitString = expStr.split("\"");
                        if (strSplitString.length > 1) {
                            expStr = strSplitString[1];
                        }
                    } else if (addAssignment && //not just formulaConditionType, but even value compares..between(36,cellref)
                            !(node instanceof CellReferenceNode || node instanceof StringNode)) {
                        if (node instanceof FunctionNode) {
                            if (!(node.g() == 1 && node.jjtGetChild(0) instanceof CellReferenceNode)) {
                                str = str + "=";
                            }
                        } else {
                            str = str + "=";
                        }
                    }
                    // For TEXT conditions, a value that is a cell reference node has its first and
                    // last character removed from the printed text.
                    if (conditionType == ConditionalFormatOperator.ConditionType.TEXT) { //remove quotes of ='text' or ="text"
                        if (node instanceof CellReferenceNode) {
                            expStr = expStr.substring(1, expStr.length() - 1);
                        }
                    }
                    str = str + expStr;
                }
            } else {
                Iterator valIter = expressions.iterator();
                while (valIter.hasNext()) {
                    Object val = valIter.next();
                    str = str + val + delim;
                }
                // The trailing delimiter is removed by dropping one character, so this relies on
                // delim being a single character.
                if (!str.isEmpty()) {
                    str = str.substring(0, str.length() - 1);
                }
            }
        }
        return str;
    }

    /**
     * Returns the live list, so changes made by the caller affect this condition directly.
     */
    public List getExpressions() {
        return expressions;
    }

    /**
     * Builds a condition from user input anchored at startRow and startCol of the sheet. value
     * holds one or two ";"-separated values. Bad input throws IllegalArgumentException carrying a
     * message key, for example DataVal.InputError2 or DataVal.MaxMinSwap.
     */
    public ValidationCondition(Worksheet sheet, int startRow, int startCol, ConditionalFormatOperator.ConditionType condType, int condIndex, String value) {
        expressions = new ArrayList();
        conditionType = condType;
        conditionIndex = condIndex;
        // A LIST value that does not start with a quote is taken as a reference or formula rather
        // than literal items.
        boolean simpleFormula = condType == ConditionalFormatOperator.ConditionType.LIST && value != null && !value.startsWith("\"");
        boolean formulaCondType = condType == ConditionalFormatOperator.ConditionType.LIST && value != null && value.trim().startsWith("=");
        if (simpleFormula) { // a cell range reference used as the list source
            try {
                Expression tempExpr = new FormulaExpression(sheet.getWorkbook(), value, startRow, startCol, true, CellReference.ReferenceMode.A1);
                tempExpr.getNode();
                //create a temp expr to check
                if (tempExpr.getNode() instanceof RangeNode) {
                    value = FormulaUtil.toFormulaStringAt(tempExpr.getNode(), sheet.getWorkbook(), startRow, startCol);
                }
            } catch (Exception ex) {
                LOGGER.log(Level.INFO, "Exception during DataValidation Cell Range case ::: ", ex);
            }
        } else if (formulaCondType) {
            value = value.startsWith("=") ? value.substring(1) : value; //in the case of formula condition type, the value string will come with '=' sign
        } else if ((condType == ConditionalFormatOperator.ConditionType.ANY_VALUE)    //pure values needs validation
                || (condType == ConditionalFormatOperator.ConditionType.TEXT)
                || (condType == ConditionalFormatOperator.ConditionType.DECIMAL)
                || (condType == ConditionalFormatOperator.ConditionType.WHOLENUMBER)
                || (condType == ConditionalFormatOperator.ConditionType.TEXT_LENGTH)
                || !(condType != ConditionalFormatOperator.ConditionType.DATE || isDateCondition(condIndex))) {
            String[] conditionValues = value.split(";");
            int valIndex = 0;
            // Between and not-between need two values, so a single one is rejected with
            // DataVal.InputError2.
            if (conditionValues.length == 1 && (condIndex == 7 || condIndex == 8)) {
                //invalid
                throw new IllegalArgumentException("DataVal.InputError2");
            }
            CellValue prevCellVal = null;
            value = "";
            for (String valToken : conditionValues) {
                if (valIndex > 0) {
                    value += ";";
                }
                try {
                    // A token starting with "=" is kept as formula text without the "=", with no
                    // type checks, and it does not become the previous value for the order check.
                    if (valToken.startsWith("=")) {
                        if (valToken.startsWith("=")) {
                            valToken = valToken.substring(1); // valTokens starts with "="
                        } else {
                            throw new IllegalArgumentException("DataVal.InputError" + (valIndex + 1));
                        }
                    } else {
                        CellValue cellVal = CellValue.parse2(valToken, sheet.getWorkbook().getLocale());
                        // The value must parse to the right kind. Strings are allowed only for
                        // TEXT. Dates are allowed only for DATE and ANY_VALUE. For DATE, a number
                        // is read as a date serial and turned into a DATETIME value.
                        if ((cellVal.getType() == Cell.Type.STRING) && (conditionType != ConditionalFormatOperator.ConditionType.TEXT)) {
                            throw new IllegalArgumentException("DataVal.InputError" + (valIndex + 1));
                        }
                        if (cellVal.getType().isDateType()) {
                            if (!(conditionType == ConditionalFormatOperator.ConditionType.DATE) && (conditionType != ConditionalFormatOperator.ConditionType.ANY_VALUE)) {
                                throw new IllegalArgumentException("DataVal.InputError" + (valIndex + 1));
                            }
                        } else if (conditionType == ConditionalFormatOperator.ConditionType.DATE) {
                            if (!cellVal.getType().isNumberType()) {
                                throw new IllegalArgumentException("DataVal.InputError" + (valIndex + 1));
                            }
                            Number dateSerial = (Number) cellVal.getValue();
                            Date date = DateUtil.serialToDate(dateSerial);
                            cellVal = CellValue.of(Cell.Type.DATETIME, date);
                        }
                        // the second value must not be less than the first
                        if (valIndex != 0 && prevCellVal != null && cellVal.compareValue(prevCellVal) < 0) {
                            throw new IllegalArgumentException("DataVal.MaxMinSwap");
                        }

                        // For content validations, whole-number and text-length bounds must be
                        // integers, so 2.5 gives DataVal.WholeNumberError. Text-length bounds also
                        // must not be negative, so -1 gives DataVal.TextLengthNegative. The number
                        // is then rewritten in the workbook locale, so a date becomes its serial.
                        if (this instanceof ContentValidation && cellVal.getType() != Cell.Type.STRING) {
                            double num = FunctionUtil.toNumber(cellVal.getValue()).doubleValue();
                            switch (conditionType) {
                                case WHOLENUMBER:
                                case TEXT_LENGTH: {
                                    if (conditionType == ConditionalFormatOperator.ConditionType.TEXT_LENGTH && num < 0) {
                                        throw new IllegalArgumentException("DataVal.TextLengthNegative");
                                    }
                                    boolean isWholeNum = (num % 1) == 0;
                                    //For type WholeNumber and TextLength ( dont break )
                                    if (!isWholeNum) {
                                        throw new IllegalArgumentException("DataVal.WholeNumberError");
                                    }
                                }
                            }
                            //Handle number Type CV
                            Locale currentLocale = sheet.getWorkbook().getLocale();
                            CellValue numberCheck = CellValue.of(Cell.Type.FLOAT, num);
                            valToken = numberCheck.getValueString(currentLocale);

                        } else if (this instanceof ConditionalCellStyle && cellVal.getType().isDateType()) {
                            double doubleValue = FunctionUtil.toNumber(cellVal.getValue()).doubleValue();
                            DateUtil.DateFormatType dateFormatType = ComponentFactory.dateFormatType(sheet.getWorkbook().getLocale());
                            String dateFormat = dateFormatType == DateUtil.DateFormatType.MDY ? "MM/dd/yyyy"
                                    : (dateFormatType == DateUtil.DateFormatType.DMY ? "dd/MM/yyyy" : "yyyy/MM/dd");
                            dateFormat = (doubleValue % 1) != 0 ? dateFormat + " HH:mm:ss" : dateFormat;
                            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                            valToken = "\"" + sdf.format(cellVal.getValue()) + "\"";
                        } else if (conditionType == ConditionalFormatOperator.ConditionType.TEXT) {
                            // Text tests 9 to 12 quote the value so the template treats it as a
                            // string literal, so abc becomes "abc".
                            if ((condIndex == 9) || (condIndex == 10)
                                    || (condIndex == 11) || (condIndex == 12)) {
                                valToken = "\"" + valToken + "\"";
                            }
                        }
                        prevCellVal = cellVal;
                    }
                } catch (FormulaException ex) {
                    // A formula parse failure is reported as the input error for this token's
                    // 1-based position.
                    throw new IllegalArgumentException("DataVal.InputError" + (valIndex + 1));
                }
                value += valToken;
                valIndex += 1;
            }
        }
        // The fields were assigned at the top of the constructor, which buildFormula depends on.
        String formula = buildFormula(value, startRow, startCol);
        expression = new FormulaExpression(sheet.getWorkbook(), formula, startRow, startCol, true, CellReference.ReferenceMode.A1);
        // Free formulas keep the combined expression as their only item, and a reference list
        // keeps the reference expression. Everything else goes through createExpressions with the
        // workbook locale, unlike parseFormula, which uses the default locale.
        if (this.conditionType == ConditionalFormatOperator.ConditionType.FORMULA || simpleFormula || formulaCondType) {
            expressions = new ArrayList();
            if (simpleFormula) {
                expressions.add(new FormulaExpression(sheet.getWorkbook(), value, startRow, startCol, true, CellReference.ReferenceMode.A1));
            } else {
                expressions.add(expression);
            }
        } else {
            expressions = createExpressions(sheet.getWorkbook(), this.conditionType, value, startRow, startCol, sheet.getWorkbook().getLocale(), ";");
        }
        String fromwritetoatring = "";
        String writetoatring = "";

        // Each Expression item is printed through FormulaUtil and through a FormulaPrinter at the
        // start cell. This needs sheet.getCellReference(startRow, startCol).getCell() to succeed,
        // and any exception from these calls propagates out of the constructor.
        for (Object expObj : expressions) {
            if (expObj instanceof Expression) {
                Node node = ((Expression) expObj).getNode();
                String str = FormulaUtil.toFormulaString(((Expression) expressions.get(0)).getNode(), sheet.getWorkbook());

                FormulaPrinter printer = new FormulaPrinter(false);
                CellReference ref = sheet.getCellReference(startRow, startCol);
                String str1 = printer.format(node, ref.getCell());
                writetoatring = writetoatring + str;
                fromwritetoatring = fromwritetoatring + str1;
                writetoatring += ";";
                fromwritetoatring += ";";
            }
        }
    }
}
