/*
 * Holds one mention's id, display name, photo URL and type for Gson. The private backing fields
 * carry the serialised keys, and the public properties read and write those fields directly.
 * Because the class has a no-argument constructor, Gson keeps the defaults (empty id and name,
 * null URL, AGENT type) for keys that are missing.
 */
package richtext

import com.google.gson.annotations.SerializedName
import com.zoho.desk.richtexteditor.ZDMentionType

class MentionInfo {
    // Serialised under the keys of the server's mention maps, which the comment editor reads back.
    @SerializedName("id")
    private var mention_id : String = ""
    @SerializedName("name")
    private var display_name : String = ""
    @SerializedName("photoURL")
    private var mention_url : String? = null

    @SerializedName("type")
    private var mention_type: ZDMentionType = ZDMentionType.AGENT

    var mentionId: String
        get() = mention_id
        set(mentionId){
            this.mention_id = mentionId
        }

    var displayName: String
        get() = display_name
        set(displayName){
            this.display_name = displayName
        }

    var url: String?
        get() = mention_url
        set(url){
            this.mention_url = url
        }

    var mentionType: ZDMentionType
        get() = mention_type
        set(mentionType){
            this.mention_type = mentionType

        }

}
