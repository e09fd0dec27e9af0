/*
 * Aliases two animation identifiers, each copied from the same-named field of an R.anim class.
 */
package app.resources2;

public abstract class TicketAnimations {
    public static final int zd_ticket_header_anim = com.zoho.zohoone.R.anim.zd_ticket_header_anim;
    public static final int zd_ticket_header_anim_out = com.zoho.zohoone.R.anim.zd_ticket_header_anim_out;
}
