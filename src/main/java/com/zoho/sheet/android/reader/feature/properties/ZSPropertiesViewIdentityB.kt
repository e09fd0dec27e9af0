/*
 * Stateless identity function where every index is returned unchanged, so 0 stays 0.
 */
package com.zoho.sheet.android.reader.feature.properties

private object ZSPropertiesViewIdentityB : (Int) -> Int {
	override fun invoke(index: Int): Int = index
}
