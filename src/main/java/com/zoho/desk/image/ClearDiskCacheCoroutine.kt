package com.zoho.desk.image

import android.content.Context
import com.bumptech.glide.Glide

/**
 * Used to clear disk cache.
 * @param context current context
 */
suspend fun clearDiskCacheCoroutine(context: Context) {
  // Glide rejects this call on the main thread, so callers must run it on a background dispatcher.
  Glide.get(context).clearDiskCache()
}
