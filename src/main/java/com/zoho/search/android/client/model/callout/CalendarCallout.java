/*
 * Callout result for a calendar event, carrying its IDs, start and end times, host, attendees, the
 * viewer's status and role, and display details such as color and category. Most members are plain
 * accessors with no checks. The few with logic are getStartMonth and getEndMonth, which cut the
 * month text out of the date strings, and setHostZuid, which stores 0 as -1. Start and end are
 * each kept twice, as strings and as long values named with MS. Their setters never keep the two
 * forms in step, so whoever fills the object must set both.
 */
package com.zoho.search.android.client.model.callout;

import java.io.Serializable;
import java.util.List;

/**
 * Only this class is Serializable, not AbstractCalloutResult, so Java serialization writes the
 * fields declared here and skips the inherited ones. After deserializing, entity ID, portal ID and
 * service name come back null, because the base class is rebuilt through its no-argument
 * constructor.
 */
public class CalendarCallout extends AbstractCalloutResult implements Serializable {
    /**
     * Shadows the base class's private title. The overridden getTitle and setTitle both use this
     * field, so the inherited title stays null for calendar callouts.
     */
    private String title;
    private String location;
    private String priority;
    private String recurrenceID;
    private String url;
    private String eventID;
    private String eventStatus;

    private int privilege;

    private String rRule;

    private String startDateTime;
    private long startDateTimeMS;
    private String startTimeForUserSpecifiedTimeZone;
    private String timeZone;
    private String endDateTime;
    private String endTimeForUserSpecifiedTimeZone;
    private long eventEndDateTimeMS;

    private String hostEmail;
    private String hostName;
    /**
     * setHostZuid never stores zero, so 0 here means the setter was never called.
     */
    private long hostZuid;

    private String eTag;
    private String userStatus;
    private String userRole;
    private String userSpecifiedTimeZone;
    private String userEmail;
    private boolean isAllDay;
    private String lastModifiedBy;

    private boolean userHasEditPermission;
    private String zsoid;
    private List<EventAttendeeData> eventAttendeesList;
    private String description;

    private String duration;
    private String category;
    private String color;
    private String contactEmail;
    private String eventUrl;
    private String spn;
    private long currentDateStartMS;
    private String calendarId;
    private String serviceId;



    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public long getEventEndDateTimeMS() {
        return eventEndDateTimeMS;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getEventID() {
        return eventID;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public void setRecurrenceID(String recurrenceID) {
        this.recurrenceID = recurrenceID;
    }

    public String getHostEmail() {
        return hostEmail;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setStartDateTimeMS(long startDateTimeMS) {
        this.startDateTimeMS = startDateTimeMS;
    }

    public String getHostName() {
        return hostName;
    }

    public void setStartTimeForUserSpecifiedTimeZone(String startTimeForUserSpecifiedTimeZone) {
        this.startTimeForUserSpecifiedTimeZone = startTimeForUserSpecifiedTimeZone;
    }

    public long getHostZuid() {
        return hostZuid;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocation() {
        return location;
    }

    public void setUserHasEditPermission(boolean userHasEditPermission) {
        this.userHasEditPermission = userHasEditPermission;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getPriority() {
        return priority;
    }

    public void setUserSpecifiedTimeZone(String userSpecifiedTimeZone) {
        this.userSpecifiedTimeZone = userSpecifiedTimeZone;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setZsoid(String zsoid) {
        this.zsoid = zsoid;
    }

    public void setETag(String etag) {
        this.eTag = etag;
    }

    public int getPrivilege() {
        return privilege;
    }

    public void setRRule(String rRule) {
        this.rRule = rRule;
    }

    public String getRecurrenceID() {
        return recurrenceID;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public long getStartDateTimeMS() {
        return startDateTimeMS;
    }
    /**
     * Returns the text between the first and second '-' of startDateTime as a string, so leading
     * zeros survive: for a value shaped year-month-day such as "YYYY-03-DD", split gives three
     * parts and index 1 is "03". An empty value, or one with no '-', returns "". startDateTime
     * must be non-null, and some text must follow the first '-', because split drops trailing
     * empty parts and index 1 would then be out of range.
     */
    public String getStartMonth(){
        if(!startDateTime.isEmpty() && startDateTime.contains("-")) {
            String[] startDate = startDateTime.split("-");
            return startDate[1];
        } else {
            return "";
        }
    }

    public String getStartTimeForUserSpecifiedTimeZone() {
        return startTimeForUserSpecifiedTimeZone;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getUrl() {
        return url;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUserSpecifiedTimeZone() {
        return userSpecifiedTimeZone;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getZsoid() {
        return zsoid;
    }

    /**
     * Overrides the base getter to read this class's own title field.
     */
    @Override
    public String getTitle() {
        return title;
    }

    public String getETag() {
        return eTag;
    }

    public String getRRule() {
        return rRule;
    }

    public boolean isAllDay() {
        return isAllDay;
    }

    public boolean isUserHasEditPermission() {
        return userHasEditPermission;
    }

    /**
     * Writes the isAllDay field that isAllDay() reads; only the setter drops the "is" prefix.
     */
    public void setAllDay(boolean allDay) {
        isAllDay = allDay;
    }

    /**
     * Writes only this class's title and leaves the base class's title untouched.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }
    public void setCategory(String category) {
        this.category = category;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setCurrentDateStartMS(long currentDateStartMS) {
        this.currentDateStartMS = currentDateStartMS;
    }

    public String getCategory() {
        return category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getColor() {
        return color;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setEndTimeForUserSpecifiedTimeZone(String endTimeForUserSpecifiedTimeZone) {
        this.endTimeForUserSpecifiedTimeZone = endTimeForUserSpecifiedTimeZone;
    }

    public long getCurrentDateStartMS() {
        return currentDateStartMS;
    }

    /**
     * Stores the list as given; the raw type lets in any element, though the field is declared to
     * hold EventAttendeeData.
     */
    public void setEventAttendeesList(List eventAttendeesList) {
        this.eventAttendeesList = eventAttendeesList;
    }

    public String getDescription() {
        return description;
    }

    public void setEventEndDateTimeMS(long eventEndDateTimeMS) {
        this.eventEndDateTimeMS = eventEndDateTimeMS;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public String getDuration() {
        return duration;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    /**
     * Applies the same rule as getStartMonth to endDateTime: it returns the second '-'-separated
     * part, or "" when the value is empty or has no '-', and it needs a non-null value.
     */
    public String getEndMonth() {
        if(!endDateTime.isEmpty() && endDateTime.contains("-")) {
            String[] endDate = endDateTime.split("-");
            return endDate[1];
        } else {
            return "";
        }
    }

    public void setHostEmail(String hostEmail) {
        this.hostEmail = hostEmail;
    }

    public String getEndTimeForUserSpecifiedTimeZone() {
        return endTimeForUserSpecifiedTimeZone;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public List getEventAttendeesList() {
        return eventAttendeesList;
    }

    /**
     * Maps 0 to -1 and keeps any other value: setHostZuid(0) makes getHostZuid() return -1, while
     * setHostZuid(42) makes it return 42. A fresh object still reads 0, so 0 means never set and
     * -1 means set to zero.
     */
    public void setHostZuid(long hostZuid) {
        this.hostZuid = hostZuid == 0 ? -1 : hostZuid;
    }
}
