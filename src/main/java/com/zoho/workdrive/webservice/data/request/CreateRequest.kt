/*
 * Builds the Gson body for creating an item under a parent. Companion factories fill a
 * CreateRequestAttribute for either a folder or a bookmark, and Data wraps it with type "files".
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.attributes.CreateRequestAttribute

data class CreateRequest(@SerializedName("data")var data: Data = Data()) {

    companion object{

        fun createFolderRequest(name: String, parentId: String, customized: Boolean = false) : CreateRequest {
            return  CreateRequest(
                Data(
                    attributes = CreateRequestAttribute(
                        parentId = parentId,
                        name = name,
                        customized = customized
                    ),
                ),
            )
        }

        /**
         * Passes customized as null rather than the folder factory's false default, and adds
         * urlLink from link, which the folder factory does not pass.
         */
        fun createBookmarkRequest(name: String, link: String, parentId: String): CreateRequest{
            return CreateRequest(
                Data(
                attributes = CreateRequestAttribute(
                    parentId = parentId,
                    name = name,
                    customized = null,
                    urlLink = link
                ),
            )
            )
        }

    }


    /**
     * The defaults let CreateRequest() be built with no arguments, giving an empty attribute
     * object and type "files".
     */
    data class Data(var attributes: CreateRequestAttribute = CreateRequestAttribute(), var type: String = "files")

}
