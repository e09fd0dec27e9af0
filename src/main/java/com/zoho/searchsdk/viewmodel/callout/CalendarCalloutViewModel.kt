/*
 * Wraps one CalendarCallout so the search UI can read event fields, optionally backed by a
 * CalendarResultViewModel whose non-null values win over the callout's own for ids, times,
 * location, host and color. Status and color codes are turned into colors and strings from the SDK
 * application context's resources. displayStartTime builds relative "starts in" text from the
 * current clock and, when no result view model is present, writes a color code back into the
 * callout. The color property then reads that code back, and getBackgroundColor and getTextColor
 * turn it into colors, so call displayStartTime before reading color if the code should match the
 * current time. Calendar service display names are looked up in the database and cached per
 * service id.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.CalendarCallout
import com.zoho.search.android.client.model.callout.EventAttendeeData
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.data.DBQueryUtil
import com.zoho.searchsdk.util.DateUtils
import com.zoho.searchsdk.util.ZOSUtil
import com.zoho.searchsdk.viewmodel.search.CalendarResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import java.util.HashMap
import java.util.concurrent.TimeUnit

class CalendarCalloutViewModel : CalloutViewModel {

    /**
     * Event data read by every getter; displayStartTime and the timeZone setter also write to it.
     */
    private var calendarCallout: CalendarCallout

    /**
     * Stays null when built with the single-argument constructor, so every getter that checks it
     * falls back to calendarCallout.
     */
    private var calendarResultViewModel: CalendarResultViewModel? = null

    // Caches calendar service display names by service id
    private var idVsDisplayNames: HashMap<String, String>? = null

    /**
     * The cast throws ClassCastException if the result is not a CalendarCallout.
     */
    constructor(abstractCalloutResult: AbstractCalloutResult):super(abstractCalloutResult) {
        calendarCallout = abstractCalloutResult as CalendarCallout
    }

    constructor(abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel) : super(
        abstractCalloutResult,
        resultViewModel) {
        calendarCallout = abstractCalloutResult as CalendarCallout
        // Both casts throw ClassCastException when the arguments are not the calendar types.
        calendarResultViewModel = resultViewModel as CalendarResultViewModel
    }

    override val title: String?
        get() = calendarCallout.title

    /**
     * Codes "0" to "3" match the values displayStartTime stores in the callout's color; null or
     * any other code gets the completed background, the same as "0".
     */
    fun getBackgroundColor(code: String?): Int {
        when (code) {
            "0" -> return ZohoOneSearchSDK.getApplicationContext().resources.getColor(R.color.searchsdk_events_completed_bg)
            "1" -> return ZohoOneSearchSDK.getApplicationContext().resources.getColor(R.color.searchsdk_events_today_bg)
            "2" -> return ZohoOneSearchSDK.getApplicationContext().resources.getColor(R.color.searchsdk_events_tomorrow_bg)
            "3" -> return ZohoOneSearchSDK.getApplicationContext().resources.getColor(R.color.searchsdk_upcoming_events_bg)
        }
        return ZohoOneSearchSDK.getApplicationContext().resources.getColor(R.color.searchsdk_events_completed_bg)
    }

    /**
     * Same code table as getBackgroundColor, giving foreground colors; unknown or null codes fall
     * back to the completed color.
     */
    fun getTextColor(code: String?): Int {
        when (code) {
            "0" -> return ZohoOneSearchSDK.getApplicationContext().resources.getColor(R.color.searchsdk_events_completed)
            "1" -> return ZohoOneSearchSDK.getApplicationContext().resources.getColor(R.color.searchsdk_events_today)
            "2" -> return ZohoOneSearchSDK.getApplicationContext().resources.getColor(R.color.searchsdk_events_tomorrow)
            "3" -> return ZohoOneSearchSDK.getApplicationContext().resources.getColor(R.color.searchsdk_upcoming_events)
        }
        return ZohoOneSearchSDK.getApplicationContext().resources.getColor(R.color.searchsdk_events_completed)
    }

    /**
     * Calendar callouts offer no detail fragment, actions, deep link, email or phone, so these
     * overrides return null or false.
     */
    override val detailFragment: Fragment?
        get() = null

    override val actionList: MutableList<ResultActionObject>?
        get() = null

    override val isDeepLinkingSupported: Boolean get() {
        return false
    }

    override val deepLinkingURI: Uri? get() {
        return null
    }

    override val emailID: String? get() {
        return null
    }

    override val mobileNumber: String? get() {
        return null
    }

    val startDateTimeMS: Long
        get() = calendarCallout.startDateTimeMS

    /**
     * Reads the same callout field as eventEndDateTimeMS below.
     */
    val endDateTimeMS: Long
        get() = calendarCallout.eventEndDateTimeMS

    /**
     * The view model's service id wins only when it is non-null; otherwise the callout's serviceId
     * is used.
     */
    val calendarServiceId: String?
        get() {
            if (calendarResultViewModel != null && calendarResultViewModel?.getCalendarServiceId() != null) {
                return calendarResultViewModel?.getCalendarServiceId()
            }
            return calendarCallout.serviceId
        }

    /**
     * With a result view model its name is returned as is, even null. Without one, the name is
     * served from idVsDisplayNames, or fetched from DBQueryUtil and cached on a miss. A service
     * missing from the database returns "" and is not cached, so later calls query again. Each
     * successful miss calls getCalendarService twice.
     */
    val calendarServiceName: String?
        get() {
            if (calendarResultViewModel != null) {
                return calendarResultViewModel?.getCalendarServiceName()
            } else {
                if (idVsDisplayNames != null) {
                    if (idVsDisplayNames!!.containsKey(calendarCallout.serviceId)) {
                        return idVsDisplayNames!![calendarCallout.serviceId]
                    } else {
                        if (DBQueryUtil.getCalendarService(calendarCallout.serviceId) != null) {
                            val serviceName =
                                DBQueryUtil.getCalendarService(calendarCallout.serviceId).displayName
                            idVsDisplayNames!!.put(calendarCallout.serviceId, serviceName)
                            return serviceName
                        }
                    }
                } else {
                    // Created on the first lookup, so the first call always goes to the database.
                    idVsDisplayNames = HashMap()
                    if (DBQueryUtil.getCalendarService(calendarCallout.serviceId) != null) {
                        val serviceName =
                            DBQueryUtil.getCalendarService(calendarCallout.serviceId).displayName
                        idVsDisplayNames!!.put(calendarCallout.serviceId, serviceName)
                        return serviceName
                    }
                }

            }
            // Reached only when no result view model exists and the database has no service for
            // this id.
            return ""
        }

    val category: String?
        get() = calendarCallout.category

    /**
     * Shares the view model's getEndTime with endTime below, but falls back to the raw endDateTime
     * string, whereas endTime falls back to getEndMonth().
     */
    val endDateTime: String?
        get() {
            if (calendarResultViewModel != null && calendarResultViewModel?.getEndTime() != null) {
                return calendarResultViewModel!!.getEndTime()
            }
            return calendarCallout.endDateTime
        }

    val startDateTime: String?
        get() {
            if (calendarResultViewModel != null && calendarResultViewModel?.getStartTime() != null) {
                return calendarResultViewModel?.getStartTime()!!
            }
            return calendarCallout.getStartDateTime()
        }
    val contactEmail : String?
    get() {
        return calendarCallout.contactEmail
    }

    val lastModifiedBy : String?
    get() {
        return calendarCallout.lastModifiedBy
    }

    /**
     * Status codes 0 to 3 pick accepted, declined, maybe and action-required colors; any other
     * code gets the action-required color, like 3.
     */
    fun getStatusTextColorCode(statusCode: Int): Int {
        when (statusCode) {
            0 -> return ZohoOneSearchSDK.getApplicationContext().resources.getColor(R.color.searchsdk_event_status_accepted)
            1 -> return ZohoOneSearchSDK.getApplicationContext().resources.getColor(R.color.searchsdk_event_status_declined)
            2 -> return ZohoOneSearchSDK.getApplicationContext().resources.getColor(R.color.searchsdk_event_status_maybe)
            3 -> return ZohoOneSearchSDK.getApplicationContext().resources.getColor(R.color.searchsdk_event_status_action_required)
        }
        return ZohoOneSearchSDK.getApplicationContext().resources.getColor(R.color.searchsdk_event_status_action_required)
    }

    val calendarId: String?
        get() {
            if (calendarResultViewModel != null && calendarResultViewModel?.getCalendarId() != null) {
                return calendarResultViewModel?.getCalendarId()
            }
            return calendarCallout.calendarId
        }

    val zsoid: String?
        get() {
            if (calendarResultViewModel != null && calendarResultViewModel?.getZsoid() != null) {
                return calendarResultViewModel?.getZsoid()
            }
            return calendarCallout.zsoid
        }

    /**
     * Same lookup as eventID near the end of the class.
     */
    val eventId: String?
        get() {
            if (calendarResultViewModel != null && calendarResultViewModel?.getEventId() != null) {
                return calendarResultViewModel?.getEventId()
            }
            return calendarCallout.eventID
        }

    /**
     * Returns the text before the first "-" of startDateTime, for example "A-B" gives "A"; a
     * string without "-" or an empty string comes back unchanged. The !! throws if startDateTime
     * is null.
     */
    val startDate: String?
    get() {
        if (calendarCallout.startDateTime!!.isNotEmpty()) {
            if (calendarCallout.startDateTime!!.contains("-")) {
                return calendarCallout.startDateTime!!.split("-".toRegex()).toTypedArray()[0]
            } else {
                return calendarCallout.startDateTime
            }
        }
        return calendarCallout.startDateTime
    }


    val startTime: String
    get() = calendarCallout.startDateTime

    /**
     * All-day events keep the callout's own start string; timed events are formatted from the
     * millisecond start by DateUtils.
     */
    val startTimeMMDDYYY: String?
        get() {
            if(calendarCallout.isAllDay) {
                return calendarCallout.startDateTime
            }
            return DateUtils.getDateMMMDDYYYYFormat(calendarCallout.startDateTimeMS)
        }

    /**
     * Mirrors startTimeMMDDYYY using the all-day end string or the end milliseconds.
     */
    val endTimeMMDDYY: String?
        get() {
            if(calendarCallout.isAllDay) {
                return calendarCallout.endDateTime
            }
            return DateUtils.getDateMMMDDYYYYFormat(calendarCallout.eventEndDateTimeMS)
        }

    val endTime: String?
        get() {
            if (calendarResultViewModel != null && calendarResultViewModel?.getEndTime() != null) {
                return calendarResultViewModel?.getEndTime()
            }
            return calendarCallout.getEndMonth()
        }

    val description: String?
        get() = calendarCallout.description

    /**
     * Same split rule as startDate, applied to endDateTime; a null endDateTime throws at the !!.
     */
    val endDate: String?
    get() {
        if (calendarCallout.endDateTime!!.isNotEmpty()) {
            if (calendarCallout.endDateTime!!.contains("-")) {
                return calendarCallout.endDateTime!!.split("-".toRegex()).toTypedArray()[0]
            } else {
                return calendarCallout.endDateTime
            }
        }
        return calendarCallout.endDateTime
    }

    val location: String?
        get() {
            if (calendarResultViewModel != null && calendarResultViewModel?.getLocation() != null) {
                return calendarResultViewModel?.getLocation()
            }
            return calendarCallout.location
        }

    val userStatus: String?
        get() = calendarCallout.userStatus

    /**
     * Appends the minutes part of a countdown: a count with the plural suffix above 1, the
     * singular suffix at exactly 1, and the few-seconds text only when both minutes and hours are
     * under 1. With hours 2 and mins 0 nothing is added, so the text ends at the hours suffix.
     */
    private fun getMinutesToStart(displayTimeText: StringBuilder, mins: Long, hours: Long): StringBuilder {
        if (mins > 1) {
            displayTimeText.append(mins)
            displayTimeText.append(ZohoOneSearchSDK.getApplicationContext().resources.getString(R.string.searchsdk_calendar_starts_in_Mins))
        }
        if (mins == 1L) {
            displayTimeText.append(mins)
            displayTimeText.append(ZohoOneSearchSDK.getApplicationContext().resources.getString(R.string.searchsdk_calendar_starts_in_Min))
        }
        if (mins < 1 && hours <= 0) {
            displayTimeText.append(ZohoOneSearchSDK.getApplicationContext().resources.getString(R.string.searchsdk_calendar_starts_in_few_seconds))
        }
        return displayTimeText
    }

    /**
     * Delegates wholly to the view model when present, which skips the color writes. Otherwise it
     * picks one case: ended and started gives completed; not ended and starting before the end of
     * today gives started or a countdown with code "1"; starting before the end of tomorrow gives
     * code "2"; later starts give code "3". The clock is read separately in each comparison.
     */
    val displayStartTime: String?
    get() {
        if (calendarResultViewModel != null) {
            return calendarResultViewModel?.getDisplayStartTime()
        }
        var timeTxt = StringBuilder()
        // Positive while the start is still ahead; zero or negative means the event has begun.
        val differenceInTime = calendarCallout.startDateTimeMS - System.currentTimeMillis()
        // This branch leaves the callout's color code unchanged.
        if (calendarCallout.eventEndDateTimeMS < System.currentTimeMillis() && calendarCallout.startDateTimeMS < System.currentTimeMillis()) {
            return ZohoOneSearchSDK.getApplicationContext().resources.getString(R.string.searchsdk_callout_calendar_completed)
        } else if (calendarCallout.eventEndDateTimeMS > System.currentTimeMillis() && calendarCallout.startDateTimeMS
            < DateUtils.getMilliSecsAtStartOfDay() + 24 * 60 * 60 * 1000
        ) {
            // Stored in the callout so the color getter and getBackgroundColor/getTextColor show
            // the today style.
            calendarCallout.color = "1"
            if (differenceInTime <= 0) {
                return ZohoOneSearchSDK.getApplicationContext().resources.getString(R.string.searchsdk_callout_calendar_started)
            } else {

                // Example: 5,400,000 ms ahead gives hours 1 and mins 90 - 60 = 30, so the text is
                // starts-in, "1", the hours suffix, "30" and the plural minutes suffix. 30,000 ms
                // gives hours 0 and mins 0, so the few-seconds text.
                val hours = TimeUnit.MILLISECONDS.toHours(differenceInTime)
                val mins = (TimeUnit.MILLISECONDS.toMinutes(differenceInTime)
                        - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(differenceInTime)))
                if (hours > 0) {
                    timeTxt.append(ZohoOneSearchSDK.getApplicationContext().resources.getString(R.string.searchsdk_calendar_starts_in))
                    timeTxt.append(hours)
                    timeTxt.append(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_calendar_starts_in_hrs))
                    timeTxt = getMinutesToStart(timeTxt, mins, hours)
                } else {
                    timeTxt.append(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_calendar_starts_in))
                    timeTxt = getMinutesToStart(timeTxt, mins, hours)
                }
                return timeTxt.toString()
            }
        } else if (calendarCallout.eventEndDateTimeMS > System.currentTimeMillis()) {
            // The end of tomorrow is the start of today plus 172,800,000 ms; today already failed
            // the earlier check, so this only catches tomorrow.
            if (calendarCallout.startDateTimeMS
                < DateUtils.getMilliSecsAtStartOfDay() + 2 * 24 * 60 * 60 * 1000
            ) {
                calendarCallout.color = "2"
                return ZohoOneSearchSDK.getApplicationContext().resources.getString(R.string.searchsdk_callout_calendar_tomorrow)
            } else {
                calendarCallout.color = "3"
                return ZohoOneSearchSDK.getApplicationContext().resources.getString(R.string.searchsdk_callout_calendar_upcoming)
            }

        } else {
            // Reached when the end is not after now but the start is not yet past, for example
            // when the end equals now; it returns the upcoming text without setting a code.
            return ZohoOneSearchSDK.getApplicationContext().resources.getString(R.string.searchsdk_callout_calendar_upcoming)
        }
    }

    /**
     * Codes 0 to 3 give accepted, declined, maybe and pending texts; any other code also gives
     * pending.
     */
    fun getInvitationStatusFromStatusCode(status: Int): String {

        when (status) {
            0 -> return ZohoOneSearchSDK.getApplicationContext().resources.getString(R.string.searchsdk_callout_calendar_invite_accepted)
            1 -> return ZohoOneSearchSDK.getApplicationContext().resources.getString(R.string.searchsdk_callout_calendar_invite_declined)
            2 -> return ZohoOneSearchSDK.getApplicationContext().resources.getString(R.string.searchsdk_callout_calendar_invite_may_be)
            3 -> return ZohoOneSearchSDK.getApplicationContext().resources.getString(R.string.searchsdk_callout_calendar_invite_pending)
        }
        return ZohoOneSearchSDK.getApplicationContext().resources.getString(R.string.searchsdk_callout_calendar_invite_pending)
    }

    /**
     * Without a view model it builds two lines from ZOSUtil.getEventDateText: element 1 on top,
     * element 0 below. The result must have at least two elements. Empty or null formatted start
     * dates return null.
     */
    val calendarTextImage: SpannableString?
        get() {
            if (calendarResultViewModel != null) {
                return calendarResultViewModel?.getCalendarTextImage()
            } else {
                if (startTimeMMDDYYY == null || startTimeMMDDYYY!!.isEmpty()) {
                    return null
                }
                val calendarStringArr = ZOSUtil.getEventDateText(startTimeMMDDYYY!!.toString())
                // trimIndent drops the common indentation and the leading and trailing blank
                // lines, leaving the two values split by one newline.
                val string = """
                    ${calendarStringArr[1]}
                    ${calendarStringArr[0]}
                    """.trimIndent()
                val spannableStringBuilder =
                    SpannableString(string)
                // The span starts at the length of the first line, which is the newline, so the
                // whole second line is drawn at 70% size.
                spannableStringBuilder.setSpan(
                    RelativeSizeSpan(0.7f),
                    calendarStringArr[1].length,
                    string.length,
                    0
                )
                return spannableStringBuilder
            }
            return null
        }

    /**
     * A non-null view model color wins; otherwise the callout's code is read, which
     * displayStartTime may just have overwritten.
     */
    val color: String?
        get() {
            if (calendarResultViewModel != null && calendarResultViewModel?.getColor() != null) {
                return calendarResultViewModel?.getColor()
            }
            return calendarCallout.getColor()
        }

    val isUserHasEditPermission: Boolean
        get() = calendarCallout.isUserHasEditPermission()

    val isAllDay: Boolean
        get() = calendarCallout.isAllDay()

    val duration: String?
        get() = calendarCallout.duration

    val currentDateStartMS: Long
        get() = calendarCallout.currentDateStartMS

    val endTimeForUserSpecifiedTimeZone: String?
        get() = calendarCallout.endTimeForUserSpecifiedTimeZone

    val startTimeForUserSpecifiedTimeZone: String?
        get() = calendarCallout.startTimeForUserSpecifiedTimeZone

    val priority: String?
        get() = calendarCallout.priority

    val privilege: Int
        get() = calendarCallout.privilege

    val recurrenceId: String?
        get() {
            if (calendarResultViewModel != null && calendarResultViewModel?.getRecurringId() != null) {
                return calendarResultViewModel?.getRecurringId()
            }
            return calendarCallout.getRecurrenceID()
        }

    val userSpecifiedTimeZone: String?
        get() = calendarCallout.userSpecifiedTimeZone

    /**
     * The setter writes through to the callout, so every later read of timeZone sees the new
     * value.
     */
    var timeZone: String?
        get() = calendarCallout.timeZone
        set(value) {
            calendarCallout.setTimeZone(value)
        }

    fun geteTag(): String? = calendarCallout.eTag

    val hostZuid: Long
        get() = calendarCallout.hostZuid

    val hostEmail: String?
        get() = calendarCallout.hostEmail

    val hostName: String?
        get() {
            if (calendarResultViewModel != null && calendarResultViewModel?.getHostName() != null) {
                return calendarResultViewModel?.getHostName()
            }
            return calendarCallout.getHostName()
        }

    /**
     * An unchecked cast; a list holding other element types fails only when an element is read as
     * EventAttendeeData.
     */
    val eventAttendeesList: List<EventAttendeeData>?
        get() = calendarCallout.eventAttendeesList as List<EventAttendeeData>?

    val eventStatus: String?
        get() = calendarCallout.eventStatus

    val url: String?
        get() = calendarCallout.url

    val recurenceRule: String?
        get() = calendarCallout.getRRule()

    val eventEndDateTimeMS: Long
        get() = calendarCallout.eventEndDateTimeMS

    val userEmail: String?
        get() = calendarCallout.userEmail

    val userRole: String?
        get() = calendarCallout.userRole

    /**
     * Same logic as eventId above: the view model's id when non-null, else the callout's eventID.
     */
    val eventID: String?
        get() {
            if (calendarResultViewModel != null && calendarResultViewModel?.getEventId() != null) {
                return calendarResultViewModel?.getEventId()
            }
            return calendarCallout.eventID
        }

}
