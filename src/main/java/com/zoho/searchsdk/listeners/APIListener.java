package com.zoho.searchsdk.listeners;

import java.util.List;

/** Handed the rows that a local query returned. */
public interface APIListener {
    void onSuccess(List<?> objectList);
}
