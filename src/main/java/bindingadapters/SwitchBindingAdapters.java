package bindingadapters;

import android.widget.CompoundButton;

/**
 * The project's switch binding adapter, written from its callers (the generated bindings of the
 * policy detail, MFA and password-policy layouts; the last names it a4.a_2.a): a bound boolean sets the switch's or check box's checked state.
 */
public class SwitchBindingAdapters {

    public static void setChecked(CompoundButton view, boolean checked) {
        view.setChecked(checked);
    }
}
