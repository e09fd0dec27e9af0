/*
 * Region constants; ordinals follow declaration order, so inserting one shifts the later ordinals.
 */
package com.zoho.desk.core

enum class ZDDOMAIN {
    US,
    EU,
    CN,
    IN
}
