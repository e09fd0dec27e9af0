package app.ui.popup;

import com.zoho.zohoone.R;

/**
 * The attribute arrays of the app's own views (R.styleable, res/values/attrs_views.xml) under the
 * names the views read them by; each view reads its attributes by index.
 */
public final class AppStyleables {

    public static final int[] admin_home_list = R.styleable.admin_home_list;
    public static final int[] MandatoryTextView = R.styleable.MandatoryTextView;
    public static final int[] QuickActionButton = R.styleable.QuickActionButton;
    public static final int[] OnBoard = R.styleable.OnBoard;
    public static final int[] FilterItem = R.styleable.FilterItem;
    public static final int[] EditTextStyle = R.styleable.EditTextStyle;
    public static final int[] IncrementDecrementButton = R.styleable.IncrementDecrementButton;
    public static final int[] WhatsNew = R.styleable.WhatsNew;
    public static final int[] CircleView = R.styleable.CircleView;
    public static final int[] CustomSeekbar = R.styleable.CustomSeekbar;
    public static final int[] Loader = R.styleable.Loader;
    public static final int[] AvatarImageBehavior = R.styleable.AvatarImageBehavior;
    public static final int[] SecurityPolicyView = R.styleable.SecurityPolicyView;
    public static final int[] AdvanceFilterItem = R.styleable.AdvanceFilterItem;

    private AppStyleables() {
    }
}
