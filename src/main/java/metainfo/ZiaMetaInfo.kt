package metainfo

import org.json.JSONObject

/**
 * The meta information that the assistant's answer stream sends for one question; the result
 * holder keeps it per question.
 */
class ZiaMetaInfo(val meta: JSONObject)
