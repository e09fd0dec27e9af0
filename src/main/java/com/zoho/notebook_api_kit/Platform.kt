/*
 * An empty marker interface that AndroidPlatform implements; it has no members.
 */
package com.zoho.notebook_api_kit

interface Platform
