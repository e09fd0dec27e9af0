/*
 * Broadcast event with the SCOPE_ENHANCER action, carrying a result string and an optional IAM
 * token.
 */
package com.zoho.sheet.android.reader.base

class ScopeEnhanceEvent: BroadCastEvents() {
    override var action  = SCOPE_ENHANCER
    /**
     * Must be assigned before it is read; compare it against the companion's result constants.
     */
    lateinit var result: String
    var iamToken : String? = null
    companion object{
        val SCOPE_ENHANCER_RESULT_OK : String = "200"
        val SCOPE_ENHANCER_SEAMLESS_RESULT_FAILED : String = "seamless_enhancement_failed"
        val SCOPE_ENHANCER_RESULT_FAILED : String = "failed"
    }
}
