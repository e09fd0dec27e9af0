/*
 * An empty interface that ZNApiConfig implements; it declares no members here.
 */
package com.zoho.notebook_api_kit

interface ZNApiConfigCallback
