/*
 * Literal int view identifiers, one per name, listed in case-sensitive name order with strictly
 * ascending values, so no two names share a value. As compile-time constants they are copied into
 * callers when those callers compile, so any change here needs the dependent code rebuilt.
 */
package app.resources2;

public abstract class ViewIds {
    public static final int account_name = 2131361872;
    public static final int address_layout = 2131361993;
    public static final int agent_ring = 2131362009;
    public static final int appbar = 2131362105;
    public static final int assignee = 2131362128;
    public static final int assignee_layout = 2131362129;
    /**
     * An uppercase letter sorts before underscore, so attachmentCount precedes attachment_heading
     * and also has the smaller value.
     */
    public static final int attachmentCount = 2131362138;
    public static final int attachment_heading = 2131362148;
    public static final int attachment_icon = 2131362149;
    public static final int attachment_layout = 2131362150;
    public static final int attachment_list = 2131362151;
    public static final int attachment_name = 2131362152;
    public static final int author_layout = 2131362173;
    public static final int author_name = 2131362174;
    public static final int author_picture = 2131362175;
    public static final int auto_layout = 2131362182;
    public static final int bcc = 2131362203;
    public static final int bcc_layout = 2131362204;
    public static final int bcc_value = 2131362205;
    public static final int blueprint = 2131362224;
    public static final int bottom_band = 2131362236;
    public static final int bottom_bar = 2131362237;
    public static final int bottom_sheet = 2131362247;
    public static final int cancel = 2131362318;
    public static final int cc = 2131362343;
    public static final int cc_layout = 2131362344;
    public static final int cc_value = 2131362345;
    /**
     * Some neighbours take consecutive values: channel_dot through channel_ring run from
     * 2131362359 to 2131362364. Gaps elsewhere, such as from 2131362364 up to 2131362431 at
     * collapsingToolbar, mean no value can be derived from another by an offset.
     */
    public static final int channel_dot = 2131362359;
    public static final int channel_group = 2131362360;
    public static final int channel_icon = 2131362361;
    public static final int channel_logo = 2131362362;
    public static final int channel_name = 2131362363;
    public static final int channel_ring = 2131362364;
    public static final int collapsingToolbar = 2131362431;
    public static final int comment = 2131362435;
    public static final int comment_layout = 2131362437;
    public static final int confirm = 2131362456;
    public static final int contact_name = 2131362465;
    public static final int content = 2131362472;
    public static final int content_layout = 2131362481;
    public static final int conversation = 2131362488;
    public static final int conversation_band = 2131362489;
    public static final int conversation_icon = 2131362490;
    public static final int conversation_list = 2131362491;
    public static final int conversation_spinner = 2131362492;
    public static final int conversation_type = 2131362493;
    public static final int conversation_wrapper = 2131362494;
    public static final int created_date = 2131362513;
    public static final int created_time = 2131362514;
    public static final int created_time_dot = 2131362515;
    public static final int date_dot = 2131362570;
    public static final int date_dot_private = 2131362571;
    public static final int drop_down_due_date = 2131362724;
    public static final int drop_down_status = 2131362727;
    /**
     * A name that is a prefix of another sorts first, so due_date comes before due_date_dot and
     * due_date_layout, and each longer name has the larger value.
     */
    public static final int due_date = 2131362730;
    public static final int due_date_dot = 2131362731;
    public static final int due_date_layout = 2131362732;
    public static final int due_date_lock_icon = 2131362733;
    public static final int due_date_value = 2131362734;
    public static final int due_date_value_layout = 2131362735;
    public static final int due_icon = 2131362736;
    /**
     * file_Preview keeps its capital P, which sorts it ahead of file_type and matches its smaller
     * value, 2131362954 against 2131362960.
     */
    public static final int file_Preview = 2131362954;
    public static final int file_type = 2131362960;
    public static final int from = 2131363046;
    public static final int from_layout = 2131363050;
    public static final int from_value = 2131363051;
    public static final int guideline_hori = 2131363112;
    public static final int guideline_ver = 2131363117;
    public static final int icon = 2131363179;
    public static final int image_view = 2131363195;
    public static final int info = 2131363224;
    public static final int is_draft = 2131363255;
    public static final int is_private = 2131363257;
    public static final int legend = 2131363547;
    public static final int line = 2131363562;
    /**
     * llSomethingWentWrong uses camelCase after a lowercase prefix, yet it still falls between
     * line and loader in both name and value.
     */
    public static final int llSomethingWentWrong = 2131363592;
    public static final int loader = 2131363601;
    public static final int lock_icon = 2131363620;
    public static final int mail_layout = 2131363644;
    public static final int marketplace = 2131363658;
    public static final int more_action = 2131363755;
    public static final int more_option = 2131363765;
    public static final int name = 2131363833;
    public static final int no_content = 2131363906;
    public static final int premium_space = 2131364097;
    public static final int premium_user = 2131364098;
    public static final int private_dot_count = 2131364117;
    public static final int profile_name = 2131364122;
    public static final int progressBar = 2131364123;
    public static final int progressWrapper = 2131364124;
    public static final int property = 2131364132;
    public static final int reply = 2131364227;
    /**
     * rlSomethingWentWrong sits between reply and row_3 because l sorts after e and before o, and
     * its value, 2131364268, lies between theirs.
     */
    public static final int rlSomethingWentWrong = 2131364268;
    public static final int row_3 = 2131364279;
    public static final int scroll_view = 2131364346;
    public static final int select_contact = 2131364419;
    public static final int sentiment = 2131364455;
    public static final int sentiment_dot = 2131364456;
    /**
     * status, status_layout and status_value are 9 and then 3 apart, while status_value,
     * status_value_layout and stencil run consecutively from 2131364659 to 2131364661.
     */
    public static final int status = 2131364647;
    public static final int status_layout = 2131364656;
    public static final int status_value = 2131364659;
    public static final int status_value_layout = 2131364660;
    public static final int stencil = 2131364661;
    public static final int subject = 2131364671;
    public static final int summary = 2131364684;
    public static final int swipe_refresh = 2131364688;
    public static final int team = 2131364745;
    public static final int thread_layout = 2131364800;
    public static final int ticket_detail_top_band = 2131364811;
    public static final int ticket_details_layout = 2131364812;
    public static final int ticket_list = 2131364814;
    public static final int ticket_number = 2131364815;
    public static final int time_layout = 2131364820;
    /**
     * to precedes to_layout and to_value, and those precede toolbar_text, because underscore sorts
     * before lowercase o.
     */
    public static final int to = 2131364856;
    public static final int to_layout = 2131364861;
    public static final int to_value = 2131364862;
    public static final int toolbar_text = 2131364885;
    public static final int topPanel = 2131364890;
    public static final int tvRetry = 2131364927;
    public static final int tvSomethingWentWrong = 2131364928;
    public static final int web_layout = 2131365253;
    /**
     * zdTBIcon, zdTBLabel and zdTBParent take the consecutive values 2131365387 to 2131365389.
     * zd_toolbar, the last and largest entry, follows them because uppercase T sorts before
     * underscore.
     */
    public static final int zdTBIcon = 2131365387;
    public static final int zdTBLabel = 2131365388;
    public static final int zdTBParent = 2131365389;
    public static final int zd_toolbar = 2131365414;
}
