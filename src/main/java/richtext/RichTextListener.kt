/*
 * Base set of callbacks for a rich text editor. Every method is open and does nothing by default,
 * so a subclass overrides only the events it handles.
 */
package richtext

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.zoho.desk.richtexteditor.ZDRtElements

abstract class RichTextListener {
    open fun onCaretMoved(x: Float, y: Float) {

    }

    open fun onStateChanged(state: String?, statusClass: Boolean) {}

    open fun onContentChanged(data: String) {

    }

    open fun onFocusChanged() {}

    open fun onHeightChanged(height: Float) {}

    open fun onMentionSelected(name: String, id: String, type: String) {}

    open fun onDataReceived(data: String) {}

    open fun onProgressChanged(progress: Int) {}

    /**
     * Receives a predicate over ZDRtElements; the default ignores it.
     */
    open fun onFunctionRegistered(rtFunction: (ZDRtElements) -> Boolean) {}

    /**
     * Returns no response unless overridden.
     */
    open fun shouldInterceptRequest(
            request: WebResourceRequest,
            fragment: String?
    ): WebResourceResponse? {
        return null
    }
}
