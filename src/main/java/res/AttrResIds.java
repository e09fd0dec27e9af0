package res;

/** Theme attribute ids that the help-desk views resolve at run time. */
public abstract class AttrResIds {
    public static final int colorAccent = androidx.appcompat.R.attr.colorAccent;
    public static final int colorSurfaceContainer = com.google.android.material.R.attr.colorSurfaceContainer;
}
