/*
 * Keeps collaborator state in one lazily created shared holder: the collaborator list, a co-owner
 * flag, a link, image request status keyed by zuid, and user presence entries. reset() clears most
 * fields and drops the shared holder. The presence list and showUserPresence are cleared only
 * through resetUserPresence or direct assignment.
 */
package com.zoho.sheet.android.reader.model.user

import com.zoho.sheet.android.data.workbook.range.type.collaboratorDetails.CollaboratorInfo

class CollaboratorHolder {

    var link : String? = null
    var imageRequestStatus=HashMap<String,String>()
    var collaboratorList = ArrayList<CollaboratorInfo>()
    var isCoOwner = false
    var userPresenceArrayList: MutableList<UserPresence> = mutableListOf()
    var showUserPresence=false


    companion object {
        private var ourInstance : CollaboratorHolder? = null

        val instance : CollaboratorHolder
            get() {
                if(ourInstance == null ) {
                    ourInstance = CollaboratorHolder()
                }

                return ourInstance!!
            }
    }

    fun reset() {
        link = null
        isCoOwner = false
        collaboratorList.clear()
        // The next read of instance builds a new holder, while callers that kept the old reference
        // still hold this cleared object.
        ourInstance = null
        imageRequestStatus.clear()
    }

    fun resetUserPresence(){
        userPresenceArrayList.clear()
    }

    fun removeImageRequestStatus(zuid:String){
        imageRequestStatus.remove(zuid)
    }
}
