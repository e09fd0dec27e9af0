/*
 * Empty marker interface for the expiry, share-type and share-filter enums.
 */
package com.zoho.workdrive.webservice.constants

interface Type
