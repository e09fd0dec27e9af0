/*
 * An empty marker interface; implementers have nothing to override.
 */
package com.zoho.notebook.editorsdk.interfaces

interface ColorChangeListener
