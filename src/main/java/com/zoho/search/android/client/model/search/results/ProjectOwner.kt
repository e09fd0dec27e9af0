/*
 * Pairs an owner's zuid with a name. Both fields are private and set by the constructor.
 */
package com.zoho.search.android.client.model.search.results

@Suppress("UNUSED")
class ProjectOwner {
    private var zuid: Long = 0
    private var name: String

    constructor(zuid: Long, name: String) {
        this.zuid = zuid
        this.name = name
    }
}
