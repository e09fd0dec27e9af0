package com.zoho.work.drive.kit.share.addmember

/**
 * Text change callback for member contact search in the share panel.
 */
internal class ContactMembersTextChangedHandler(private val fragment: ShareAddMemberFragment) :
    (String) -> Unit {
    /**
     * Called with the typed mail; any exception here is caught and ignored.
     */
    override fun invoke(mail: String) {
        try {
            // Does nothing once the view binding has been cleared.
            fragment._binding?.addMembersChip?.onDropDownSelected(fragment.getTagView(mail))
        } catch (e: Exception) {
        }

    }
}
