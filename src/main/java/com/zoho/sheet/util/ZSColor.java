/*
 * Converts a CSS-style color string into a "#RRGGBB" hex string when the object is built. The
 * constructor trims and uppercases the input, and parseColor then picks a parser by the string's
 * prefix. Each parser calls getCodeValue, which splits the string on a per-format set of
 * characters and stores the numbers it finds in the shared codeArray field, and then the parser
 * sets hexColor. HSL and RGBA results are first written as an "rgb(...)" string and passed through
 * a new instance, so the RGB path does the final hex formatting. Strings with no known prefix are
 * looked up in the named color table, and getHexColor returns the input itself whenever no parser
 * stored a hex value.
 */
package com.zoho.sheet.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

class ZSColor {

    public static Logger logger = Logger.getLogger(ZSColor.class.getName());
    String colorString = null;
    int redColortCode = 255;
    int greenColortCode = 255;
    int blueColorCode = 255;
    int alpha = 1;
    /**
     * Null until a parser produces a value; getHexColor then falls back to colorString.
     */
    String hexColor = null;
    /**
     * Numbers read by the most recent getCodeValue call, which the parsers size-check to decide
     * whether enough values were present. It starts empty so those checks still work when the RGBA
     * path leaves it unassigned.
     */
    ArrayList<Integer> codeArray = new ArrayList<Integer>();




    /*
    Named HTML colors and their hex values.
     */
    static HashMap<String, String> htmlColors;
    static {
        // Keys are lowercase, and parseColorToHex lowercases the uppercased input before looking
        // it up; both gray and grey spellings map to the same value.
        htmlColors = new HashMap<String,String>();
        htmlColors.put("aliceblue","#F0F8FF");
        htmlColors.put("antiquewhite","#FAEBD7");
        htmlColors.put("aqua","#00FFFF");
        htmlColors.put("aquamarine","#7FFFD4");
        htmlColors.put("azure","#F0FFFF");
        htmlColors.put("beige","#F5F5DC");
        htmlColors.put("bisque","#FFE4C4");
        htmlColors.put("black","#000000");
        htmlColors.put("blanchedalmond","#FFEBCD");
        htmlColors.put("blue","#0000FF");
        htmlColors.put("blueviolet","#8A2BE2");
        htmlColors.put("brown","#A52A2A");
        htmlColors.put("burlywood","#DEB887");
        htmlColors.put("cadetblue","#5F9EA0");
        htmlColors.put("chartreuse","#7FFF00");
        htmlColors.put("chocolate","#D2691E");
        htmlColors.put("coral","#FF7F50");
        htmlColors.put("cornflowerblue","#6495ED");
        htmlColors.put("cornsilk","#FFF8DC");
        htmlColors.put("crimson","#DC143C");
        htmlColors.put("cyan","#00FFFF");
        htmlColors.put("darkblue","#00008B");
        htmlColors.put("darkcyan","#008B8B");
        htmlColors.put("darkgoldenrod","#B8860B");
        htmlColors.put("darkgray","#A9A9A9");
        htmlColors.put("darkgrey","#A9A9A9");
        htmlColors.put("darkgreen","#006400");
        htmlColors.put("darkkhaki","#BDB76B");
        htmlColors.put("darkmagenta","#8B008B");
        htmlColors.put("darkolivegreen","#556B2F");
        htmlColors.put("darkorange","#FF8C00");
        htmlColors.put("darkorchid","#9932CC");
        htmlColors.put("darkred","#8B0000");
        htmlColors.put("darksalmon","#E9967A");
        htmlColors.put("darkseagreen","#8FBC8F");
        htmlColors.put("darkslateblue","#483D8B");
        htmlColors.put("darkslategray","#2F4F4F");
        htmlColors.put("darkslategrey","#2F4F4F");
        htmlColors.put("darkturquoise","#00CED1");
        htmlColors.put("darkviolet","#9400D3");
        htmlColors.put("deeppink","#FF1493");
        htmlColors.put("deepskyblue","#00BFFF");
        htmlColors.put("dimgray","#696969");
        htmlColors.put("dimgrey","#696969");
        htmlColors.put("dodgerblue","#1E90FF");
        htmlColors.put("firebrick","#B22222");
        htmlColors.put("floralwhite","#FFFAF0");
        htmlColors.put("forestgreen","#228B22");
        htmlColors.put("fuchsia","#FF00FF");
        htmlColors.put("gainsboro","#DCDCDC");
        htmlColors.put("ghostwhite","#F8F8FF");
        htmlColors.put("gold","#FFD700");
        htmlColors.put("goldenrod","#DAA520");
        htmlColors.put("gray","#808080");
        htmlColors.put("grey","#808080");
        htmlColors.put("green","#008000");
        htmlColors.put("greenyellow","#ADFF2F");
        htmlColors.put("honeydew","#F0FFF0");
        htmlColors.put("hotpink","#FF69B4");
        htmlColors.put("indianred","#CD5C5C");
        htmlColors.put("indigo","#4B0082");
        htmlColors.put("ivory","#FFFFF0");
        htmlColors.put("khaki","#F0E68C");
        htmlColors.put("lavender","#E6E6FA");
        htmlColors.put("lavenderblush","#FFF0F5");
        htmlColors.put("lawngreen","#7CFC00");
        htmlColors.put("lemonchiffon","#FFFACD");
        htmlColors.put("lightblue","#ADD8E6");
        htmlColors.put("lightcoral","#F08080");
        htmlColors.put("lightcyan","#E0FFFF");
        htmlColors.put("lightgoldenrodyellow","#FAFAD2");
        htmlColors.put("lightgray","#D3D3D3");
        htmlColors.put("lightgrey","#D3D3D3");
        htmlColors.put("lightgreen","#90EE90");
        htmlColors.put("lightpink","#FFB6C1");
        htmlColors.put("lightsalmon","#FFA07A");
        htmlColors.put("lightseagreen","#20B2AA");
        htmlColors.put("lightskyblue","#87CEFA");
        htmlColors.put("lightslategray","#778899");
        htmlColors.put("lightslategrey","#778899");
        htmlColors.put("lightsteelblue","#B0C4DE");
        htmlColors.put("lightyellow","#FFFFE0");
        htmlColors.put("lime","#00FF00");
        htmlColors.put("limegreen","#32CD32");
        htmlColors.put("linen","#FAF0E6");
        htmlColors.put("magenta","#FF00FF");
        htmlColors.put("maroon","#800000");
        htmlColors.put("mediumaquamarine","#66CDAA");
        htmlColors.put("mediumblue","#0000CD");
        htmlColors.put("mediumorchid","#BA55D3");
        htmlColors.put("mediumpurple","#9370DB");
        htmlColors.put("mediumseagreen","#3CB371");
        htmlColors.put("mediumslateblue","#7B68EE");
        htmlColors.put("mediumspringgreen","#00FA9A");
        htmlColors.put("mediumturquoise","#48D1CC");
        htmlColors.put("mediumvioletred","#C71585");
        htmlColors.put("midnightblue","#191970");
        htmlColors.put("mintcream","#F5FFFA");
        htmlColors.put("mistyrose","#FFE4E1");
        htmlColors.put("moccasin","#FFE4B5");
        htmlColors.put("navajowhite","#FFDEAD");
        htmlColors.put("navy","#000080");
        htmlColors.put("oldlace","#FDF5E6");
        htmlColors.put("olive","#808000");
        htmlColors.put("olivedrab","#6B8E23");
        htmlColors.put("orange","#FFA500");
        htmlColors.put("orangered","#FF4500");
        htmlColors.put("orchid","#DA70D6");
        htmlColors.put("palegoldenrod","#EEE8AA");
        htmlColors.put("palegreen","#98FB98");
        htmlColors.put("paleturquoise","#AFEEEE");
        htmlColors.put("palevioletred","#DB7093");
        htmlColors.put("papayawhip","#FFEFD5");
        htmlColors.put("peachpuff","#FFDAB9");
        htmlColors.put("peru","#CD853F");
        htmlColors.put("pink","#FFC0CB");
        htmlColors.put("plum","#DDA0DD");
        htmlColors.put("powderblue","#B0E0E6");
        htmlColors.put("purple","#800080");
        htmlColors.put("red","#FF0000");
        htmlColors.put("rosybrown","#BC8F8F");
        htmlColors.put("royalblue","#4169E1");
        htmlColors.put("saddlebrown","#8B4513");
        htmlColors.put("salmon","#FA8072");
        htmlColors.put("sandybrown","#F4A460");
        htmlColors.put("seagreen","#2E8B57");
        htmlColors.put("seashell","#FFF5EE");
        htmlColors.put("sienna","#A0522D");
        htmlColors.put("silver","#C0C0C0");
        htmlColors.put("skyblue","#87CEEB");
        htmlColors.put("slateblue","#6A5ACD");
        htmlColors.put("slategray","#708090");
        htmlColors.put("slategrey","#708090");
        htmlColors.put("snow","#FFFAFA");
        htmlColors.put("springgreen","#00FF7F");
        htmlColors.put("steelblue","#4682B4");
        htmlColors.put("tan","#D2B48C");
        htmlColors.put("teal","#008080");
        htmlColors.put("thistle","#D8BFD8");
        htmlColors.put("tomato","#FF6347");
        htmlColors.put("turquoise","#40E0D0");
        htmlColors.put("violet","#EE82EE");
        htmlColors.put("wheat","#F5DEB3");
        htmlColors.put("white","#FFFFFF");
        htmlColors.put("whitesmoke","#F5F5F5");
        htmlColors.put("yellow","#FFFF00");
        htmlColors.put("yellowgreen","#9ACD32");
        // A six-digit hex value has no alpha slot, so transparent resolves to white, the same
        // background that getRGBFromRGBAValue blends toward.
        htmlColors.put("transparent","#FFFFFF");
    }


    /*
    Constructor initializes color string needs to be parsed appropriately after the initialization
     */
    public ZSColor(String color) {
        // A null or blank input leaves colorString null, so parseColor does nothing and
        // getHexColor returns null.
        color =maskNull(color);
        // Uppercasing makes the prefix checks in parseColor case-insensitive, so "rgb(" and "RGB("
        // take the same path.
        if(color != null)this.colorString = color.toUpperCase().trim();
        parseColor();
    }

    /**
     * Returns the trimmed string, or null for null or whitespace-only input; for example "  red "
     * becomes "red" and "   " becomes null.
     */
    public static String maskNull(String str){
        if(str==null ||"".equals(str.trim())){
            return null;
        }else{
            return str.trim();
        }
    }

    /*
    Identifies the type of color and parses appropriately
     */
    private void parseColor() {
        if (colorString != null) {
            // RGBA must be tested before RGB because every "RGBA..." string also starts with
            // "RGB"; swapping the two would send RGBA input to the three-value RGB parser.
            if (colorString.startsWith("RGBA")) {
                parseRGBAToHex();
            } else if (colorString.startsWith("RGB")) {
                parseRGBToHex();
            } else if (colorString.startsWith("HSL")) {
                parseHSLToHex();
            } else if (colorString.startsWith("HSV")) {
                parseHSVToHex();
            } else if (colorString.startsWith("HSB")) {
                parseHSBToHex();
            } else if (colorString.startsWith("HWB")) {
                parseHWBToHex();
            } else if (colorString.startsWith("CMYK")) {
                parseCMYLToHex();
            } else if (colorString.startsWith("NCOL")) {
                parseNCOLToHex();
            } else {
                // Anything without a known prefix, such as "RED" or "#FF0000", goes to the named
                // color lookup.
                parseColorToHex();
            }
        }
    }


    /*
    Looks up the color string as a named HTML color.
    */
    private void parseColorToHex() {
        String colorKeyInSmall = colorString.toLowerCase();
        // An unknown name, such as the hex literal "#ff0000", leaves hexColor null, so getHexColor
        // returns the uppercased input "#FF0000".
        if (htmlColors.containsKey(colorKeyInSmall)) {
            hexColor = htmlColors.get(colorKeyInSmall);
        }
    }


    /*
    Reads CMYL values; falls back to the raw color string when none are found.
     */
    private void parseCMYLToHex() {
        getCodeValue("CMYK");
        // With no values collected, the raw string becomes hexColor, and getHexColor returns it
        // with a leading "#". When values are found, hexColor stays null and the raw string is
        // returned without the prefix. The HSB, HWB, NCOL and HSV parsers below follow the same
        // pattern.
        if (codeArray.size() < 1) {
            this.hexColor = this.colorString;
        }
    }


    /*
    Reads HSB values; falls back to the raw color string when none are found.
     */
    private void parseHSBToHex() {
        getCodeValue("HSB");
        if (codeArray.size() < 1) {
            this.hexColor = this.colorString;
        }
    }


    /*
    Reads HWB values; falls back to the raw color string when none are found.
     */
    private void parseHWBToHex() {
        getCodeValue("HWB");
        if (codeArray.size() < 1) {
            this.hexColor = this.colorString;
        }
    }


    /*
    Reads NCOL values; falls back to the raw color string when none are found.
     */
    private void parseNCOLToHex() {
        getCodeValue("NCOL");
        if (codeArray.size() < 1) {
            this.hexColor = this.colorString;
        }
    }


    /*
    Reads HSV values; falls back to the raw color string when none are found.
     */
    private void parseHSVToHex() {
        getCodeValue("HSV");
        if (codeArray.size() < 1) {
            this.hexColor = this.colorString;
        }
    }


    /*
    Converts HSL Color string to corresponding hexColor value (string).
    */
    private void parseHSLToHex() {
        double r = 0, g = 0, b = 0;
        getCodeValue("HSL");
        // Fewer than three values leaves hexColor null, so the raw string is returned.
        // getCodeValue adds only non-negative integers, taken from tokens such as "120" and "50%".
        if (codeArray.size() >= 3) {
            double h = codeArray.get(0);
            double s = codeArray.get(1);
            double l = codeArray.get(2);
            // Hue in degrees becomes a sector number: 120 becomes 2, and 360 becomes 6, which the
            // modulo below turns into 0.
            h = h / 60;

            // For example, a sector of -0.5 (hue -30) becomes 5.5, and exactly -6 becomes 6, which
            // the modulo then reduces to 0.
            if (h < 0) {
                // negative hue wraps around
                h = 6 - (-h % 6);
            }

            // Brings hues of 360 degrees or more back into range; for example 450/60 = 7.5 becomes
            // 1.5.
            h = h % 6;

            // saturation and lightness are percentages clamped to [0, 1]
            s = Math.max(0, Math.min(1, s / 100));
            l = Math.max(0, Math.min(1, l / 100));

            // c is the chroma, x the middle component, and m the amount added to all three
            // channels to reach the lightness.
            double c = (1 - Math.abs(2 * l - 1)) * s;
            double x = c * (1 - Math.abs(h % 2 - 1));
            double m = l - c / 2;

            // The sector decides which channel gets c and which gets x. For hsl(120,100%,50%):
            // h=2, s=1, l=0.5, c=1, x=0, m=0, so the h<3 branch gives r=0, g=1, b=0, which becomes
            // rgb(0,255,0) and "#00FF00".
            if (h < 1) {
                r = c;
                g = x;
                b = 0;
            } else if (h < 2) {
                r = x;
                g = c;
                b = 0;
            } else if (h < 3) {
                r = 0;
                g = c;
                b = x;
            } else if (h < 4) {
                r = 0;
                g = x;
                b = c;
            } else if (h < 5) {
                r = x;
                g = 0;
                b = c;
            } else {
                r = c;
                g = 0;
                b = x;
            }

            r = r + m;
            g = g + m;
            b = b + m;

            r = Math.round(r * 255);
            g = Math.round(g * 255);
            b = Math.round(b * 255);
            String color = "rgb(" + Math.round(r) + "," + Math.round(g) + "," + Math.round(b) + ")";
            // The nested instance uppercases "rgb(" and takes the RGB path, which does the hex
            // formatting.
            this.hexColor = new ZSColor(color).getHexColor();

        }

    }




    /*
    Converts RGBA Color string to the corresponding hexColor value (string)
     */
    private void parseRGBAToHex() {
        getCodeValue("RGBA");
        // codeArray holds the blended channels from getRGBFromRGBAValue, or stays empty when the
        // string did not split into exactly four parts.
        if (codeArray.size() >= 1) {
            // A list shorter than three makes get throw; the empty catch leaves hexColor null, so
            // the raw string is returned.
            try {
                int red = codeArray.get(0);
                int green = codeArray.get(1);
                int blue = codeArray.get(2);

                String rgbString = "RGB(" + red + "," + green + "," + blue + ")";

                // Alpha is already blended into the channels, so the RGB path only has to format
                // them.
                this.hexColor = new ZSColor(rgbString).getHexColor();
            } catch (Exception e) {

            }

        }
    }

    /**
     * Blends a translucent color over white: each channel is 255*(1-alpha) + channel*alpha. For
     * (255,0,0) with alpha 0.5, a=127.5, red is 255, and green and blue are 127.5, which round to
     * 128, giving (255,128,128). Alpha 1 returns the channels unchanged and alpha 0 gives white.
     */
    public static ArrayList<Integer> getRGBFromRGBAValue(double red, double green, double blue, double alpha) {
        ArrayList<Integer> rgbColorList = new ArrayList<Integer>();
        double a = 255 * (1 - alpha);
        double actualRed = (a + (red * alpha));
        double actualGreen = (a + (green * alpha));
        double actualBlue = (a + (blue * alpha));

        // Math.round yields a long; a value outside int range fails parseInt, and the catch
        // returns only the channels added so far.
        try {
            rgbColorList.add(Integer.parseInt(String.valueOf(Math.round(actualRed))));
            rgbColorList.add(Integer.parseInt(String.valueOf(Math.round(actualGreen))));
            rgbColorList.add(Integer.parseInt(String.valueOf(Math.round(actualBlue))));
        } catch (Exception e) {

        }
        return rgbColorList;
    }


    /*
    Converts RGB color strings to the hexColor value.
     */

    private void parseRGBToHex() {
        getCodeValue("RGB");
        // Fewer than three values leaves hexColor null, and the raw string is returned.
        if (codeArray.size() >= 3) {
            int red = codeArray.get(0);
            int green = codeArray.get(1);
            int blue = codeArray.get(2);
            // Color.rgb packs the channels with a full alpha byte; the 0xFFFFFF mask drops that
            // byte and %06X pads to six uppercase digits, so (255,128,0) gives "#FF8000".
            this.hexColor = String.format("#%06X", (0xFFFFFF & Color.rgb(red,green,blue)));
        }
    }

    /*
    Used to retrive the values of the inputColor string.
     */

    private ArrayList<Integer> getCodeValue(String colorSuffix) {
        // Every pattern except the NCOL one is a regex character class, so split breaks the string
        // at any single listed character. For example, "RGB(255, 0, 10)" splits on R, G, B, the
        // parentheses, commas and spaces, leaving "255", "0" and "10" among empty pieces.
        String strParser = null;
        switch (colorSuffix) {
            case "RGB":
                strParser = "[RGB(, )]";
                break;
            case "HSL":
                strParser = "[HSL(,%, )]";
                break;
            case "HWB":
                strParser = "[hwb(,%, )]";
                break;
            case "HSB":
                strParser = "[hsb(,%, )]";
                break;
            case "RGBA":
                strParser = "[RGBA(,%, )]";
                break;
            case "CMYK":
                strParser = "[cmyk(,%, )]";
                break;
            case "NCOL":
                strParser = "ncol(,%, )[ ]";
                break;
            case "HSV":
                strParser = "[hsv(,%, )]";
        }

        // RGBA keeps the pieces as strings because alpha may be fractional. Exactly four non-empty
        // pieces are needed; otherwise codeArray is left untouched.
        if (colorSuffix.equals("RGBA")) {
            ArrayList<String> strArr = new ArrayList<String>();
            for (String val : colorString.split(strParser)) {
                val = val.trim();
                if (val != null && !val.isEmpty() && val != "") {
                    strArr.add(val);
                }
            }
            if (strArr.size() == 4) {
                double alphaValue = Double.valueOf(strArr.get(3));
                // Alpha is read as a percentage when a '%' appears at or after the last place its
                // text occurs, so "50%" becomes 0.5.
                if (colorString.indexOf('%', colorString.lastIndexOf(strArr.get(3))) >= 0) {
                    alphaValue = alphaValue / 100;
                }
                codeArray = getRGBFromRGBAValue(Double.valueOf(strArr.get(0)), Double.valueOf(strArr.get(1)), Double.valueOf(strArr.get(2)), alphaValue);
            }
        } else {
            ArrayList<Integer> array = new ArrayList<Integer>();
            String strVal = colorString;
            String[] splitColorStringArr = strVal.split(strParser);
            for (String val : splitColorStringArr) {
                val = val.trim();
                // Pieces with a '.' after their first character, such as "0.5", are skipped. A
                // piece that starts with '.' passes this check and ends the scan when it fails to
                // parse.
                if (val != null && !val.isEmpty() && val != "" && val.indexOf(".") <= 0) {
                    try {
                        // Negative numbers are parsed but not added, so every later value moves up
                        // one position.
                        if (Integer.parseInt(val) > 0 || Integer.parseInt(val) == 0) {
                            int intVal = Integer.parseInt(val);
                            array.add(intVal);
                        }

                    } catch (NumberFormatException e) {
                        // A piece that is not an integer ends the scan, but the values collected
                        // before it are kept.
                        break;
                    }
                }
            }
            // codeArray is replaced even when the list is empty, which the callers' size checks
            // rely on.
            codeArray = array;
        }
        return codeArray;
    }


    /**
     * Adds the "#" prefix when a parser stored a value without one. With no parsed value it
     * returns the uppercased trimmed input, or null for null or blank input.
     */
    public String getHexColor() {
        if(hexColor != null){
            if(!hexColor.startsWith("#")){
                return "#"+hexColor;
            }
            return hexColor;
        }else{
            return colorString;
        }

    }
}
