/*
 * Mutable holder for number-format attributes, where default values mark an attribute as unset: -1
 * for decimal places, minimum integer digits and minimum decimal places, 0 for the exponent,
 * numerator and denominator digit counts and the denominator value, false for grouping and
 * textual, 1 for the display factor and "short" for the style. getPropertyValues turns sixteen of
 * these fields into strings, null for any still unset, in the order of getAttributeNames, and
 * toString joins the non-null name and value pairs. Content, modifiers, elements, repeat settings,
 * text and name travel with the object but are not in that list.
 */
package app.sheet.format;

import com.adventnet.zoho.websheet.model.ext.SpecialFormat;

import java.util.ArrayList;
import java.util.List;

public class NumberFormatProperties implements Cloneable{
    private boolean textual=false;
    private String language;
    private String country;
    private String content;
    private String possessiveForm;
    private String calendar;
    private String decimalReplacement;
    /**
     * Must stay non-null, because getPropertyValues calls equals on it; the default "short" is
     * left out of the property values.
     */
    private String style="short";
    /**
     * Any negative value counts as unset and is left out of getPropertyValues.
     */
    private int decimalPlaces=-1;
    private int minIntegerDigits=-1;
    private int minDecimalPlaces=-1;
    /**
     * These three default to 0; getPropertyValues treats 0 or less as unset.
     */
    private int minExponentDigits;
    private int minNumeratorDigits;
    private int minDenominatorDigits;
    private int denominatorValue;
    /**
     * Raw list of ContentEntry objects, null until the first addModifier call creates it; clone
     * rebuilds it entry by entry.
     */
    private List modifiers;
    /**
     * Starts as FALSE and setGrouping takes a primitive, so the unboxing in isGrouping never meets
     * null.
     */
    private Boolean grouping=Boolean.FALSE;
    /**
     * Exactly 1 means no scaling and is left out of getPropertyValues; any other value, even a
     * nearly equal one, is written.
     */
    private double displayFactor=1;
    private List elements=null;
    private int repeatCount=-1;
    private String text=null;
    private SpecialFormat.RepeatLocation repeatLocation=null;
    /**
     * Set only by the constructor and read by getName; it is not among the serialized attributes.
     */
    private String name;
    public NumberFormatProperties(String name){
        this.name = name;
    }

    public boolean isGrouping() {
        return grouping;
    }

    public boolean isTextual() {
        return textual;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public void setDecimalReplacement(String decimalReplacement) {
        this.decimalReplacement = decimalReplacement;
    }

    public void setDenominatorValue(int denominatorValue) {
        this.denominatorValue = denominatorValue;
    }

    public void setDisplayFactor(double displayFactor) {
        this.displayFactor = displayFactor;
    }

    public void setGrouping(boolean grouping) {
        this.grouping=grouping;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMinDenominatorDigits(int minDenominatorDigits) {
        this.minDenominatorDigits = minDenominatorDigits;
    }

    public void setMinExponentDigits(int minExponentDigits) {
        this.minExponentDigits = minExponentDigits;
    }

    public void setMinIntegerDigits(int minIntegerDigits) {
        this.minIntegerDigits = minIntegerDigits;
    }

    public void setMinDecimalPlaces(int minDecimalPlaces) {
        this.minDecimalPlaces = minDecimalPlaces;
    }

    public void setMinNumeratorDigits(int minNumeratorDigits) {
        this.minNumeratorDigits = minNumeratorDigits;
    }

    public void setPossessiveForm(String posssessiveForm) {
        this.possessiveForm = posssessiveForm;
    }

    public void addModifier(ContentEntry modifier) {
        // Created lazily, so getModifiers returns null until a modifier has been added.
        if(modifiers==null){
            modifiers = new ArrayList();
        }
        modifiers.add(modifier);
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public NumberFormatProperties clone() {
        try {
            // super.clone copies every field by reference; only modifiers is rebuilt with cloned
            // entries, so the elements list stays shared between the copy and the original.
            NumberFormatProperties nfp =  (NumberFormatProperties) super.clone();
            if(modifiers!=null){
                nfp.modifiers = new ArrayList();
                for(ContentEntry ce:(List<ContentEntry>)modifiers){
                    nfp.modifiers.add(ce.clone());
                }
            }
            return nfp;

        } catch (Exception e) {
            // Any exception, including one from a ContentEntry clone, is printed and null is
            // returned, so callers must handle a null copy.
            e.printStackTrace();
            return null;
        }

    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    
    /**
     * Entry i names value i of getPropertyValues; both arrays hold 16 entries in the same order
     * and must change together.
     */
    public String[] getAttributeNames(){
        return new String[]{
            "number:decimal-places",
            "number:min-integer-digits",
            "number:grouping",
            "number:display-factor",
            "number:decimal-replacement",
            "number:min-exponent-digits",
            "number:min-numerator-digits",
            "number:min-denominator-digits",
            "number:denominator-value",
            "number:textual",
            "number:possessive-form",
            "number:style",
            "number:calendar",
            "number:language",
            "number:country",
            "number:min-decimal-places"};
    }
  
    public void setRepeatLocation(SpecialFormat.RepeatLocation repeatLocation) {
        this.repeatLocation = repeatLocation;
    }
    public String getCalendar() {
        return this.calendar;
    }

    public void setElements(List elements) {
        this.elements = elements;
    }

    public String getCountry() {
        return this.country;
    }

    public int getDecimalPlaces() {
        return this.decimalPlaces;
    }

    public String getDecimalReplacement() {
        return this.decimalReplacement;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getContent() {
        return this.content;
    }

    public int getDenominatorValue() {
        return this.denominatorValue;
    }

    /**
     * Parsed with Boolean.parseBoolean: "true" in any letter case gives true, anything else
     * including null gives false.
     */
    public void setTextual(String textualS) {
        this.textual = Boolean.parseBoolean(textualS);
    }

    public double getDisplayFactor() {
        return this.displayFactor;
    }

    public List getModifiers() {
        return this.modifiers;
    }

    public String getLanguage() {
        return this.language;
    }

    public int getMinDenominatorDigits() {
        return this.minDenominatorDigits;
    }

    public int getMinExponentDigits() {
        return this.minExponentDigits;
    }

    public int getMinIntegerDigits() {
        return this.minIntegerDigits;
    }

    public int getMinNumeratorDigits() {
        return this.minNumeratorDigits;
    }

    public String getPossessiveForm() {
        return this.possessiveForm;
    }

    public String getText() {
        return this.text;
    }

    public int getRepeatCount() {
        return this.repeatCount;
    }

    public SpecialFormat.RepeatLocation getRepeatLocation() {
        return this.repeatLocation;
    }

    public List getElements() {
        return this.elements;
    }

    @Override
    public String toString() {
        StringBuffer strBuff = new StringBuffer();
        String[] values = getPropertyValues();
        String[] names = getAttributeNames();
        // With decimal places 2, grouping on and everything else at its default, this gives
        // "number:decimal-places : 2 , number:grouping : true , ", trailing separator included.
        for(int i = 0; i < values.length; ++i)  {
            String value = values[i];
            if(value != null)
                strBuff.append(names[i]+" : "+value+" , ");
        }
        return strBuff.toString();
    }

    public String getStyle() {
        return this.style;
    }

    public String getName() {
        return this.name;
    }

    public String[] getPropertyValues(){
       // An entry is null while its field holds the unset value; decimal replacement, possessive
       // form, calendar, language and country pass through as they are, null when never set.
       return new String[]{
        getDecimalPlaces()<0?null:String.valueOf(getDecimalPlaces()),
        getMinIntegerDigits()>=0?String.valueOf(getMinIntegerDigits()):null,
        !isGrouping()?null:String.valueOf(isGrouping()),
        getDisplayFactor()==1.0?null:String.valueOf(getDisplayFactor()),
        getDecimalReplacement(),
        getMinExponentDigits()<=0?null:String.valueOf(getMinExponentDigits()),//min exp digits
        getMinNumeratorDigits()>0?String.valueOf(getMinNumeratorDigits()):null,//min numerator digits
        getMinDenominatorDigits()>0?String.valueOf(getMinDenominatorDigits()):null,//min denominator digits
        getDenominatorValue()==0?null:String.valueOf(getDenominatorValue()),
        !isTextual()?null:String.valueOf(isTextual()),
        getPossessiveForm(),
        !getStyle().equals("short")?getStyle():null,
        getCalendar(),
        getLanguage(),
        getCountry(),
        minDecimalPlaces<0?null:String.valueOf(minDecimalPlaces)};
    }
}
