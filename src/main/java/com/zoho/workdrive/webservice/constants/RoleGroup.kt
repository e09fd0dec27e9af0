/*
 * Scopes a role can belong to, each with a string id.
 */
package com.zoho.workdrive.webservice.constants

enum class RoleGroup(val id: String) {
    ENTERPRISE("enterprise"),
    TEAM("team"),
    WORKSPACE("workspace"),
    FOLDER("folder"),
    FILE("file"),
    GROUP("group");

    companion object {
        /**
         * Case-sensitive match on id; an unknown id returns null.
         */
        fun findById(id: String): RoleGroup? {
            return values().find { it.id == id }
        }
    }
}
