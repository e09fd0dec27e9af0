package attachment.utils

import richtext.MentionInfo

/** The agents and teams that match one @mention query, as the comment editor lists them. */
data class AtMentionSearchResult(val searchText: String, val mentions: ArrayList<MentionInfo>)
