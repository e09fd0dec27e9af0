/*
 * Backs a ticket comment editor that creates or updates a comment and tracks unsaved edits. It
 * starts from config.comment, and onRefresh copies its content, attachments and mentions into
 * editable state. Typed @-mention queries go through a debounced subject to agent search, which
 * adds matching teams from teamList, so getTeam must succeed first for teams to appear. Create and
 * update both re-fetch the saved comment through getComment and deliver it via newComment, and
 * failures go to onError. The LiveData fields are set with postValue, so they can be written from
 * API or Rx callback threads.
 */
package com.zoho.desk.commenteditor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import comment.CommentResult
import io.reactivex.disposables.CompositeDisposable
import app.util4.anyMatch
import app.util4.ifElse
import app.util4.orTrue
import richtext.MentionInfo as MentionData
import attachment.utils.AtMentionSearchResult
import attachment.utils.getDefaultLocale
import attachment.utils.joinNames
import com.zoho.desk.commenteditor.utils.ZDCommentConfig
import com.zoho.desk.provider.ZDAgentAPIHandler
import com.zoho.desk.provider.ZDTeamsAPIHandler
import com.zoho.desk.provider.ZDTicketCommentsAPIHandler
import com.zoho.desk.provider.agents.ZDAgentList
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.teams.ZDTeam
import com.zoho.desk.provider.teams.ZDTeamsList
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.richtexteditor.ZDMentionType

import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import retrofit2.Call

class ZDCommentViewModel(val orgId: String, private val departmentId: String, private val ticketId: String, var config: ZDCommentConfig) : ViewModel() {
    /**
     * Once true, isCommentChanged reports no changes whatever the content or attachments hold.
     */
    var isSaved = false
    var commentContent: String = config.comment?.content ?: ""
    var attachmentList: ArrayList<ZDAttachment> = arrayListOf()
        set(value) {
            this.mAttachmentListCount.postValue(value.size)
            field = value
        }
    var isEditComment = config.isUpdateComment
    var isPrivate = true
    var isVisibleAtMentionList = false
    var teamList: ArrayList<ZDTeam> = arrayListOf()
    /**
     * Emits raw @-mention query text and is read only through the 500 ms debounce set up in init.
     */
    val mentionedUserSubject = PublishSubject.create<String>()
    val mAgentList = MutableLiveData<AtMentionSearchResult>()
    var newComment = MutableLiveData<ZDTicketConversationComment>()
    var onError = MutableLiveData<ZDBaseException>()
    /**
     * The baseline for change detection, rebuilt by onRefresh from config.comment.
     */
    var initialComment: ZDTicketConversationComment = ZDTicketConversationComment()
    private val commentEditorDisposable: CompositeDisposable = CompositeDisposable()
    var isDiscard: Boolean = false
    var mAttachmentListCount = MutableLiveData<Int>()
    /**
     * Raw mention maps keyed by "zuid" or "id", plus "name". getMentionList filters them against
     * commentContent.
     */
    var mentionedList: ArrayList<HashMap<String, Any>> = arrayListOf()

    init {

        // Debounce keeps only the last query after a 500 ms pause, so typing "j","jo","joh"
        // quickly sends one search for "joh". Debounce fires on RxJava's computation scheduler,
        // which is why results use postValue.
        commentEditorDisposable.add(mentionedUserSubject.debounce(500, TimeUnit.MILLISECONDS).subscribe { request ->
            agentSearch(request)
        })
        // Runs after the fields above are initialized, so the attachment setter can post to
        // mAttachmentListCount.
        onRefresh()
    }

    /**
     * Shared by getComment, so every re-fetched comment ends up in newComment or onError.
     */
    private val commentCallback = object : ZDCallback() {
        override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {

            onError.postValue(exception)
        }

        override fun onSuccess(result: ZDResult) {

            (result.data as ZDTicketConversationComment?)?.let {
                newComment.postValue(it)
            }
        }
    }

    /**
     * Lists active, confirmed agents, limited to the department when departmentId is non-empty.
     */
    private fun agentSearch(b: String) {

        var params = hashMapOf<String, Any>()
        params["status"] = "ACTIVE"
        params["isConfirmed"] = true
        if (b.isNotEmpty()) {
            // Wraps the query in asterisks, so "jo" becomes "*jo*". An empty query sends no
            // searchStr filter.
            params["searchStr"] = "*$b*"
        }
        if (departmentId.isNotEmpty()) {
            params["departmentIds"] = departmentId
        }
        ZDAgentAPIHandler.listAllAgents(object : ZDCallback() {
            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                // Even on failure a result tagged with the query is posted, so the mention list
                // gets an empty answer for that text.
                mAgentList.postValue(AtMentionSearchResult(b,ArrayList()))
            }

            override fun onSuccess(result: ZDResult) {
                (result.data as ZDAgentList?)?.let {
                    val searchText: String = b
                    val mentionDataList:ArrayList<MentionData> = ArrayList(it.data.map {
                        var mentionData = MentionData()
                        mentionData.mentionId = it.zuid ?: ""
                        mentionData.displayName = joinNames(it.firstName, it.lastName)
                        mentionData.mentionType = ZDMentionType.AGENT
                        mentionData.url = it.photoURL
                        mentionData
                    })
                    // Agents come first and matching teams are appended after them.
                    mentionDataList.addAll(getTeamSearch(searchText))
                    mAgentList.postValue(AtMentionSearchResult(searchText, mentionDataList))
                } ?: run {
                    var searchText: String = b
                    // With no agent data, only team matches are posted.
                    mAgentList.postValue(AtMentionSearchResult(searchText, getTeamSearch(searchText)))
                }
            }

        }, orgId, params)
    }

    private fun getTeamSearch(searchStr: String): ArrayList<MentionData> {
        var list = teamList
        // The match is a case-insensitive substring check under getDefaultLocale(), and an
        // empty searchStr matches every team. teamList stays empty until getTeam succeeds.
        list = ArrayList(list.filter { team -> return@filter team.name.lowercase(getDefaultLocale()).contains(searchStr.lowercase(getDefaultLocale())) })
        return ArrayList(list.map {
            MentionData().apply {
                mentionId = it.id
                displayName = it.name
                mentionType = ZDMentionType.TEAM
                url = null
            }
        })
    }

    /**
     * Reports a change on any size difference, then on any current id missing from the initial
     * attachments. For example, initial [a,b] against current [a,c] has the same size, but c is
     * missing, so it returns true.
     */
    private fun isAttachmentChanged(): Boolean {
        val attachments = this.initialComment.attachments
        if (attachments.size != attachmentList.size) {
            return true
        }
        for (attachment in attachmentList) {
            if (!attachments.anyMatch {
                it.id == attachment.id
            }) {
                return true
            }
        }
        return false
    }

    /**
     * The isPrivate parameter shadows the field and becomes isPublic = !isPrivate. The trimmed
     * text goes in param, while the untrimmed text and the attachment ids are passed separately.
     */
    fun createComment(isPrivate: Boolean, comment: String, attachmentList: ArrayList<ZDAttachment>) {

        var param = hashMapOf<String, Any>()
        param["content"] = comment.trim()
        param["isPublic"] = !isPrivate
        param["contentType"] = "html"

        ZDTicketCommentsAPIHandler.createTicketComment(object : ZDCallback() {
            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                onError.postValue(exception)
            }

            override fun onSuccess(result: ZDResult) {
                (result.data as ZDTicketConversationComment?)?.let {
                    // Re-fetches the created comment so newComment carries the server copy with
                    // mentions.
                    getComment(it.id)
                }
            }
        }, orgId, ticketId, comment, arrayListOf<String>().apply { attachmentList.forEach { add(it.id) } }, param)

    }

    fun getComment(commentId: String) {
        var params = hashMapOf<String, Any>()
        // Asks for the comment with its mentions included and without plain-text conversion.
        params["skipPlainTextConversion"] = true
        params["include"] = "mentions"
        ZDTicketCommentsAPIHandler.getTicketComment(commentCallback, orgId, ticketId, commentId, params)
    }


    /**
     * Keys each mention by "zuid" when present, otherwise "id", and drops later entries with the
     * same key value. A mention is kept only if its user, team or ticket token still appears in
     * commentContent.
     */
    fun getMentionList(): ArrayList<HashMap<String, Any>> {
        val mList = ArrayList<HashMap<String, Any>>()
        mentionedList.forEach { mention ->
            val s = mention.containsKey("zuid").ifElse(
                    { "zuid" },
                    { "id" }
            ) as String
            if (mList.isNotEmpty() && mList.any {
                        it[s] == mention[s]
                    }) {
                // already collected
            }else {
                // keep only mentions whose token is still present in the content
                if (commentContent.contains("zsu[@user:${mention[s].toString()}]zsu") ||
                        commentContent.contains("zsu[@team:" + mention["id"].toString() + "_" + mention["name"].toString() + "]zsu") ||
                        commentContent.contains("zsu[@ticket:" + mention["id"].toString() + "]zsu")) {
                    mList.add(mention)
                }
            }
        }
        return mList
    }

    fun getResult(): CommentResult {
        var mentionList = getMentionList()
        // Built from current state; the comment id is null when config has no comment.
        return CommentResult(orgId, ticketId, commentContent, attachmentList, isEditComment, isPrivate, config.comment?.id, mentionList)
    }

    /**
     * Fills teamList for team mentions. On failure teamList keeps its previous value.
     */
    fun getTeam() {
        ZDTeamsAPIHandler.listTeamsInDepartment(
                object : ZDCallback() {
                    override fun onSuccess(result: ZDResult) {
                        (result.data as ZDTeamsList?)?.let {
                            teamList = it.teams
                        }
                    }

                    override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    }

                }, orgId, departmentId, null
        )
    }

    fun isCommentChanged(): Boolean {
        return if (isSaved) {
            false
        } else {
            (initialComment.content != commentContent || isAttachmentChanged())
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the debounce subscription so no further agent searches start.
        commentEditorDisposable.dispose()
    }

    fun onRefresh() {
        // An update always starts private. Otherwise the value is derived from config.comment's
        // isPublic through orTrue.
        this.isPrivate = config.isUpdateComment || config.comment?.isPublic?.not().orTrue()
        var arrayList: ArrayList<ZDAttachment> = arrayListOf()
        // Copies each config attachment into a new ZDAttachment so edits to attachmentList leave
        // the config objects alone.
        config.comment?.attachments?.forEach { zdAttachmentRealmObject ->
            arrayList.add(ZDAttachment().apply {
                isPublic = zdAttachmentRealmObject.isPublic
                size = zdAttachmentRealmObject.size
                name = zdAttachmentRealmObject.name
                id = zdAttachmentRealmObject.id
                href = zdAttachmentRealmObject.href
                creatorId = zdAttachmentRealmObject.creatorId
                createdTime = zdAttachmentRealmObject.createdTime
            })
        }
        // Goes through the setter, which posts the new attachment count.
        attachmentList = arrayList
        this.mentionedList = config.comment?.mention ?: arrayListOf()
        this.initialComment = ZDTicketConversationComment().apply {
            content = config.comment?.content ?: ""
            // The baseline keeps the config attachments for isAttachmentChanged to compare ids
            // against.
            attachments = config.comment?.attachments ?: arrayListOf()
        }
        isEditComment = config.isUpdateComment
    }

    /**
     * Sends the text unchanged with the attachment ids and no extra params. On success it
     * re-fetches the comment as createComment does.
     */
    fun updateComment(commentId: String, comment: String, attachmentList: ArrayList<ZDAttachment>) {
        ZDTicketCommentsAPIHandler.updateTicketComment(object : ZDCallback() {
            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                onError.postValue(exception)
            }

            override fun onSuccess(result: ZDResult) {
                (result.data as ZDTicketConversationComment?)?.let {
                    getComment(it.id)
                }
            }
        }, orgId, ticketId, commentId, comment, arrayListOf<String>().apply { attachmentList.forEach { add(it.id) } }, null)
    }

}
