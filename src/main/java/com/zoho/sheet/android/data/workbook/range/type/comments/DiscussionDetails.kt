/*
 * Holds one comment or reply on a sheet range, with its owner, likes and read and edit flags, and
 * lets Android pass it between components as a Parcel. writeToParcel writes the nineteen fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must change together. Equality and hashing use only five identifying fields, so copies that
 * differ in likes, unread state or owner data count as equal.
 */
package com.zoho.sheet.android.data.workbook.range.type.comments

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class DiscussionDetails(var ownerPhoto: Bitmap?,
                             val ownerName: String?,
                             val ownerId: String?,
                             var commentedRange: String?,
                             var commentContent: String?,
                             val commentTimeStamp: String?,
                             var noOfLikes: Int?,
                             var isLiked:Boolean =false,
                             var likes: ArrayList<CommentLikes>,
                             var noOfReplies: String?,
                             val isReply: Boolean,
                             val replyId: String?,
                             val discussionId : String,
                             var sheetId:String?,
                             var discussionType:Int,
                             var unread:Boolean,
                             var editComment:Boolean,
                             var replyState: Int = 21,
                             var containsRecentReply:Boolean=false) : Parcelable {
    /**
     * Each read must match the type and position of the matching write in writeToParcel. Adding or
     * reordering a field in only one of them shifts every later value. A null discussionId is read
     * back as an empty string because that property is non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(Bitmap::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readArrayList(CommentLikes::class.java.classLoader) as ArrayList<CommentLikes>,
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString()?:"",
            parcel.readString(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte()

    ) {
    }


    /**
     * Two objects match when discussionId, replyId, commentContent, commentTimeStamp and
     * commentedRange are all equal. Likes, photo, unread and reply count are ignored, so a changed
     * like count still finds the same entry in sets and list lookups.
     */
    override fun equals(other: Any?): Boolean {
        if(other is DiscussionDetails) {
            val discussionDetails = other as DiscussionDetails
            if(discussionDetails.discussionId.equals(this.discussionId) && discussionDetails.replyId.equals(this.replyId) && discussionDetails.commentContent == this.commentContent && discussionDetails.commentTimeStamp == this.commentTimeStamp && discussionDetails.commentedRange == this.commentedRange)
                return true
            else
                return false
        }else{
            return false
        }

    }

    /**
     * Hashes the same five fields that equals compares, so equal objects always hash alike. Any
     * change to the fields in equals needs the same change here.
     */
    override fun hashCode(): Int {
        return listOf(discussionId, replyId, commentContent, commentTimeStamp, commentedRange).hashCode()
    }

    /**
     * Booleans are written as one byte, 1 for true and 0 for false, and the constructor restores
     * them with a nonzero check.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ownerPhoto, flags)
        parcel.writeString(ownerName)
        parcel.writeString(ownerId)
        parcel.writeString(commentedRange)
        parcel.writeString(commentContent)
        parcel.writeString(commentTimeStamp)
        // A null like count is written as 0, so it comes back as 0 rather than null after a round
        // trip.
        parcel.writeInt(noOfLikes ?: 0)
        parcel.writeByte(if (isLiked) 1 else 0)
        parcel.writeList(likes)
        parcel.writeString(noOfReplies)
        parcel.writeByte(if (isReply) 1 else 0)
        parcel.writeString(replyId)
        parcel.writeString(discussionId)
        parcel.writeString(sheetId)
        parcel.writeInt(discussionType)
        parcel.writeByte(if (unread) 1 else 0)
        parcel.writeByte(if (editComment) 1 else 0)
        parcel.writeInt(replyState)
        parcel.writeByte(if (containsRecentReply) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static creator field when rebuilding this class.
     * createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<DiscussionDetails> {
        override fun createFromParcel(parcel: Parcel): DiscussionDetails {
            return DiscussionDetails(parcel)
        }

        override fun newArray(size: Int): Array<DiscussionDetails?> {
            return arrayOfNulls(size)
        }
    }

}


/*
1. Owner photo of discussion,
2. Name of the discussion user,
3. zuid of discussion user,
4. Address of the commented range,
5. Comment Content,
6. Discussion time stamp,
7. no of likes,
8. Is current user has liked the comment?,
9. List of likes details,
10. no of replies,
11. is this reply?,
12. reply id,
13. discussion id,
14. sheet id,
15. discussion type,
16. has the comment or reply read or unread(true - if unread, false - read)
17. can user edit the comment or reply
18. replyState
19. containsRecentReply
*/
