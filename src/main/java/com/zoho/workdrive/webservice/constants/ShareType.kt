/*
 * Share kinds with lowercase key strings, plus lookup of a key in any case.
 */
package com.zoho.workdrive.webservice.constants

enum class ShareType(val key: String) : Type {
    WorkSpace("workspace"),
    Team("team"),
    Organisation("organisation"),
    Personal("personal"),
    TeamMembers("teammembers"),
    WorkspaceMembers("workspacemembers"),
    Publish("publish"),
    Everyone("everyone"),
    Support("support"),
    GroupMembers("groupmembers"),
    Entity("entity"),
    AssociateShare("associateshare");

    companion object {
        fun findByKey(key: String): ShareType? {
            // The input is lowercased first, so "TEAM" and "team" both find Team, since every key
            // is lowercase.
            return values().find { it.key == key.lowercase() }
        }
    }
}
