/*
 * Keeps one PelnoLorData in memory, starting with empty fields; each set replaces it whole.
 */
package app.ui

import kotlin.collections.emptyMap

object PelnoLorStore {
    private var pelnoLorData: PelnoLorData = PelnoLorData("","","", emptyMap())

    fun getPelnoLorData(): PelnoLorData = pelnoLorData

    fun setPelnoLorData(data: PelnoLorData) {
        pelnoLorData = data
    }
}
