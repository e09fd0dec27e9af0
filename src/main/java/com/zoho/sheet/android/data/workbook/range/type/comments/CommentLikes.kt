package com.zoho.sheet.android.data.workbook.range.type.comments

import android.graphics.Bitmap

/**
 * Generated equality compares zuid, name and bitmap, all three together.
 */
data class CommentLikes(var zuid : String,
                        var name :String,
                        var bitmap: Bitmap?)


/*
1. zuid of commentedUser,
2. Name of the commented user,
3. bitmap of commented user
*/
