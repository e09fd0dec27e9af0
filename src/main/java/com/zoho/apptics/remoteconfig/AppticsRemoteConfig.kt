package com.zoho.apptics.remoteconfig

import android.content.SharedPreferences
import androidx.annotation.WorkerThread
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

object AppticsRemoteConfig {

    /**
     * Lazy, so rcModule is read on first use only. Replacing rcModule afterwards does not change
     * which preferences are used.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        rcModule.RCPref
    }


    private val customConditionCriterion = ConcurrentHashMap<String, List<String>>()

    /**
     * These are read on each call, so replacing them affects later calls. The callback-based
     * fetchValues does not use the two dispatchers.
     */
    internal var rcModule: RemoteConfigModule = RemoteConfigModuleImpl
    internal var workerDispatcher: CoroutineDispatcher = Dispatchers.IO
    internal var callbackDispatcher: CoroutineDispatcher = Dispatchers.Main


    private fun buildConfigs(jsonObject: JSONObject): Pair<HashMap<String, RemoteConfigParam>, HashMap<String, RemoteConfigCondition>>? {
        return try {
            //converting all parameters data in  HashMap<String,RemoteConfigParam>. using parameter name as key
            val paramJsonData = HashMap<String, RemoteConfigParam>()

            //converting all conditions data in  HashMap<String,RemoteConfigCondition>. using conditionid as key
            val conditionJsonData = HashMap<String, RemoteConfigCondition>()

            val allData = Pair(paramJsonData, conditionJsonData)

            //parsing all_condition
            val allConditionJSONArray = jsonObject.getJSONArray("all_condition")
            // On an empty array the range 0..-1 is empty, so the loop body never runs.
            for (iterator: Int in 0..(allConditionJSONArray.length() - 1)) {
                val currentNode = allConditionJSONArray.getJSONObject(iterator)
                // Condition ids are read as ints and turned into strings so they match the keys
                // built from "conditionid" in each parameter's conditions.
                val conditionId: String = currentNode.getInt("conditionid").toString()
                val conditionName = currentNode.getString("conditionname")
                val currentRCCondition = RemoteConfigCondition(conditionId, conditionName)
                currentRCCondition.paramUsed = currentNode.getString("appliesto")

                val criteriaDataJsonArray: JSONArray =
                    JSONArray(currentNode.getString("criterias"))
                for (iterator: Int in 0..(criteriaDataJsonArray.length() - 1)) {
                    val criteria: JSONObject = criteriaDataJsonArray.getJSONObject(iterator)
                    val listCriteriaValue = ArrayList<String>()
                    try {
                        // A "value" that parses as a JSON array becomes one list entry per
                        // element, e.g. "[\"1.0\",\"1.1\"]" gives ["1.0","1.1"]. Any other string
                        // falls to the catch and is kept whole as a single entry.
                        val temp = JSONArray(criteria.getString("value"))
                        var addSingleValue = false
                        for (i: Int in 0..(temp.length() - 1)) {
                            try {
                                listCriteriaValue.add(temp.getString(i))
                            } catch (e: Exception) {
                                // If an element cannot be read as a string, the loop stops. The
                                // entries added before it stay, and the raw "value" string is
                                // appended after them.
                                addSingleValue = true
                                break
                            }
                        }
                        if (addSingleValue) {
                            listCriteriaValue.add(criteria.getString("value"))
                        }
                    } catch (e: Exception) {
                        // The value is a plain string rather than a JSON array.
                        listCriteriaValue.add(criteria.getString("value"))
                    }
                    currentRCCondition.criterion.put(criteria.getString("key"), listCriteriaValue)
                }
                // A repeated conditionid replaces the earlier condition.
                conditionJsonData.put(currentRCCondition.conditionID, currentRCCondition)
            }

            // parsing parameter data
            val allParameterJSONArray = jsonObject.getJSONArray("all_parameter")
            for (iterator: Int in 0..(allParameterJSONArray.length() - 1)) {
                val currentNode = allParameterJSONArray.getJSONObject(iterator)
                // optInt gives 0 when "status" is missing, so only entries with status 3 are
                // dropped. Missing or other statuses are kept.
                if (currentNode.optInt("status") == 3)
                    continue
                val paramId: String = currentNode.getInt("paramid").toString()
                val paramName = currentNode.getString("paramname")
                val defaultValue = currentNode.getString("defaultvalue")
                val currentParam = RemoteConfigParam(paramId, paramName, defaultValue)
                val conditionAndValueArray = currentNode.getJSONArray("conditions")
                for (i: Int in 0..(conditionAndValueArray.length() - 1)) {
                    val conditionAndValueNode = conditionAndValueArray.getJSONObject(i)
                    if (conditionAndValueNode.optInt("status") == 3)
                        continue
                    val conditionID: String = (conditionAndValueNode.getInt("conditionid")).toString()
                    val value = conditionAndValueNode.getString("value")
                    currentParam.conditionsAndValues.put(conditionID, value)
                }
                // Names are stored lowercased, and getValueFor lowercases its lookup, so lookups
                // ignore case. Two names differing only in case collapse to the later one.
                paramJsonData.put(currentParam.paramName.lowercase(), currentParam)
            }
            // Returned only if every node parsed. Any exception in the whole payload discards
            // everything and yields null.
            allData
        } catch (e: Throwable) {
            DebugLogger.error("AppticsRemoteConfig: \n" + e.stackTraceToString())
            null
        }
    }

    /**
     * Fetches a value based on a provided key from the available configuration data.
     *
     * @param paramName Key for retrieving the value.
     * @param coldFetch If true, the latest data is fetched from the server. If false, data is fetched from the session cache if available, and if not, from the remote endpoint.
     * @param fallbackWithOfflineValue If latest data cannot be fetched from server, this parameter controls whether cached data should be used.
     */
    @WorkerThread
    @JvmOverloads
    fun fetchValue(
        paramName: String,
        coldFetch: Boolean = false,
        fallbackWithOfflineValue: Boolean = false
    ): String? {
        // This blocks the calling thread until getConfigs finishes, which may include a network
        // fetch.
        return runBlocking {
            val configurations = getConfigs(coldFetch, fallbackWithOfflineValue) ?: return@runBlocking null
            DebugLogger.debug("Config JSON: $configurations")
            getValueFor(configurations, paramName)
        }
    }


    /**
     * Fetches values for the keys provided in the HashMap argument and populates the same HashMap with retrieved values.
     *
     * @param paramValueMap The HashMap whose keys will be updated with fetched values.
     * @param coldFetch If true, the latest data is fetched from the server. If false, data is fetched from the session cache if available, and if not, from the remote endpoint.
     * @param fallbackWithOfflineValue If latest data cannot be fetched from server, this parameter controls whether cached data should be used to return the updated values for the keys in HashMap.
     * @return The same HashMap instance passed as an argument, but its values have been updated.
     */
    @JvmStatic
    @WorkerThread
    @JvmOverloads
    @Throws(InterruptedException::class)
    fun fetchValues(
        paramValueMap: HashMap<String, String?>,
        coldFetch: Boolean = false,
        fallbackWithOfflineValue: Boolean = false
    ): HashMap<String, String?> {
        return runBlocking {
            // When nothing can be loaded, the map comes back with its values untouched.
            val configurations = getConfigs(coldFetch, fallbackWithOfflineValue) ?: return@runBlocking paramValueMap
            DebugLogger.debug("Config JSON: $configurations")
            // Only values of existing keys are replaced while iterating, which is not a structural
            // change to the HashMap. Keys with no parameter are set to null.
            for (key in paramValueMap.keys) {
                val fetchedValue = getValueFor(configurations, key)
                paramValueMap[key] = fetchedValue
            }
            paramValueMap
        }

    }

    /**
     * Fetches configuration data based on the provided conditions.
     *
     * @param shouldColdFetch If true, the latest data is fetched from the server. If false, data is fetched from the session cache if available, and if not, from the remote endpoint.
     * @param fetchFromCacheOnFailure Decide weather to use locally stored data as fallback when the latest data fetch failed.
     * @return A pair containing configuration data (`paramJsonData`) and condition data (`conditionJsonData`), or `null` if the data couldn't be fetched.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun getConfigs(shouldColdFetch: Boolean, fetchFromCacheOnFailure: Boolean): Pair<HashMap<String, RemoteConfigParam>, HashMap<String, RemoteConfigCondition>>? {

        /**
         * 1. When Hot fetch
         *       step 1: Checks configuration availability from ModuleCache.
         *       step 2: If unavailable, fetches updated configuration.
         *       step 3: Tries to build paramJsonData and conditionJsonData from recent configuration.
         *
         * 2. When Cold Fetch
         *      - If latest configuration fetched:
         *            step 1: Tries to build paramJsonData and conditionJsonData from recent configuration.
         *      - If latest configuration couldn't be fetched:
         *            step 1: If fetchFromCacheOnFailure is true, uses cached ModuleCache data for building paramJsonData and conditionJsonData and return.
         *            step 2: If the cached data in ModuleCache is also not available, uses data from SharedPreferences for building paramJsonData and conditionJsonData and return.
         */
        if (!shouldColdFetch) {
            // A hot fetch reuses the built session cache without any network call.
            if (rcModule.sessionCache != null) {
                DebugLogger.debug("Fetch from RCModule  session cache.")
                return rcModule.sessionCache
            } else {
                val freshConfig = rcModule.hotFetchConfigs()
                DebugLogger.debug("Fetch from hot fetch config. Config JSON: $freshConfig")
                if (freshConfig != null) {
                    // The raw JSON is saved only after it builds. The offline fallback therefore
                    // reads the last payload that built successfully.
                    val builtData = buildConfigs(freshConfig)
                    // If building fails, the saved-data fallback below is not tried, and null is
                    // returned.
                    if (builtData != null) {
                        sharedPreferences.edit().putString("rc_data",freshConfig.toString()).apply()
                        rcModule.sessionCache = builtData
                        DebugLogger.debug("Built configuration JSON and stored into RCModule session cache. Config JSON: $builtData")
                        return builtData
                    }
                }else if (fetchFromCacheOnFailure){
                    DebugLogger.debug("Fetch from cache if the cold fetch failed.")
                    // With no saved data this returns null.
                    val localData = sharedPreferences.getString("rc_data",null)
                    return buildConfigs(JSONObject(localData ?: return null))
                }
                return null
            }
        } else {
            // A cold fetch always asks the server first and ignores the session cache until the
            // fetch fails.
            val coldFetchData = rcModule.coldFetchConfigs()
            if (coldFetchData != null) {
                val builtData = buildConfigs(coldFetchData)
                if (builtData != null) {
                    rcModule.sessionCache = builtData
                    DebugLogger.debug("Built configuration JSON and stored into RCModule session cache. Config JSON: $builtData")
                    return builtData
                }
                return buildConfigs(coldFetchData)
            } else if (fetchFromCacheOnFailure) {
                // After a failed cold fetch, the in-memory build is preferred over re-parsing the
                // saved JSON.
                return if (rcModule.sessionCache != null) {
                    DebugLogger.debug("Fetch from cache if the cold fetch failed.")
                    rcModule.sessionCache
                } else {
                    val localData = sharedPreferences.getString("rc_data", null)
                    localData?.let {
                        DebugLogger.debug("Fetch from sharedPreference if the cold fetch failed.")
                        buildConfigs(JSONObject(it))
                    }
                }
            }
        }
        return null
    }


    internal fun getValueFor(
        configurations: Pair<HashMap<String, RemoteConfigParam>, HashMap<String, RemoteConfigCondition>>,
        paramName: String
    ): String? {
        // The lookup key is lowercased to match the lowercased keys from buildConfigs.
        val fetchedRemoteParam = configurations.first[paramName.lowercase()]
        if (fetchedRemoteParam != null) {
            // Conditions are tried in the map's iteration order. A condition counts as matched as
            // soon as any one of its criteria matches, and the first matched condition's value
            // wins.
            for (conditionAndValueMap in fetchedRemoteParam.conditionsAndValues) {
                val conditionId: String = conditionAndValueMap.key
                val conditionObject = configurations.second[conditionId]
                if (conditionObject != null) {
                    val criterion = conditionObject.criterion
                    if (criterion != null) {
                        for (specificCriterion in criterion) {
                            try {
                                val isCriteriaMatched: Boolean = when (specificCriterion.key) {
                                    "appversion" -> {
                                        specificCriterion.value.contains(
                                            AppticsModule.appVersionName
                                        )
                                    }

                                    "osversion" -> {
                                        specificCriterion.value.contains(
                                            AppticsModule.currentOsVersion
                                        )
                                    }

                                    "devicetype" -> {
                                        (specificCriterion.value[0].equals(
                                            AppticsModule.deviceType.value,
                                            ignoreCase = true
                                        ))
                                    }

                                    "countries" -> {
                                        specificCriterion.value.contains(
                                            AppticsModule.countryName
                                        )
                                    }

                                    else -> {
                                        // Keys the app never set through setCustomConditionValue
                                        // never match.
                                        if (customConditionCriterion.containsKey(specificCriterion.key)) {
                                            isSubset(
                                                specificCriterion.value,
                                                customConditionCriterion[specificCriterion.key]!!
                                            )
                                        } else
                                            false
                                    }
                                }

                                if (isCriteriaMatched) {
                                    DebugLogger.debug("Criteria Matched.")
                                    return conditionAndValueMap.value
                                }
                            } catch (e: Exception) {
                                DebugLogger.error("AppticsRemoteConfig: \n ${e.stackTraceToString()}")
                            }
                        }
                    }
                }
            }
            //if all condition not matched return default value
            DebugLogger.debug("Returns default value.")
            // The parameter exists but nothing matched, so the server default is used.
            return fetchedRemoteParam.defaultValue
        }
        // An unknown parameter gives null, not the default.
        return null
    }

    /**
     * This function can accept two types of arguments:
     * 1. Two arguments of type String and a callback function:
     *    - The first argument is the parameter name.
     *    - The second argument is a callback function that takes a single String argument as it's fetched new or cached data ,or null.
     *
     * 2. Two arguments of type HashMap<String, String?> and a callback function:
     *    - The first argument is a HashMap where the keys are strings and the values are nullable strings.
     *    - The second argument is a callback function that takes a HashMap<String, String?> as an argument.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchValue(
        paramName: String,
        onComplete: (String?) -> Unit,
        coldFetch: Boolean = false,
        fallbackWithOfflineValue: Boolean = true
    ) {

        // Each call starts its own scope, which is never cancelled. The callback always runs on
        // callbackDispatcher, and with null when no configuration is available. The offline
        // fallback defaults to true here, unlike the blocking overload.
        CoroutineScope(workerDispatcher).launch {
            val configurations = getConfigs(coldFetch,fallbackWithOfflineValue)
            DebugLogger.debug("Config JSON: $configurations")
            if (configurations == null) {
                DebugLogger.debug("Configuration data is unavailable.")
                withContext(callbackDispatcher) {
                    onComplete(null)
                }
                return@launch
            }
            val value = getValueFor(configurations, paramName)
            withContext(callbackDispatcher) {
                onComplete(value)
            }
        }
    }

    /**
     * This function can accept two types of arguments:
     * 1. Two arguments of type String and a callback function:
     *    - The first argument is the parameter name.
     *    - The second argument is a callback function that takes a single String argument as it's fetched new or cached data ,or null.
     *
     * 2. Two arguments of type HashMap<String, String?> and a callback function:
     *    - The first argument is a HashMap where the keys are strings and the values are nullable strings.
     *    - The second argument is a callback function that takes a HashMap<String, String?> as an argument.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchValues(
        paramValueMap: HashMap<String, String?>,
        onComplete: (HashMap<String, String?>) -> Unit,
        coldFetch: Boolean = false,
        fallbackWithOfflineValue: Boolean = false
    ) {
        // This always runs on IO and calls back on Main directly, whatever workerDispatcher and
        // callbackDispatcher are set to.
        CoroutineScope(Dispatchers.IO).launch {
            val configurations = getConfigs(coldFetch,fallbackWithOfflineValue)
            if (configurations == null) {
                DebugLogger.debug("Configuration data is unavailable.")
                withContext(Dispatchers.Main) {
                    // When nothing can be loaded, the callback gets the map with its values
                    // untouched.
                    onComplete(paramValueMap)
                }
                return@launch
            }
            DebugLogger.debug("Config JSON: $configurations")
            val keySet = paramValueMap.keys
            for (key in keySet) {
                val value = getValueFor(configurations,
                    key
                )
                paramValueMap[key] = value
            }
            withContext(Dispatchers.Main) { onComplete(paramValueMap) }
        }
    }


    /**
     * This replaces any values already set for this key. The values are compared against "else"
     * criteria in getValueFor.
     */
    fun setCustomConditionValue(conditionKey: String, values: List<String>) {
        customConditionCriterion.put(conditionKey, values)
    }

    /**
     * A single value is stored as a one-element list.
     */
    fun setCustomConditionValue(conditionKey: String, value: String) {
        customConditionCriterion.put(conditionKey, listOf(value))
    }

    /**
     * Despite the name, this is true when the lists share at least one element, e.g. main
     * ["a","b"] and sub ["b","c"] give true. An empty subList always gives false.
     */
    private fun isSubset(mainList: List<String>, subList: List<String>): Boolean {
        subList.forEach { item ->
            if (mainList.contains(item))
                return true
        }
        return false
    }

}
