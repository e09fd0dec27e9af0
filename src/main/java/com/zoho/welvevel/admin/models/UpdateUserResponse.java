/*
 * Response type with no fields of its own; all its data comes from CommonResponse.
 */
package com.zoho.welvevel.admin.models;

public class UpdateUserResponse extends CommonResponse {
}
