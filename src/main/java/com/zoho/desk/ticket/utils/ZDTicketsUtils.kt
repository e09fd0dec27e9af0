/*
 * Provides display helpers for tickets: filling contact and account name views and setting their
 * visibility, spotting channels outside a known set, left-aligning text, and pulling email
 * addresses out of free text. setContactName hands the account part to the private
 * setAccountsName, so the dot separator ends up visible only when both a contact and its account
 * exist. mailParser returns the distinct addresses it finds, while mailCounter shows the first
 * address plus a count of the rest.
 */
package com.zoho.desk.ticket.utils

import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.view.View
import android.widget.TextView

import com.zoho.desk.provider.accounts.ZDAccount
import com.zoho.desk.provider.contacts.ZDContact
import com.zoho.desk.ticket.R

import java.util.regex.Pattern

fun ZDContact?.setContactName(contactName: TextView, contactDotAccount: TextView, accountNameView: TextView) {
    this?.let {
        // A null firstName becomes empty and trim then drops the leading space, while lastName is
        // inserted as it is.
        contactName.text = "${it.firstName ?: ""} ${it.lastName}".trim()
        contactName.visibility = View.VISIBLE
        contactDotAccount.visibility = View.VISIBLE
        it.account.setAccountsName(contactDotAccount, accountNameView)

    } ?: let {
        contactName.visibility = View.GONE
        contactDotAccount.visibility = View.GONE
        accountNameView.visibility = View.GONE
    }
}

private fun ZDAccount?.setAccountsName(contactDotAccount: TextView, accountNameView: TextView) {
    this?.let {
        accountNameView.text = it.accountName
        accountNameView.visibility = View.VISIBLE
        contactDotAccount.visibility = View.VISIBLE
    } ?: let {
        contactDotAccount.visibility = View.GONE
        accountNameView.visibility = View.GONE
    }
}

/**
 * Compares case-insensitively against the nine channels listed here, so null gives false and any
 * unlisted channel gives true.
 */
fun isCustomChannel(channel: String?) = channel?.run {
    lowercase() != TicketChannel.FACEBOOK.channel.lowercase()
            && lowercase() != TicketChannel.TWITTER.channel.lowercase()
            && lowercase() != TicketChannel.TWITTER_DM.channel.lowercase()
            && lowercase() != TicketChannel.CHAT.channel.lowercase()
            && lowercase() != TicketChannel.FORUM.channel.lowercase()
            && lowercase() != TicketChannel.WEB.channel.lowercase()
            && lowercase() != TicketChannel.EMAIL.channel.lowercase()
            && lowercase() != TicketChannel.PHONE.channel.lowercase()
            && lowercase() != TicketChannel.FEEDBACK_WIDGET.channel.lowercase()
} ?: false

fun getLeftAlignedString(string: String): SpannableString {
    val spannableString = SpannableString(string)
    spannableString.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

fun String.mailParser(): String {
    val emailAddress = StringBuilder()

    val matcher = Pattern.compile(
            "\\b[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,4}\\b",
            Pattern.CASE_INSENSITIVE
    ).matcher(this)
    while (matcher.find()) {
        // Duplicates are found by comparing with each address kept so far.
        if (!emailAddress.toString().split(", ").contains(matcher.group())) {
            emailAddress.append(matcher.group().trim())
                    .append(", ")
        }
    }
    // Strips the trailing ", " left by the last append, and gives an empty string when nothing
    // matched.
    return emailAddress.toString().trim(' ', ',')
}

fun String.mailCounter(mailId: TextView): String {
    // Starting at -1 makes the final count the number of matches after the first, so three matches
    // give 2.
    var emailAddressCount = -1
    val emailAddress = StringBuilder()
    val matcher = Pattern.compile("\\b[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,4}\\b", Pattern.CASE_INSENSITIVE).matcher(this)
    while (matcher.find()) {
        if (emailAddress.isEmpty()) {
            emailAddress.append(matcher.group().trim())
        }
        emailAddressCount += 1
    }
    // Zero or one match returns only the first address, or an empty string. More matches append "
    // & N" and the zd_others text, which is read through mailId's context.
    return if (emailAddressCount <= 0) {
        emailAddress.toString()
    } else {
        emailAddress.append(" & $emailAddressCount ${mailId.context.resources.getString(R.string.zd_others)}").toString()
    }
}
