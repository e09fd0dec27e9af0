/*
 * Supplies the Android Context, and each createAuthenticator call returns a new ShowAuthenticator
 * wrapping the given ShowOAuthHelper.
 */
package privizo

import android.content.Context
import com.zoho.graphikos.slideshow.api.ShowOAuthHelper
import com.zoho.graphikos.slideshow.model.Authenticator
import slideshow.ShowAuthenticator

class ComponentModule(
	val context: Context,
	private val showOAuthHelper: ShowOAuthHelper
) {
	fun createAuthenticator(): Authenticator = ShowAuthenticator(showOAuthHelper)
}
