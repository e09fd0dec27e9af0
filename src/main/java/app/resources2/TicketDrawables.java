/*
 * Literal int drawable identifiers, sorted by name with strictly ascending values, so each name
 * maps to a distinct number. As compile-time constants they are inlined into callers.
 */
package app.resources2;

public abstract class TicketDrawables {
    /**
     * The z_ names sort before the zd_ names because underscore precedes lowercase letters.
     */
    public static final int z_ch_overdue = 2131232647;
    public static final int z_ch_reply_twitter = 2131232652;
    public static final int z_ch_unassigned = 2131232657;
    public static final int zd_ic_negative = 2131232715;
    public static final int zd_ic_neutral = 2131232716;
    public static final int zd_ic_positive = 2131232723;
    public static final int zd_ticket_discard_draft = 2131232735;
    public static final int zd_ticket_edit_comment = 2131232736;
    public static final int zd_ticket_edit_draft = 2131232737;
    public static final int zd_ticket_forword = 2131232738;
    public static final int zd_ticket_reply = 2131232739;
    public static final int zd_ticket_reply_all = 2131232740;
    public static final int zd_ticket_send_draft = 2131232741;
}
