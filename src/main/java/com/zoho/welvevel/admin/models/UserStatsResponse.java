/*
 * Adds nothing to CommonResponse; it only gives stats responses their own type.
 */
package com.zoho.welvevel.admin.models;

public class UserStatsResponse extends CommonResponse{
    public UserStatsResponse() { }
}
