package com.adventnet.zoho.websheet.model.util;

import android.util.Patterns;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Link;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.externalDataFeeds.stockDataFeeds.StockDataFeed;
import com.adventnet.zoho.websheet.model.AnnotationData;
import com.adventnet.zoho.websheet.model.NamedFormulaRange;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.singularsys.jep.parser.Node;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.CellReferenceUtils;
import app.sheet.EngineConfig;
import app.formula.ast.RangeNode;
import ast.StringNode;

/**
 * Static helper methods used by the sheet engine.
 */
public abstract class SheetUtils {

    public static final Logger LOGGER = Logger.getLogger(SheetUtils.class.getName());

    /**
     * Read once at class initialisation. The result lacks the closing manifest tag, and any line
     * containing that tag is dropped whole.
     */
    static String manifestXml = readManifest();
    public static final DecimalFormat inchFormat = new DecimalFormat("#.####in");
    /**
     * Produces uppercase hex digits, most significant first. Values 0 to 255 always give exactly
     * two digits: 5 gives "05", 255 gives "FF", and 256 gives "100".
     */
    private static String toHex(int value) {

        int base = 16;
    int quotient;
    String retVal;
    String hex = "";
    do {
    int lastDigit = value % base;
    hex = hex + hexDigit(lastDigit);
        quotient = value / base;
    value = quotient;
    } while (quotient / base != 0);
    // The loop stops while one digit is still pending, and this appends it. For values below 16 it
    // appends the leading 0.
    hex = hex + hexDigit(value % base);

    retVal = "";
    for (int i = hex.length() - 1; i >= 0; --i) {
        retVal = retVal + hex.charAt(i);
    }

    return retVal;
}
private static String hexDigit(int digit) {

        int d = digit;
    String retVal = String.valueOf(d);

    switch (d) {
            case 10:
                    retVal = "A";
                    break;
            case 11:
                    retVal = "B";
                    break;
            case 12:
                    retVal = "C";
                    break;
            case 13:
                    retVal = "D";
                    break;
            case 14:
                    retVal = "E";
                    break;
            case 15:
                    retVal = "F";
                    break;
            default:
                    break;
    }

    return retVal;
}
    /**
 * Normalizes the prefix of a URL string.
 *
 * If the URL starts (case-insensitively) with one of the prefixes "http://", "https://",
 * "ftp://", "telnet://", "gopher://", "rlogin://", "nntp://", "url://", "www." or "mailto:",
 * that prefix is replaced by its lowercase form. Other strings are returned unchanged.
 *
 * @param url The URL string to be normalized. Can be null.
 * @return The normalized URL string. Returns null if the input is null.
 */
public static String normalizeUrl(String url) {
        if (url == null) {
            return null;
        }
        String lowercaseUrl = url.toLowerCase();
        
        if (lowercaseUrl.startsWith("http://")) {
            return "http://" + url.substring(7); // Normalize to "http://"
        } else if (lowercaseUrl.startsWith("https://")) {
            return "https://" + url.substring(8); // Normalize to "https://"
        } else if (lowercaseUrl.startsWith("ftp://")) {
            return "ftp://" + url.substring(6); // Normalize to "ftp://"
        } else if (lowercaseUrl.startsWith("telnet://")) {
            return "telnet://" + url.substring(9); // Normalize to "telnet://"
        } else if (lowercaseUrl.startsWith("gopher://")) {
            return "gopher://" + url.substring(9); // Normalize to "gopher://"
        } else if (lowercaseUrl.startsWith("rlogin://")) {
            return "rlogin://" + url.substring(9); // Normalize to "rlogin://"
        } else if (lowercaseUrl.startsWith("nntp://")) {
            return "nntp://" + url.substring(7); // Normalize to "nntp://"
        } else if (lowercaseUrl.startsWith("url://")) {
            return "url://" + url.substring(6); // Normalize to "url://"
        } else if (lowercaseUrl.startsWith("www.")) {
            return "www." + url.substring(4); // Normalize to "www."
        } else if (lowercaseUrl.startsWith("mailto:")) {
            return "mailto:" + url.substring(7); // Normalize to "mailto:"
        }

        return url;
    }

    /**
     * Converts the given size to a corresponding size in inches by dividing it with
     * reference resolution value and formats it with an "in" suffix. The size given
     * is in pixels, optionally suffixed with "px".
     */
    public static String formatInches(String size, int refResolution) {
        double inches = toInches(size, refResolution);
        // Rounded to at most four decimals with the unit appended: 100 px at 96 gives "1.0417in".
        String formatInches = inchFormat.format(inches);
        return formatInches;
    }

    /**
     * Converts the given size to a corresponding size in inches by dividing it with
     * reference resolution. The size given is in pixels, optionally suffixed with "px".
     */
    public static double toInches(String size, int refResolution) {
        // Any "px" in the text drops the last two characters. "144px" at 96 gives 1.5.
        if (size.contains("px")) {
            size = size.substring(0, size.length() - 2);
        }
        double dimensionValue = Double.valueOf(size);
        // The negated comparisons also reject NaN, which fails both tests, as well as the
        // infinities Double.valueOf accepts.
        if (!(dimensionValue > Double.NEGATIVE_INFINITY) || !(dimensionValue < Double.POSITIVE_INFINITY)) {
            throw new IllegalArgumentException("While converting to inches, Value Out of Bound for : " + size);
        }
        // A zero resolution gives infinity or NaN here, not an exception.
        double inches = dimensionValue / refResolution;
        return inches;
    }

    /**
     * Converts the given size to a corrersponding size in pixels by multiplying it
     * with the references resolution.
     *
     * @param size a number followed by a two-letter metric (in, cm, mm or pt).
     * @param refResolution if given reference resolution is 96, then it will return
     * the corresponding pixel with 96 as DPI(dots per inches).
     * @return integer value for the width of the given string in pixels.
     */
    public static int toPixels(String size, int refResolution) {
        //Size is a number with the two-letter metric as the last element in the string.
        double dim = Double.valueOf(size.substring(0, size.length() - 2));
        if (!(dim > Double.NEGATIVE_INFINITY) || !(dim < Double.POSITIVE_INFINITY)) {
            String msg = "While converting to pixels, Value Out of Bound for : " + size;
            throw new IllegalArgumentException(msg);
        }
        if (size.contains("in")) {
            //Already in inches, no conversion needed
        } else if (size.contains("cm")) {
            dim = dim * 0.393701d;
        } else if (size.contains("mm")) {
            dim = dim / 10d;
            dim = dim * 0.393701d;
        } else if (size.contains("pt")) {
            dim = dim * 0.0138888889d;
        } else {
            String msg = "While converting to pixels, No handling for the metric ... " + size;
            throw new IllegalArgumentException(msg);
        }

        // Rounded to the nearest pixel: "1.5cm" at 96 DPI is 56.69 px, giving 57, and "12pt" gives
        // 16.
        long pixel = Math.round((dim * refResolution));
        return (int) pixel;
    }

    /**
     * Cleans the given html comment text, keeping hyperlink markup intact.
     */
    public static String cleanHtml(String comment) {
        return cleanHtmlText(comment, false, -1);
    }

    private static String cleanHtmlText(String comment, boolean truncate, int trunclenght) {
        if (comment == null) {
            return "";
        }
        try {
            // Link markup is swapped for placeholder tokens before escaping, so its angle brackets
            // survive while every other '<' and '>' is escaped. The placeholders hold no angle
            // brackets, which keeps them untouched by the escaping.
            if (comment.contains("<a idx='link")) {//NO I18N
                //To avoid encoding the content inside the hyperlink href element
                String one = "html--1__ENCODEone";///NO I18N
                String two = "html--2__ENCODEtwo";//NO I18N
                String three = "html--3__ENCODEthree";//NO I18N
                comment = comment.replace("<a idx='link'", one);//NO I18N
                comment = comment.replace("</a>", two);//NO I18N
                // Both spellings of the tag end, with and without a space before '>', share one
                // placeholder, so the restored markup always uses the spaced form.
                comment = comment.replace("text-decoration:underline;color:blue' target='_blank'>", three);//NO I18N
                comment = comment.replace("text-decoration:underline;color:blue' target='_blank' >", three);//NO I18N
                comment = comment.replace("<", "&lt;"); //NO I18N //NO I18N
                comment = comment.replace(">", "&gt;"); //NO I18N //NO I18N
                comment = comment.replace(one, "<a idx='link'");//NO I18N
                comment = comment.replace(two, "</a>"); //NO I18N
                comment = comment.replace(three, "text-decoration:underline;color:blue' target='_blank' >");//NO I18N
            } else {
                comment = comment.replace("<", "&lt;").replace(">", "&gt;"); //NO I18N
            }
        } catch (Exception exp) {
            // On failure the text is returned as far as it had been escaped.
            LOGGER.log(Level.WARNING, null, exp);
        }
        return (truncate ? truncate(comment, trunclenght) : comment);
    }

    /**
     * Validates a stock query.
     *
     * @return an error message for the query.
     */
    public static String validateStockQuery(String code, String att) {
        if ((code == null) || code.equals("")) {
            String msg = "Invalid Symbol.";//NO I18N
            return msg;
        }
        if (att != null && !"".equals(att)) {
            String upperAtt = att.toUpperCase();
            try {
                // An IllegalArgumentException from the attribute lookup is reported as "Invalid
                // Function.", and it is checked only when an attribute is given.
                StockDataFeed.Attribute.getAttribute(upperAtt);
            } catch (IllegalArgumentException iae) {
                return "Invalid Function.";//NO I18N
            }
        }
        code.toUpperCase();
        return "Invalid Symbol.";//NO I18N
    }

    /**
     * Finds the adjacent cell that contains value.
     *
     * @param direction which direction to scan for a non-empty cell
     * (1 down, 2 up, 3 right, 4 left)
     */
    public static CellLocation findAdjacentDataCell(Worksheet sheet, int startRow, int startCol, int direction) {

        // if the active cell contains data, look for "empty" cell 
        // otherwise, look for the nearest non-empty cell.
        CellLocation initialRef = sheet.getCellInfo(startRow, startCol);
        // A start cell with a value means the scan looks for the end of its data block. An empty
        // start cell means it looks for the next cell with content.
        boolean looking_for_empty
                = (initialRef != null)
                && (initialRef.getCell() != null)
                && (initialRef.getCell().getValue() != null)
                && (initialRef.getCell().getValue().getType() != Cell.Type.UNDEFINED);

        int lastRow = 0;
        int lastCol = 0;

        switch (direction) {
            case 1: // down:
                // One past the last row (or column, for right), so a block that runs to the sheet
                // edge still meets a position beyond it and ends.
                lastRow = sheet.getRowCount() + 1;
                lastCol = startCol;
                break;
            case 2: // up:
                lastRow = 0;
                lastCol = startCol;
                break;
            case 3: // right:
                lastRow = startRow;
                lastCol = sheet.getColumnCount() + 1;
                break;
            case 4: // left:
                lastRow = startRow;
                lastCol = 0;
                break;
        }

        CellLocation targetCell = null;
        CellLocation previousCell = null;
        if ((direction == 1) || (direction == 3)) { // down and right: loop thru each row and column

            for (int row = startRow; row <= lastRow; row++) {

                boolean rowEmpty = true;

                for (int col = startCol; col <= lastCol; col++) {

                    // The start cell itself is never a candidate.
                    if ((row == startRow) && (col == startCol)) {
                        continue;
                    }

                    CellLocation cellLoc = sheet.getCellInfo(row, col);
                    targetCell = cellLoc;

                    Cell c = cellLoc.getCell();

                    String content = null;
                    if (c != null) {
                        // Filtered rows in a downward scan have their content ignored, so they are
                        // stepped over without ending a block or being returned.
                        if ((direction == 1) && "filter".equals(c.getRow().getVisibility())) {
                            rowEmpty = false;
                        } else {
                            content = c.getContent();
                        }
                    }

                    if (looking_for_empty && content == null) {
                        if (direction == 1) { // down: check if previous row was empty
                            if (!rowEmpty) {
                                continue;
                            }
                            // The first empty cell right after the start means there is no block
                            // to end. The scan then switches to finding the next non-empty cell.
                            // Otherwise the last row before the gap is returned, for example start
                            // at row 2 with data down to row 5 returns row 5.
                            if ((row - 1) != startRow) {
                                return previousCell;
                            }
                        } else { // right: check if previous column was empty
                            // Same rule for a rightward scan: the cell just left of the first gap
                            // ends the block.
                            if ((col - 1) != startCol) {
                                int row2 = row;
                                int col2 = col - 1;
                                return sheet.getCellInfo(row2, col2);
                            }
                        }
                        looking_for_empty = false;
                    } else if (!looking_for_empty && content != null && rowEmpty) {
                        return cellLoc;
                    }

                }
                // previousCell only advances past rows not marked as filtered, so a returned block
                // end is never a filtered row.
                if (rowEmpty) {
                    previousCell = targetCell;
                }
            }
        } else if ((direction == 2) || (direction == 4)) { // up and left: loop thru each row and column in reverse
            for (int row = startRow; row >= lastRow; row--) {

                boolean rowEmpty = true;
                // need to check if previous column(in case of left) is empty
                // or previous row(in case of up) is empty
                for (int col = startCol; col >= lastCol; col--) {

                    if ((row == startRow) && (col == startCol)) {
                        continue;
                    }

                    CellLocation cellLoc = sheet.getCellInfo(row, col);
                    targetCell = cellLoc;

                    Cell c = cellLoc.getCell();
                    String content = null;
                    if (c != null) {
                        if ((direction == 1) && "filter".equals(c.getRow().getVisibility())) {
                            rowEmpty = false;
                        } else {
                            content = c.getContent();
                        }
                    }

                    if (looking_for_empty && content == null) {
                        if ((direction == 2) && rowEmpty) { // up: check if previous row was empty
                            if ((row + 1) != startRow) {
                                return previousCell;
                            }
                        } else { // left: check if previous column was empty
                            if ((col + 1) != startCol) {
                                int col2 = col + 1;
                                return sheet.getCellInfo(row, col2);
                            }
                        }
                        looking_for_empty = false;
                    } else if (!looking_for_empty && content != null && rowEmpty) {
                        return cellLoc;
                    }

                }
                if (rowEmpty) {
                    previousCell = targetCell;
                }
            }
        }

        // Reached when the scan finds neither a block end nor a non-empty cell, or the direction
        // is not 1 to 4.
        return null;
    }

    /**
     * Converts a rgb string to hexadecimal string.
     */
    public static String rgbToHex(String color) {
        String retVal = "";

        // "255, 0, 128" gives "#FF0080". A missing component, a non-number or a null color is
        // logged and yields an empty string.
        try {
            String[] vals = color.split(",");
            int r = Integer.parseInt(vals[0].trim());
            int g = Integer.parseInt(vals[1].trim());
            int b = Integer.parseInt(vals[2].trim());

            retVal = "#" + toHex(r) + toHex(g) + toHex(b);
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, null, ex);
        }
        return retVal;
    }

    public static String annotationToJson(Cell cell) {
        JSONObject json = null;
        AnnotationData annotationData = cell.getAnnotation();
        if (annotationData != null) {

            String content = annotationData.getContent();
            if (content != null && !content.equals("")) {
                json = new JSONObject();
                // Each '+' in the encoded text becomes %20. Content of only spaces passes the
                // empty check and encodes to an empty value.
                json.put("v", Utility.urlEncode(content.trim()).replace("+", "%20"));
                // Position is written only when both coordinates exist, converted at 96 DPI.
                if (annotationData.getX() != null && annotationData.getY() != null) {
                    int x = toPixels(annotationData.getX(), 96);
                    int y = toPixels(annotationData.getY(), 96);
                    json.put("x", x);
                    json.put("y", y);
                }
            }
        }
        // Null when there is no annotation or its content is null or empty.
        return json == null ? null : json.toString();
    }

    /**
     * The list is empty, [text], or [text, x, y], in the same order and encoding as the JSON form.
     */
    public static List annotationToList(Cell cell) {
        List aData = new ArrayList<>();
        AnnotationData annotationData = cell.getAnnotation();
        if (annotationData != null) {

            String content = annotationData.getContent();
            if (content != null && !content.equals("")) {
                aData.add(Utility.urlEncode(content.trim()).replace("+", "%20"));
                if (annotationData.getX() != null && annotationData.getY() != null) {
                    int x = toPixels(annotationData.getX(), 96);
                    int y = toPixels(annotationData.getY(), 96);
                    aData.add(x);
                    aData.add(y);
                }
            }
        }
        return aData;
    }

    /*
     * Placeholder: validates the symbols and returns a conversion rate of 0.
     */
    public static double getConversionRate(String from, String to) {
        if (from == null) {
            throw new IllegalArgumentException("from-symbol can't be null");
        }
        if (to == null) {
            throw new IllegalArgumentException("to-symbol can't be null");
        }
        return 0d;
    }

    /**
     * Mapping between styling enum and string value required by the client.
     */
    public static String typeName(Cell.Type type) {
        switch (type) {
            case BOOLEAN:
                return "BOOLEAN";
            case CURRENCY:
                return "CURRENCY";
            case DATE:
                return "DATE";
            case DATETIME:
                return "DATETIME";
            case TIME:
                return "TIME";
            case ERROR:
                return "ERROR";
            case FLOAT:
                return "FLOAT";
            case FRACTION:
                return "FRACTION";
            case PERCENTAGE:
                // The only client name that differs from the enum constant name.
                return "PERCENT";
            case SCIENTIFIC:
                return "SCIENTIFIC";
            case STRING:
                return "STRING";
            // UNDEFINED and any type not listed map to "STANDARD". A null type throws in the
            // switch, which resolveTypeName avoids.
            default:
                return "STANDARD";
        }
    }

    /**
     * Resolves the actual cell type name to use from a raw cell type and its range
     * fallback.
     */
    public static String resolveTypeName(Cell.Type rawType, Cell.Type rangeFallback) {
        Cell.Type actualType = rawType;

        // The range fallback applies only when the raw type is missing or UNDEFINED.
        if (actualType == null || actualType == Cell.Type.UNDEFINED) {
            actualType = rangeFallback; // Set to range default type if available
        }

        if (actualType == null || actualType == Cell.Type.UNDEFINED) {
            return "STANDARD";
        }

        return typeName(actualType);
    }

    /**
     * Builds a JSONArray of sheet info in the form [[ids],[names]].
     */
    public static JSONArray getSheetInfo(Workbook workbook) {
        JSONArray sheetInfo = new JSONArray();
        JSONArray sheet_id_array = new JSONArray();
        JSONArray sheet_name_array = new JSONArray();
        String[] names = workbook.getSheetNames(false);
        String[] sheetIds = workbook.getSheetIds(false);
        // Assumes names and ids are parallel arrays in the same order. A shorter names array
        // throws.
        for (int index = 0; index < sheetIds.length; index++) {
            sheet_id_array.put(sheetIds[index]);
            sheet_name_array.put(names[index]);
        }
        sheetInfo.put(sheet_id_array);
        sheetInfo.put(sheet_name_array);

        return sheetInfo;
    }

    /**
     * Check if the passed in fontName is present in the list of CJK fonts.
     */
    public static boolean isCjkFont(String fontName) {
        if (fontName == null) {
            return false;
        }

        // Matching is exact and case-sensitive.
        return fontName.equals("SimSun") || fontName.equals("FangSong_GB2312") // NO I18N
                || fontName.equals("SimHei") || fontName.equals("KaiTi_GB2312") // NO I18N
                || fontName.equals("LiSu") || fontName.equals("NSimSun") // NO I18N
                || fontName.equals("YouYuan") || fontName.equals("Simsun (Founder Extended)") // NO I18N
                || fontName.equals("FZShuTi") || fontName.equals("FZYaoti") // NO I18N
                || fontName.equals("STCaiyun") || fontName.equals("STFangsong") // NO I18N
                || fontName.equals("STHupo") || fontName.equals("STKaiti") // NO I18N
                || fontName.equals("STLiti") || fontName.equals("STSong") // NO I18N
                || fontName.equals("STXinwei") || fontName.equals("STXihei") // NO I18N
                || fontName.equals("STXingkai") || fontName.equals("STZhongsong") // NO I18N
                || fontName.equals("Microsoft YaHei") || fontName.equals("Microsoft YaHei bold") // NO I18N
                || fontName.equals("GE Inspira") || fontName.equals("GE Inspira Pitch") // NO I18N
                || fontName.equals("MS Gothic") || fontName.equals("MS PGothic") // NO I18N
                || fontName.equals("MS Mincho") || fontName.equals("MS P Mincho") // NO I18N
                || fontName.equals("MS Sans Serif"); // NO I18N
    }

    public static String readManifest() {
        InputStreamReader inputStreamReader = new InputStreamReader(EngineConfig.inputStream);
        BufferedReader fileReader = new BufferedReader(inputStreamReader);
        LOGGER.log(Level.WARNING, "Engine: writeManifestXML " + inputStreamReader + "," + fileReader + "EOF");
        String line = "";
        String updatedValue = "";
        try {
            while ((line = fileReader.readLine()) != null) {
                if (!line.contains("</manifest:manifest>")) {
                    updatedValue += line + "\n";
                }
            }
            fileReader.close();
            return updatedValue;
        } catch (Exception exc) {
            LOGGER.log(Level.WARNING, "Engine: Error while rewriting to manifest xml file." , exc);
            // A read failure makes the manifest null.
            return null;
        }
    }

    public static void setExternalFlags(JSONObject obj, String cellAddress) {
        obj.put("is_ex", Boolean.TRUE); //No I18n
        obj.put("irb", Boolean.TRUE); //No I18n
        obj.put("rb_ec", cellAddress); //No I18n
    }

    // Attaches hyperlinks to a cell: the whole text when a link target is given,
    // otherwise every token of the text that is a valid link.
    public static boolean attachLink(String linkLocation, String linkName, Cell cell) {
        if (linkLocation == null) {
            return false;
        }
        // A given link name links the whole cell at offset 0, and the target is the validated form
        // of the name, not the raw location.
        if (linkName != null) {
            String link = toValidLink(linkName, cell.getRow().getSheet().getWorkbook());
            if (link != null) {
                cell.refresh();
                cell.setLink(new Link(link, linkLocation, 0));
                return true;
            } else {
                return false;
            }
        }
        // With no link name, each token split on these delimiters is checked on its own, and every
        // valid one gets its own link at its character offset in the text.
        StringTokenizer splitString = new StringTokenizer(linkLocation, " [!`<>,;\"[]$*|{}\n\t");
        boolean iterated = false;
        ArrayList tokenList = new ArrayList(splitString.countTokens());

        for (int index = 0; splitString.hasMoreTokens(); index++) {
            String token = splitString.nextToken();
            tokenList.add(token);
            String link = toValidLink(token, cell.getRow().getSheet().getWorkbook());
            if (link != null) {
                int sumIdx = 0;
                for (int j = 0; j < index; j++) {
                    sumIdx += tokenList.get(j).toString().length();
                }
                sumIdx += index;
                sumIdx += linkLocation.indexOf(token, sumIdx) - sumIdx;
                cell.setLink(new Link(link, token, sumIdx));
                iterated = true;
            }
        }
        // True when at least one token became a link.
        return iterated;
    }

    // Truncates text for display with ellipsis.
    public static String truncate(String value, int length) {
        String retVal = "";

        if (value == null) {
            return value;
        }

        // A null value stays null. The result may be three characters longer than length: "abcdef"
        // at 3 gives "abc...". A negative length throws once the value is longer.
        if (value.length() > length) {
            retVal = value.substring(0, length) + "...";
        } else {
            retVal = value;
        }

        return retVal;
    }

    // Validates an email address string, with or without a "mailto:" prefix.
    public static boolean isEmailAddress(final String emailAddress) {
        try {
            String email = emailAddress;
            if (emailAddress.startsWith("mailto:")) {
                // Removes every "mailto:" in the text, not only the leading one. Null input ends
                // up as false through the catch.
                email = emailAddress.replace("mailto:", "");
            }
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        } catch (Exception ex) {
            return false;
        }
    }

    // Validates and normalizes a link string.
    // Supports URLs, email addresses, cell references, defined name ranges and "tel:" links.
    public static String toValidLink(String linkName, Workbook workbook) {
        String link = null;
        try {
            if (linkName.startsWith("http://") || linkName.startsWith("https://")) {
                link = linkName;
            } else {
                if (linkName.startsWith("www.")) {
                    linkName = "http://" + linkName;
                }
                if (org.apache.commons.validator.routines.UrlValidator.getInstance().isValid(linkName)) {
                    link = linkName;
                } else {
                    // Email addresses are returned with "mailto:" in front, added only when
                    // absent.
                    if (isEmailAddress(linkName)) {
                        if (!linkName.startsWith("mailto:")) {
                            linkName = "mailto:" + linkName;
                        }
                        link = linkName;
                    } else if (linkName.startsWith("#")) {
                        link = null;
                        List<String> sheets = Arrays.asList(workbook.getSheetIds(false));
                        sheets.replaceAll(String::toUpperCase);
                        // Internal links drop the first '#' and every quote, then split on '.', so
                        // "#'S1'.A1:B2" becomes a sheet token and a range token. Sheet tokens are
                        // compared against sheet ids, ignoring case.
                        String[] tokens = linkName.replaceFirst("#", "").replace("'", "").split("\\.");
                        if (tokens.length == 1) {
                            if (CellReferenceUtils.isValidCellAddress(tokens[0]) || sheets.contains(tokens[0].toUpperCase())) {
                                link = linkName;
                                return link;
                            }
                        } else {
                            // With a sheet match, each end of a ':' range must be a valid cell
                            // address or no link results. Without a match the token falls through
                            // to the named range check.
                            if (sheets.contains(tokens[0].toUpperCase())) {
                                String[] range = tokens[1].split(":");
                                link = linkName;
                                for (String range2 : range) {
                                    if (!CellReferenceUtils.isValidCellAddress(range2)) {
                                        link = null;
                                        break;
                                    }
                                }
                                return link;
                            }
                        }
                        // Only named ranges whose node is a range or string node count, and their
                        // names are compared with the first token ignoring case.
                        List<NamedFormulaRange> nrs = workbook.getNamedRanges();
                        for (NamedFormulaRange next : nrs) {
                            Node node = next.getNode();
                            if ((node instanceof RangeNode || node instanceof StringNode) && next.isRange()) {
                                if (tokens[0].equalsIgnoreCase(next.getName())) {
                                    link = linkName;
                                    return link;
                                }
                            }
                        }
                    } else if (linkName.startsWith("tel:")) {
                        link = linkName;
                    }
                }
            }
        } catch (Exception ex) {
            WorkbookContainer.LOGGER.log(Level.WARNING, "Problem while setting LINK."+linkName , ex);
            link = null;
        }
        return link;
    }
}
