/*
 * Adapts a CalendarResult for display; it offers no actions, deep link, detail screen, email or
 * phone, since those methods return false or null. Its main work turns the start and end
 * epoch-millis strings into a label. As a side effect it writes a color code onto the result,
 * which getColor returns and getTextColor maps to a color resource, so getDisplayStartTime must
 * run before the color is read. Calendar service display names come from DBQueryUtil through a
 * static cache shared by all instances. Two static helpers map invitation status codes 0, 1, 2 and
 * others to a color and a text.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.CalendarResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.ZOSUtil;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CalendarResultViewModel extends ResultViewModel {

	private CalendarResult calendarResult;
	/**
	 * Maps service ID to display name for every instance in the process. It is created on the
	 * first getCalendarServiceName call, and only found names are stored, so a missing service is
	 * looked up again on each call.
	 */
	private static HashMap<String,String> idVsDisplayNames;

	public CalendarResultViewModel(AbstractSearchResult dataClass) {
		super(dataClass);
		this.calendarResult=(CalendarResult)dataClass;
	}

	@Override
	public boolean isDeepLinkingSupported() {
		return false;
	}

	@Override
	public Uri getDeepLinkingURI() {
		return null;
	}

	@Override
	public Fragment getDetailFragment() {
		return null;
	}

	@Override
	public List getActionList() {
		// Returns null, not an empty list, so callers must check for null.
		return null;
	}

	@Override
	public String getEmailID() {
		return null;
	}

	@Override
	public String getMobileNumber() {
		return null;
	}

	public String getCalendarId() {
		return calendarResult.getCalendarId();
	}

	public String getCalendarServiceId() {
		return calendarResult.getServiceId();
	}

	/**
	 * On a cache miss the database is queried twice, once for the null check and once for the
	 * name; if it has no such service the result is "" and nothing is cached.
	 */
	public String getCalendarServiceName() {
		if(idVsDisplayNames != null) {
			if(idVsDisplayNames.containsKey(calendarResult.getServiceId())){
				return idVsDisplayNames.get(calendarResult.getServiceId());
			}
			else{
				if(DBQueryUtil.getCalendarService(calendarResult.getServiceId()) != null){
					String serviceDisplayName = DBQueryUtil.getCalendarService(calendarResult.getServiceId()).getDisplayName();
					idVsDisplayNames.put(calendarResult.getServiceId(),serviceDisplayName);
					return serviceDisplayName;
				}
			}
		}
		else{
			idVsDisplayNames = new HashMap<>();
			if(DBQueryUtil.getCalendarService(calendarResult.getServiceId()) != null){
				String serviceDisplayName = DBQueryUtil.getCalendarService(calendarResult.getServiceId()).getDisplayName();
				idVsDisplayNames.put(calendarResult.getServiceId(),serviceDisplayName);
				return serviceDisplayName;
			}
		}
		return "";
	}

	/**
	 * Element 1 of getEventDateText becomes the first line and element 0 the second. The span from
	 * the end of the first line to the end shrinks the newline and the second line to 70%. With
	 * {"A","BB"} the text is "BB\nA" and indices 2 to 4 are reduced. Returns null when there is no
	 * start date.
	 */
	public SpannableString getCalendarTextImage(){
		if(getStartTimeMMDDYYY() != null && !getStartTimeMMDDYYY().isEmpty()) {
			String date = getStartTimeMMDDYYY();
			String[] dateText = ZOSUtil.getEventDateText(date);
			String day = dateText[1];
			date = dateText[1] + "\n" + dateText[0];
			SpannableString ss1 = new SpannableString(date);
			ss1.setSpan(new RelativeSizeSpan(0.7f), day.length(), date.length(), 0);
			return ss1;
		}
		return null;
	}

	public String getColor() {
		return calendarResult.getColor();
	}

	public String getDisplayStartTime() {
		StringBuilder displayStartTime = new StringBuilder();
		// Negative once the start has passed; both times must be numeric strings, or
		// Long.parseLong throws NumberFormatException.
		long milliSecsLeft = Long.parseLong(getStartTime()) - System.currentTimeMillis();
		// The "today" case: the end time is still ahead and the start is before midnight
		// tonight (start of day + 86,400,000 ms). Code "1" set through setColor matches the "1" case in
		// getTextColor.
		if(Long.parseLong(calendarResult.getEndTime()) > System.currentTimeMillis()
				&& Long.parseLong(calendarResult.getStartTime()) < DateUtils.getMilliSecsAtStartOfDay() + 24 * 60 * 60 * 1000) {
			calendarResult.setColor("1");
			if(milliSecsLeft <= 0)
				return ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_callout_calendar_started);
			else {
				// Whole hours and the leftover minutes: 5,400,000 ms gives 1 hour and 90 - 60 = 30
				// minutes.
				long hours = TimeUnit.MILLISECONDS.toHours(milliSecsLeft);
				long minutes = TimeUnit.MILLISECONDS.toMinutes(milliSecsLeft) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSecsLeft));
				if(hours > 0){
					displayStartTime.append(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_calendar_starts_in));
					displayStartTime.append(hours);
					displayStartTime.append(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_calendar_starts_in_hrs));
					getMinutesToStart(displayStartTime,minutes,hours);
				}else{
					displayStartTime.append(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_calendar_starts_in));
					getMinutesToStart(displayStartTime,minutes,hours);
				}
				return displayStartTime.toString();
			}
		}
		else {
			// Not today: events still running that start before the end of tomorrow get code "2",
			// and later unfinished ones get "3". Ended ones keep whatever code they already had,
			// and all three cases return the date.
			if(Long.parseLong(calendarResult.getEndTime()) > System.currentTimeMillis() &&
					Long.parseLong(calendarResult.getStartTime()) < DateUtils.getMilliSecsAtStartOfDay() + 2*24 * 60 * 60 * 1000){
				calendarResult.setColor("2");
				return getStartTimeMMDDYYY();
			} else if(Long.parseLong(calendarResult.getEndTime()) > System.currentTimeMillis()) {
				calendarResult.setColor("3");
				return getStartTimeMMDDYYY();
			} else {
				return getStartTimeMMDDYYY();
			}
		}
	}

	/**
	 * Appends the minutes with a plural or singular suffix. Zero minutes appends the few-seconds
	 * text only when hours is also zero, so exactly 2 hours reads as just the hours part. The
	 * builder passed in is changed and returned, and callers ignore the return.
	 */
	private StringBuilder getMinutesToStart(StringBuilder displayStartTime, long minutes,long hours) {
		if(minutes > 1){
			displayStartTime.append(minutes);
			displayStartTime.append(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_calendar_starts_in_Mins));
		}
		if(minutes == 1){
			displayStartTime.append(minutes);
			displayStartTime.append(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_calendar_starts_in_Min));
		}
		if(minutes < 1 && hours <= 0){
			displayStartTime.append(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_calendar_starts_in_few_seconds));
		}
		return displayStartTime;
	}

	public String getEndTime() {
		return calendarResult.getEndTime();
	}

	public String getEventId() {
		return calendarResult.getEventId();
	}

	public String getEventType() {
		return calendarResult.getEventType();
	}

	public String getEventUrl() {
		return calendarResult.getEventUrl();
	}

	public String getHostName() {
		return calendarResult.getHostName();
	}

	public String getLocation() {
		return calendarResult.getLocation();
	}

	public String getRecurringId() {
		return calendarResult.getRecurringId();
	}

	public String getSpn() {
		return calendarResult.getSpn();
	}

	public String getStartTime() {
		return calendarResult.getStartTime();
	}

	/**
	 * All-day events return their MMDDYYYY start as is. Other events format the start millis.
	 */
	public String getStartTimeMMDDYYY() {
		if(calendarResult.isAllDay()){
			return calendarResult.getStartTimeMMDDYYYY();
		}else {
			return DateUtils.getDateMMMDDYYYYFormat(Long.parseLong(calendarResult.getStartTime()));
		}
	}

	/**
	 * Switching on a String throws NullPointerException for null, so colorCode must be set; any
	 * unknown code gets the same color as "0".
	 */
	public int getTextColor(String colorCode) {
		switch (colorCode) {
			case "0":
				return ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_events_completed);
			case "1":
				return ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_events_today);
			case "2":
				return ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_events_tomorrow);
			case"3":
				return ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_upcoming_events);
			default:
				return ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_events_completed);
		}
	}

	@Override
	public String getTitle() {
		return calendarResult.getTitle();
	}

	public String getZsoid() {
		return calendarResult.getZsoid();
	}

	public boolean isAllDay(){
		return calendarResult.isAllDay();
	}

	public static int getStatusTextColorCode(int statusCode) {
		switch (statusCode) {
			case 0:
				return ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_event_status_accepted);
			case 1:
				return ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_event_status_declined);
			case 2:
				return ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_event_status_maybe);
			default:
				return ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_event_status_action_required);
		}
	}

	/**
	 * Uses the same code order as getStatusTextColorCode, so a status's text and color stay
	 * matched; any code other than 0, 1 and 2 reads as pending.
	 */
	public static String getInvitationStatusFromStatusCode(int status){
		switch (status) {
			case 0:
				return ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_callout_calendar_invite_accepted);
			case 1:
				return ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_callout_calendar_invite_declined);
			case 2:
				return ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_callout_calendar_invite_may_be);
			default:
				return ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_callout_calendar_invite_pending);
		}
	}
}
