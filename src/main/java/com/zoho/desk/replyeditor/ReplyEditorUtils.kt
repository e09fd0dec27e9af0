/*
 * Extension functions on ZDReplyFragment that manage the To, Cc and Bcc recipient fields and
 * decide whether a reply can be built. Typed text becomes a recipient through addRecipient when it
 * matches the email pattern. Each recipient type's list is then checked, and getReplyResult
 * combines these checks with a forum topic-status check before asking the view model for the
 * result. Recipient lists are looked up by the lowercased type name, so TO maps to "to". Most
 * functions reach views through view!!, so they must only run while the fragment's view exists;
 * the rest keep the private/public switcher in step with viewModel.isPrivate.
 */
package com.zoho.desk.replyeditor

import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.zoho.desk.provider.utils.ZDTicketChannel
import com.zoho.desksdkui.R as SdkR

import app.util4.ifElse
import app.util4.isValidEmail
import app.util4.runIfTrue

import attachment.utils.getDefaultLocale as currentLocale
import attachment.utils.getThemeColor
import attachment.utils.matchesPattern
import attachment.utils.showToast as showToastMessage
import attachment.utils.withAlpha

internal fun ZDReplyFragment.addRecipient(recipient: ZDMailObj, recipientType: ZDMailRecipientType) {
    // The field is cleared before the duplicate check, so typing an address that is already listed
    // still empties the input.
    getRecipientEditText(recipientType).setText("")
    // The list key is the enum name lowercased in the default locale, e.g. ZDMailRecipientType.CC
    // gives "cc"; isAddressFieldValid reads the To list with the literal "to".
    val recipients = getListOf(recipientType.name.lowercase(currentLocale()))
    // The add, the selectedEditText update and contactInAddress run through runIfTrue on
    // isNewRecipient, so a recipient already in the list is not added twice.
    recipients.isNewRecipient(recipient).runIfTrue {
        recipients.add(recipient)
        selectedEditText(recipientType.name.lowercase(currentLocale()), recipient)
        contactInAddress()
    }
}

/**
 * Returns true when the field is blank or holds a valid address, which is then added as a USER
 * recipient; returns false only for non-blank text that fails Patterns.EMAIL_ADDRESS. Validating
 * therefore has the side effect of moving typed text into the recipient list.
 */
internal fun ZDReplyFragment.validateAndAddTypedAddress(
    recipientType: ZDMailRecipientType,
    showError: Boolean
): Boolean {
    val typedAddress = getRecipientEditText(recipientType).text.toString().trim()

    if (typedAddress.isNotEmpty()) {
        if (typedAddress.matchesPattern(Patterns.EMAIL_ADDRESS)) {
            addRecipient(
                ZDMailObj(
                    typedAddress,
                    typedAddress,
                    null,
                    typedAddress,
                    ZDReplyMailAddressAddedBy.USER
                ), recipientType
            )
        } else {
            // The toast is optional, but the false result is returned either way.
            if (showError) {
                Toast.makeText(
                    context,
                    getString(SdkR.string.zd_the_address_is_invalid, typedAddress),
                    Toast.LENGTH_SHORT
                ).show()
            }

            return false
        }
    }

    return true
}

/**
 * An empty list is valid. Otherwise the loop stops at the first address that fails isValidEmail,
 * so with two bad entries only the first is shown in a toast.
 */
internal fun ZDReplyFragment.areRecipientsValid(
    recipientType: ZDMailRecipientType,
    showError: Boolean
): Boolean {
    val recipients = getListOf(recipientType.name.lowercase(currentLocale()))

    if (recipients.isEmpty()) {
        return true
    }

    for (recipient in recipients) {
        val valid = recipient.mailId.isValidEmail()

        if(valid.not() && showError) {
            Toast.makeText(
                context,
                getString(SdkR.string.zd_the_address_is_invalid, recipient.mailId.orEmpty()),
                Toast.LENGTH_SHORT
            ).show()
        }

        if (valid.not()) {
            return false
        }
    }

    return true
}

internal fun ZDReplyFragment.isRecipientTypeValid(
    recipientType: ZDMailRecipientType,
    showError: Boolean
): Boolean {
    // && short-circuits: if the typed text is invalid, the stored list is not checked, so each
    // type shows at most one error toast.
    return (validateAndAddTypedAddress(recipientType, showError)
            && areRecipientsValid(recipientType, showError))
}

/**
 * When the address bar is disabled this always returns true. Otherwise To, Cc and Bcc are checked
 * in that order, and the first failing type stops the chain.
 */
internal fun ZDReplyFragment.isAddressFieldValid(
    showError: Boolean = false
): Boolean {
    // This reads the To text before isRecipientTypeValid(TO) runs. Validation clears the field
    // after adding a valid typed address, so the captured text still counts as a To recipient
    // here.
    val addressValid = view!!.findViewById<EditText>(R.id.zdReplyToEditText).text.toString().trim()

    if (viewModel.replyEditorAbilities.enableAddressBar) {
        return isRecipientTypeValid(ZDMailRecipientType.TO, showError)
                && isRecipientTypeValid(ZDMailRecipientType.CC, showError)
                && isRecipientTypeValid(ZDMailRecipientType.BCC, showError)
                && (addressValid.isNotEmpty() || getListOf("to").isNotEmpty()).also {
            if(it.not() && showError) {
                Toast.makeText(
                    context,
                    getString(SdkR.string.zd_add_at_least_one_to_recipient),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    return true
}

/**
 * The when has one branch per recipient type. It throws if the fragment's view is not created.
 */
internal fun ZDReplyFragment.getRecipientEditText(recipientType: ZDMailRecipientType): EditText {
    return when (recipientType) {
        ZDMailRecipientType.TO -> view!!.findViewById(R.id.zdReplyToEditText)
        ZDMailRecipientType.CC -> view!!.findViewById(R.id.zdReplyCcEditText)
        ZDMailRecipientType.BCC -> view!!.findViewById(R.id.zdReplyBccEditText)
    }
}

/**
 * Returns null when the reply is incomplete, with optional toasts. On a forum channel a null or
 * empty topicStatus blocks the reply before any address check. Note that the address check can
 * move typed addresses into the recipient lists.
 */
internal fun ZDReplyFragment.getReplyResult(showToast: Boolean): ZDReplyResult? {
    if (viewModel.channelCode == ZDTicketChannel.FORUM.channel && viewModel.topicStatus.isNullOrEmpty()) {
            if (showToast) {
                showToastMessage(requireContext(), getString(SdkR.string.zd_need_topic_status))
            }
        return null
    }

    if (viewModel.replyEditorAbilities.enableAddressBar && isAddressFieldValid(showToast).not()) {
        return null
    }

    // The content for the current channelCode is passed through orEmpty when the map has no entry
    // for that channel.
    return viewModel.getResult(viewModel.contentMap[viewModel.channelCode].orEmpty())
}

internal fun ZDReplyFragment.updateVisibilityText() {
    // If the switcher text view is absent inside the visibility checkbox, the label is left
    // unchanged.
    val textView = view!!.findViewById<View>(R.id.zdReplyVisibilityCheckBox)
        .findViewById<TextView>(SdkR.id.zdSwitcherText) ?: run {
        return
    }
    textView.text = if (viewModel.isPrivate) {
        getString(SdkR.string.zd_private)
    } else {
        getString(SdkR.string.zd_public)
    }
}

/**
 * A new content view is inflated on each call and replaces the bottom sheet's content. The
 * selected option gets an accent-tinted background, via withAlpha with 0.07F, and an accent icon;
 * the other option gets a transparent background and a tertiary-text-colored icon.
 */
internal fun ZDReplyFragment.showPrivatePublicSwitcher() {
    val content = getLayoutInflaterWithTheme().inflate(
        SdkR.layout.zd_bottom_sheet_private_public_switcher, null
    ) as ConstraintLayout
    val publicContainer = content.findViewById<View>(SdkR.id.zdPublicContainer)
    val publicIcon = content.findViewById<ImageView>(SdkR.id.zdPublicIcon)
    val privateContainer = content.findViewById<View>(SdkR.id.zdPrivateContainer)
    val privateIcon = content.findViewById<ImageView>(SdkR.id.zdPrivateIcon)
    val accentColor = getThemeColor(requireContext(), androidx.appcompat.R.attr.colorAccent)

    viewModel.isPrivate.ifElse({
        publicContainer.setBackgroundColor(Color.TRANSPARENT)
        publicIcon.setColorFilter(getThemeColor(requireContext(), android.R.attr.textColorTertiary), PorterDuff.Mode.SRC_IN)
        privateContainer.setBackgroundColor(withAlpha(accentColor, 0.07F))
        privateIcon.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)
    }, {
        publicContainer.setBackgroundColor(withAlpha(accentColor, 0.07F))
        publicIcon.setColorFilter(getThemeColor(requireContext(), androidx.appcompat.R.attr.colorAccent), PorterDuff.Mode.SRC_IN)
        privateContainer.setBackgroundColor(Color.TRANSPARENT)
        privateIcon.setColorFilter(getThemeColor(requireContext(), android.R.attr.textColorTertiary), PorterDuff.Mode.SRC_IN)
    })

    // Both rows share one listener, so that listener must decide which row was tapped.
    publicContainer.setOnClickListener(publicPrivateSwitcherClickListener)
    privateContainer.setOnClickListener(publicPrivateSwitcherClickListener)
    bottomSheet.setContentView(content)
    bottomSheet.show()
}
