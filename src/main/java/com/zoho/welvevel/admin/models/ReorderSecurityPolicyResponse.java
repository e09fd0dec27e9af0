/*
 * Adds no fields; the reorder reply uses only what CommonResponse defines.
 */
package com.zoho.welvevel.admin.models;

public class ReorderSecurityPolicyResponse extends CommonResponse {
}
