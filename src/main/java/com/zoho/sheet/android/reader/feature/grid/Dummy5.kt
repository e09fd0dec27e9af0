/*
 * Declares Dummy5, an empty class with no fields, methods or behaviour.
 */
package com.zoho.sheet.android.reader.feature.grid

class Dummy5 {

}
