package bindingadapters;

import android.widget.CompoundButton;

/**
 * The project's switch binding adapter, written from its callers (the generated bindings of the
 * policy detail and MFA layouts): a bound boolean sets the switch's or check box's checked state.
 */
public class SwitchBindingAdapters {

    public static void setChecked(CompoundButton view, boolean checked) {
        view.setChecked(checked);
    }
}
