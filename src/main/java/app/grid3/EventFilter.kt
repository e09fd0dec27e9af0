package app.grid3

/**
 * Simple event-type filter.
 */
class EventFilter {

    abstract class EventInput {
        abstract val eventType: String
    }

    /**
     * Returns false for the event types UserPresenceEditSelection,
     * UserPresenceSelection, CopyPaste and ActiveCellSelection, true otherwise.
     */
    fun isAcceptedEvent(input: EventInput): Boolean {
        // Matching is exact and case-sensitive. Any other string, including an empty one, is
        // accepted.
        return input.eventType != "UserPresenceEditSelection" &&
                input.eventType != "UserPresenceSelection" &&
                input.eventType != "CopyPaste" &&
                input.eventType != "ActiveCellSelection"
    }
}
