/*
 * Subclasses the provider ZDProfile without adding any members.
 */
package com.zoho.desk.internalprovider.profile

open class ZDProfile : com.zoho.desk.provider.profile.ZDProfile()
