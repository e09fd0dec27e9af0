/*
 * Maps each share filter key to the set of ShareType values it covers, with each constant
 * overriding shareTypes.
 */
package com.zoho.workdrive.webservice.constants

enum class ShareFilterType(val key: String) : Type {
    LibraryMembers("libMembers") {
        // Library members match no share types, so this set is empty.
        override fun shareTypes(): Set<ShareType> = setOf()
    },
    NonLibraryMembers("nonLibMembers") {
        override fun shareTypes() = setOf(ShareType.GroupMembers, ShareType.AssociateShare, ShareType.Personal)
    },
    Visibility("visibility") {
        override fun shareTypes() = setOf(ShareType.Organisation, ShareType.TeamMembers,
            ShareType.Entity, ShareType.Publish, ShareType.Everyone, ShareType.Support)
    },
    /**
     * The key joins the other two keys with a comma, and the set is their union of nine types.
     */
    All("nonLibMembers,visibility") {
        override fun shareTypes() = NonLibraryMembers.shareTypes() + Visibility.shareTypes()
    };

    abstract fun shareTypes(): Set<ShareType>
}
