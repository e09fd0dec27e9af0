package popup;

/** The app's toasts under the name some screens call; see app.ui.popup.ToastUtils. */
public class UrlBuilder extends app.ui.popup.ToastUtils {
}
