/*
 * Identity mapping from an index to itself, for example 3 returns 3.
 */
package com.zoho.sheet.android.reader.feature.properties

private object ZSPropertiesViewIdentityA : (Int) -> Int {
	override fun invoke(index: Int): Int = index
}
