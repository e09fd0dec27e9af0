package com.zoho.apptics.kmp.analytics;

public final class R {
    private R() {
    }
}
