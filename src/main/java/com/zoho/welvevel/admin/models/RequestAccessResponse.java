/*
 * Adds no fields; the request-access reply is read through CommonResponse alone.
 */
package com.zoho.welvevel.admin.models;

public class RequestAccessResponse extends CommonResponse {
}
