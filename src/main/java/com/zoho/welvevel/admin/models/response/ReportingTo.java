/*
 * A subclass of User that adds no fields, so it parses exactly like User.
 */
package com.zoho.welvevel.admin.models.response;

import com.zoho.welvevel.admin.models.User;

public class ReportingTo extends User {

}
