/*
 * Declares a create step that builds a service from a typed ServiceResource.
 */
package com.zoho.sheet.android.reader.service

import com.zoho.sheet.android.reader.service.AbstractBaseService.ServiceResource

interface BaseService<T : ServiceResource> {
    fun create(data: T): BaseService<*>
}
