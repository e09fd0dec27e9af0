package app.resources2;

/**
 * Compile-time constants: other classes inline these values and see a change only after they are
 * recompiled.
 */
public abstract class TicketAnimations {
    public static final int zd_ticket_header_anim = 2130772080;
    public static final int zd_ticket_header_anim_out = 2130772081;
}
