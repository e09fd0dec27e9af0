package com.adventnet.zoho.websheet.model.externalDataFeeds.stockDataFeeds;

/**
 * The stock quote feed's vocabulary: the attributes a STOCK query may ask for.
 */
public class StockDataFeed {

    /** PRICE is what STOCK asks for when no attribute is given. */
    public enum Attribute {
        PRICE;

        /** The attribute with this upper-case name; an unknown name throws IllegalArgumentException. */
        public static Attribute getAttribute(String name) {
            return valueOf(name);
        }
    }
}
