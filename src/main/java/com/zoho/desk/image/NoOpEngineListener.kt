/*
 * A two-argument callback that ignores both arguments and returns.
 */
package com.zoho.desk.image

import com.bumptech.glide.load.engine.k_2

object NoOpEngineListener : (k_2, Boolean) -> Unit {
    override fun invoke(value: k_2, flag: Boolean) {
        // No-op
    }
}
