/*
 * Reads the account_active JSON flag, which stays null when the key is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountStatusResponse(
    @SerialName("account_active") val accountActive: Boolean? = null
) : BaseResponse()
