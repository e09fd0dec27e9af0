/*
 * Holds the session, screen and event thresholds for one criteria, plus mutable anchor and score
 * fields; totalScore starts at -1.
 */
package com.zoho.apptics.rateus

data class AndCriteria(
    val sessionCriteria: HashMap<String, Int>,
    val screensCriteria: HashMap<String, Int>,
    val eventsCriteria: HashMap<EventGroupInfo, Int>,
    val isScoreBased: Boolean,
){
    var isAnchorAvailable = false
    var totalScore = -1
    var anchorScreens : ArrayList<String> = ArrayList()
    var anchorEventsAndGroups = HashMap<String, String>()
}
