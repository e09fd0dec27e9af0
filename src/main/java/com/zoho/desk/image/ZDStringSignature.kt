package com.zoho.desk.image

import com.bumptech.glide.load.Key
import java.security.MessageDigest

/** A cache key for Glide that tells images apart by a string (for example a photo's version). */
class ZDStringSignature(private val signature: String) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(signature.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is ZDStringSignature && other.signature == signature

    override fun hashCode(): Int = signature.hashCode()

    override fun toString(): String = "ZDStringSignature{$signature}"
}
