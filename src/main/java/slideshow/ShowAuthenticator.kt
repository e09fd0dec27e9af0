/*
 * Acts as an Authenticator whose token provider is always the ShowOAuthHelper given at
 * construction.
 */
package slideshow

import com.zoho.graphikos.slideshow.api.ShowOAuthHelper
import com.zoho.graphikos.slideshow.model.Authenticator

class ShowAuthenticator(private val showOAuthHelper: ShowOAuthHelper) : Authenticator {
    override fun tokenProvider(): ShowOAuthHelper {
        return showOAuthHelper
    }
}
