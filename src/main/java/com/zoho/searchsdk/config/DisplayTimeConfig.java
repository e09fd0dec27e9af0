package com.zoho.searchsdk.config;

/** How the search screens show times of day: on a 12-hour clock (the default) or a 24-hour one. */
public enum DisplayTimeConfig {
    HOURS_12,
    HOURS_24
}
