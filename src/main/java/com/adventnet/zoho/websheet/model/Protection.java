/*
 * Holds a protection's access settings in an EnumMap keyed by AccessClass: sets of authorized
 * users, unauthorized users, authorized groups and authorized orgs, plus a public-access flag.
 * createAccessMap builds such a map, the constructor copies it, and the getters read entries back
 * as read-only views or null. Two protections are equal when their maps hold equal entries, and
 * hashCode is derived from the same map.
 */
package com.adventnet.zoho.websheet.model;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class Protection {
    public static Logger logger = Logger.getLogger(Protection.class.getName());
    /**
     * The four set keys hold Sets of strings and IS_PUBLIC_AUTHORIZED holds a Boolean; any entry
     * may be null.
     */
    private EnumMap accessMap;

    public static enum AccessClass{
        AUTHORIZED_USERS,UNAUTHORIZED_USERS,AUTHORIZED_GROUPS,AUTHORIZED_ORGS,IS_PUBLIC_AUTHORIZED;
    }

    public Protection(EnumMap accessMap){
        // Copies the mappings into a new EnumMap so later puts on the caller's map do not reach
        // this object; the sets themselves are shared, and a null map throws NullPointerException.
        this.accessMap = new EnumMap(accessMap);
    }

    /**
     * Puts all five keys even when the given value is null, so the map has one entry per
     * AccessClass.
     */
    public static EnumMap createAccessMap(Set<String> authorizedUsers, Set<String> unAuthorizedUsers, Set<String> authorizedGroups, Set<String> authorizedOrgs, Boolean isPublicAuthorized){
        EnumMap access = new EnumMap(AccessClass.class);
        access.put(AccessClass.AUTHORIZED_USERS, authorizedUsers);
        access.put(AccessClass.UNAUTHORIZED_USERS, unAuthorizedUsers);
        access.put(AccessClass.AUTHORIZED_GROUPS, authorizedGroups);
        access.put(AccessClass.AUTHORIZED_ORGS, authorizedOrgs);
        access.put(AccessClass.IS_PUBLIC_AUTHORIZED, isPublicAuthorized);
        return access;
    }

    public Set getAuthorizedGroups() {
        // The stored set must be a HashSet or the cast throws ClassCastException; callers get an
        // unmodifiable view, or null when no set is stored.
        HashSet authorizedGroups = (HashSet) this.accessMap.get(AccessClass.AUTHORIZED_GROUPS);
        if(authorizedGroups != null){
            return Collections.unmodifiableSet(authorizedGroups);
        }
        return null;
    }

    public Set getAuthorizedOrgs() {
        HashSet authorizedOrgs = (HashSet) this.accessMap.get(AccessClass.AUTHORIZED_ORGS);
        if(authorizedOrgs != null){
            return Collections.unmodifiableSet(authorizedOrgs);
        }
        return null;
    }

    public Set getAuthorizedUsers() {
        HashSet authorizedUsers = (HashSet) this.accessMap.get(AccessClass.AUTHORIZED_USERS);
        if(authorizedUsers != null){
            return Collections.unmodifiableSet(authorizedUsers);
        }
        return null;
    }

    public Set getUnauthorizedUsers() {
        HashSet unAuthorizedUsers = (HashSet) this.accessMap.get(AccessClass.UNAUTHORIZED_USERS);
        if(unAuthorizedUsers != null){
            return Collections.unmodifiableSet(unAuthorizedUsers);
        }
        return null;
    }

    /**
     * Transient, so Java serialization leaves it out; in this class only toString reads it.
     */
    private transient HashMap cachedUsersList = new HashMap();

    @Override
    public boolean equals(Object o) {
        if(o == null) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals a Protection.
        if (this.getClass() != o.getClass()) {
            return false;
        }
        Protection protection = (Protection) o;
        EnumMap thisMap = this.accessMap, otherMap = protection.accessMap;
        return  (thisMap == otherMap) || (thisMap != null && thisMap.equals(otherMap));
    }

    public boolean isUnrestricted(){
        Set users = (HashSet)this.accessMap.get(AccessClass.AUTHORIZED_USERS);
        // True only when authorized users are absent or number exactly one and every other entry
        // is null; two users, an empty user set, or a Boolean false for public access all make it
        // restricted.
        if((users == null || users.size() == 1) && this.accessMap.get(AccessClass.UNAUTHORIZED_USERS) == null && this.accessMap.get(AccessClass.AUTHORIZED_GROUPS) == null && this.accessMap.get(AccessClass.AUTHORIZED_ORGS) == null && this.accessMap.get(AccessClass.IS_PUBLIC_AUTHORIZED) == null) {
            return true;
        }
        return false;
    }

    public Boolean getPublicAuthorized() {
        return (Boolean) this.accessMap.get(AccessClass.IS_PUBLIC_AUTHORIZED);
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // Uses only accessMap, the same field equals compares, so equal protections get equal
        // hashes.
        hash = 11 * hash + (this.accessMap != null ? this.accessMap.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "PROTECTION OBJECT -> AUTH_USERS :: "+getAuthorizedUsers()+" ,, UNAUTH_USERS :: "+getUnauthorizedUsers()+" ,, AUTH_GROUPS :: "+getAuthorizedGroups()+" ,, AUTH_ORGS :: "+getAuthorizedOrgs()+" ,, IS_PUBLIC_AUTHORIZED :: "+getPublicAuthorized()+" ,, CACHED_USERS_LIST :: "+cachedUsersList;
    }
    
}
