/*
 * Holds one lazily built CommonComponent. The first init call builds it from ComponentFactory with
 * a ComponentModule, and later calls are ignored. getComponent throws NullPointerException until
 * init has run.
 */
package privizo

import android.content.Context
import com.zoho.graphikos.slideshow.api.ShowOAuthHelper
import com.zoho.graphikos.slideshow.commondi.CommonComponent

object ComponentHolder {

    private var component: CommonComponent? = null

    fun getComponent(): CommonComponent =
        component ?: throw NullPointerException("Init not called.")

    fun init(context: Context, showOAuthHelper: ShowOAuthHelper) {
        if (component == null) {
            component = ComponentFactory
                .builder()
                .module(ComponentModule(context, showOAuthHelper))
                .build()
        }
    }
}
