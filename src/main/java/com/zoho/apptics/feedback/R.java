package com.zoho.apptics.feedback;

public final class R {

    public static final class attr {
        public static final int appticsDrawable = 2130968649;
        public static final int appticsUri = 2130968660;
        public static final int arrowFillColor = 2130968663;
        public static final int feedbackAttachmentBg = 2130969151;
        public static final int feedbackAttachmentDeleteIconColor = 2130969152;
        public static final int feedbackAttachmentNameTextColor = 2130969153;
        public static final int feedbackAttachmentSizeTextColor = 2130969154;
        public static final int feedbackBottomBarColor = 2130969155;
        public static final int feedbackBottomBarIconColor = 2130969156;
        public static final int feedbackBottomBarIconSelectedStateColor = 2130969157;
        public static final int feedbackDividerColor = 2130969158;
        public static final int feedbackHintTextColor = 2130969159;
        public static final int feedbackLogsViewButtonColor = 2130969160;
        public static final int feedbackProgressIndicatorColor = 2130969161;
        public static final int feedbackProgressTrackColor = 2130969162;
        public static final int feedbackSpinnerArrowColor = 2130969163;
        public static final int feedbackSpinnerPopupBgColor = 2130969164;
        public static final int rectanglePaintColor = 2130969743;
        public static final int rectanglePaintStrokeWidth = 2130969744;
        public static final int scribblePaintColor = 2130969765;
        public static final int scribblePaintStrokeWidth = 2130969766;

        private attr() {
        }
    }

    public static final class color {
        public static final int appticsAttachmentBorderSolid = 2131099789;
        public static final int appticsAttachmentBorderStroke = 2131099790;
        public static final int appticsDarkerGray = 2131099791;
        public static final int appticsIconTint = 2131099792;
        public static final int appticsIconTintSelected = 2131099793;
        public static final int appticsTextColorPrimary = 2131099794;
        public static final int appticsTextColorSecondary = 2131099795;
        public static final int apptics_arrow_color = 2131099796;
        public static final int apptics_box_color = 2131099797;
        public static final int apptics_scribble_color = 2131099799;

        private color() {
        }
    }

    public static final class dimen {
        public static final int apptics_attachment_thumb_size = 2131165305;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int apptics_ic_arrow = 2131230987;
        public static final int apptics_ic_attachment = 2131230988;
        public static final int apptics_ic_back_arrow = 2131230989;
        public static final int apptics_ic_blur = 2131230990;
        public static final int apptics_ic_brush = 2131230991;
        public static final int apptics_ic_close = 2131230992;
        public static final int apptics_ic_done = 2131230993;
        public static final int apptics_ic_rectangle = 2131230994;
        public static final int apptics_ic_scribble = 2131230995;
        public static final int apptics_ic_send = 2131230996;
        public static final int apptics_ic_submit = 2131230997;
        public static final int feedback_notification_icon = 2131231347;
        public static final int ic_edit = 2131231492;
        public static final int ic_mask_disabled = 2131231530;
        public static final int za_attachment_border = 2131232660;

        private drawable() {
        }
    }

    public static final class Ids {
        public static final int arrow = 2131362121;
        public static final int attachmentHeader = 2131362139;
        public static final int attachmentIcon = 2131362140;
        public static final int attachmentItem = 2131362141;
        public static final int attachmentLayout = 2131362142;
        public static final int attachmentListItemLayout = 2131362143;
        public static final int attachmentMainTitle = 2131362144;
        public static final int attachmentSubTitle = 2131362145;
        public static final int attachments_list = 2131362157;
        public static final int blur = 2131362225;
        public static final int bottomBar = 2131362230;
        public static final int clear = 2131362394;
        public static final int closeIcon = 2131362407;
        public static final int diagnosisActivityListView = 2131362658;
        public static final int diagnosisFragmentLayout = 2131362659;
        public static final int diagnosisFragmentProgressBar = 2131362660;
        public static final int diagnosticInfoDivider = 2131362661;
        public static final int diagnosticInfoLayout = 2131362662;
        public static final int diagnosticInfoSwitch = 2131362663;
        public static final int diagnosticInfoText = 2131362664;
        public static final int diagnosticViewButton = 2131362665;
        public static final int editIcon = 2131362773;
        public static final int feedbackMessage = 2131362953;
        public static final int file_attachment = 2131362955;
        public static final int linearLayout = 2131363574;
        public static final int loader = 2131363601;
        public static final int log = 2131363622;
        public static final int logsDivider = 2131363630;
        public static final int mailLayout = 2131363638;
        public static final int mailLayoutDivider = 2131363639;
        public static final int mailLayoutItemView = 2131363640;
        public static final int middleGuideline = 2131363724;
        public static final int ok = 2131363944;
        public static final int progress_title = 2131364130;
        public static final int radioLayout = 2131364163;
        public static final int rectangle = 2131364196;
        public static final int root_view = 2131364277;
        public static final int screen_record = 2131364338;
        public static final int scribble = 2131364339;
        public static final int scribblingView = 2131364341;
        public static final int sendItem = 2131364447;
        public static final int smartMask = 2131364580;
        public static final int systemLogsDivider = 2131364706;
        public static final int systemLogsLayout = 2131364707;
        public static final int systemLogsSwitch = 2131364708;
        public static final int systemLogsText = 2131364709;
        public static final int systemLogsViewButton = 2131364710;
        public static final int toolbar = 2131364868;
        public static final int toolbar_back_action = 2131364869;
        public static final int toolbar_title = 2131364886;

        private Ids() {
        }
    }

    public static final class layout {
        public static final int activity_apptics_feedback_activity = 2131558449;
        public static final int activity_apptics_feedback_diagnostics = 2131558450;
        public static final int activity_apptics_image_annotation = 2131558451;
        public static final int appcompat_progress_loader = 2131558541;
        public static final int log_list_heading_item = 2131558860;
        public static final int log_list_item = 2131558861;
        public static final int progress_loader = 2131558956;
        public static final int za_attachment_item = 2131559192;
        public static final int za_mail_spinner_layout = 2131559193;

        private layout() {
        }
    }

    public static final class menu {
        public static final int apptics_feedback_menu = 2131689474;
        public static final int apptics_image_annotation_menu = 2131689475;
        public static final int attachment_menu = 2131689476;

        private menu() {
        }
    }

    public static final class string {
        public static final int apptics_anonymous_alert = 2132017653;
        public static final int apptics_attachment_limit_exceeded = 2132017654;
        public static final int apptics_attachments = 2132017655;
        public static final int apptics_choose_account_name = 2132017656;
        public static final int apptics_feedback_accessory_title_diagnosticinfo = 2132017664;
        public static final int apptics_feedback_accessory_title_systemlogs = 2132017665;
        public static final int apptics_feedback_failure = 2132017666;
        public static final int apptics_feedback_label_title_anonymous = 2132017667;
        public static final int apptics_feedback_navbar_title_diagnosticinfo = 2132017668;
        public static final int apptics_feedback_navbar_title_feedback = 2132017669;
        public static final int apptics_feedback_navbar_title_reportbug = 2132017670;
        public static final int apptics_feedback_navbar_title_systemlogs = 2132017671;
        public static final int apptics_feedback_progress = 2132017672;
        public static final int apptics_feedback_retry = 2132017673;
        public static final int apptics_feedback_success = 2132017674;
        public static final int apptics_feedback_textview_placeholder = 2132017675;
        public static final int apptics_image_processing_progress = 2132017676;
        public static final int apptics_invalid_file = 2132017677;
        public static final int apptics_invalid_file_format = 2132017678;
        public static final int apptics_max_file_size = 2132017679;
        public static final int apptics_network_error = 2132017680;
        public static final int apptics_no_txt_warning = 2132017681;
        public static final int apptics_no_txt_warning_action = 2132017682;
        public static final int apptics_shake_alert_dont_show_again = 2132017699;
        public static final int apptics_shake_alert_title = 2132017700;
        public static final int apptics_something_went_wrong = 2132017701;
        public static final int apptics_thank_you = 2132017702;
        public static final int log_view = 2132018907;

        private string() {
        }
    }

    public static final class style {
        public static final int AppticsFeedbackTheme = 2132082741;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] AppticsImageAnnotation = {com.zoho.apptics.feedback.R.attr.appticsDrawable, com.zoho.apptics.feedback.R.attr.appticsUri, com.zoho.apptics.feedback.R.attr.arrowFillColor, com.zoho.apptics.feedback.R.attr.rectanglePaintColor, com.zoho.apptics.feedback.R.attr.rectanglePaintStrokeWidth, com.zoho.apptics.feedback.R.attr.scribblePaintColor, com.zoho.apptics.feedback.R.attr.scribblePaintStrokeWidth};
        public static final int AppticsImageAnnotation_appticsDrawable = 0;
        public static final int AppticsImageAnnotation_appticsUri = 1;
        public static final int AppticsImageAnnotation_arrowFillColor = 2;
        public static final int AppticsImageAnnotation_rectanglePaintColor = 3;
        public static final int AppticsImageAnnotation_rectanglePaintStrokeWidth = 4;
        public static final int AppticsImageAnnotation_scribblePaintColor = 5;
        public static final int AppticsImageAnnotation_scribblePaintStrokeWidth = 6;

        private styleable() {
        }
    }

    private R() {
    }
}
