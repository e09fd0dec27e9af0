/*
 * Gathers drawable resource IDs from two R classes so that callers need only this class:
 * unqualified R here is this package's own R, and the rest come from app.capturelibrary.R. Each
 * field only copies the ID; the drawable itself still has to be loaded through a Context or
 * Resources.
 */
package app.ui.res;

public abstract class DrawableRes2 {
    /**
     * Anchor, comment and close drawables, all from app.capturelibrary.R.
     */
    public static final int selection_start_anchor = app.capturelibrary.R.drawable.selection_start_anchor;
    public static final int selection_end_anchor = app.capturelibrary.R.drawable.selection_end_anchor;
    public static final int insertion_anchor = app.capturelibrary.R.drawable.insertion_anchor;
    public static final int comments_icon = app.capturelibrary.R.drawable.comments_icon;
    public static final int ic_close = app.capturelibrary.R.drawable.ic_close;

    /**
     * From this package's R, like every constant below except voice_note, audio_clip,
     * ic_audio_pause, ic_audio_play, rounded_rect_for_audio and video_error_color_rect.
     */
    public static final int ic_pin = R.drawable.ic_pin;

    public static final int ic_delete_row_column_48x48  = R.drawable.ic_delete_row_column_48x48;
    public static final int voice_note = app.capturelibrary.R.drawable.voice_note;
    public static final int ic_edit = R.drawable.ic_edit;
    public static final int ic_done = R.drawable.ic_done;

    /**
     * Audio drawables, taken from app.capturelibrary.R.
     */
    public static final int audio_clip = app.capturelibrary.R.drawable.audio_clip;
    public static final int ic_audio_pause = app.capturelibrary.R.drawable.ic_audio_pause;

    public static final int ic_audio_play = app.capturelibrary.R.drawable.ic_audio_play;
    public static final int rounded_rect_for_audio = app.capturelibrary.R.drawable.rounded_rect_for_audio;

    public static final int image_placeholder = R.drawable.image_placeholder;

    public static final int video_error_color_rect = app.capturelibrary.R.drawable.video_error_color_rect;
    public static final int rounded_border_with_fill = R.drawable.rounded_border_with_fill;
    public static final int progress_drawable = R.drawable.progress_drawable;
    public static final int rounded_border_with_fill_white = R.drawable.rounded_border_with_fill_white;
    public static final int rounded_rect = R.drawable.rounded_rect;

    /**
     * Three of these names use the prefix placeholdetype_ and one uses placeholdertype_, matching
     * R, so a search by prefix needs both forms.
     */
    public static final int placeholdetype_image_icon_24dp = R.drawable.placeholdetype_image_icon_24dp;
    public static final int placeholdetype_movie_icon_24dp = R.drawable.placeholdetype_movie_icon_24dp;
    public static final int placeholdertype_table_icon_24dp = R.drawable.placeholdertype_table_icon_24dp;
    public static final int placeholdetype_chart_icon_24dp = R.drawable.placeholdetype_chart_icon_24dp;
    public static final int frame_text_icon = R.drawable.frame_text_icon;

    /**
     * ic_cut and ic_delete share base names with the IdRes view IDs cut and delete, as ic_crop and
     * ic_format below do with crop and format.
     */
    public static final int ic_cut = R.drawable.ic_cut;
    public static final int ic_content_copy_black_24dp = R.drawable.ic_content_copy_black_24dp;
    public static final int ic_delete = R.drawable.ic_delete;
    public static final int ic_delete_black = R.drawable.ic_delete_black;

    public static final int ic_add_row_to_top_48x48 = R.drawable.ic_add_row_to_top_48x48;
    public static final int ic_add_row_to_bottom_48x48 = R.drawable.ic_add_row_to_bottom_48x48;
    public static final int ic_coulumn_to_left_48x48  = R.drawable.ic_coulumn_to_left_48x48;
    public static final int ic_coulumn_to_right_48x48 = R.drawable.ic_coulumn_to_right_48x48 ;
    public static final int ic_crop =  R.drawable.ic_crop;
    public static final int ic_content_paste_black_24dp = R.drawable.ic_content_paste_black_24dp;
    public static final int ic_format = R.drawable.ic_format;

    /**
     * ic_format_24 is a separate resource from ic_format, with its own ID.
     */
    public static final int ic_format_24 = R.drawable.ic_format_24;

    public static final int ic_chart_edit = R.drawable.ic_chart_edit;
}
