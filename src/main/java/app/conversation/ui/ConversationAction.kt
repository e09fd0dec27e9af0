package app.conversation.ui

import com.zoho.desk.provider.threads.ZDConversation

/**
 * Class representing an action related to a conversation.
 *
 * This class holds information about the action being performed on a specific conversation.
 *
 * @property conversation The [ZDConversation] object associated with the action.
 * @property action The action being performed on the conversation.
 *
 */
class ConversationAction(val conversation: ZDConversation, val action: String) {

    /**
     * Kotlin equals function implementation
     *
     * @param other Object to Compare against
     * @return True or False depending on equality
     */
    override fun equals(other: Any?): Boolean {
        // Two actions are equal when both conversation and action match; identity is checked
        // first.
        if (this === other) return true
        if (other !is ConversationAction) return false

        if (conversation != other.conversation) return false
        if (action != other.action) return false

        return true
    }

    /**
     * Kotlin wrapper for hashCode implementation
     *
     * @return Integer HashCode of the current instance
     */
    override fun hashCode(): Int {
        // Combines the same two fields as equals, keeping equal actions in the same hash bucket;
        // e.g. conversation hash 2 and action hash 5 give 31 * 2 + 5 = 67.
        var result = conversation.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZDConversationAction(conversation=$conversation, action=$action)"
    }


}
