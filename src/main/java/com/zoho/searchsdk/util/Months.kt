/*
 * Defines a closed set of twelve data subclasses, one per month name, each holding a
 * caller-supplied label, day count and byMonthVal value. Code holding a plain Months reference
 * reads these through three internal properties, which match the concrete subclass and return its
 * constructor argument. No value is checked, so whatever is passed in is kept as given.
 */
package com.zoho.searchsdk.util

/**
 * Sealed, so the twelve nested classes are the only direct subtypes, and the when expressions
 * below can list them without an else branch.
 */
sealed class Months {
    /**
     * Data class equality compares label, numDays and byMonthVal. So january("Jan", 31, 1) equals
     * another january with the same three values, but never equals a march built with the same
     * arguments, because the classes differ.
     */
    data class january(val label: String, internal override val numDays: Int, internal override val byMonthVal: Int) : Months()
    data class february(val label: String, internal override val numDays: Int, internal override val byMonthVal: Int) : Months()
    data class march(val label: String, internal override val numDays: Int, internal override val byMonthVal: Int) : Months()
    data class april(val label: String, internal override val numDays: Int, internal override val byMonthVal: Int) : Months()
    data class may(val label: String, internal override val numDays: Int, internal override val byMonthVal: Int) : Months()
    data class june(val label: String, internal override val numDays: Int, internal override val byMonthVal: Int) : Months()
    data class july(val label: String, internal override val numDays: Int, internal override val byMonthVal: Int) : Months()
    data class august(val label: String, internal override val numDays: Int, internal override val byMonthVal: Int) : Months()
    data class september(val label: String, internal override val numDays: Int, internal override val byMonthVal: Int) : Months()
    data class october(val label: String, internal override val numDays: Int, internal override val byMonthVal: Int) : Months()
    data class november(val label: String, internal override val numDays: Int, internal override val byMonthVal: Int) : Months()
    data class december(val label: String, internal override val numDays: Int, internal override val byMonthVal: Int) : Months()

    internal open val byMonthVal: Int
        get() {
            // This when covers every sealed subtype, so adding a subclass stops it compiling until
            // a branch is added. Each branch returns the value held by that subclass's
            // constructor.
            return when(this) {
                is january -> this.byMonthVal
                is february -> this.byMonthVal
                is march -> this.byMonthVal
                is april -> this.byMonthVal
                is may -> this.byMonthVal
                is june -> this.byMonthVal
                is july -> this.byMonthVal
                is august -> this.byMonthVal
                is september -> this.byMonthVal
                is october -> this.byMonthVal
                is november -> this.byMonthVal
                is december -> this.byMonthVal
            }
        }

    /**
     * Internal, so only code in the same module can read it; nothing checks that the stored day
     * count is positive or in any range.
     */
    internal open val numDays: Int
        get() {
            return when(this) {
                is january -> this.numDays
                is february -> this.numDays
                is march -> this.numDays
                is april -> this.numDays
                is may -> this.numDays
                is june -> this.numDays
                is july -> this.numDays
                is august -> this.numDays
                is september -> this.numDays
                is october -> this.numDays
                is november -> this.numDays
                is december -> this.numDays
            }
        }

    /**
     * Not open: the base type declares no label, so this is how a Months reference reaches the
     * subclass's label, e.g. february("Feb", 28, 2).labelStr yields "Feb".
     */
    internal val labelStr: String
        get() {
            return when(this) {
                is january -> this.label
                is february -> this.label
                is march -> this.label
                is april -> this.label
                is may -> this.label
                is june -> this.label
                is july -> this.label
                is august -> this.label
                is september -> this.label
                is october -> this.label
                is november -> this.label
                is december -> this.label
            }
        }
}
