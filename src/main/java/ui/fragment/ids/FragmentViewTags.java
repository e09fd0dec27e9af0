/*
 * Three view tag identifiers, set in a static block so that readers fetch them at run time rather
 * than copying the values in.
 */
package ui.fragment.ids;

public abstract class FragmentViewTags {
    public static final int fragment_container_view_tag;
    public static final int special_effects_controller_view_tag;
    public static final int visible_removing_fragment_view_tag;

    static {
        fragment_container_view_tag = 2131363038;
        special_effects_controller_view_tag = 2131364610;
        visible_removing_fragment_view_tag = 2131365246;
    }
}
