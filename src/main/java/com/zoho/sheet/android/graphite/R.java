package com.zoho.sheet.android.graphite;

public final class R
{
    private R()
    {
    }
}
