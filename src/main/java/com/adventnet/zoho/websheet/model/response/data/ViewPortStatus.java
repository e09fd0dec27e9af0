package com.adventnet.zoho.websheet.model.response.data;

/**
 * Where a cell stands against the client's view port: inside the view (ACTIVE), outside it
 * (INACTIVE), or outside it but held in the client's cache (CACHE).
 */
public enum ViewPortStatus {
    ACTIVE, INACTIVE, CACHE
}
