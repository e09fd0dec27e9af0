/*
 * Models a text style as a flat set of string attributes, many in plain, Asian and complex
 * variants, each with its own getter and setter. getTextAttributeValues and getTextAttributeNames
 * expose them as parallel arrays for toString, equals and hashCode; equals also applies the base
 * comparison, while hashCode uses only the text values. setFontName and setFontSize copy values
 * into the Asian name and size, when SheetUtils.isCjkFont accepts the font name or, for the size,
 * when no font name is set and an EngineConfig CJK edition flag is on. copyFieldsFrom merges
 * another instance's non-null fields into this one by reflection.
 */
package app.sheet.format;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.sheet.EngineConfig;
import com.adventnet.zoho.websheet.model.util.SheetUtils;

/**
 * 
 * Represents the content of a TextStyle element.
 * 
 */
public class TextStyle2 extends BaseStyle implements java.lang.Cloneable {

	public static Logger log = Logger.getLogger(TextStyle2.class.getName());

	/**
	 * A shared instance created with no setter calls in this class. copyFieldsFrom skips a field
	 * with this name, so merging never assigns to it.
	 */
	public static final TextStyle2 DEFAULT = new TextStyle2();

	/* Following varaiables represents the TextStyle content attributes */

	String fontVariant;

	String textTransform;

	String color;

	String useWindowFontColor;

	String textOutline;

	String textLineThroughType;

	String textLineThroughStyle;

	String textLineThroughWidth;

	/**
	 * Its accessors are getTextLineThroughColorValue and setTextLineThroughColor, at the end of
	 * the class. getTextAttributeValues reads the field through the getter.
	 */
	String textLineThroughColor;

	String textLineThroughText;

	String textLineThroughTextStyle;

	String textPosition;

	String fontName;

	/**
	 * Also written by setFontName when isCjkFont accepts the plain font name.
	 */
	String fontNameAsian;

	String fontNameComplex;

	String fontFamily;

	String fontFamilyAsian;

	String fontFamilyComplex;

	String fontFamilyGeneric;

	String fontFamilyGenericAsian;

	String fontFamilyGenericComplex;

	String fontStyleName;

	String fontStyleNameAsian;

	String fontStyleNameComplex;

	String fontPitchName;

	String fontPitchNameAsian;

	String fontPitchNameComplex;

	String fontCharset;

	String fontCharsetAsian;

	String fontCharsetComplex;

	/**
	 * setFontSize may copy this value into fontSizeAsian, and setFontName reads it when choosing
	 * the Asian size.
	 */
	String fontSize;

	String fontSizeAsian;

	String fontSizeComplex;

	String fontSizeRel;

	String fontSizeRelAsian;

	String fontSizeRelComplex;

	String scriptType;

	String letterSpacing;

	String language;

	String languageAsian;

	String languageComplex;

	String country;

	String countryAsian;

	String countryComplex;

	String fontStyle;

	String fontStyleAsian;

	String fontStyleComplex;

	String fontRelief;

	String textShadow;

	String textUnderlineType;

	String textUnderlineStyle;

	String textUnderlineWidth;

	String textUnderlineColor;

	String textUnderlineMode;

	String fontWeight;

	String fontWeightAsian;

	String fontWeightComplex;

	String textLineThroughMode;
	
	String letterKerning;
	
	String textBlinking;
	
	String backgroundColor;
	
	String textCombine;
	
	String textCombineStartChar;
	
	String textCombineEndChar;
	
	String textEmphasize;
	
	String textScale;
	
	String textRotationAngle;
	
	String textRotationScale;

	String hyphenate;
	
	String hyphenationRemainCharCount;

	String hyphenationPushCharCount;

	String textDisplay;
	String textCondition;

	/* Instance specific methods to the specific attributes of TextStyle */

	public String getFontVariant() {
		return fontVariant;
	}

	public void setFontVariant(String parameterValue) {
		this.fontVariant = parameterValue;
	}

	public String getTextTransform() {
		return textTransform;
	}

	public void setTextTransform(String parameterValue) {
		this.textTransform = parameterValue;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String parameterValue) {
		this.color = parameterValue;
	}

	public String getUseWindowFontColor() {
		return useWindowFontColor;
	}

	public String getTextOutline() {
		return textOutline;
	}

	public void setTextOutline(String parameterValue) {
		this.textOutline = parameterValue;
	}

	public String getTextLineThroughType() {
		return textLineThroughType;
	}

	public void setTextLineThroughType(String parameterValue) {
		this.textLineThroughType = parameterValue;
	}

	public String getTextLineThroughStyle() {
		return textLineThroughStyle;
	}

	public void setTextLineThroughStyle(String parameterValue) {
		this.textLineThroughStyle = parameterValue;
	}

	public String getTextLineThroughWidth() {
		return textLineThroughWidth;
	}

	public void setTextLineThroughWidth(String parameterValue) {
		this.textLineThroughWidth = parameterValue;
	}

	public String getTextLineThroughText() {
		return textLineThroughText;
	}

	public void setTextLineThroughText(String parameterValue) {
		this.textLineThroughText = parameterValue;
	}

	public String getTextLineThroughTextStyle() {
		return textLineThroughTextStyle;
	}

	public void setTextLineThroughTextStyle(String parameterValue) {
		this.textLineThroughTextStyle = parameterValue;
	}

	public String getTextPosition() {
		return textPosition;
	}

	public void setTextPosition(String parameterValue) {
		this.textPosition = parameterValue;
	}

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String parameterValue) {
		this.fontName = parameterValue;
		// Only a name that isCjkFont accepts changes the Asian fields. Any other name leaves the
		// Asian name and size as they were.
		if(SheetUtils.isCjkFont(parameterValue)){
			this.setFontNameAsian(parameterValue);
			
			// An existing plain size wins; otherwise the CJK editions get "11pt". Example:
			// setFontSize("10pt") followed by a CJK font name copies "10pt". In a CJK edition, a
			// CJK font name set first gives "11pt", and a later setFontSize("10pt") replaces it
			// with "10pt" through its own check.
			if(fontSize != null){
				this.setFontSizeAsian(fontSize); 
			}
			else if(EngineConfig.isCjkEdition || EngineConfig.isCjkPartnerEdition || EngineConfig.isCjkHostedEdition){
				this.setFontSizeAsian("11pt");
			}
		}
	}

	public String getFontNameAsian() {
		return fontNameAsian;
	}

	public void setFontNameAsian(String parameterValue) {
		this.fontNameAsian = parameterValue;
	}

	public String getFontNameComplex() {
		return fontNameComplex;
	}

	public void setFontNameComplex(String parameterValue) {
		this.fontNameComplex = parameterValue;
	}

	public String getFontFamily() {
		return fontFamily;
	}

	public void setFontFamily(String parameterValue) {
		this.fontFamily = parameterValue;
	}

	public String getFontFamilyAsian() {
		return fontFamilyAsian;
	}

	public void setFontFamilyAsian(String parameterValue) {
		this.fontFamilyAsian = parameterValue;
	}

	public String getFontFamilyComplex() {
		return fontFamilyComplex;
	}

	public void setFontFamilyComplex(String parameterValue) {
		this.fontFamilyComplex = parameterValue;
	}

	public String getFontFamilyGeneric() {
		return fontFamilyGeneric;
	}

	public void setFontFamilyGeneric(String parameterValue) {
		this.fontFamilyGeneric = parameterValue;
	}

	public String getFontFamilyGenericAsian() {
		return fontFamilyGenericAsian;
	}

	public void setFontFamilyGenericAsian(String parameterValue) {
		this.fontFamilyGenericAsian = parameterValue;
	}

	public String getFontFamilyGenericComplex() {
		return fontFamilyGenericComplex;
	}

	public void setFontFamilyGenericComplex(String parameterValue) {
		this.fontFamilyGenericComplex = parameterValue;
	}

	public String getFontStyleName() {
		return fontStyleName;
	}

	public String getFontStyleNameAsian() {
		return fontStyleNameAsian;
	}

	public String getFontStyleNameComplex() {
		return fontStyleNameComplex;
	}

	public String getFontPitchName() {
		return fontPitchName;
	}

	public void setFontPitchName(String parameterValue) {
		this.fontPitchName = parameterValue;
	}

	public String getFontPitchNameAsian() {
		return fontPitchNameAsian;
	}

	public void setFontPitchNameAsian(String parameterValue) {
		this.fontPitchNameAsian = parameterValue;
	}

	public String getFontPitchNameComplex() {
		return fontPitchNameComplex;
	}

	public void setFontPitchNameComplex(String parameterValue) {
		this.fontPitchNameComplex = parameterValue;
	}

	public String getFontCharset() {
		return fontCharset;
	}

	public void setFontCharset(String parameterValue) {
		this.fontCharset = parameterValue;
	}

	public String getFontCharsetAsian() {
		return fontCharsetAsian;
	}

	public void setFontCharsetAsian(String parameterValue) {
		this.fontCharsetAsian = parameterValue;
	}

	public String getFontCharsetComplex() {
		return fontCharsetComplex;
	}

	public void setFontCharsetComplex(String parameterValue) {
		this.fontCharsetComplex = parameterValue;
	}

	public String getFontSize() {
		return fontSize;
	}

	public void setFontSize(String parameterValue) {
		this.fontSize = parameterValue;
		// The Asian size follows the plain size when the current font name is CJK, or when no font
		// name is set yet and any of the three CJK edition flags is on. A non-CJK font name
		// already set leaves fontSizeAsian untouched, so the order of setFontName and setFontSize
		// can change the outcome.
		if(SheetUtils.isCjkFont(fontName) || (this.fontName == null && (EngineConfig.isCjkEdition || EngineConfig.isCjkPartnerEdition || EngineConfig.isCjkHostedEdition))){
			this.setFontSizeAsian(parameterValue);
		}
	}

	public String getFontSizeAsian() {
		return fontSizeAsian;
	}

	public void setFontSizeAsian(String parameterValue) {
		this.fontSizeAsian = parameterValue;
	}

	public String getFontSizeComplex() {
		return fontSizeComplex;
	}

	public void setFontSizeComplex(String parameterValue) {
		this.fontSizeComplex = parameterValue;
	}

	public String getFontSizeRel() {
		return fontSizeRel;
	}

	public void setFontSizeRel(String parameterValue) {
		this.fontSizeRel = parameterValue;
	}

	public String getFontSizeRelAsian() {
		return fontSizeRelAsian;
	}

	public void setFontSizeRelAsian(String parameterValue) {
		this.fontSizeRelAsian = parameterValue;
	}

	public String getFontSizeRelComplex() {
		return fontSizeRelComplex;
	}

	public void setFontSizeRelComplex(String parameterValue) {
		this.fontSizeRelComplex = parameterValue;
	}

	public String getScriptType() {
		return scriptType;
	}

	public void setScriptType(String parameterValue) {
		this.scriptType = parameterValue;
	}

	public String getLetterSpacing() {
		return letterSpacing;
	}

	public void setLetterSpacing(String parameterValue) {
		this.letterSpacing = parameterValue;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String parameterValue) {
		this.language = parameterValue;
	}

	public String getLanguageAsian() {
		return languageAsian;
	}

	public void setLanguageAsian(String parameterValue) {
		this.languageAsian = parameterValue;
	}

	public String getLanguageComplex() {
		return languageComplex;
	}

	public void setLanguageComplex(String parameterValue) {
		this.languageComplex = parameterValue;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String parameterValue) {
		this.country = parameterValue;
	}

	public String getCountryAsian() {
		return countryAsian;
	}

	public void setCountryAsian(String parameterValue) {
		this.countryAsian = parameterValue;
	}

	public String getCountryComplex() {
		return countryComplex;
	}

	public void setCountryComplex(String parameterValue) {
		this.countryComplex = parameterValue;
	}

	public String getFontStyle() {
		return fontStyle;
	}

	public void setFontStyle(String parameterValue) {
		this.fontStyle = parameterValue;
	}

	public String getFontStyleAsian() {
		return fontStyleAsian;
	}

	public void setFontStyleAsian(String parameterValue) {
		this.fontStyleAsian = parameterValue;
	}

	public String getFontStyleComplex() {
		return fontStyleComplex;
	}

	public void setFontStyleComplex(String parameterValue) {
		this.fontStyleComplex = parameterValue;
	}

	public String getFontRelief() {
		return fontRelief;
	}

	public void setFontRelief(String parameterValue) {
		this.fontRelief = parameterValue;
	}

	public String getTextShadow() {
		return textShadow;
	}

	public void setTextShadow(String parameterValue) {
		this.textShadow = parameterValue;
	}

	public String getTextUnderlineType() {
		return textUnderlineType;
	}

	public void setTextUnderlineType(String parameterValue) {
		this.textUnderlineType = parameterValue;
	}

	public String getTextUnderlineStyle() {
		return textUnderlineStyle;
	}

	public void setTextUnderlineStyle(String parameterValue) {
		this.textUnderlineStyle = parameterValue;
	}

	public String getTextUnderlineWidth() {
		return textUnderlineWidth;
	}

	public void setTextUnderlineWidth(String parameterValue) {
		this.textUnderlineWidth = parameterValue;
	}

	public String getTextUnderlineColor() {
		return textUnderlineColor;
	}

	public void setTextUnderlineColor(String parameterValue) {
		this.textUnderlineColor = parameterValue;
	}

	public String getTextUnderlineMode() {
		return textUnderlineMode;
	}

	public void setTextUnderlineMode(String parameterValue) {
		this.textUnderlineMode = parameterValue;
	}

	public String getFontWeight() {
		return fontWeight;
	}

	public void setFontWeight(String parameterValue) {
		this.fontWeight = parameterValue;
	}

	public String getFontWeightAsian() {
		return fontWeightAsian;
	}

	public void setFontWeightAsian(String parameterValue) {
		this.fontWeightAsian = parameterValue;
	}

	public String getFontWeightComplex() {
		return fontWeightComplex;
	}

	public void setFontWeightComplex(String parameterValue) {
		this.fontWeightComplex = parameterValue;
	}

	public String getTextLineThroughMode() {
		return textLineThroughMode;
	}

	public void setTextLineThroughMode(String parameterValue) {
		this.textLineThroughMode = parameterValue;
	}
	
	public String getLetterKerning(){
		return letterKerning;
	}

	public void setLetterKerning(String letterKerning) {
		this.letterKerning = letterKerning;
	}
	
	public String getTextBlinking(){
		return textBlinking;
	}

	public void setTextBlinking(String textBlinking) {
		this.textBlinking = textBlinking;
	}
	
	public String getBackgroundColor(){
		return backgroundColor;
	}
	
	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
	
	public String getTextCombine(){
		return textCombine ;
	}
	
	public void setTextCombine(String textCombine) {
		this.textCombine = textCombine;
	}
	
	public String getTextCombineStartChar(){
		return textCombineStartChar;
	}
	
	public void setTextCombineStartChar(String textCombineStartChar) {
		this.textCombineStartChar = textCombineStartChar;
	}
	
	public String getTextCombineEndChar(){
		return textCombineEndChar;
	}
	
	public void setTextCombineEndChar(String textCombineEndChar) {
		this.textCombineEndChar = textCombineEndChar;
	}
	
	public String getTextEmphasize(){
		return textEmphasize;
	}
	
	public void setTextEmphasize(String textEmphasize) {
		this.textEmphasize = textEmphasize;
	}
	
	public String getTextScale(){
		return textScale;
	}
	
	public void setTextScale(String textScale) {
		this.textScale = textScale;
	}
	
	public String getTextRotationAngle(){
		return textRotationAngle;
	}
	
	public void setTextRotationAngle(String textRotationAngle) {
		this.textRotationAngle = textRotationAngle;
	}
	
	public String getTextRotationScale(){
		return textRotationScale;
	}
	
	public void setTextRotationScale(String textRotationScale) {
		this.textRotationScale = textRotationScale;
	}
	
	public String getHyphenate(){
		return hyphenate;
	}
	
	public void setHyphenate(String hyphenate) {
		this.hyphenate = hyphenate;
	}
	
	public String getHyphenationRemainCharCount(){
		return hyphenationRemainCharCount;
	}
	
	public void setHyphenationRemainCharCount(String hyphenationRemainCharCount) {
		this.hyphenationRemainCharCount = hyphenationRemainCharCount;
	}
	
	public String getHyphenationPushCharCount(){
		return hyphenationPushCharCount;
	}
	
	public void setHyphenationPushCharCount(String hyphenationPushCharCount) {
		this.hyphenationPushCharCount = hyphenationPushCharCount;
	}
	
	public String getTextDisplay(){
		return textDisplay;
	}
	
	public void setTextDisplay(String textDisplay) {
		this.textDisplay = textDisplay;
	}
	
	public String getTextCondition(){
		return textCondition;
	}
	
	public void setTextCondition(String textCondition) {
		this.textCondition = textCondition;
	}

	// same order as getTextAttributeNames()
	public String[] getTextAttributeValues() {
		// Built from the getters, which return the raw fields, so nulls pass through. Index 8 is
		// the line-through color, read through getTextLineThroughColorValue.
		String[] attrValues = new String[] { getFontVariant(),
				getTextTransform(), getColor(), getUseWindowFontColor(),
				getTextOutline(), getTextLineThroughType(),
				getTextLineThroughStyle(), getTextLineThroughWidth(),
				getTextLineThroughColorValue(), getTextLineThroughText(),
				getTextLineThroughTextStyle(), getTextPosition(),
				getFontName(), getFontNameAsian(), getFontNameComplex(),
				getFontFamily(), getFontFamilyAsian(), getFontFamilyComplex(),
				getFontFamilyGeneric(), getFontFamilyGenericAsian(),
				getFontFamilyGenericComplex(), getFontStyleName(),
				getFontStyleNameAsian(), getFontStyleNameComplex(),
				getFontPitchName(), getFontPitchNameAsian(),
				getFontPitchNameComplex(), getFontCharset(),
				getFontCharsetAsian(), getFontCharsetComplex(), getFontSize(),
				getFontSizeAsian(), getFontSizeComplex(), getFontSizeRel(),
				getFontSizeRelAsian(), getFontSizeRelComplex(),
				getScriptType(), getLetterSpacing(), getLanguage(),
				getLanguageAsian(), getLanguageComplex(), getCountry(),
				getCountryAsian(), getCountryComplex(), getFontStyle(),
				getFontStyleAsian(), getFontStyleComplex(), getFontRelief(),
				getTextShadow(), getTextUnderlineType(),
				getTextUnderlineStyle(), getTextUnderlineWidth(),
				getTextUnderlineColor(), getTextUnderlineMode(),
				getFontWeight(), getFontWeightAsian(), getFontWeightComplex(),
				getTextLineThroughMode(), getLetterKerning(),
				getTextBlinking(), getBackgroundColor(), getTextCombine(),
				getTextCombineStartChar(), getTextCombineEndChar(),
				getTextEmphasize(), getTextScale(), getTextRotationAngle(),
				getTextRotationScale(), getHyphenate(),
				getHyphenationRemainCharCount(), getHyphenationPushCharCount(),
				getTextDisplay(), getTextCondition() };

		return attrValues;
	}

	public String[] getTextAttributeNames() {
		// Each name sits at the same position as its value. Adding an attribute means inserting
		// into both arrays at the same index, or toString attaches the wrong labels.
		String[] attrNames = new String[] { "fo:font-variant",
				"fo:text-transform", "fo:color", "style:use-window-font-color",
				"style:text-outline", "style:text-line-through-type",
				"style:text-line-through-style",
				"style:text-line-through-width",
				"style:text-line-through-color",
				"style:text-line-through-text",
				"style:text-line-through-text-style", "style:text-position",
				"style:font-name", "style:font-name-asian",
				"style:font-name-complex", "fo:font-family",
				"style:font-family-asian", "style:font-family-complex",
				"style:font-family-generic", "style:font-family-generic-asian",
				"style:font-family-generic-complex", "style:font-style-name",
				"style:font-style-name-asian", "style:font-style-name-complex",
				"style:font-pitch-name", "style:font-pitch-name-asian",
				"style:font-pitch-name-complex", "style:font-charset",
				"style:font-charset-asian", "style:font-charset-complex",
				"fo:font-size", "style:font-size-asian",
				"style:font-size-complex", "style:font-size-rel",
				"style:font-size-rel-asian", "style:font-size-rel-complex",
				"style:script-type", "fo:letter-spacing", "fo:language",
				"style:language-asian", "style:language-complex", "fo:country",
				"style:country-asian", "style:country-complex", "fo:font-style",
				"style:font-style-asian", "style:font-style-complex",
				"style:font-relief", "fo:text-shadow",
				"style:text-underline-type", "style:text-underline-style",
				"style:text-underline-width", "style:text-underline-color",
				"style:text-underline-mode", "fo:font-weight",
				"style:font-weight-asian", "style:font-weight-complex",
				"style:text-line-through-mode", "style:letter-kerning",
				"style:text-blinking","fo:background-color", "style:text-combine",
				"style:text-combine-start-char","style:text-combine-end-char",
				"style:text-emphasize", "style:text-scale", "style:text-rotation-angle",
				"style:text-rotation-scale", "fo:hyphenate",
				"fo:hyphenation-remain-char-count", "fo:hyphenation-push-char-count",
				"text:display", "text:condition"
		};
		
		return attrNames;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();

		String[] values = this.getAttributeValues();
		String[] names = this.getAttributeNames();
		// Uses the same "name : value , " output as the other style classes: base attributes
		// first, then text attributes, with nulls skipped. If only the style name "T1" and the
		// font size "10pt" are non-null, the result is "style:name : T1 , fo:font-size : 10pt , ".
		for (int i = 0; i < values.length; i++) {
			String value = values[i];
			if (value != null) {
				sb.append(names[i] + " : " + value + " , ");
			}
		}

		String[] tValues = this.getTextAttributeValues();
		String[] tNames = this.getTextAttributeNames();

		for (int i = 0; i < tValues.length; i++) {
			String value = tValues[i];
			if (value != null) {
				sb.append(tNames[i] + " : " + value + " , ");
			}
		}
		return sb.toString();
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof TextStyle2)) {
			return false;
		}
		TextStyle2 vo = (TextStyle2) obj;
		// The base check ignores the style name, so two text styles with different names but
		// identical other attributes are equal.
		return (super.equals(vo) && Arrays.equals(this.getTextAttributeValues(),
				vo.getTextAttributeValues()));
	}

	@Override
	public int hashCode() {
		// Only text attributes feed the hash. This still matches equals, because equal styles have
		// equal text arrays. Each step is hash·97 plus the value's hash, with null counting as 0:
		// two leading nulls take 5 to 485 and then to 47045, and int overflow simply wraps.
		String[] values = this.getTextAttributeValues();
		int hash = 5;
		for (String value : values) {
			hash = hash * 97 + ((value != null) ? value.hashCode() : 0);
		}
		return hash;
	}

	public void copyFieldsFrom(TextStyle2 _sourceObject) {
		// Fields come from each object's runtime class and are paired by array position, so the
		// source is expected to have the same runtime class as this. getDeclaredFields lists only
		// the fields declared on that class, not those inherited from BaseStyle. A null source
		// throws NullPointerException here.
		Field[] targetFields = this.getClass().getDeclaredFields();
		Field[] sourceFields = _sourceObject.getClass().getDeclaredFields();

		for (int i = 0; i < sourceFields.length; i++) {
			try {
				Object obj = sourceFields[i].get(_sourceObject);
				// The name check runs after the read but before any assignment. A skipped field is
				// never written, whatever its source value.
				if (sourceFields[i].getName().equals("styleName")
						|| sourceFields[i].getName().equals("EMPTY_TEXTSTYLE")
						|| sourceFields[i].getName().equals("DEFAULT")) {
					continue;
				}
				// Only non-null source values are copied, so a null in the source leaves the
				// target's value in place. The result is a merge rather than a full copy.
				if (obj != null) {
					targetFields[i].set(this, obj);
				}
			} catch (IllegalAccessException e) {
				log.log(Level.WARNING, null, e);
			}
		}
		return;
	}

	public TextStyle2 clone() {
		TextStyle2 object = null;

		try {
			// Logs the warning and returns null if cloning is refused, so callers get either a
			// copy or null.
			object = (TextStyle2) super.clone();
		} catch (CloneNotSupportedException e) {
			log.log(Level.WARNING, null, e);
		}

		return object;
	}

	/**
	 * The getter for the line-through color; its name ends in Value, unlike the setter below.
	 */
	public String getTextLineThroughColorValue() {
		return textLineThroughColor;
	}

	public void setTextLineThroughColor(String textLineThroughColorValue) {
		this.textLineThroughColor = textLineThroughColorValue;
	}
}
