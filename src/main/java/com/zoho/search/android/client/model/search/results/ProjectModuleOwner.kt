/*
 * An empty class with no fields, methods or state.
 */
package com.zoho.search.android.client.model.search.results

class ProjectModuleOwner
