/*
 * Search result for calendar events. It is a plain bean whose service name is fixed to calendar,
 * and its event fields are filled one at a time through setters after construction. Every time and
 * ID is kept as text exactly as given; nothing here parses or checks the values.
 */
package com.zoho.search.android.client.model.search.results;

/**
 * Calendar Result bean class
 */
public class CalendarResult extends AbstractSearchResult {

    private String calendarId;
    private String color;
    private String endTime;
    /**
     * Stored apart from the entity ID held by the base class; setting one does not change the
     * other.
     */
    private String eventId;
    private String eventType;
    private String eventUrl;
    private String hostName;
    /**
     * False until setAllDay is called.
     */
    private boolean isAllDay;
    private String location;
    private String recurringId;
    /**
     * Separate from the portal ID held by the base class, so setServiceId and setPortalID each
     * change only their own field.
     */
    private String serviceId;
    private String spn;
    private String startTime;
    /**
     * Kept apart from startTime, and nothing here converts one into the other, so the two must be
     * set separately.
     */
    private String startTimeMMDDYYYY;
    private String title;
    private String zsoid;

    /**
     * The fixed string calendar is passed as the service name; the portal ID, position and entity
     * ID go to the base class.
     */
    public CalendarResult(String portalID, int positionIndex, String entityID, String calendarServiceName) {
        super("calendar", portalID, positionIndex, entityID);
    }

    public String getStartTimeMMDDYYYY() {
        return startTimeMMDDYYYY;
    }

    public String getTitle() {
        return title;
    }

    public String getZsoid() {
        return zsoid;
    }

    /**
     * Reads the flag set by setAllDay, which is false by default.
     */
    public boolean isAllDay() {
        return isAllDay;
    }

    public void setAllDay(boolean allDay) {
        this.isAllDay = allDay;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRecurringId(String recurringId) {
        this.recurringId = recurringId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setSpn(String spn) {
        this.spn = spn;
    }

    /**
     * Stored as given, with no parsing; callers that need startTimeMMDDYYYY must set it as well.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeMMDDYYYY(String startTimeMMDDYYYY) {
        this.startTimeMMDDYYYY = startTimeMMDDYYYY;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZsoid(String zsoid) {
        this.zsoid = zsoid;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public String getColor() {
        return color;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public String getHostName() {
        return hostName;
    }

    public String getLocation() {
        return location;
    }

    public String getRecurringId() {
        return recurringId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getSpn() {
        return spn;
    }

    public String getStartTime() {
        return startTime;
    }
}
