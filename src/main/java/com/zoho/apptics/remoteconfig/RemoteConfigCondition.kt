/*
 * Condition record whose equality uses only its ID and name, not criterion.
 */
package com.zoho.apptics.remoteconfig

import java.util.HashMap

data class RemoteConfigCondition(var conditionID: String, var conditionName: String) {
    var paramUsed : String? = null
    var criterion: HashMap<String, List<String>> = hashMapOf<String,  List<String>>()
}
