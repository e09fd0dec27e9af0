package com.zoho.searchsdk.analytics;

/** Where a user's action started: a preview, a quick action on a result, or the result list. */
public enum ActionContext {
    Callout,
    QuickAction,
    SearchResult
}
