/*
 * Empty marker interface; AnnotationType and FileType implement it.
 */
package com.zoho.workdrive.webservice

interface Type
