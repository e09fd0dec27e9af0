/*
 * Turns streamed Zia answers into chat screen state and strips markdown from answer text for
 * speech and copying. ZiaChatViewModel keeps one MutableStateFlow of ZiaChatUiState and a buffered
 * channel of one-off ZiaUiEvents. sendQuery adds a loading message, keys a new ZiaQueryObject by
 * that message's id in queryObjectMap and in the result holder, then sends the request. Its
 * callbacks store skills and markdown chunks in the holder and copy them into that one message;
 * onClosed or onFailure clear isLoading. Later actions such as feedback, summary links and opening
 * results find their query object again by message id.
 */
package com.zoho.searchsdk.zia.compose

import com.zoho.searchsdk.zia.markdown.ZiaMarkDown
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.search.android.client.model.search.results.AbstractSearchResult
import com.zoho.search.android.client.networks.NetworkRequestCallBack
import com.zoho.search.android.client.zia.network.ZiaRequestCallBack
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.util.DataModelToViewModelUtil
import com.zoho.searchsdk.util.DateUtils
import com.zoho.searchsdk.util.ZOSUtil
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import com.zoho.searchsdk.zia.data.ZiaMentionObject
import com.zoho.searchsdk.zia.data.ZiaQueryObject
import com.zoho.searchsdk.zia.data.ZiaRepository
import com.zoho.searchsdk.zia.data.ZiaResultHolder
import com.zoho.searchsdk.zia.data.ZiaScopedSearchObject
import com.zoho.searchsdk.zia.data.ZiaSkillResponse
import com.zoho.searchsdk.zia.data.ZiaSkillSource
import com.zoho.searchsdk.zia.data.ZiaSuggestionsCallback
import com.zoho.searchsdk.zia.util.ZiaReadAloudManager
import com.zoho.zia.search.autosuggest.APIRequestErrorCode
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK
import com.zoho.zia.search.autosuggest.data.ContactAPIListener
import com.zoho.zia.search.autosuggest.model.Contact
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.zoho.searchsdk.zia.data.ZiaClassifier
import metainfo.ZiaMetaInfo
import network.ErrorDetails
import search.SearchResults2
import java.util.UUID

/**
 * Compiled once and reused on every toDisplayText call. (?m) makes ^ and $ match at each line, and
 * this pattern also removes the spaces or tabs after the one to six '#' characters.
 */
private val headingMarkerRegex = Regex("(?m)^[ \\t]*#{1,6}[ \\t]*")
/**
 * The backreference requires the same character throughout, so "---" or "***" alone on a line is
 * removed but "-*-" is not.
 */
private val horizontalRuleRegex = Regex("(?m)^[ \\t]*([-*=_])\\1{2,}[ \\t]*$")
/**
 * Keeps only the label. The URL part stops at the first ')', so "[a](b(c))" becomes "a)".
 */
private val mdLinkRegex = Regex("\\[([^\\]]+)]\\([^)]+\\)")
private val inlineCodeRegex = Regex("`([^`]+)`")
/**
 * Removes only the fence lines, including an optional language tag such as "```kotlin". The code
 * between the fences stays.
 */
private val codeFenceRegex = Regex("(?m)^[ \\t]*```\\w*[ \\t]*$")
private val collapseBlankLinesRegex = Regex("\\n{3,}")

/**
 * Strips markdown from bot response text so it can be shown as plain text.
 */
internal fun String.toDisplayText(): String {
    // Falls back to the raw text when removeAllMarkdown returns null. The replacements then remove
    // leftover markup in order, and the newline collapse runs last so it also merges blank lines
    // left by removed rules and fences. Example: "## Title\n\n\n\nSee [docs](x)" becomes
    // "Title\n\nSee docs".
    val stripped = ZiaMarkDown.removeAllMarkdown(this, false) ?: this
    return stripped
        // Convert [text](url) → text (remove link markup, keep visible label)
        .replace(mdLinkRegex, "$1")
        // Remove heading markers (# to ###### at line start)
        .replace(headingMarkerRegex, "")
        // Remove horizontal rules (three or more of -, *, = or _ alone on a line)
        .replace(horizontalRuleRegex, "")
        // Remove code fences (``` at line start with optional language tag)
        .replace(codeFenceRegex, "")
        // Convert inline code `text` → text
        .replace(inlineCodeRegex, "$1")
        // Collapse 3+ consecutive newlines to 2
        .replace(collapseBlankLinesRegex, "\n\n")
        .trim()
}

/**
 * The message as the stream's meta information describes it: the service that answered and its
 * account ("service", "portal_id"); a key the meta leaves out keeps the message's value.
 */
internal fun applyMetaInfo(metaInfo: ZiaMetaInfo?, state: ZiaMessageState): ZiaMessageState {
    // A null meta info or meta returns the message unchanged. An empty optString value, for
    // example from a missing key, also keeps the message's current serviceName or portalId.
    val meta = metaInfo?.meta ?: return state
    return state.copy(
        serviceName = meta.optString("service").ifEmpty { state.serviceName },
        portalId = meta.optString("portal_id").ifEmpty { state.portalId }
    )
}

/**
 * Only one query runs at a time. A new query is refused while isLoading is true, and only
 * onClosed, onFailure, stopGeneration and newConversation set it back to false.
 */
class ZiaChatViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Every change goes through update, which may rerun its lambda when callbacks race. That is
     * why the lambdas only build a new state and have no side effects.
     */
    private val _uiState = MutableStateFlow(ZiaChatUiState())
    val uiState: StateFlow<ZiaChatUiState> = _uiState.asStateFlow()

    /**
     * Events queue in the buffer until the UI collects them. With receiveAsFlow, each event
     * reaches a single collector once.
     */
    private val _events = Channel<ZiaUiEvent>(Channel.BUFFERED)
    val events: Flow<ZiaUiEvent> = _events.receiveAsFlow()

    /**
     * Null at start and after newConversation. The classifier callbacks set it, and it is sent
     * with the next query so follow-up questions keep their context.
     */
    private var convContext: JSONObject? = null
    /**
     * Starts at "all" to match the default selectedService. onServiceSelected replaces it, and
     * sendQuery uses it unless given an overrideScope.
     */
    private var scopedSearchObject = ZiaScopedSearchObject("all")
    private val resultHolder = ZiaResultHolder.instance
    /**
     * Maps message id to query object. Feedback, summary links and opening results depend on it,
     * so they do nothing after newConversation clears it.
     */
    private val queryObjectMap = mutableMapOf<String, ZiaQueryObject>()
    /**
     * Built from the application context, which outlives any screen. It is shut down in onCleared.
     */
    private val readAloudManager = ZiaReadAloudManager(application.applicationContext)

    init {
        // Only the message whose id equals the current utterance is marked as speaking. When
        // speech stops, every message is cleared.
        readAloudManager.onStateChanged = { speaking ->
            val activeId = readAloudManager.currentUtteranceId
            _uiState.update { state ->
                state.copy(
                    messages = state.messages.map { msg ->
                        msg.copy(isSpeaking = speaking && msg.id == activeId)
                    }
                )
            }
        }
        // Builds "Good ", the time of day, ", " and the display name when there is one, then "!".
        // Any exception while reading the current user is swallowed, so the greeting is still
        // built, only without a name.
        val greeting = buildString {
            append("Good ")
            append(DateUtils.getTimeOfDay())
            try {
                val user = ZohoOneSearchSDK.getCurrentUser()
                if (user?.displayName != null) append(", ${user.displayName}")
            } catch (_: Exception) {}
            append("!")
        }
        _uiState.update { it.copy(welcomeGreeting = greeting) }
    }

    /**
     * mentionedUserZuid "-1" means no zuid was given.
     */
    fun sendQuery(
        rawQuery: String,
        mentionList: List<ZiaMentionObject> = emptyList(),
        mentionedUserName: String? = null,
        mentionedUserZuid: String = "-1",
        mentionedUserMailID: String? = null,
        overrideScope: ZiaScopedSearchObject? = null
    ) {
        val query = rawQuery.trim()
        if (query.isEmpty() || _uiState.value.isLoading) return

        // Explicit arguments win over the contact picked in the input. A zuid of "-1" falls back
        // to the contact's zuid, or stays "-1" when no contact is picked.
        val contact = _uiState.value.selectedContact
        val resolvedName = mentionedUserName ?: contact?.name
        val resolvedZuid = if (mentionedUserZuid == "-1") contact?.zuid ?: "-1" else mentionedUserZuid
        val resolvedMailID = mentionedUserMailID ?: contact?.email

        // The picked contact was already read above. Clearing it here keeps it from applying to
        // the next query.
        _uiState.update { it.copy(contactSuggestions = emptyList(), selectedContact = null) }

        // This id ties the message, its queryObjectMap entry and every callback below together.
        val messageId = UUID.randomUUID().toString()
        val newMessage = ZiaMessageState(
            id = messageId,
            query = query,
            mentionList = mentionList,
            mentionedUserName = resolvedName,
            responseState = ZiaResponseState.Loading("Understanding the query"),
            service = _uiState.value.selectedService
        )

        // One update adds the message, sets loading and clears the input and suggestions, so the
        // UI never sees these changes half done.
        _uiState.update {
            it.copy(
                messages = it.messages + newMessage,
                isLoading = true,
                inputText = "",
                suggestions = emptyMap()
            )
        }
        sendEvent(ZiaUiEvent.ScrollToBottom)

        // The query carries selectedService, while the scope passed below may be overrideScope
        // instead.
        val queryObject = ZiaQueryObject(query, false, _uiState.value.selectedService)
        queryObject.mentionedUserName = resolvedName
        queryObject.mentionedUserZuid = resolvedZuid
        queryObject.mentionedUserMailID = resolvedMailID
        mentionList.forEach { queryObject.addMention(it) }
        queryObjectMap[messageId] = queryObject
        // Registered with the holder before the request starts, so streamed chunks have a query to
        // attach to.
        resultHolder.addQuestion(queryObject)

        // Each callback changes only the message with the captured id. If that message is gone,
        // for example after newConversation, the map leaves the list as it was.
        ZiaRepository.sendZiaRequest(
            queryObject,
            convContext,
            overrideScope ?: scopedSearchObject,
            object : ZiaRequestCallBack {
                // The "Action" entry goes only into the UI list, not the holder. A later
                // refreshMarkdown can replace it with the holder's list, which is why onClosed
                // adds it again when it is missing.
                override fun onActionResponse() {
                    updateMessageState(messageId) { it.copy(isAction = true) }
                    appendSkill(messageId, ZiaSkillResponse.Unsupported("Action"))
                }

                override fun onAnalyticalResponse(response: String) {
                    resultHolder.appendSkillResponse(queryObject, ZiaSkillResponse.AnalyticalData(response))
                    appendSkill(messageId, ZiaSkillResponse.AnalyticalData(response))
                }

                // The classification carries the conversation context that the next query sends.
                override fun onClassified(classifierResponse: ZiaClassifier) {
                    convContext = classifierResponse.convContext
                }

                // Marks the query fetched and turns the holder's new-conversation flag back on.
                // Action messages end with an Unsupported entry. Other messages with no skills
                // become Error. Either way the message is complete and loading ends.
                override fun onClosed() {
                    queryObject.fetched = true
                    resultHolder.isNewConvEnabled = true
                    val msg = _uiState.value.messages.find { it.id == messageId }
                    if (msg?.isAction == true) {
                        _uiState.update {
                            it.copy(
                                messages = it.messages.map { m ->
                                    if (m.id == messageId) {
                                        val skills = (m.responseState as? ZiaResponseState.Success)?.skills ?: emptyList()
                                        if (skills.isNotEmpty() && skills.any { s -> s is ZiaSkillResponse.Unsupported }) {
                                            m.copy(isComplete = true)
                                        } else {
                                            m.copy(responseState = ZiaResponseState.Success(skills + ZiaSkillResponse.Unsupported("Action")), isComplete = true)
                                        }
                                    } else m
                                },
                                isLoading = false
                            )
                        }
                    } else {
                        _uiState.update {
                            it.copy(
                                messages = it.messages.map { m ->
                                    if (m.id == messageId) {
                                        val skills = (m.responseState as? ZiaResponseState.Success)?.skills
                                        if (skills.isNullOrEmpty()) {
                                            m.copy(responseState = ZiaResponseState.Error(), isComplete = true)
                                        } else {
                                            m.copy(isComplete = true)
                                        }
                                    } else m
                                },
                                isLoading = false
                            )
                        }
                    }
                }

                // Comment, help answer, narration and summary chunks all follow the same path. The
                // holder collects the text under its source, then refreshMarkdown shows the
                // holder's full skill list on the message.
                override fun onComment(comment: String) {
                    resultHolder.appendMarkDownChunk(queryObject, ZiaSkillSource.BOT_MESSAGE, comment)
                    refreshMarkdown(messageId, queryObject)
                }

                override fun onConvContextUpdated(classifierResponse: ZiaClassifier) {
                    convContext = classifierResponse.convContext
                }

                // Keeps partial content. Only a message that received no skills switches to Error,
                // and unlike onClosed it is not marked complete.
                override fun onFailure(networkRequestError: ErrorDetails) {
                    queryObject.failed = true
                    _uiState.update {
                        it.copy(
                            messages = it.messages.map { m ->
                                if (m.id == messageId) {
                                    val skills = (m.responseState as? ZiaResponseState.Success)?.skills
                                    if (skills.isNullOrEmpty()) m.copy(responseState = ZiaResponseState.Error())
                                    else m
                                } else m
                            },
                            isLoading = false
                        )
                    }
                }

                override fun onHelpAnswerChunk(answerChunk: String) {
                    resultHolder.appendMarkDownChunk(queryObject, ZiaSkillSource.HELP_ANSWER, answerChunk)
                    refreshMarkdown(messageId, queryObject)
                }

                override fun onMetaFetched(ziaMetaInfo: ZiaMetaInfo) {
                    resultHolder.addMetaInfo(queryObject, ziaMetaInfo)
                    updateMessageState(messageId) { applyMetaInfo(ziaMetaInfo, it) }
                }

                override fun onNarration(narration: String) {
                    resultHolder.appendMarkDownChunk(queryObject, ZiaSkillSource.BOT_NARRATION, narration)
                    refreshMarkdown(messageId, queryObject)
                }

                override fun onResultsFetched(searchResponse: SearchResults2) {
                    resultHolder.appendSkillResponse(queryObject, ZiaSkillResponse.SearchResults(searchResponse))
                    appendSkill(messageId, ZiaSkillResponse.SearchResults(searchResponse))
                }

                // The status only changes the loading label. Once any skill has arrived the state
                // is Success, and later statuses are ignored.
                override fun onStatusChanged(processText: String) {
                    updateMessageState(messageId) { msg ->
                        if (msg.responseState is ZiaResponseState.Loading) {
                            msg.copy(responseState = ZiaResponseState.Loading(processText))
                        } else msg
                    }
                }

                // Summary text is dropped for action messages, so their answer stays the
                // Unsupported "Action" entry.
                override fun onSummaryChunk(summaryChunk: String) {
                    val msg = _uiState.value.messages.find { it.id == messageId }
                    if (msg?.isAction == true) return
                    resultHolder.appendMarkDownChunk(queryObject, ZiaSkillSource.SUMMARY, summaryChunk)
                    refreshMarkdown(messageId, queryObject)
                }
            }
        )
    }

    /**
     * The cancel call is given no message id. Clearing isLoading here lets a new query be sent
     * right away.
     */
    fun stopGeneration(messageId: String) {
        ZiaRepository.cancelZiaRequest()
        updateMessageState(messageId) { it.copy(stopped = true, isComplete = true) }
        _uiState.update { it.copy(isLoading = false) }
    }

    /**
     * Resets the context, the holder and the id map together, then fetches fresh query
     * suggestions. The holder's new-conversation flag stays off until the next onClosed.
     */
    fun newConversation() {
        convContext = null
        resultHolder.clearConvContext()
        resultHolder.isNewConvEnabled = false
        queryObjectMap.clear()
        _uiState.update {
            it.copy(messages = emptyList(), inputText = "", isLoading = false)
        }
        loadSuggestions()
    }

    fun onInputChanged(text: String) {
        _uiState.update { it.copy(inputText = text) }
        // "#" opens the service picker; text after the last "@" drives contact suggestions.
        if (text == "#") {
            sendEvent(ZiaUiEvent.ShowServiceSelectSheet)
            return
        }
        val atIndex = text.lastIndexOf('@')
        if (atIndex >= 0) {
            val searchAfter = if (atIndex < text.length - 1) text.substring(atIndex + 1) else ""
            fetchContactSuggestions(searchAfter)
        } else {
            _uiState.update { it.copy(contactSuggestions = emptyList()) }
        }
    }

    fun onContactSelected(contact: Contact) {
        val currentText = _uiState.value.inputText
        val lastAtIndex = currentText.lastIndexOf('@')
        val textBeforeMention = if (lastAtIndex >= 0) currentText.substring(0, lastAtIndex) else currentText
        val newText = "$textBeforeMention@${contact.name} "
        _uiState.update { it.copy(inputText = newText, contactSuggestions = emptyList(), selectedContact = contact) }
    }

    fun clearContactSelection() {
        _uiState.update { it.copy(selectedContact = null) }
    }

    /**
     * A "#" typed to open the picker is cleared. Any other input is kept.
     */
    fun onServiceSelected(service: String, account: String? = null) {
        scopedSearchObject = ZiaScopedSearchObject(service, account)
        val wasHash = _uiState.value.inputText == "#"
        _uiState.update {
            it.copy(
                selectedService = service,
                inputText = if (wasHash) "" else it.inputText,
                selectedAccount = account
            )
        }
    }

    /**
     * On failure the previous suggestions stay.
     */
    fun loadSuggestions() {
        ZiaRepository.fetchQuerySuggestions(object : ZiaSuggestionsCallback {
            override fun onSuccess(suggestionsByService: Map<String, List<String>>) {
                _uiState.update { it.copy(suggestions = suggestionsByService) }
            }
            override fun onFailure() {}
        })
    }

    fun onVoiceResult(recognizedText: String) {
        _uiState.update { it.copy(isListening = false, inputText = recognizedText) }
    }

    fun startVoiceInput() {
        _uiState.update { it.copy(isListening = true) }
        sendEvent(ZiaUiEvent.StartVoiceInput)
    }

    fun stopVoiceInput() {
        _uiState.update { it.copy(isListening = false) }
        sendEvent(ZiaUiEvent.StopVoiceInput)
    }

    fun showServiceSelectSheet() {
        sendEvent(ZiaUiEvent.ShowServiceSelectSheet)
    }

    /**
     * Only opens the feedback sheet. Nothing is recorded until submitFeedback.
     */
    fun setFeedback(messageId: String, isPositive: Boolean) {
        sendEvent(ZiaUiEvent.ShowFeedbackSheet(messageId, isPositive))
    }

    /**
     * The rating is set on the message and the query object before the network call, so it stays
     * even if sending fails. The toast reports the result.
     */
    fun submitFeedback(submission: ZiaFeedbackSubmission) {
        updateMessageState(submission.messageId) { it.copy(feedback = submission.isPositive) }
        queryObjectMap[submission.messageId]?.feedback = submission.isPositive

        val context = getApplication<Application>()
        val callback = object : NetworkRequestCallBack {
            override fun onFailure(error: ErrorDetails) {
                sendEvent(ZiaUiEvent.ShowToast(context.getString(R.string.searchsdk_zia_feedback_sent_failure)))
            }
            override fun onSuccess(result: String?) {
                sendEvent(ZiaUiEvent.ShowToast(context.getString(R.string.searchsdk_zia_feedback_sent_success)))
            }
        }

        if (submission.isPositive) {
            ZiaRepository.sendPositiveFeedback(submission.feedbackType, submission.description, callback)
        } else {
            ZiaRepository.sendNegativeFeedback(getApplication(), submission.feedbackType, submission.description, submission.images, callback)
        }
    }

    /**
     * queryIds are 1-based positions in a combined list. That list holds each service from
     * getPrefListExceptAll, in order, with results taken from its first portal. One id opens a
     * callout for that result. Several ids fill linkMatchedList and open a results list, skipping
     * ids that are out of range.
     */
    fun onSummaryLinkClicked(messageId: String, queryIds: List<Int>) {
        val queryObject = queryObjectMap[messageId] ?: return
        val skills = resultHolder.getSkillResponses(queryObject)
        val serviceResultsProvider = skills.filterIsInstance<ZiaSkillResponse.SearchResults>().firstOrNull()?.response ?: return

        val resultsList = mutableListOf<ResultViewModel>()
        for (service in ZOSUtil.getPrefListExceptAll()) {
            val serviceResults = serviceResultsProvider.getResults(service)
            if (serviceResults != null && serviceResults.hasResults()) {
                // Services with no portal ids, or with an empty results portal list, add nothing.
                if (serviceResults.getPortalIDs().isEmpty()) continue
                val portalIds = serviceResults.getResultsContainedPortalList()
                val portalId = portalIds.firstOrNull() as String? ?: continue
                @Suppress("UNCHECKED_CAST")
                resultsList.addAll(DataModelToViewModelUtil.getViewModelList(serviceResults.getSearchResults(portalId) as List<AbstractSearchResult>, service))
            }
        }
        if (resultsList.isEmpty()) return

        // Example: ids [3] gives index 2, the third combined result. An id of 0, or one past the
        // list size, returns without an event.
        val insightId = queryIds.first()
        val focusIndex = insightId - 1
        if (focusIndex < 0 || focusIndex >= resultsList.size) return

        val focusedResult = resultsList[focusIndex]
        // The service for metadata and insights comes from the first combined result, whichever
        // result is focused.
        val serviceName = resultsList[0].serviceName
        val serviceResults = serviceResultsProvider.getResults(serviceName) ?: return

        val portalIds = serviceResults.getResultsContainedPortalList()
        if (portalIds.isEmpty()) return
        val portalId = portalIds.toList()[0] as String

        if (queryIds.size == 1) {
            val metaData = serviceResults.getMetaDataObject(portalId)
            sendEvent(ZiaUiEvent.OpenCallout(focusedResult, metaData))
        } else {
            val insights = serviceResults.getInsights(portalId)
            resultHolder.linkMatchedList = queryIds.mapNotNull { resultsList.getOrNull(it - 1) }.toMutableList()
            sendEvent(ZiaUiEvent.OpenSummaryResultsList(serviceName!!, insights))
        }
    }

    /**
     * Sets the holder's current query so the results screen reads this message's query.
     */
    fun openSearchResults(messageId: String, serviceName: String) {
        val queryObject = queryObjectMap[messageId] ?: return
        resultHolder.setZiaQueryObject(queryObject)
        sendEvent(ZiaUiEvent.OpenSearchResults(messageId, serviceName))
    }

    /**
     * Tapping the message being spoken stops it. Otherwise only the markdown skills are spoken,
     * stripped of markup and joined with spaces. A message without a Success state does nothing.
     */
    fun toggleReadAloud(messageId: String) {
        val msg = _uiState.value.messages.find { it.id == messageId } ?: return
        if (readAloudManager.isSpeaking && readAloudManager.currentUtteranceId == messageId) {
            readAloudManager.stop()
        } else {
            val skills = (msg.responseState as? ZiaResponseState.Success)?.skills ?: return
            val markdownTexts = skills.filterIsInstance<ZiaSkillResponse.MarkDownText>()
                .joinToString(" ") { it.content.toDisplayText() }
            readAloudManager.speak(markdownTexts, messageId)
        }
    }

    /**
     * Copies the same markdown text as read-aloud, joined with newlines.
     */
    fun copyResponseToClipboard(messageId: String) {
        val msg = _uiState.value.messages.find { it.id == messageId } ?: return
        val skills = (msg.responseState as? ZiaResponseState.Success)?.skills ?: return
        val text = skills.filterIsInstance<ZiaSkillResponse.MarkDownText>()
            .joinToString("\n") { it.content.toDisplayText() }
        val clipboard = getApplication<Application>().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Zia response", text))
        val context = getApplication<Application>()
        sendEvent(ZiaUiEvent.ShowToast(context.getString(R.string.searchsdk_zia_copied_to_clipboard)))
    }

    fun notifyMessage(message: String) {
        sendEvent(ZiaUiEvent.ShowToast(message))
    }

    /**
     * Sends a new message with a new id. The zuid and mail are not stored on the message, so they
     * resolve again from the picked contact or "-1". Nothing happens while another query is
     * loading.
     */
    fun retryQuery(messageId: String) {
        val msg = _uiState.value.messages.find { it.id == messageId } ?: return
        sendQuery(msg.query, msg.mentionList, msg.mentionedUserName)
    }

    override fun onCleared() {
        super.onCleared()
        readAloudManager.shutdown()
    }

    /**
     * A failure, a null list or a thrown exception all leave the suggestions empty.
     */
    private fun fetchContactSuggestions(searchText: String) {
        try {
            ZiaContactAutoSuggestSDK.executeContactsRequest(
                searchText,
                0,
                25,
                object : ContactAPIListener {
                    override fun onFailure(error: APIRequestErrorCode) {
                        _uiState.update { it.copy(contactSuggestions = emptyList()) }
                    }
                    override fun onSuccess(contacts: List<Contact>?) {
                        _uiState.update { it.copy(contactSuggestions = contacts?.toList() ?: emptyList()) }
                    }
                },
                null,
                ZohoOneSearchSDK.getCurrentUserZuid()
            )
        } catch (_: Exception) {
            _uiState.update { it.copy(contactSuggestions = emptyList()) }
        }
    }

    /**
     * toList takes a snapshot, so later changes in the holder do not change state that was already
     * sent out. An empty list leaves the message as it is, still Loading.
     */
    private fun refreshMarkdown(messageId: String, queryObject: ZiaQueryObject) {
        val skills = ZiaResultHolder.instance.getSkillResponses(queryObject).toList()
        if (skills.isNotEmpty()) {
            _uiState.update { state ->
                state.copy(
                    messages = state.messages.map { msg ->
                        if (msg.id == messageId) msg.copy(responseState = ZiaResponseState.Success(skills))
                        else msg
                    }
                )
            }
        }
    }

    companion object {
        private const val CATEGORY_ACTION = 4
    }

    /**
     * Launches one coroutine per event, so the plain callbacks above can send without suspending.
     */
    private fun sendEvent(event: ZiaUiEvent) {
        viewModelScope.launch { _events.send(event) }
    }

    /**
     * An unknown id leaves every message unchanged.
     */
    private fun updateMessageState(messageId: String, transform: (ZiaMessageState) -> ZiaMessageState) {
        _uiState.update { state ->
            state.copy(
                messages = state.messages.map { msg ->
                    if (msg.id == messageId) transform(msg) else msg
                }
            )
        }
    }

    /**
     * A message still in Loading or Error starts from an empty list, so its first skill turns it
     * into Success.
     */
    private fun appendSkill(messageId: String, skill: ZiaSkillResponse) {
        _uiState.update { state ->
            state.copy(
                messages = state.messages.map { msg ->
                    if (msg.id == messageId) {
                        val currentSkills = (msg.responseState as? ZiaResponseState.Success)?.skills ?: emptyList()
                        msg.copy(responseState = ZiaResponseState.Success(currentSkills + skill))
                    } else msg
                }
            )
        }
    }
}
