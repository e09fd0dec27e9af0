/*
 * Holds one locale's formatting settings: language and country, list and decimal separators, a
 * currency map, sets of date, duration, time and date-time formats, and default formats. Each
 * format setter takes strings that are JSON objects. It gathers every value into a JSONObject as a
 * key with an empty value, so the object works as a set of format patterns. The currency map
 * setter merges into the map already held and then adds the defaultCurrencyName to defaultCurrency
 * pair, so those two fields must be set first for the pair to appear.
 */
package com.zoho.sheet.android.data.workbook.localeInfo

import org.json.JSONException
import org.json.JSONObject

class LocaleData{
    var language:String="en"
    var country="US"
    /**
     * Keyed by currency name, as the default pair shows. Assigning merges into the held map
     * instead of replacing it, so earlier entries stay. Assigning null or an empty map still
     * leaves a non-null map afterwards.
     */
    var popularCurrenciesBasedOnLocale:HashMap<String,String>?=null
        get() {
            return field
        }
        set(value) {
            if(value !=null && value.size > 0){
                if(field==null){
                    field= HashMap()
                }
                val size = value.size

                (0 until size).forEach {
                    value.keys.forEach {
                        field!![it] = value[it]!!
                    }
                }
            }
            if(field == null){
                field= HashMap()
            }
            // Runs after the merge, so the default pair overwrites any entry of the same name that
            // came in with the new map. It is added only when both default fields are non-empty.
            if(defaultCurrency != null && defaultCurrency!!.length>0){
                if(defaultCurrencyName !=null && defaultCurrencyName!!.length > 0){
                    field!![defaultCurrencyName!!]=defaultCurrency!!

                }
            }

        }
    var defaultCurrency:String?=null
    /**
     * Built only by setDateFormats: patterns are the keys and every value is an empty string.
     */
    var dateFormats:JSONObject?=null
        get() {
            return field
        }
        private set

    /**
     * A null or empty list keeps the previous set, and any other list replaces it. For example,
     * the entry {"a":"dd/MM/yyyy","b":"d MMM"} yields the keys dd/MM/yyyy and d MMM, and a pattern
     * found in several entries is stored once.
     */
    fun setDateFormats(dateFormat: ArrayList<String>?) {
        if(dateFormat !=null && !dateFormat.isEmpty()){
            dateFormats= JSONObject()

            (0 until dateFormat.size).forEach {
                val str = dateFormat[it]
                try {
                    val jsonObject = JSONObject(str)
                    val iterator = jsonObject.keys()
                    while(iterator.hasNext()){
                        val key=iterator.next()
                        dateFormats!!.put(jsonObject.getString(key),"")
                    }
                } catch (rex:JSONException){

                }
            }
        }
    }


    var durationFormats:JSONObject?=null
        get() {
            return field
        }
        private set

    /**
     * Same rules as setDateFormats, filling durationFormats.
     */
    fun setDurationFormats(durationFormat: ArrayList<String>?) {
        if(durationFormat !=null && !durationFormat.isEmpty()){
            durationFormats= JSONObject()

            (0 until durationFormat.size).forEach {
                val str = durationFormat[it]
                try {
                    val jsonObject = JSONObject(str)
                    val iterator = jsonObject.keys()
                    while(iterator.hasNext()){
                        val key=iterator.next()
                        durationFormats!!.put(jsonObject.getString(key),"")
                    }
                } catch (rex:JSONException){

                }
            }
        }
    }

    var timeFormats:JSONObject? = null
        private set

    /**
     * Same rules as setDateFormats, filling timeFormats.
     */
    fun setTimeFormats(timeFormat: ArrayList<String>?) {
        if(timeFormat !=null && !timeFormat.isEmpty()){
            timeFormats = JSONObject()
            (0 until timeFormat.size).forEach {
                val str = timeFormat[it]
                try {
                    var jsonObject = JSONObject(str);
                    val iterator = jsonObject.keys();
                    while (iterator.hasNext()){
                        val key=iterator.next();
                        timeFormats!!.put(jsonObject.getString(key),"");
                    }
                } catch (e:JSONException) {

                }
            }
        }
    }
    var dateTimeFormats:JSONObject?=null
        get() {
            return field
        }
        private set

    /**
     * Same rules as setDateFormats, filling dateTimeFormats.
     */
    fun setDateTimeFormats(dateTimeFormat: ArrayList<String>?) {
        if(dateTimeFormat !=null && !dateTimeFormat.isEmpty()){
            dateTimeFormats= JSONObject()

            (0 until dateTimeFormat.size).forEach {
                val str = dateTimeFormat[it]
                try {
                    val jsonObject = JSONObject(str)
                    val iterator = jsonObject.keys()
                    while(iterator.hasNext()){
                        val key=iterator.next()
                        dateTimeFormats!!.put(jsonObject.getString(key),"")
                    }
                } catch (rex:JSONException){

                }
            }
        }
    }
    var defaultDateFormatType: String? = null
    var defaultDateFormat: String? = null
    var defaultDateSeparator: String? = null
    /**
     * Can be set only through setDefaultDateTimeFormat.
     */
    var defaultTimeFormat: String? = null
        private set
    /**
     * Becomes the key for defaultCurrency when the currency map is assigned.
     */
    var defaultCurrencyName: String? = null
    /**
     * Start as comma and dot until setSeparator and setDecimalSeparator replace them.
     */
    private var separator=","
    private var decimalSeparator="."

    fun getSeparator(): String? {
        return separator
    }

    fun setSeparator(separator: String) {
        this.separator = separator
    }

    fun getDecimalSeparator(): String? {
        return decimalSeparator
    }

    fun setDecimalSeparator(decimalSeparator: String) {
        this.decimalSeparator = decimalSeparator
    }

    /**
     * Splits on single spaces and keeps only the first two tokens, so "dd/MM/yyyy HH:mm" sets the
     * date to dd/MM/yyyy and the time to HH:mm. Input that is null, empty or has no space leaves
     * both fields unchanged.
     */
    fun setDefaultDateTimeFormat(defaultDateFormat: String?) {
        if(defaultDateFormat !=null && defaultDateFormat.length>0){
            val dateTimeFormatList=ArrayList<String>()
            dateTimeFormatList.addAll(defaultDateFormat.split(" "))
            if(!dateTimeFormatList.isEmpty() && dateTimeFormatList.size > 1){
                this.defaultDateFormat= dateTimeFormatList[0]
                this.defaultTimeFormat= dateTimeFormatList[1]
            }
        }
    }
    fun getDefaultDateTimeFormat() : String? {
        // Joins the two fields with a space, so a two-token value given to
        // setDefaultDateTimeFormat comes back as it was given.
        return defaultDateFormat+" "+defaultTimeFormat
    }

    /**
     * With the default fields this gives en_US.
     */
    private val locale: String get() {
        return "$language" + "_" + country
    }
}
