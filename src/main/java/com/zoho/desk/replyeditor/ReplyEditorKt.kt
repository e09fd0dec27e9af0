/*
 * Gathers everything the reply editor needs before it opens and supplies helpers for recipients,
 * forum statuses, signatures and timestamps. combineReplyStates watches ten LiveData sources and
 * calls invokeWhenReady whenever any of them emits. invokeWhenReady checks which sources have
 * loaded and which are still running, and only then hands the unwrapped values to the caller's
 * callback. The other functions are pure helpers: they turn agents, contacts or a raw address
 * string into ZDMailObj lists without duplicate mail ids, and map forum status keys to string
 * resource ids and back again.
 */
package com.zoho.desk.replyeditor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import attachment.utils.getDefaultLocale
import attachment.utils.joinNames
import com.zoho.desk.provider.agents.ZDAgent
import com.zoho.desk.provider.agentsignature.ZDAgentSignature
import com.zoho.desk.provider.channels.ZDChannelList
import com.zoho.desk.provider.contacts.ZDContactDetail
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.mail.ZDMailReplyAddressList
import com.zoho.desk.provider.mail.ZDReplyHappiness
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.search.ZDSecondaryContactPermissionList
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.utils.ZDAPIStatus
import com.zoho.desksdkui.StringResources
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Returns a MediatorLiveData that becomes true after resultantFunction has run with a complete set
 * of values. The callback is not a one-shot: once everything is ready, any later emission from any
 * source runs it again with the newest values. draftJson is a fixed argument rather than a source,
 * so it only decides whether the thread detail is required.
 */
internal fun combineReplyStates(
    channelList: LiveData<out ZDChannelList>,
    mailConfig: LiveData<out ZDMailConfigurations>,
    ccPermissionConfig: LiveData<out ZDSecondaryContactPermissionList>,
    thread: LiveData<out ZDThreadDetail>,
    draftJson: String?,
    signature: LiveData<Pair<ZDAgentSignature, ZDAPIStatus>?>,
    ticket: LiveData<out ZDTicketDetail>,
    happiness: LiveData<Pair<ZDReplyHappiness, ZDAPIStatus>?>,
    permission: LiveData<out ZDProfile>,
    secondaryContact: LiveData<out ArrayList<ZDSecondaryContactDetail>>,
    mailList: LiveData<out ZDMailReplyAddressList>,
    resultantFunction: ((
        channelList: ZDChannelList,
        configurations: ZDMailConfigurations,
        ccPermission: ZDSecondaryContactPermissionList?,
        threadDetail: ZDThreadDetail?,
        agentSignature: ZDAgentSignature?,
        ticketDetail: ZDTicketDetail,
        replyHappiness: ZDReplyHappiness?,
        accountProfile: ZDProfile,
        ccAddresses: ArrayList<ZDSecondaryContactDetail>,
        replyAddresses: ZDMailReplyAddressList,
    ) -> Unit)
): MutableLiveData<Boolean> {
    // Under LiveData rules the sources are observed only while the returned mediator has an active
    // observer, so nothing is combined until the caller observes it.
    return MediatorLiveData<Boolean>().apply {
        // Every source registers the same readiness check, so the order in which the sources
        // arrive does not matter; the callback fires on whichever emission completes the set.
        addSource(channelList) {
            invokeWhenReady(this@apply, channelList, mailConfig, ccPermissionConfig, thread, draftJson, signature, ticket, happiness, permission, secondaryContact, mailList, resultantFunction)
        }
        addSource(mailConfig) {
            invokeWhenReady(this@apply, channelList, mailConfig, ccPermissionConfig, thread, draftJson, signature, ticket, happiness, permission, secondaryContact, mailList, resultantFunction)
        }
        addSource(ccPermissionConfig) {
            invokeWhenReady(this@apply, channelList, mailConfig, ccPermissionConfig, thread, draftJson, signature, ticket, happiness, permission, secondaryContact, mailList, resultantFunction)
        }
        addSource(thread) {
            invokeWhenReady(this@apply, channelList, mailConfig, ccPermissionConfig, thread, draftJson, signature, ticket, happiness, permission, secondaryContact, mailList, resultantFunction)
        }
        addSource(signature) {
            invokeWhenReady(this@apply, channelList, mailConfig, ccPermissionConfig, thread, draftJson, signature, ticket, happiness, permission, secondaryContact, mailList, resultantFunction)
        }
        addSource(ticket) {
            invokeWhenReady(this@apply, channelList, mailConfig, ccPermissionConfig, thread, draftJson, signature, ticket, happiness, permission, secondaryContact, mailList, resultantFunction)
        }
        addSource(happiness) {
            invokeWhenReady(this@apply, channelList, mailConfig, ccPermissionConfig, thread, draftJson, signature, ticket, happiness, permission, secondaryContact, mailList, resultantFunction)
        }
        addSource(permission) {
            invokeWhenReady(this@apply, channelList, mailConfig, ccPermissionConfig, thread, draftJson, signature, ticket, happiness, permission, secondaryContact, mailList, resultantFunction)
        }
        addSource(secondaryContact) {
            invokeWhenReady(this@apply, channelList, mailConfig, ccPermissionConfig, thread, draftJson, signature, ticket, happiness, permission, secondaryContact, mailList, resultantFunction)
        }
        addSource(mailList) {
            invokeWhenReady(this@apply, channelList, mailConfig, ccPermissionConfig, thread, draftJson, signature, ticket, happiness, permission, secondaryContact, mailList, resultantFunction)
        }
    }
}

// Passes the collected values on once every required source has loaded and none is still running.
private fun invokeWhenReady(
    mediator: MediatorLiveData<Boolean>,
    channelListResponse: LiveData<out ZDChannelList>,
    mailConfigurationRes: LiveData<out ZDMailConfigurations>,
    ccPermissionRes: LiveData<out ZDSecondaryContactPermissionList>,
    threadDetailRes: LiveData<out ZDThreadDetail>,
    draftJson: String?,
    agentSignatureM: LiveData<Pair<ZDAgentSignature, ZDAPIStatus>?>,
    ticketM: LiveData<out ZDTicketDetail>,
    replyHappinessM: LiveData<Pair<ZDReplyHappiness, ZDAPIStatus>?>,
    accountProfile: LiveData<out ZDProfile>,
    ccAddressList: LiveData<out ArrayList<ZDSecondaryContactDetail>>,
    replyAddresses: LiveData<out ZDMailReplyAddressList>,
    postOrUpdate: ((
        channelList: ZDChannelList,
        configurations: ZDMailConfigurations,
        ccPermission: ZDSecondaryContactPermissionList?,
        threadDetail: ZDThreadDetail?,
        agentSignature: ZDAgentSignature?,
        ticketDetail: ZDTicketDetail,
        replyHappiness: ZDReplyHappiness?,
        accountProfile: ZDProfile,
        ccAddresses: ArrayList<ZDSecondaryContactDetail>,
        replyAddresses: ZDMailReplyAddressList
    ) -> Unit)
) {
    if (channelListResponse.value == null || mailConfigurationRes.value == null || ccPermissionRes.value == null) {
        return
    }
    // The thread detail is only required when a draft is being restored; with no draft, a null
    // thread is passed through as null.
    if (threadDetailRes.value == null && draftJson.isNullOrEmpty().not()) {
        return
    }
    // The signature is optional: a null pair, meaning it was never requested, does not block, but
    // a RUNNING status does. The ticket itself is mandatory.
    if (agentSignatureM.value?.second == ZDAPIStatus.RUNNING || ticketM.value == null) {
        return
    }

    val resolvedReplyHappiness = replyHappinessM.value
    // Reply happiness follows the same rule as the signature: it waits only while the status is
    // RUNNING, and otherwise a null pair becomes a null argument.
    if (resolvedReplyHappiness?.second == ZDAPIStatus.RUNNING) {
        return
    }

    if (accountProfile.value == null || ccAddressList.value == null || replyAddresses.value == null) {
        return
    }

    // The checks above guarantee that each value unwrapped with !! here is non-null.
    val resolvedChannelList = channelListResponse.value!!
    val resolvedMailConfigurations = mailConfigurationRes.value!!
    val resolvedCcPermission = ccPermissionRes.value!!
    val resolvedThreadDetail = threadDetailRes.value
    val resolvedAgentSignature = agentSignatureM.value?.first
    val resolvedTicketDetail = ticketM.value!!
    val resolvedReplyHappiness2 = resolvedReplyHappiness?.run { first }
    val resolvedAccountProfile = accountProfile.value!!
    val resolvedCcAddresses = ccAddressList.value!!
    val resolvedReplyAddresses = replyAddresses.value!!

    postOrUpdate.invoke(
        resolvedChannelList,
        resolvedMailConfigurations,
        resolvedCcPermission,
        resolvedThreadDetail,
        resolvedAgentSignature,
        resolvedTicketDetail,
        resolvedReplyHappiness2,
        resolvedAccountProfile,
        resolvedCcAddresses,
        resolvedReplyAddresses,
    )
    // The mediator is set only after the callback returns, so its observers see true once the
    // editor state has been applied.
    mediator.value = true
}


/**
 * The display name comes from joinNames on the first and last names, and the agent's email and
 * photo URL are carried over unchanged.
 */
internal fun ZDAgent.agentToMailObj(): ZDMailObj {
    return ZDMailObj(
        joinNames(firstName, lastName),
        emailId,
        photoURL
    )
}

/**
 * Returns null for a contact with no email, which is how contactsToMailObjects drops such
 * contacts.
 */
internal fun ZDContactDetail.contactToMailObj(): ZDMailObj? {
    val contactMail = email ?: return null
    return ZDMailObj(joinNames(firstName, lastName), contactMail, photoURL)
}

/**
 * A blank or null mail id is never treated as new, so entries with no address cannot be added.
 * Otherwise the address is new unless containsMailId finds an exact match.
 */
internal fun ArrayList<ZDMailObj>.isNewRecipient(mailObj: ZDMailObj): Boolean {
    if (mailObj.mailId.isNullOrEmpty()) {
        return false
    }
    return containsMailId(mailObj).not()
}

/**
 * The day and month names follow getDefaultLocale, and the time is read from the device clock at
 * the moment of the call.
 */
internal fun formatCurrentTime(pattern: String = "EEE, dd MMM yyyy HH:mm:ss Z") = SimpleDateFormat(
    pattern,
    getDefaultLocale()
).format(Calendar.getInstance().time)

/**
 * A null or unrecognised key falls through to the prompt for setting a forum status. WORKINGONIT
 * is the only key whose text depends on topicType: for an IDEA topic, compared case-insensitively,
 * it shows the in-progress text.
 */
internal fun statusKeyToResourceId(statusKey: String?, topicType: String): Int {
    return when (statusKey) {
        "SOLVED" -> StringResources.zd_reply_solved
        "ANSWERED" -> StringResources.zd_reply_answered
        "IMPLEMENTED" -> StringResources.zd_reply_implemented
        "MAYBELATER" -> StringResources.zd_reply_maybe_later
        "UNANSWERED" -> StringResources.zd_reply_un_answered
        "NOTAPROBLEM" -> StringResources.zd_reply_not_a_problem
        "NEEDMOREINFO" -> StringResources.zd_reply_need_more_info
        "UNDERREVIEW" -> StringResources.zd_reply_under_review
        "ANALYZING" -> StringResources.zd_reply_analyzing
        "TEMPORARYFIX" -> StringResources.zd_reply_temporary_fix
        "WORKINGONIT" -> if (topicType.lowercase(getDefaultLocale()) == ZDTopic.IDEA.type.lowercase(getDefaultLocale())) StringResources.zd_reply_in_progress else StringResources.zd_reply_working_on_it
        "WILLNOTIMPLEMENT" -> StringResources.zd_reply_will_not_implement
        else -> StringResources.zd_reply_set_forum_status
    }
}

/**
 * Lists the status choices offered for a topic type, in the order they are added. A topic type
 * that matches none of IDEA, PROBLEM or QUESTION gives an empty list, and UNANSWERED is offered
 * for none of them.
 */
internal fun getStatusIdsForTopic(topicType: String): ArrayList<Int> {
    val statusIds: ArrayList<Int> = ArrayList()
    when (topicType.lowercase(getDefaultLocale())) {
        ZDTopic.IDEA.type.lowercase(getDefaultLocale()) -> {
            statusIds.add(StringResources.zd_reply_maybe_later)
            statusIds.add(StringResources.zd_reply_under_review)
            statusIds.add(StringResources.zd_reply_in_progress)
            statusIds.add(StringResources.zd_reply_implemented)
            statusIds.add(StringResources.zd_reply_will_not_implement)
        }

        ZDTopic.PROBLEM.type.lowercase(getDefaultLocale()) -> {
            statusIds.add(StringResources.zd_reply_not_a_problem)
            statusIds.add(StringResources.zd_reply_temporary_fix)
            statusIds.add(StringResources.zd_reply_solved)
            statusIds.add(StringResources.zd_reply_need_more_info)
            statusIds.add(StringResources.zd_reply_analyzing)
            statusIds.add(StringResources.zd_reply_working_on_it)
        }

        ZDTopic.QUESTION.type.lowercase(getDefaultLocale()) -> {
            statusIds.add(StringResources.zd_reply_need_more_info)
            statusIds.add(StringResources.zd_reply_answered)
            statusIds.add(StringResources.zd_reply_working_on_it)
        }
    }
    return statusIds
}

internal fun String.parseMailAddresses(): ArrayList<ZDMailObj> {
    val resultList: ArrayList<ZDMailObj> = ArrayList()
    // Leading and trailing commas are trimmed first, but an empty entry in the middle, as in
    // "a@x,,b@y", still produces a blank part, which isNewRecipient later rejects.
    val list = trim(',').split(",").map {
        it.replace("\"", "").trim().split("<")
    }

    list.forEach {
        val mailObj = ZDMailObj()
        // A part with more than one "<" matches neither case, so its mail id stays null and the
        // part is dropped at the isNewRecipient check.
        when (it.size) {
            1 -> mailObj.mailId = it[0].trim()
            2 -> mailObj.mailId = it[1].trim()
        }
        var mailId: String? = mailObj.mailId
        if (mailId?.contains(">") == true) {
            mailId = mailId.substring(IntRange(0, mailId.indexOf(">") - 1))
            mailObj.mailId = mailId
        }
        mailObj.name = it[0].trim()
        mailObj.addedBy = ZDReplyMailAddressAddedBy.DEFAULT
        // Later duplicates of a mail id already in the list are skipped, so the first occurrence
        // keeps its name.
        if (resultList.isNewRecipient(mailObj)) {
            resultList.add(mailObj)
        }
    }
    return resultList
}

internal fun toRecipientType(recipientType: String?): ZDMailRecipientType? {
    // Normalises the input first, so null becomes empty and " CC " becomes "cc" before the hash is
    // taken.
    val recipientKey = (recipientType ?: "").trim().lowercase(getDefaultLocale())
    // each key is compared only when its hash matches
    return when (recipientKey.hashCode()) {
        3168 -> if (recipientKey == "cc") ZDMailRecipientType.CC else null
        3707 -> if (recipientKey == "") ZDMailRecipientType.TO else null
        97346 -> if (recipientKey == "") ZDMailRecipientType.BCC else null
        else -> null
    }
}

/**
 * Returns an empty string when there is no signature or it is inactive. A department-specific
 * signature takes precedence over the default one, and the first match wins. If that match has a
 * null text, the result is empty rather than the default signature.
 */
internal fun getSignatureForDepartment(signature: ZDAgentSignature?, departmentId: String) = kotlin.run {
    if (signature == null || signature.isActive.not()) {
        return@run ""
    }
    val customizedSignature = signature.customizedSignatures.filter { departmentId == it.departmentId }
    if (customizedSignature.isNotEmpty()) {
        return@run customizedSignature[0].signature ?: ""
    }
    return@run signature.defaultSignature ?: ""
}

internal fun ArrayList<ZDMailObj>.containsMailId(mailObj: ZDMailObj): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }
    forEach {
        if (it.mailId == mailObj.mailId) {
            return true
        }
    }
    return false
}

/**
 * Reverses statusKeyToResourceId: the in-progress and working-on-it resources both map back to
 * WORKINGONIT. Any id that is not a status resource gives an empty key.
 */
internal fun resourceIdToStatusKey(statusId: Int): String {
    return when (statusId) {
        StringResources.zd_reply_solved -> "SOLVED"
        StringResources.zd_reply_answered -> "ANSWERED"
        StringResources.zd_reply_implemented -> "IMPLEMENTED"
        StringResources.zd_reply_maybe_later -> "MAYBELATER"
        StringResources.zd_reply_un_answered -> "UNANSWERED"
        StringResources.zd_reply_not_a_problem -> "NOTAPROBLEM"
        StringResources.zd_reply_need_more_info -> "NEEDMOREINFO"
        StringResources.zd_reply_under_review -> "UNDERREVIEW"
        StringResources.zd_reply_analyzing -> "ANALYZING"
        StringResources.zd_reply_temporary_fix -> "TEMPORARYFIX"
        StringResources.zd_reply_working_on_it, StringResources.zd_reply_in_progress -> "WORKINGONIT"
        StringResources.zd_reply_will_not_implement -> "WILLNOTIMPLEMENT"
        else -> ""
    }
}

/**
 * Produces one entry per agent in iteration order; duplicates are not removed here.
 */
internal fun Iterable<ZDAgent>.agentsToMailObjects(): ArrayList<ZDMailObj> {
    return map { it.agentToMailObj() }.toCollection(ArrayList())
}

/**
 * Contacts without an email are skipped, so the result can be shorter than the input.
 */
internal fun Iterable<ZDContactDetail>.contactsToMailObjects(): ArrayList<ZDMailObj> {
    return mapNotNull { it.contactToMailObj() }.toCollection(ArrayList())
}
