/*
 * Holds an error reply that extends BaseResponse: the fields without @Transient are read from and
 * written to JSON under snake_case keys, while exception, timeTaken, syncType, modelId and headers
 * are left out of JSON and can be set by the caller. Since timeTaken, syncType, modelId and
 * headers are var, they can also be filled in after decoding. The hand-written equals, hashCode
 * and toString all cover every constructor property, including the transient ones.
 */
package api.response

import io.ktor.http.Headers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.zoho.notebook_api_kit.response.ErrorResponse")
public class ErrorResponse(
    //thrown error
    @Transient
    public val exception: Exception? = null,
    //time taken
    @Transient
    public var timeTaken: Long = 0,
    //list of failures
    public val failures: List<Failure>? = null,
    //particular notecards Id
    @SerialName("notecard_id")
    public val notecardId: String? = null,
    @SerialName("lock_duration")
    public val lockDuration: Int? = null,
    @SerialName("migration_status")
    public val migrationStatus: Int? = null,
    @SerialName("auth_status")
    public val authStatus: Boolean? = null,
    @SerialName("retry_allowed")
    public val retryAllowed: Boolean? = null,
    @SerialName("notecard_ids")
    public val noteCardIdsList: MutableList<String>? = null,
    // full sync time - long
    @SerialName("sync_time_after_full_fetch")
    public val syncTimeAfterFullFetch: Long? = null,
    @SerialName("failed_notecard_ids")
    public val failedNoteCardIdsList: List<TagFailureErrorIdResponse>? = null,
    @SerialName("writelock_user_details")
    public val writeLockUserDetails: WriteLockUserDetails? = null,
    @SerialName("writelock_client_details")
    public val writeLockClientDetails: WriteLockClientDetails? = null,
    @Transient
    public var syncType: Long = 0,
    @Transient
    public var modelId: Long = 0,
    @Transient
    public var headers: Headers = Headers.Empty
) : BaseResponse() {
    /**
     * Two decoded replies with identical JSON are still unequal if their exception, timing, sync,
     * model or header values differ, because equals checks the transient fields too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponse) return false

        // Exception does not override equals, so unless a subclass does, this check only passes
        // when both sides hold the same exception instance or both hold null.
        if (exception != other.exception) return false
        if (timeTaken != other.timeTaken) return false
        if (failures != other.failures) return false
        if (notecardId != other.notecardId) return false
        if (lockDuration != other.lockDuration) return false
        if (migrationStatus != other.migrationStatus) return false
        if (authStatus != other.authStatus) return false
        if (retryAllowed != other.retryAllowed) return false
        // This list is mutable, so changing its contents after the object is placed in a hash set
        // or map changes both equality and hashCode.
        if (noteCardIdsList != other.noteCardIdsList) return false
        if (syncTimeAfterFullFetch != other.syncTimeAfterFullFetch) return false
        if (failedNoteCardIdsList != other.failedNoteCardIdsList) return false
        if (writeLockUserDetails != other.writeLockUserDetails) return false
        if (writeLockClientDetails != other.writeLockClientDetails) return false
        if (syncType != other.syncType) return false
        if (modelId != other.modelId) return false
        if (headers != other.headers) return false

        return true
    }

    /**
     * This combines the same fields in the same order as equals with a multiplier of 31, counting
     * a null as 0; for example, a null exception gives 0, then a timeTaken of 5 gives 31 * 0 + 5 =
     * 5.
     */
    override fun hashCode(): Int {
        var result = exception?.hashCode() ?: 0
        result = 31 * result + timeTaken.hashCode()
        result = 31 * result + (failures?.hashCode() ?: 0)
        result = 31 * result + (notecardId?.hashCode() ?: 0)
        result = 31 * result + (lockDuration?.hashCode() ?: 0)
        result = 31 * result + (migrationStatus?.hashCode() ?: 0)
        result = 31 * result + (authStatus?.hashCode() ?: 0)
        result = 31 * result + (retryAllowed?.hashCode() ?: 0)
        result = 31 * result + (noteCardIdsList?.hashCode() ?: 0)
        result = 31 * result + (syncTimeAfterFullFetch?.hashCode() ?: 0)
        result = 31 * result + (failedNoteCardIdsList?.hashCode() ?: 0)
        result = 31 * result + (writeLockUserDetails?.hashCode() ?: 0)
        result = 31 * result + (writeLockClientDetails?.hashCode() ?: 0)
        result = 31 * result + syncType.hashCode()
        result = 31 * result + modelId.hashCode()
        result = 31 * result + headers.hashCode()
        return result
    }

    /**
     * Transient fields are printed too, so log output shows the captured exception and the
     * headers, not only the JSON payload.
     */
    override fun toString(): String {
        return "ErrorResponse(exception=$exception, timeTaken=$timeTaken, failures=$failures, notecardId=$notecardId" +
            ", lockDuration=$lockDuration, migrationStatus=$migrationStatus, authStatus=$authStatus, retryAllowed=$retryAllowed" +
            ", noteCardIdsList=$noteCardIdsList, syncTimeAfterFullFetch=$syncTimeAfterFullFetch, failedNoteCardIdsList=$failedNoteCardIdsList" +
            ", writeLockUserDetails=$writeLockUserDetails, writeLockClientDetails=$writeLockClientDetails, syncType=$syncType, modelId=$modelId" +
            ", headers=$headers)"
    }

}
