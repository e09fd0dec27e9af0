package api.response

import kotlinx.serialization.Serializable

/**
 * The service a note is integrated with, as the notes server names it in "service_type".
 */
@Serializable
enum class IntegrationServiceType {
    CLIQ,
    MAIL,
    CRM,
    DESK,
    PROJECTS,
    WRITER,
    SHEET,
    SHOW,
    WORKDRIVE,
    OTHER
}
