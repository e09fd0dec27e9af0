/*
 * Declares an empty interface that holds an empty nested ErrorMessage interface.
 */
package com.zoho.workdrive.webservice.api

interface ModelHandler {

    interface ErrorMessage
}
