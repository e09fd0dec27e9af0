package app.fcm

/**
 * Contains the information required to perform silent verification
 *
 * @param cloudProjectId The cloud project number for the application, may be null
 * @param fcmToken The Firebase Cloud Messaging token, may be null
 */
public data class SilentVerificationConfigs(
    public val cloudProjectId: Long?,
    public val fcmToken: String?
)
