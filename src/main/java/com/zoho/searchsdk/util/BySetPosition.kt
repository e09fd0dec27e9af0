/*
 * Five positions in a set (first to fourth, and last), each with a display label and an integer
 * read through bySetVal.
 */
package com.zoho.searchsdk.util

sealed class BySetPosition {
    /**
     * The when needs no else because the class is sealed, so a new subclass must get a branch
     * here.
     */
    internal open val bySetVal: Int
        get() = when (this) {
            is first -> bySetVal
            is second -> bySetVal
            is third -> bySetVal
            is fourth -> bySetVal
            is last -> bySetVal
        }
    data class first(val labelVal:String, override val bySetVal: Int): BySetPosition()
    data class second(val labelVal:String, override val bySetVal: Int): BySetPosition()
    data class third(val labelVal:String, override val bySetVal: Int):  BySetPosition()
    data class fourth(val labelVal:String,override val bySetVal: Int): BySetPosition()
    data class last(val labelVal:String, override val bySetVal: Int): BySetPosition()
}
