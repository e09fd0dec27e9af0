/*
 * A no-argument callback that does nothing when invoked.
 */
package com.zoho.desk.image

object NoOpUnitAction2 : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
