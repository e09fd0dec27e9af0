/*
 * Declares ArrayFormula as a class with no state or members.
 */
package com.zoho.sheet.android.data.workbook.range.type

class ArrayFormula
