package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Custom sorting state.
 */
@Serializable
class CustomSorting(
    @SerialName("start_time")
    private var startTime: Long? = null,

    private var device: String? = null,

    private var status: String? = null
)
