package popup;

/** The app's toasts under the package name some screens import; see app.ui.popup.ToastUtils. */
public class ToastUtils extends app.ui.popup.ToastUtils {
}
