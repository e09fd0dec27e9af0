package com.zoho.searchsdk.maildetails.auth;

import com.zoho.searchsdk.auth.CurrentUserData;

/** The signed-in user as the mail-details view asks its auth adapter for it. */
public class MailDetailsCurrentUserData extends CurrentUserData {
}
