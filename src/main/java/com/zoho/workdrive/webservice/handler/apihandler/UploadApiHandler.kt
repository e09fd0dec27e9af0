/*
 * Declares an empty interface whose only member is the nested, member-less UploadStatusCode
 * interface.
 */
package com.zoho.workdrive.webservice.handler.apihandler

interface UploadApiHandler {

    interface UploadStatusCode
}
