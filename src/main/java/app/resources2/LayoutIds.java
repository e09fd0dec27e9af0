/*
 * Named int layout identifiers held as literal static final constants. Because they are
 * compile-time constants, callers compile the numbers in directly, so a changed value reaches a
 * caller only after that caller is rebuilt.
 */
package app.resources2;

public abstract class LayoutIds {
    /**
     * Entries are kept in name order with strictly ascending values, so no two names share a
     * value.
     */
    public static final int zd_action_item = 2131559194;
    public static final int zd_attachment_item = 2131559197;
    public static final int zd_bottomsheet = 2131559201;
    public static final int zd_bottomsheet_item = 2131559202;
    public static final int zd_conversation_comment_item = 2131559206;
    public static final int zd_conversation_spinner = 2131559207;
    public static final int zd_conversation_thread_item = 2131559208;
    public static final int zd_delete_bottomsheet = 2131559209;
    public static final int zd_fragment_ticket_detail = 2131559219;
    public static final int zd_fragment_ticket_list = 2131559220;
    public static final int zd_fragment_zdconversation = 2131559222;
    public static final int zd_image_view = 2131559224;
    public static final int zd_spam_bottomsheet = 2131559244;
    public static final int zd_ticket_list_item = 2131559247;
    public static final int zd_ticket_list_item_loader = 2131559248;
}
