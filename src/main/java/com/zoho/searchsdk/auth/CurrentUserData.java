/*
 * Holds nine string fields, each with a plain getter and setter. Nothing is validated, converted
 * or derived, so each field stays null until its setter runs, and a setter given null stores null.
 */
package com.zoho.searchsdk.auth;

/** The signed-in user as the host's auth adapter hands it to search. */
public class CurrentUserData {

    /**
     * The two identifiers are kept as text, so no parsing or range check happens here.
     */
    private String zuid;
    private String zoid;
    private String email;
    private String firstName;
    private String lastName;
    private String displayName;
    /**
     * Country, language and time zone are free text; no code format or zone ID is checked.
     */
    private String country;
    private String language;
    private String timeZone;

    /**
     * Getters return the stored reference as is, with no defaulting.
     */
    public String getZuid() {
        return zuid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public String getZoid() {
        return zoid;
    }

    public void setZoid(String zoid) {
        this.zoid = zoid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
