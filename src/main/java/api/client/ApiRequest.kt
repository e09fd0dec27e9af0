package api.client

import com.zoho.notebook_api_kit.extensions.DomainType
import yk.n_2
import yk.s_2
import yk.v_2

internal suspend fun dk.c_2.execute(
    isNotChina:Boolean,
    responseHandler: v_2,
    minimalUrl: String,
    isAppendCookie: Boolean = true,
    domainType: DomainType = DomainType.BASE,
    requestOAuthToken: String?,
    mdmAccessToken: String?,
    customHeaders: ApiHeaders,
    origin:String?,
    mCloudServerPath:String?,
    mClientId:String?,
    configure: tk.c_2.() -> Unit
): vk.c_2 {
    return tk.c_2().apply {
        // Setup auth and headers
        if(requestOAuthToken.isNullOrEmpty()){
            throw IllegalArgumentException(
            "oAuth token cannot be null"
        )
        }
        // An empty path passes this check; only null is rejected.
        if(mCloudServerPath==null){
            throw IllegalArgumentException(
                "Base URL cannot be null"
            )
        }
        p(responseHandler)
        // Plain concatenation, so the path or minimalUrl must supply the separating slash.
        tk.e_2.e(this, mCloudServerPath  + minimalUrl)
        tk.e_2.b(this) {
            it.applyHeaders(
                mClientId, requestOAuthToken, origin, customHeaders,
                mdmAccessToken, isNotChina
            )

        }
        // Runs after the URL and headers are set, so it can override them.
        configure()
    }.let { vk.g_2(it, this@execute).b() }
}

private fun n_2.applyHeaders(
    mClientId: String?,
    requestOAuthToken: String,
    origin: String?,
    customHeaders: ApiHeaders,
    mdmAccessToken: String?,
    isNotChina: Boolean
) {
    with(s_2.a) {
        // Sent even when mClientId is null; optional headers below are skipped on null.
        e(r(), mClientId)
        e(e(), requestOAuthToken)
        origin?.let { e("X-ZOHO-Request-From", it) }
        customHeaders.xVersionNumber?.let { e("X-VERSION-NO", it) }
        customHeaders.xVersionCode?.let { e("X-VERSION-CODE", it) }
        customHeaders.xPlatform?.let { e("X-PLATFORM", it) }
        mdmAccessToken?.let { e("X-MDM-Token", it) }
        if (isNotChina)
            e(i(), "ZN_BU=1")
    }
}
