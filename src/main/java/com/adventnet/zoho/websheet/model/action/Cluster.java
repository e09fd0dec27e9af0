/*
 * Groups three nested enums and no other members: a range-combining mode (merge or append),
 * thirteen function kinds, and five label choices (none, top, left, automatic top or left).
 */
package com.adventnet.zoho.websheet.model.action;

public class Cluster {

    public enum CombineRangeType {
            MERGERANGE,
            APPENDRANGE
        }

    public enum FunctionType {
            SUM,
            AVERAGE,
            COUNT,
            COUNTNUMBERS,
            MAX,
            MIN,
            MEDIAN,
            PRODUCT,
            STDDEV,
            STDDEVP,
            VAR,
            VARP,
            COUNT_DISTINCT
        }

    public enum Label {
            NONE,
            TOPAUTO,
            LEFTAUTO,
            TOP,
            LEFT
        }
}
