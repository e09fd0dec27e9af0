package app.ui.popup;

/** The app's toasts under the name some screens call; see ToastUtils. */
public class UrlBuilder extends ToastUtils {
}
