/*
 * Holds password-lock settings and salts read from snake_case JSON keys, extending BaseResponse;
 * every field is optional, and all but isEnabled are var, so they can be reassigned after
 * decoding.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name differs from the class name; under polymorphic serialization this serial name is
 * the type identifier that gets written and matched.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.ZNUserPassword")
class UserPassword(
    @SerialName("current_password") var currentPassword: String? = null,
    @SerialName("old_password") var oldPassword: String? = null,
    @SerialName("hashed_password") var hashedPassword: String? = null,
    var hint: String? = null,
    @SerialName("is_app_locked") var isAppLocked: Boolean? = null,
    @SerialName("is_enabled") val isEnabled: Boolean? = null,
    @SerialName("password_type") var passwordType: String? = null,
    @SerialName("server_salt") var serverSalt: String? = null,
    @SerialName("user_salt") var userSalt: String? = null,
    @SerialName("lock_duration") var lockDuration: Int? = null
) : BaseResponse()
