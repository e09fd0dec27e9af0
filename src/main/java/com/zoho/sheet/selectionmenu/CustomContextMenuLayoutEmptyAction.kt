package com.zoho.sheet.selectionmenu

// Callback that does nothing.
internal object CustomContextMenuLayoutEmptyAction : () -> Unit {
    /**
     * Stateless singleton, so every caller can share one no-op instance.
     */
    override fun invoke() {}
}
