package com.zoho.sheet.android.data.parser

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.type.comments.CommentLikes
import com.zoho.sheet.android.data.workbook.range.type.comments.DiscussionDetails
import org.json.JSONObject

/**
 * Reads the comments part ("246") of a workbook response into the workbook's discussions.
 *
 * The object maps each discussion id to the array of its entries, the comment first and its
 * replies after it. An entry holds "ownerName", "ownerId", "range", "sheetId", "content", "time",
 * "type", "replyId" (replies only) and "likes", an array of {"zuid", "name"}. A discussion's
 * entries replace the ones the workbook held for it; an empty array removes the discussion.
 * Entries that another session sent (receivedRsid differs from this session's rsid) are unread,
 * and isLiked tells whether this user (uzid) is among the likes.
 */
class DiscussionParser(private val workbook: Workbook, private val rsid: String?, private val uzid: String?) {

    private var listener: ParsingCompleteListener? = null

    fun setListener(listener: ParsingCompleteListener) {
        this.listener = listener
    }

    /**
     * The listener hears once per discussion: 14 with its last entry when entries were stored (the
     * comments panel rebuilds its list from the workbook's discussions, shown or not), 1 when the
     * discussion was removed.
     */
    fun parseComment(commentObj: JSONObject, receivedRsid: String?) {
        val unread = receivedRsid != null && receivedRsid != rsid
        val discussions = workbook.getDiscussionDetails()
        for (discussionId in commentObj.keys()) {
            val entries = commentObj.getJSONArray(discussionId)
            val removed = discussions[discussionId]
            if (entries.length() == 0) {
                discussions.remove(discussionId)
                listener?.onCommentResponse(1, removed?.firstOrNull(), 0)
                continue
            }
            val list = ArrayList<DiscussionDetails>()
            for (i in 0 until entries.length()) {
                val entry = entries.getJSONObject(i)
                val likes = ArrayList<CommentLikes>()
                val likesArray = entry.optJSONArray("likes")
                if (likesArray != null) {
                    for (j in 0 until likesArray.length()) {
                        val like = likesArray.getJSONObject(j)
                        likes.add(CommentLikes(like.getString("zuid"), like.optString("name"), null))
                    }
                }
                list.add(DiscussionDetails(
                    ownerPhoto = null,
                    ownerName = entry.optString("ownerName"),
                    ownerId = entry.optString("ownerId"),
                    commentedRange = entry.optString("range"),
                    commentContent = entry.optString("content"),
                    commentTimeStamp = entry.optString("time"),
                    noOfLikes = likes.size,
                    isLiked = likes.any { it.zuid == uzid },
                    likes = likes,
                    noOfReplies = if (i == 0) (entries.length() - 1).toString() else null,
                    isReply = i > 0,
                    replyId = if (i > 0) entry.optString("replyId") else null,
                    discussionId = discussionId,
                    sheetId = entry.optString("sheetId"),
                    discussionType = entry.optInt("type"),
                    unread = unread,
                    editComment = false
                ))
            }
            discussions[discussionId] = list
            listener?.onCommentResponse(14, list.last(), list.size - 1)
        }
    }
}
