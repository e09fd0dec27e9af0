/*
 * Holds a String zu_id and a nullable Integer lastAccessedTime, package-private and without
 * methods.
 */
package com.zoho.welvevel.admin.database;

public class FrequencyTable {
    String zu_id;
    Integer lastAccessedTime;
}
