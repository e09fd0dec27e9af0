package com.zoho.searchsdk.zia.data

import search.SearchResults2

/**
 * Response models for skill-based ZIA responses.
 *
 * @property MarkDownText     Text chunk from a given [ZiaSkillSource].
 * @property Unsupported      A skill that is not supported, by name.
 * @property AnalyticalData   Analytical skill response as a string.
 * @property SearchResults    Search results of a skill.
 */
sealed class ZiaSkillResponse {
    /**
     * The holder grows content by copying this class with the next chunk appended.
     */
    data class MarkDownText(val content: String, val source: ZiaSkillSource) : ZiaSkillResponse()
    data class Unsupported(val skillName: String) : ZiaSkillResponse()
    data class AnalyticalData(val response: String) : ZiaSkillResponse()
    data class SearchResults(val response: SearchResults2) : ZiaSkillResponse()
}
