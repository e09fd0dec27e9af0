/*
 * Immutable record of one mentioned user and its start-end span.
 */
package com.zoho.searchsdk.zia.data

data class ZiaMentionObject (val name:String, val zuid:String, val mailID:String, val start:Int, val end:Int,val id:String? = null )
