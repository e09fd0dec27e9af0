/*
 * Groups four empty nested marker interfaces under one namespace interface.
 */
package com.zoho.workdrive.webservice

interface Constants {
    interface QueryCriteria

    interface ExternalShareKeys

    interface ApiKey

    interface UploadApiKeys
}
