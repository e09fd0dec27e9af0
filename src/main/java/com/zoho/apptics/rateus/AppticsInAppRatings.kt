/*
 * Drives the in-app rating prompt: it turns a remote JSON configuration into rating criteria,
 * counts events, screens and session lengths against them, and shows a prompt when a criteria is
 * met. Configuration enters through onInit, first from the cached response in preferences and then
 * from the network flow, and getCriterion fills the criterion array that addEvent, addScreen and
 * addSession read. Hit counters live in three maps shared under RATE_US_LOCK; writeProgress saves
 * them to preferences and getProgress restores them. When checkCriteria finds a fulfilled
 * criteria, showDynamicPopup applies the stored display limits and then tries Play Core, a custom
 * callback, a Flutter callback or the built-in dialog.
 */
package com.zoho.apptics.rateus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.LongSparseArray
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.core.AppticsModule
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Single shared instance, so the criteria, counters and popup settings below are process-wide
 * state.
 */
object AppticsInAppRatings : AppticsModule() {
    /**
     * Each lifecycle getter here builds a new object on every read, because these are computed
     * properties rather than stored values.
     */
    override val moduleName: Modules
        get() = Modules.IN_APP_RATING
    override val moduleActivityLifeCycle: AppticsInAppRatingsActivityLifeCycle
        get() = AppticsInAppRatingsActivityLifeCycle()
    override val moduleAppLifeCycle: AppticsInAppRatingsAppLifeCycle
        get() = AppticsInAppRatingsAppLifeCycle()
    override val moduleFragmentLifeCycle: AppticsInAppRatingsFragmentLifeCycle
        get() = AppticsInAppRatingsFragmentLifeCycle()

    /**
     * Outcome codes for the popup: 1 for rating in the store, 0 for sending feedback, -1 for
     * postponing.
     */
    enum class PopupAction(val value: Int) {
        RATE_IN_STORE_CLICKED(1),
        SEND_FEEDBACK_CLICKED(0),
        LATER_CLICKED(-1)
    }

    enum class PopupSource(val value: Int) {
        STATIC(2),
        DYNAMIC(1)
    }


    /**
     * Minimum whole days between showings, checked in showDynamicPopup only after the user has
     * cancelled an earlier popup.
     */
    var daysBeforeShowingPopupAgain: Int = 10

    /**
     * Cap compared with the persisted timesShown counter; clearCriterionAndProgress resets that
     * counter to 0.
     */
    var maxTimesToShowPopup: Int = 3

    /**
     * Criteria keyed by criteriaid. LongSparseArray keeps keys sorted, so every loop here visits
     * criteria in ascending id order and the lowest fulfilled id wins.
     */
    private val criterion = LongSparseArray<AndCriteria>()

    /**
     * Hit counters: events by group and name, screens by lower-cased name, sessions by duration
     * label such as "11 - 30 Sec". The counting, checking and saving methods touch them under
     * RATE_US_LOCK.
     */
    private val eventsProgress = HashMap<EventGroupInfo, Int>()
    private val screensProgress = HashMap<String, Int>()
    private val sessionsProgress = HashMap<String, Int>()

    /**
     * Guards criterion and the progress maps. Java monitors are reentrant, so checkCriteria taking
     * this lock while addEvent or addScreen already holds it does not deadlock.
     */
    private val RATE_US_LOCK = Object()

    private val sharedPreferences by lazy {
        preference
    }
    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(context) }

    /**
     * When set, showDynamicPopup passes the current activity and the fulfilled criteria id here
     * instead of showing the built-in dialog, and counts it as a showing.
     */
    var customUiCallback: ((Activity, criteriaId: Long) -> Unit)? = null
    /**
     * When true, addEvent and addScreen still count hits but return before checking criteria;
     * showPopupIfCriteriaFulfilled ignores this flag.
     */
    var disableAutoPromptOnFulFillingCriteria = false
    /**
     * Enables the Flutter path, tried after the custom callback; the popup is marked as shown even
     * when flutterUiCallBack is null.
     */
    var flutterRateUsEnabled = false
    var flutterUiCallBack: ((criteriaId: Long) -> Unit)? = null
    /**
     * When true and Play Services reports success, the Play Core review flow is used before any
     * other display path.
     */
    var showAndroidPlayCoreAlertOnFulFillingCriteria = false

    /**
     * Installer package name, from getInstallSourceInfo on API 30 and later and from the older
     * call below that; null when the platform does not know it.
     */
    private val installerPackage get(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            context.packageManager.getInstallerPackageName(context.packageName)
        }
    }

    /**
     * True when the app's flags carry FLAG_DEBUGGABLE; lets debug builds reach the popup even
     * without a store installer.
     */
    private val isDebugBuild get(): Boolean {

        val pm = context.packageManager
        val appInfo = pm.getApplicationInfo(context.packageName, ApplicationInfo.FLAG_DEBUGGABLE)
        return (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    /**
     * Raw text of the last configuration accepted from the network, or "" when none is cached;
     * onInit compares new configs with it as strings.
     */
    private val previousSessionResponse
        get(): String {
            return sharedPreferences.getString("lastNetworkResponse", "") ?: ""
        }

    /**
     * A module counts as present when the core returns an id for it.
     */
    internal val isAppticsAnalyticsModuleAvailable get() = getModuleId(Modules.ANALYTICS) != null

    val isAppticsFeedbackModuleAvailable get() = getModuleId(Modules.IN_APP_FEEDBACK) != null

    /**
     * Returns the id of the first criteria, in ascending id order, whose conditions are met, or 0
     * when none is; callers treat 0L as no match. Score-based criteria sum hit count times weight
     * over all conditions: an event of weight 5 hit 3 times plus a screen of weight 2 hit 4 times
     * gives 15 + 8 = 23, which meets a goal of 20. Hit-based criteria need every count to reach
     * its target.
     */
    private fun checkCriteria(): Long {
        synchronized(RATE_US_LOCK) {
            // With no progress at all nothing is evaluated, so even a criteria without conditions
            // cannot match until something has been counted.
            if (sessionsProgress.isNotEmpty() || eventsProgress.isNotEmpty() || screensProgress.isNotEmpty()) {
                criteriaLoop@ for (j in 0 until criterion.size()) {
                    // The score starts again for every criteria checked in this call
                    var score = 0
                    val criteriaId = criterion.keyAt(j)
                    val criteria = criterion.valueAt(j)

                    // For hit-based criteria the map value is the target count; for score-based
                    // ones the same value is the weight. A counter never hit counts as 0.
                    for (eventGroupInfo in criteria.eventsCriteria.keys) {
                        val hitCount = eventsProgress[eventGroupInfo] ?: 0
                        val targetHitCount = criteria.eventsCriteria[eventGroupInfo] ?: 0

                        if (criteria.isScoreBased) {
                            score += hitCount * targetHitCount
                        } else {
                            if (hitCount < targetHitCount) {
                                DebugLogger.debug("AppticsRatings- The event hit count condition has not been fulfilled. Event Hit Count: $hitCount Hit Count target: $targetHitCount")
                                // One unmet condition skips the rest of this criteria and moves on
                                // to the next id.
                                continue@criteriaLoop
                            }
                        }
                    }

                    for (entry in criteria.screensCriteria.entries) {
                        val screenName = entry.key
                        val targetHitCount = entry.value
                        val hitCount = screensProgress[screenName] ?: 0

                        if (criteria.isScoreBased) {
                            score += hitCount * targetHitCount
                        } else if (hitCount < targetHitCount) {
                            DebugLogger.debug("AppticsRatings- The screen hit count condition has not been fulfilled. Screen Hit Count: $hitCount Hit Count target: $targetHitCount")
                            continue@criteriaLoop
                        }
                    }

                    // Session keys are labels built in populateAndCriteria and addSession; they
                    // only match when the strings are equal.
                    for (entry in criteria.sessionCriteria.entries) {
                        val sessionDuration = entry.key
                        val targetHitCount = entry.value
                        val hitCount = sessionsProgress[sessionDuration] ?: 0

                        if (criteria.isScoreBased) {
                            score += hitCount * targetHitCount
                        } else if (hitCount < targetHitCount) {
                            DebugLogger.debug("AppticsRatings- The session hit count condition has not been fulfilled. Session Hit Count: $hitCount Hit Count target: $targetHitCount")
                            continue@criteriaLoop
                        }
                    }

                    // A hit-based criteria that reaches this point has passed every condition,
                    // including the case where it has none.
                    if (criteria.isScoreBased) {
                        if (score >= criteria.totalScore) {
                            DebugLogger.debug("AppticsRatings- The score fulfills the criteria.")
                            return criteriaId
                        }
                    } else {
                        DebugLogger.debug("AppticsRatings- The hit count fulfills the criteria.")
                        return criteriaId
                    }
                }
            } else {
                DebugLogger.debug("AppticsRatings- The criteria were empty due to the empty value of sessions, events, and screens.")
            }
        }
        return 0
    }

    /**
     * Restores counters from the JSON written by writeProgress: arrays "session", "screen" and
     * "event", each entry carrying a hitcount that overwrites the in-memory value. Absent arrays
     * are skipped. Text that does not parse, such as the empty string clearCriterionAndProgress
     * stores, throws and is logged, and entries read before the error stay in place.
     */
    private fun getProgress() {
        val criteriaProgress = sharedPreferences.getString("criteriaProgressed", null)
        if (criteriaProgress != null) {
            try {
                val json = JSONObject(criteriaProgress)
                val sessionCriteria = json.optJSONArray("session")
                if (sessionCriteria != null) {
                    for (i in 0 until sessionCriteria.length()) {
                        val sessionJson = sessionCriteria.getJSONObject(i)
                        val duration = sessionJson.getString("duration")
                        val hitCount = sessionJson.getInt("hitcount")
                        sessionsProgress[duration] = hitCount
                    }
                }
                val screenCriteria = json.optJSONArray("screen")
                if (screenCriteria != null) {
                    for (i in 0 until screenCriteria.length()) {
                        val screenJson = screenCriteria.getJSONObject(i)
                        // Lower-cased with Locale.ROOT so keys match those built in addScreen and
                        // populateAndCriteria.
                        val screenName = screenJson.getString("screenname").lowercase(Locale.ROOT)
                        val screenHitCount = screenJson.getInt("hitcount")
                        screensProgress[screenName] = screenHitCount
                    }
                }
                val eventCriteria = json.optJSONArray("event")
                if (eventCriteria != null) {
                    for (i in 0 until eventCriteria.length()) {
                        val eventJson = eventCriteria.getJSONObject(i)
                        val eventGroup = eventJson.getString("group")
                        val eventName = eventJson.getString("event")
                        val eventHitCount = eventJson.getInt("hitcount")
                        eventsProgress[EventGroupInfo(eventGroup, eventName)] = eventHitCount
                    }
                }
            } catch (e: Throwable) {
                DebugLogger.error("AppticsRatings: \n ${e.stackTraceToString()}")
            }
        }
    }

    /**
     * Treats only a zero status from GoogleApiAvailability as available.
     */
    private fun isGooglePlayServiceAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return if (status != 0) {
            false
        } else {
            true
        }
    }

    /**
     * Checks whether any installed activity resolves a view intent for the app's store page; a
     * browser that can open the link also makes this true.
     */
    private fun isGooglePlayStoreAvailable(context: Context): Boolean {
        val packageName = context.packageName
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent.resolveActivity(context.packageManager) != null
    }

    /**
     * Fills andCriteria from one criteria object. "anchorpoint" is required, since getJSONObject
     * throws without it, and a non-empty one marks the criteria as anchored, so it is evaluated
     * only when one of its anchor events or screens is seen. Screen and event weightages become
     * the map values that checkCriteria uses as weights or targets.
     */
    private fun populateAndCriteria(andCriteria: AndCriteria, obj: JSONObject): AndCriteria {
        val anchor = obj.getJSONObject("anchorpoint")
        if (anchor.length() > 0) {
            andCriteria.isAnchorAvailable = true
            val anchorEventsConf = anchor.optJSONObject("eventconf")
            if (anchorEventsConf != null) {
                val eventsArray = anchorEventsConf.getJSONArray("events")
                val group = anchorEventsConf.getString("group")
                for (i in 0 until eventsArray.length()) {
                    val eventJson = eventsArray.getJSONObject(i)
                    val eventName = eventJson.getString("name")
                    // Keyed by group, so with several anchor events in one group only the last
                    // name read is kept.
                    andCriteria.anchorEventsAndGroups[group] = eventName
                }
            }
            val anchorScreenConf = anchor.optJSONObject("screenconf")
            if (anchorScreenConf != null) {
                val screensArray = anchorScreenConf.getJSONArray("screens")
                for (i in 0 until screensArray.length()) {
                    val screenJson = screensArray.getJSONObject(i)
                    val screenName = screenJson.getString("name")
                    andCriteria.anchorScreens.add(screenName.lowercase(Locale.ROOT))
                }
            }
        } else {
            andCriteria.isAnchorAvailable = false
        }
        val screenCriteria = obj.optJSONArray("screenconf")
        if (screenCriteria != null) {
            for (i in 0 until screenCriteria.length()) {
                val screenInfo = screenCriteria.getJSONObject(i)
                val screenWeightage = screenInfo.getInt("weightage")
                val screensArray = screenInfo.getJSONArray("screens")
                for (i in 0 until screensArray.length()) {
                    val screenJson = screensArray.getJSONObject(i)
                    val screenName = screenJson.getString("name")
                    // A screen listed under several weightage groups keeps the weightage of the
                    // last group read.
                    andCriteria.screensCriteria[screenName.lowercase(Locale.ROOT)] =
                        screenWeightage
                }
            }
        }
        val eventCriteria = obj.optJSONArray("eventconf")
        if (eventCriteria != null) {
            for (j in 0 until eventCriteria.length()) {
                val eventObj = eventCriteria.getJSONObject(j)
                val eventWeightage = eventObj.getInt("weightage")
                val eventGroup = eventObj.getString("group")
                val eventsArray = eventObj.getJSONArray("events")
                for (i in 0 until eventsArray.length()) {
                    val eventJson = eventsArray.getJSONObject(i)
                    val eventName = eventJson.getString("name")
                    andCriteria.eventsCriteria[EventGroupInfo(
                        eventGroup,
                        eventName
                    )] =
                        eventWeightage
                }
            }
        }
        val sessionCriteria = obj.optJSONObject("session")
        if (sessionCriteria != null) {
            val sessionDuration = sessionCriteria.getJSONObject("sessionduration")
            val min = sessionDuration.getInt("min")
            val max = sessionDuration.optInt("max")
            // Builds the same label addSession produces: min 11 with max 30 gives "11 - 30 Sec",
            // while min 181 with a missing or zero max gives "181+ Sec".
            val duration = if (max != 0) "$min - $max Sec" else "$min+ Sec"
            // Only one session condition per criteria is read, and its value is a target hit
            // count.
            andCriteria.sessionCriteria[duration] = sessionCriteria.getInt("hitcount")
        }
        return andCriteria
    }

    /**
     * Shows the rating prompt for criteriaId unless stored limits forbid it. Gates run in order:
     * the showing cap, then the last-shown date, then the display paths Play Core, custom
     * callback, Flutter callback and built-in dialog; the first path that applies returns.
     */
    private fun showDynamicPopup(criteriaId: Long) {
        //Not boundChecking the criteria variable as it is checked from caller
        if (sharedPreferences.getInt("timesShown", 0) >= maxTimesToShowPopup) {
            DebugLogger.debug("AppticsRatings- Popups are already displayed.")
            return
        }
        val lastShownDate = sharedPreferences.getString("lastShownDate", "") ?: ""
        val isPopupCancelled = sharedPreferences.getBoolean("isPopupCancelled", false)

        // A recorded showing without a later cancellation blocks every further popup until
        // clearCriterionAndProgress resets the date.
        if (lastShownDate.isNotEmpty()) {
            if (!isPopupCancelled) {
                DebugLogger.debug("AppticsRatings- The user may have provided a rating or submitted feedback.")
                return
            }
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            // Formatting and reparsing today drops the time of day, so both dates are midnights
            // and the difference comes out in whole days.
            val now: Date? = sdf.parse(sdf.format(Date()))
            val lastDate: Date? = sdf.parse(lastShownDate)
            if (now != null && lastDate != null) {
                // Milliseconds divided by 86,400,000: a popup last shown seven days ago gives 7,
                // which is below the default of 10, so nothing is shown.
                val differenceInDate = ((now.time - lastDate.time) / (1000 * 60 * 60 * 24)).toInt()
                if (differenceInDate < daysBeforeShowingPopupAgain) {
                    DebugLogger.debug("AppticsRatings- The popup should not appear until a specified number of days have passed.")
                    return
                }
            }
        }
        // Returns once the Play Core flow is started, even if no activity is current;
        // markPopupShown then runs only from that flow's completion listener.
        if (showAndroidPlayCoreAlertOnFulFillingCriteria) {
            if (isGooglePlayServiceAvailable(context)) {
                showPlayCoreRatingsPopup()
                DebugLogger.debug("AppticsRatings- The Play Core rating popup was displayed.")
                return
            }
        }

        // Without a custom callback, only installs from the store installer or debug builds go on
        // to the Flutter and dialog paths.
        if (installerPackage != "com.android.vending" && customUiCallback == null && !isDebugBuild) {
            DebugLogger.debug("AppticsRatings- This application is not installed from the Play Store or custom UI Callback is null.")
            return
        }
        if (customUiCallback != null) {
            // With no current activity, control falls through to the Flutter and dialog paths.
            val activity = currentActivity
            if (activity != null) {
                customUiCallback?.invoke(activity, criteriaId)
                DebugLogger.debug("AppticsRatings- Custom UI callback invoked.")
                markPopupShown()
                return
            }
        }

        if (flutterRateUsEnabled) {
            flutterUiCallBack?.invoke(criteriaId)
            DebugLogger.debug("AppticsRatings- Flutter callback invoked.")
            markPopupShown()
            return
        }

        val playStoreAvailable = isGooglePlayStoreAvailable(context)
        if (!playStoreAvailable) {
            DebugLogger.debug("AppticsRatings- Play Store is not available on your device.")
            return
        }
        try {
            // The dialog reads its criteria id and theme from these arguments. It is added only to
            // an AppCompatActivity; with any other activity nothing is shown or counted.
            val appticsRateUs: Fragment = AppticsInAppRatingsDialog()
            val bundle = Bundle()
            bundle.putLong("criteriaid", criteriaId)
            bundle.putInt("theme", popupThemeRes)
            appticsRateUs.setArguments(bundle)
            val activity = currentActivity
            if (activity is AppCompatActivity) {
                activity.supportFragmentManager.beginTransaction().addToBackStack("appticsRateUs")
                    .add(appticsRateUs, "appticsrateus").commit()
                markPopupShown()
            }
        } catch (e: Throwable) {
            DebugLogger.error("AppticsRatings: \n ${e.stackTraceToString()}")
        }
    }

    /**
     * Requests review info and then launches the review flow on the activity captured now; both
     * steps complete asynchronously. A successful launch counts as a showing and also sets
     * isPopupCancelled, so the day gap in showDynamicPopup applies to later prompts. A failed
     * request does nothing; a failed launch is only logged.
     */
    private fun showPlayCoreRatingsPopup() {
        val activity: Activity? = currentActivity

        if (activity != null) {
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener {task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    if (reviewInfo != null) {
                        reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {task ->
                            if (task.isSuccessful) {
                                DebugLogger.debug("AppticsRatings- The Play Core rating popup might be displayed.")
                                markPopupShown()
                                onUserCancelled()
                            } else {
                                task.exception?.printStackTrace()
                                DebugLogger.debug(
                                    null,
                                    task.exception
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts one hit of an event and may trigger the popup. The first criteria, in id order, that
     * lists the event adds one to its counter and ends the loop, so the counter rises by one
     * however many criteria share the event. Criteria visited before it that only anchor on the
     * event still run checkCriteria, and the loop continues past them.
     */
    internal fun addEvent(eventGroupInfo: EventGroupInfo) {
        synchronized(RATE_US_LOCK) {
            val criteriaSize = criterion.size()
            for (j in 0 until criteriaSize) {
                val criteriaId = criterion.keyAt(j)
                val criteria = criterion.valueAt(j)
                if (criteria.eventsCriteria.containsKey(eventGroupInfo)) {
                    if (eventsProgress.containsKey(eventGroupInfo)) {
                        val value = eventsProgress[eventGroupInfo]
                        eventsProgress[eventGroupInfo] = (value ?: 0) + 1
                    } else {
                        eventsProgress[eventGroupInfo] = 1
                    }
                    // Returns after counting, so progress keeps growing while automatic prompts
                    // are off.
                    if (disableAutoPromptOnFulFillingCriteria) {
                        DebugLogger.debug("AppticsRatings- Automatic rating prompts are disabled.")
                        return
                    }
                    // An anchored criteria triggers a check only when the event's group is an
                    // anchor key and its name is among the anchor values, tested separately;
                    // checkCriteria then evaluates every criteria, not only this one.
                    if (criteria.isAnchorAvailable) {
                        if (criteria.anchorEventsAndGroups.containsKey(eventGroupInfo.groupName) && criteria.anchorEventsAndGroups.containsValue(
                                eventGroupInfo.eventName
                            )
                        ) {
                            val criteriaIdFulFilled = checkCriteria()
                            if (criteriaIdFulFilled != 0L) {
                                DebugLogger.debug("AppticsRatings- The show dynamic popup method was invoked using the anchor point.")
                                DebugLogger.debug("AppticsRatings- event name: " + eventGroupInfo.eventName + " group name: " + eventGroupInfo.groupName)
                                showDynamicPopup(criteriaIdFulFilled)
                            }
                        }
                    } else {
                        val criteriaIdFulFilled = checkCriteria()
                        if (criteriaIdFulFilled != 0L) {
                            DebugLogger.debug("AppticsRatings- The show dynamic popup method was invoked using without the anchor point.")
                            DebugLogger.debug("AppticsRatings- event name: " + eventGroupInfo.eventName + " group name: " + eventGroupInfo.groupName)
                            showDynamicPopup(criteriaIdFulFilled)
                        }
                    }
                    break
                } else {
                    if (criteria.isAnchorAvailable) {
                        if (criteria.anchorEventsAndGroups.containsKey(eventGroupInfo.groupName) && criteria.anchorEventsAndGroups.containsValue(
                                eventGroupInfo.eventName
                            )
                        ) {
                            DebugLogger.debug("AppticsRatings- The show dynamic popup method was invoked using the anchor point.")
                            DebugLogger.debug("AppticsRatings- event name: " + eventGroupInfo.eventName + " group name: " + eventGroupInfo.groupName)
                            val criteriaIdFulFilled = checkCriteria()
                            if (criteriaIdFulFilled != 0L) {
                                showDynamicPopup(criteriaIdFulFilled)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as addEvent, applied to screens through the lower-cased name and anchorScreens.
     */
    internal fun addScreen(name: String) {
        synchronized(RATE_US_LOCK) {
            var screenName = name
            screenName = screenName.lowercase(Locale.ROOT)
            val criteriaSize = criterion.size()
            for (j in 0 until criteriaSize) {
                val criteriaId = criterion.keyAt(j)
                val criteria = criterion.valueAt(j)
                if (criteria.screensCriteria.containsKey(screenName)) {
                    if (screensProgress.containsKey(screenName)) {
                        val value = screensProgress[screenName]
                        screensProgress[screenName] = (value ?: 0) + 1
                    } else {
                        screensProgress[screenName] = 1
                    }
                    if (disableAutoPromptOnFulFillingCriteria) {
                        DebugLogger.debug("AppticsRatings- Automatic rating prompts are disabled.")
                        return
                    }
                    if (criteria.isAnchorAvailable) {
                        if (criteria.anchorScreens.contains(screenName)) {
                            val criteriaIdFulFilled = checkCriteria()
                            if (criteriaIdFulFilled != 0L) {
                                DebugLogger.debug("AppticsRatings- The show dynamic popup method was invoked using the anchor point.")
                                DebugLogger.debug("AppticsRatings- Screen Name: $screenName")
                                showDynamicPopup(criteriaIdFulFilled)
                            }
                        }
                    } else {
                        val criteriaIdFulFilled = checkCriteria()
                        if (criteriaIdFulFilled != 0L) {
                            DebugLogger.debug("AppticsRatings- The show dynamic popup method was invoked using without the anchor point.")
                            DebugLogger.debug("AppticsRatings- Screen Name: $screenName")
                            showDynamicPopup(criteriaIdFulFilled)
                        }
                    }
                    break
                } else {
                    if (criteria.isAnchorAvailable) {
                        if (criteria.anchorScreens.contains(screenName)) {
                            val criteriaIdFulFilled = checkCriteria()
                            if (criteriaIdFulFilled != 0L) {
                                DebugLogger.debug("AppticsRatings- The show dynamic popup method was invoked using the anchor point.")
                                DebugLogger.debug("AppticsRatings- Screen Name: $screenName")
                                showDynamicPopup(criteriaIdFulFilled)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts a finished session into a duration bucket. It never checks criteria, so a resulting
     * popup waits for the next event, screen or explicit check. Sessions under 2 seconds are
     * ignored; 45 seconds lands in "31 - 60 Sec" and is counted only when some criteria has a
     * condition for that label.
     */
    internal fun addSession(durationInSec: Int) {
        synchronized(RATE_US_LOCK) {
            val duration = durationInSec
            if (duration >= 2) {
                // Labels must equal those built by populateAndCriteria; the first label starts at
                // 0 although only 2 to 10 seconds reach it.
                val durationDetails = if (duration in 2..10) {
                    "0 - 10 Sec"
                } else if (duration in 11..30) {
                    "11 - 30 Sec"
                } else if (duration in 31..60) {
                    "31 - 60 Sec"
                } else if (duration in 61..180) {
                    "61 - 180 Sec"
                } else {
                    "181+ Sec"
                }
                val criteriaSize = criterion.size()
                for (j in 0 until criteriaSize) {
                    val criteriaId = criterion.keyAt(j)
                    val criteria = criterion.valueAt(j)
                    if (criteria.sessionCriteria.containsKey(durationDetails)) {
                        if (sessionsProgress.containsKey(durationDetails)) {
                            val value = sessionsProgress[durationDetails]
                            sessionsProgress[durationDetails] = (value ?: 0) + 1
                        } else {
                            sessionsProgress[durationDetails] = 1
                        }
                    }
                }
            } else {
                DebugLogger.debug("AppticsRatings- The session duration is less than 2 seconds.")
            }
        }
    }

    /**
     * Drops all criteria and counters under the lock, then resets saved progress and display
     * history, so the showing cap and the day gap start over.
     */
    internal fun clearCriterionAndProgress() {
        synchronized(RATE_US_LOCK) {
            criterion.clear()
            sessionsProgress.clear()
            screensProgress.clear()
            eventsProgress.clear()
        }
        // Clearing old progressed
        sharedPreferences.edit()
            .putString("criteriaProgressed", "")
            .putInt("timesShown", 0)
            .putString("lastShownDate", "")
            .putBoolean("isPopupCancelled", false)
            .apply()
    }

    /**
     * Records a showing: stores today's date as dd/MM/yyyy, the format showDynamicPopup parses,
     * and adds one to timesShown. apply() updates the in-memory preferences at once, so a
     * following showDynamicPopup call sees the new values.
     */
    fun markPopupShown() {
        val currentDate = Date()
        val todayDate: String = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(currentDate)
        val showTimes = sharedPreferences.getInt("timesShown", 0)
        sharedPreferences.edit()
            .putString("lastShownDate", todayDate)
            .putInt("timesShown", showTimes + 1)
            .apply()
        DebugLogger.debug("AppticsRatings- The rating popup displays and is marked.")
    }

    /**
     * Registers the event listener when the analytics module is present, restores criteria from
     * the cached config before the saved counters, and then listens for network configs.
     */
    override fun onInit() {
        DebugLogger.debug("AppticsRatings: Ratings module onInit")

        if (isAppticsAnalyticsModuleAvailable)
        {
            DebugLogger.debug("AppticsRatings: Adding events listner.")
            AppticsEvents.addListener(AppticsInAppRatingEventListener())
        }
        try {
            val data = previousSessionResponse
            if (data.length > 0) {
                getCriterion(JSONObject(data))
            }
            getProgress()
        } catch (e: Throwable) {
            DebugLogger.error("AppticsRatings: \n ${e.stackTraceToString()}")
        }

        // collectLatest cancels the previous block when a new config arrives. A config whose text
        // differs from the cached one wipes criteria, counters and display history before being
        // cached and parsed; identical text changes nothing.
        CoroutineScope(Dispatchers.IO).launch {
            DebugLogger.debug("AppticsRatings: Listening for Ratings configs.")

            ratingsModuleConfiguration.collectLatest {
                DebugLogger.debug("AppticsRatings: Configs from network received.")
                DebugLogger.debug("AppticsRatings: ${it.toString()}")
                if (it != null) {
                    if (previousSessionResponse != it.toString()) {
                        DebugLogger.debug("AppticsRatings: Local configs not matching Network config.")
                        clearCriterionAndProgress()
                        sharedPreferences.edit()
                            .putString("lastNetworkResponse", it.toString()).apply()
                        getCriterion(it)
                    }
                }
            }
        }

    }

    /**
     * Marks the popup as dismissed, so showDynamicPopup allows a new showing after
     * daysBeforeShowingPopupAgain days instead of blocking it.
     */
    fun onUserCancelled() {
        sharedPreferences.edit().putBoolean("isPopupCancelled", true).apply()
    }

    /**
     * Opens the app's store page in a new task, clearing activities above it if that task already
     * exists.
     */
    fun openStore(activity: Activity) {
        val appPackageName = activity.packageName
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }

    /**
     * Builds an engagement record for the given criteria, using 0 when the id is null, fills in
     * the current screen and device state, and hands it to the engagement manager.
     */
    fun sendStats(criteriaId: Long?) {
        val ratingsEngagement = AppticsInAppRatingsEngagement(
            criteriaId ?: 0,
            sessionStartTime
        )
        val currentActivity = currentActivity
        if (currentActivity != null) {
            ratingsEngagement.screenName = currentActivity.javaClass.canonicalName ?: ""
        }
        ratingsEngagement.networkStatus = networkStatus
        ratingsEngagement.serviceProvider = serviceProvider
        ratingsEngagement.orientation = orientation.value
        ratingsEngagement.battery = batteryLevel
        ratingsEngagement.ram = totalRAM
        val ratingsEngagementJSON = ratingsEngagement.asJSON()
        DebugLogger.debug("AppticsRatings- AppticsInAppRatingEngagement stats JSONObject: $ratingsEngagementJSON")

        engagementManager.processEngagement(ratingsEngagement)
    }

    /**
     * Runs the same check as automatic prompting but ignores disableAutoPromptOnFulFillingCriteria
     * and anchors; the display limits in showDynamicPopup still apply.
     */
    fun showPopupIfCriteriaFulfilled() {
        val criteriaIdFulFilled = checkCriteria()
        if (criteriaIdFulFilled != 0L) {
            showDynamicPopup(criteriaIdFulFilled)
        }
    }

    /**
     * Parses score-based criteria, which also carry goalscore, and then hit-based ones into
     * criterion, replacing any entry with the same id. A parse error stops the rest of the parsing
     * and keeps the criteria already put.
     */
    private fun getCriterion(response: JSONObject) {
        synchronized(RATE_US_LOCK) {
            try {
                val ratingConfiguration = response.getJSONObject("criteria")
                val scoreBased = ratingConfiguration.optJSONArray("scorebased")
                val hitBased = ratingConfiguration.optJSONArray("hitbased")
                if (scoreBased != null) {
                    for (i in 0 until scoreBased.length()) {
                        val scoreCriteriaObj = scoreBased.getJSONObject(i)
                        val criteriaId = scoreCriteriaObj.getLong("criteriaid")
                        val andCriteria = AndCriteria(HashMap(), HashMap(), HashMap(), true)
                        andCriteria.totalScore = scoreCriteriaObj.getInt("goalscore")
                        criterion.put(criteriaId, populateAndCriteria(andCriteria, scoreCriteriaObj))
                    }
                }
                if (hitBased != null) {
                    for (i in 0 until hitBased.length()) {
                        val hitCriteria = hitBased.getJSONObject(i)
                        val criteriaId = hitCriteria.getLong("criteriaid")
                        val andCriteria = AndCriteria(HashMap(), HashMap(), HashMap(), false)
                        criterion.put(criteriaId, populateAndCriteria(andCriteria, hitCriteria))
                    }
                }
                DebugLogger.debug("AppticsRatings- Criteria Array: $criterion")
            } catch (e: Exception) {
                DebugLogger.debug("AppticsRatings: \n ${e.stackTraceToString()}")
            }
        }
    }

    /**
     * Serializes the counters under the lock in the shape getProgress reads, replacing the stored
     * value with exactly what is in memory. Empty categories are left out, which getProgress
     * tolerates through optJSONArray.
     */
    internal fun writeProgress() {
        synchronized(RATE_US_LOCK) {
        try {
            val criteriaProgress = JSONObject()
            val session = JSONArray()
            for (sessionCriteria in sessionsProgress.entries) {
                val sessionObj = JSONObject()
                sessionObj.put("duration", sessionCriteria.key)
                sessionObj.put("hitcount", sessionCriteria.value)
                session.put(sessionObj)
            }
            val events = JSONArray()
            for (eventCriteria in eventsProgress.keys) {
                val eventObj = JSONObject()
                eventObj.put("group", eventCriteria.groupName)
                eventObj.put("event", eventCriteria.eventName)
                eventObj.put("hitcount", eventsProgress[eventCriteria])
                events.put(eventObj)
            }
            val screens = JSONArray()
            for (screensCriteria in screensProgress.entries) {
                val screenObj = JSONObject()
                screenObj.put("screenname", screensCriteria.key)
                screenObj.put("hitcount", screensCriteria.value)
                screens.put(screenObj)
            }
            if (screens.length() > 0) {
                criteriaProgress.put("screen", screens)
            }

            if (events.length() > 0) {
                criteriaProgress.put("event", events)
            }

            if (session.length() > 0) {
                criteriaProgress.put("session", session)
            }

            DebugLogger.debug("AppticsRatings- Progress JSON: $criteriaProgress")
            sharedPreferences.edit()
                .putString("criteriaProgressed", criteriaProgress.toString()).apply()
        } catch (e: Throwable) {
            DebugLogger.error("AppticsRatings: \n ${e.stackTraceToString()}")
        }
        }
    }

}
