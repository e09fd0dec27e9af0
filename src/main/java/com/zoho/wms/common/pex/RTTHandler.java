/*
 * Callback contract that receives one long duration for each round trip.
 */
package com.zoho.wms.common.pex;

public interface RTTHandler {
    void onRoundTrip(long lastPongResponseDuration);
}
