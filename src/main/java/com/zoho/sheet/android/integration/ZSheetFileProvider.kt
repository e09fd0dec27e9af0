/*
 * An empty FileProvider subclass that inherits all of its behaviour unchanged.
 */
package com.zoho.sheet.android.integration

import androidx.core.content.FileProvider

class ZSheetFileProvider: FileProvider() {
}
