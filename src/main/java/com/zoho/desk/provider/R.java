package com.zoho.desk.provider;

public final class R {
    private R() {}
}
