package com.zoho.searchsdk.zia.data

import com.zoho.search.android.client.model.search.results.ServiceResults
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import metainfo.ZiaMetaInfo
import org.json.JSONObject

/**
 * Singleton holder for ZIA search results, suggestions and skill responses.
 * The instance is created lazily on first access.
 */
class ZiaResultHolder private constructor() {

    /**
     * The lazy delegate uses its default synchronized mode, so concurrent first accesses still
     * create only one instance.
     */
    companion object {
        @JvmStatic
        val instance: ZiaResultHolder by lazy { ZiaResultHolder() }
    }

    var convContext: JSONObject? = null
        private set
    var ziaQueryObject: ZiaQueryObject? = null
        private set
    var isNewConvEnabled: Boolean = false

    // Service-level results
    private val serviceVsSearchResults: MutableMap<String, ServiceResults> = mutableMapOf()

    // Question-level results
    private val questionVsSearchResponse: MutableMap<ZiaQueryObject, String> = mutableMapOf()

    // Meta info per question
    private val queryVsMetaInfo: MutableMap<ZiaQueryObject, ZiaMetaInfo> = mutableMapOf()

    private val questionList: MutableList<ZiaQueryObject> = mutableListOf()
    private val serviceVsSuggestion: MutableMap<String, List<String>> = mutableMapOf()
    /**
     * clear() does not reset this list or isNewConvEnabled; only clearLinkMatchedList() resets the
     * list.
     */
    var linkMatchedList: List<ResultViewModel> = mutableListOf()

    // Skill responses per question
    private val questionVsSkillResponses: MutableMap<ZiaQueryObject, MutableList<ZiaSkillResponse>> = mutableMapOf()

    //region Service-level methods

    fun addServiceResults(service: String, serviceResults: ServiceResults) {
        serviceVsSearchResults[service] = serviceResults
    }

    fun getServiceResults(service: String): ServiceResults? {
        return serviceVsSearchResults[service]
    }

    fun addServiceSuggestions(service: String, suggestionList: List<String>) {
        serviceVsSuggestion[service] = suggestionList
    }

    fun getSuggestionsForService(service: String): List<String>? {
        return serviceVsSuggestion[service]
    }

    fun getServiceVsSuggestion(): Map<String, List<String>>? {
        // An empty map comes back as null, so callers must check for null rather than for
        // emptiness.
        return serviceVsSuggestion.ifEmpty { null }
    }

    //endregion

    //region Question-level methods

    fun addQuestion(queryObject: ZiaQueryObject) {
        questionList.add(queryObject)
    }

    /**
     * Returns the backing list itself, so later addQuestion calls show up through any reference
     * already handed out.
     */
    fun getQuestions(): List<ZiaQueryObject> = questionList

    fun addSearchResponse(queryObject: ZiaQueryObject, response: String) {
        questionVsSearchResponse[queryObject] = response
    }

    fun getSearchResponse(queryObject: ZiaQueryObject): String {
        // A question with no stored response yields an empty string instead of null.
        return questionVsSearchResponse[queryObject].orEmpty()
    }

    /** Stores the meta info for the given question. */
    fun addMetaInfo(queryObject: ZiaQueryObject, metaInfo: ZiaMetaInfo) {
        queryVsMetaInfo[queryObject] = metaInfo
    }

    /** The meta info stored for the question, if any. */
    fun getMetaInfo(queryObject: ZiaQueryObject): ZiaMetaInfo? {
        return queryVsMetaInfo[queryObject]
    }

    //endregion

    //region Link matched list

    fun clearLinkMatchedList() {
        linkMatchedList = mutableListOf()
    }

    //endregion

    //region Skill response methods

    /** Appends a skill response to the list of the given question. */
    fun appendSkillResponse(queryObject: ZiaQueryObject, response: ZiaSkillResponse) {
        val existing = questionVsSkillResponses.getOrPut(queryObject) { mutableListOf() }
        existing.add(response)
    }

    /**
     * Appends a markdown chunk for the given source. If a MarkDownText with the same source already exists, the chunk is appended to its content.
     * Otherwise a new MarkDownText entry is created.
     */
    fun appendMarkDownChunk(queryObject: ZiaQueryObject, source: ZiaSkillSource, chunk: String) {
        // The map entries use ZiaQueryObject as the key, so lookups depend on its equals and
        // hashCode.
        val existing = questionVsSkillResponses.getOrPut(queryObject) { mutableListOf() }
        // Only the first MarkDownText for this source is extended. If appendSkillResponse added
        // another one, that later entry never receives chunks.
        val index = existing.indexOfFirst {
            it is ZiaSkillResponse.MarkDownText && it.source == source
        }
        if (index >= 0) {
            val old = existing[index] as ZiaSkillResponse.MarkDownText
            // Replaces the entry at the same index, so display order is kept and chunks join in
            // arrival order: "Hel" + "lo" gives "Hello".
            existing[index] = old.copy(content = old.content + chunk)
        } else {
            existing.add(ZiaSkillResponse.MarkDownText(chunk, source))
        }
    }

    /** Returns all skill responses for the given question, never null. */
    fun getSkillResponses(queryObject: ZiaQueryObject): List<ZiaSkillResponse> {
        return questionVsSkillResponses[queryObject] ?: emptyList()
    }

    /** Returns the markdown content for a specific source, or null if none exists. */
    fun getMarkDownContent(queryObject: ZiaQueryObject, source: ZiaSkillSource): String? {
        // Returns the first matching entry, which is the same one appendMarkDownChunk extends.
        return getSkillResponses(queryObject)
            .firstNotNullOfOrNull { response ->
                if (response is ZiaSkillResponse.MarkDownText && response.source == source) response.content else null
            }
    }

    /** Returns true if the question has any skill responses. */
    fun hasSkillResponses(queryObject: ZiaQueryObject): Boolean {
        val responses = questionVsSkillResponses[queryObject]
        return responses != null && responses.isNotEmpty()
    }

    //endregion

    fun setZiaQueryObject(obj: ZiaQueryObject) {
        ziaQueryObject = obj
    }

    fun clearZiaQueryObject() {
        ziaQueryObject = null
    }

    fun setConvContext(ctx: JSONObject) {
        convContext = ctx
    }

    fun clearConvContext() {
        convContext = null
    }

    /**
     * Drops every per-question and per-service entry, but leaves linkMatchedList and
     * isNewConvEnabled as they were.
     */
    fun clear() {
        serviceVsSearchResults.clear()
        questionVsSearchResponse.clear()
        queryVsMetaInfo.clear()
        questionVsSkillResponses.clear()
        ziaQueryObject = null
        convContext = null
        questionList.clear()
        serviceVsSuggestion.clear()
    }
}
