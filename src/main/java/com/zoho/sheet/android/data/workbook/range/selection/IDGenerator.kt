package com.zoho.sheet.android.data.workbook.range.selection

/**
 * A simple ID generator to provide identifiers for selection ranges.
 * 
 * IDs are handed out incrementally and restart from zero once the counter
 * exceeds [MAX_LIMIT].
 */
class IDGenerator {
    /**
     * Every new instance resets the counter that all callers of get share.
     */
    init {
        // Creating a generator resets the shared counter.
        id = 0
    }

    companion object {
        /** Counter value above which the IDs restart from zero. */
        private const val MAX_LIMIT = 20_000
        /** The current counter value. */
        private var id = 0

        /**
         * Returns the next ID and increments the counter.
         * 
         * @return The next integer identifier.
         */
        fun get(): Int {
            // The check comes before the increment, so IDs run from 0 to 20,000 and then restart
            // at 0.
            if (id > MAX_LIMIT) flush()
            return id++
        }

        /**
         * Resets the ID counter back to zero.
         */
        fun flush() {
            id = 0
        }
    }
}
