/*
 * Parameter record whose equality uses ID, name and default, not conditionsAndValues.
 */
package com.zoho.apptics.remoteconfig

import java.util.HashMap

data class RemoteConfigParam(var paramID :  String, var paramName: String, var defaultValue : String) {
    var conditionsAndValues: HashMap<String, String> = hashMapOf()
}
