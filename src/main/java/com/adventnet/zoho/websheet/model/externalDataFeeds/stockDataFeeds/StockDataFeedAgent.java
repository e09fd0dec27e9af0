package com.adventnet.zoho.websheet.model.externalDataFeeds.stockDataFeeds;

/**
 * Switches for the stock quote feed that STOCK reads. No quote service is reachable from this
 * build, so the feed is off and STOCK answers #ERROR!; the per-organisation check stays off with
 * it.
 */
public class StockDataFeedAgent {

    public static boolean stockEnabled = false;

    public static boolean orgCheckEnabled = false;
}
