package com.zoho.zanalytics;

/** Stand-in (older analytics SDK, outside code): an event of the event catalogue, by its id. */
public interface ZAEventProtocol {
    long getValue();
}
