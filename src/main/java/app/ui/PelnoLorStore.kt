package app.ui

import kotlin.collections.emptyMap

object PelnoLorStore {
    /**
     * Process-wide and mutable. Until assigned it holds empty strings and no headers.
     */
    var pelnoLorData: PelnoLorData = PelnoLorData("","","", emptyMap())
}
