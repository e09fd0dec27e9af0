/*
 * Maps short filter keys to a fixed set of filter operators and tests one cell value against one
 * search value under a chosen operator. parseFilterOperator turns a key into an operator, and
 * isTextOperator picks out the ones compared as text. matchesFilter does the test: the four
 * ordering operators and DOES_NOT_EQUALS go to a CriteriaComparer, the other text operators
 * compare lowercased strings, and the match operators use wildcardPattern, which turns * and ?
 * wildcards into a regular expression. Every method is static and no state is kept.
 */
package com.adventnet.zoho.websheet.model;

import functions.CriteriaComparer;

import java.util.regex.Pattern;

import app.formula.FormulaException;

public abstract class Operator {
    
    public static enum FilterOperator
    {EQUALS, DOES_NOT_EQUALS, LESS_THAN, GREATER_THAN, LESS_THAN_OR_EQUAL_TO, GREATER_THAN_OR_EQUAL_TO, BETWEEN, BEGINS_WITH, CONTAINS, DOES_NOT_CONTAIN, ENDS_WITH, DOES_NOT_BEGIN_WITH, DOES_NOT_END_WITH, BOTTOM_PERCENT, BOTTOM_VALUES, EMPTY, NOT_EMPTY, TOP_PERCENT, TOP_VALUES, MATCHES, DOES_NOT_MATCH, NONE}
    
    /**
     * Compares the lowercased key with each known key in turn and returns the first match; a null
     * key or any unlisted key gives EQUALS, so "BTWN" yields BETWEEN but "between" yields EQUALS,
     * and NONE is never returned here.
     */
    public static FilterOperator parseFilterOperator(String key) {
        FilterOperator str = FilterOperator.EQUALS;
        if (key != null) {
            if (key.toLowerCase().equals("=")) { // NO I18N
                str = FilterOperator.EQUALS;
            } else if (key.toLowerCase().equals("!=")) {
                str = FilterOperator.DOES_NOT_EQUALS;
            } else if (key.toLowerCase().equals("<")) {
                str = FilterOperator.LESS_THAN;
            } else if (key.toLowerCase().equals(">")) {
                str = FilterOperator.GREATER_THAN;
            } else if (key.toLowerCase().equals("<=")) {
                str = FilterOperator.LESS_THAN_OR_EQUAL_TO;
            } else if (key.toLowerCase().equals(">=")) {
                str = FilterOperator.GREATER_THAN_OR_EQUAL_TO;
            } else if (key.toLowerCase().equals("btwn")) {
                str = FilterOperator.BETWEEN;
            } else if (key.toLowerCase().equals("begins")) {
                str = FilterOperator.BEGINS_WITH;
            } else if (key.toLowerCase().equals("contains")) {
                str = FilterOperator.CONTAINS;
            } else if (key.toLowerCase().equals("!contains")) {
                str = FilterOperator.DOES_NOT_CONTAIN;
            } else if (key.toLowerCase().equals("ends")) {
                str = FilterOperator.ENDS_WITH;
            } else if (key.toLowerCase().equals("!begins")) {
                str = FilterOperator.DOES_NOT_BEGIN_WITH;
            } else if (key.toLowerCase().equals("!ends")) {
                str = FilterOperator.DOES_NOT_END_WITH;
            } else if (key.toLowerCase().equals("bottom percent")) {
                str = FilterOperator.BOTTOM_PERCENT;
            } else if (key.toLowerCase().equals("bottom values")) {
                str = FilterOperator.BOTTOM_VALUES;
            } else if (key.toLowerCase().equals("empty")) {
                str = FilterOperator.EMPTY;
            } else if (key.toLowerCase().equals("!empty")) {
                str = FilterOperator.NOT_EMPTY;
            } else if (key.toLowerCase().equals("top percent")) {
                str = FilterOperator.TOP_PERCENT;
            } else if (key.toLowerCase().equals("top values")) {
                str = FilterOperator.TOP_VALUES;
            } else if (key.toLowerCase().equals("match")) {
                str = FilterOperator.MATCHES;
            } else if (key.toLowerCase().equals("!match")) {
                str = FilterOperator.DOES_NOT_MATCH;
            }
        }
        return str;
    }

    /**
     * True for the nine operators that matchesFilter evaluates by comparing strings, EQUALS
     * included; ordering, range, top, bottom and empty operators give false.
     */
    public static boolean isTextOperator(FilterOperator operator) {
        return (operator == FilterOperator.EQUALS ||
        operator == FilterOperator.BEGINS_WITH ||
        operator == FilterOperator.ENDS_WITH ||
        operator == FilterOperator.DOES_NOT_BEGIN_WITH ||
        operator == FilterOperator.DOES_NOT_END_WITH ||
        operator == FilterOperator.CONTAINS ||
        operator == FilterOperator.DOES_NOT_CONTAIN ||
        operator == FilterOperator.MATCHES ||
        operator == FilterOperator.DOES_NOT_MATCH);

    }

    public static boolean matchesFilter(Object cellValue, Object searchValue, FilterOperator operator)
    {
        // Stays null for every operator but the five comparison ones, which sends all others on to
        // the string checks below.
        CriteriaComparer cmp = null;
        // EQUALS is handled as text comparison below, not by the comparer
        switch(operator)
        {
            // Each comparison operator picks a comparer by its numeric code, whose meaning is set
            // inside CriteriaComparer.
            case DOES_NOT_EQUALS :
                cmp = new CriteriaComparer(4);
                break;
            case LESS_THAN :
                cmp = new CriteriaComparer(0);
                break;
            case GREATER_THAN :
                cmp = new CriteriaComparer(1);
                break;
            case LESS_THAN_OR_EQUAL_TO :
                cmp = new CriteriaComparer(2);
                break;
            case GREATER_THAN_OR_EQUAL_TO :
                cmp = new CriteriaComparer(3);
                break;
        }

        if(cmp != null)
        {
            // For the four ordering operators a missing value, or a string paired with a
            // non-string, is no match, e.g. cell 5 against search "5" gives false; DOES_NOT_EQUALS
            // skips this check and hands such pairs to the comparer.
            if(operator != FilterOperator.DOES_NOT_EQUALS) {
                if(cellValue == null || searchValue == null) {
                    return false;
                } else if((cellValue instanceof String && !(searchValue instanceof String)) || (searchValue instanceof String && !(cellValue instanceof String))) {
                    return false;
                }
            }
            try
            {
                return cmp.compare(cellValue, searchValue);
            }
            catch(FormulaException ex)
            {
                // A comparison that throws in the comparer counts as no match instead of passing
                // the error to the caller.
                return false;
            }
        }

        if(searchValue instanceof String)
        {
            if(cellValue instanceof String)
            {
                // Both sides are lowercased, so every text operator, MATCHES included, ignores
                // case: "Apple" begins with "ap".
                String cellStr = ((String)cellValue).toLowerCase();
                String searchStr = ((String)searchValue).toLowerCase();
                switch(operator)
                {
                    case EQUALS:
                        return cellStr.equalsIgnoreCase(searchStr);

                    case BEGINS_WITH:
                        return cellStr.startsWith(searchStr);

                    case ENDS_WITH:
                        return cellStr.endsWith(searchStr);

                    case DOES_NOT_BEGIN_WITH:
                        return !cellStr.startsWith(searchStr);

                    case DOES_NOT_END_WITH:
                        return !cellStr.endsWith(searchStr);

                    case CONTAINS:
                        return cellStr.indexOf(searchStr) != -1;

                    case DOES_NOT_CONTAIN:
                        return cellStr.indexOf(searchStr) == -1;

                    case MATCHES:
                        return wildcardPattern(searchStr).matcher(cellStr).matches();
                    case DOES_NOT_MATCH:
                        return !wildcardPattern(searchStr).matcher(cellStr).matches();
                }
            }
            else
            {
                // A cell that is not a string, such as a number or null, is treated as not holding
                // the search text, so only the negated operators report a match.
                switch(operator)
                {
                    case DOES_NOT_BEGIN_WITH:
                    case DOES_NOT_END_WITH:
                    case DOES_NOT_CONTAIN:
                    case DOES_NOT_MATCH:
                        return true;
                }
            }
        }
        // Reached by EQUALS when either side is not a string, and by BETWEEN, EMPTY, NOT_EMPTY,
        // the top and bottom operators and NONE, which this method therefore always reports as no
        // match.
        return false;
    }

    /**
     * Runs of ordinary characters are quoted so regex symbols in them match literally, each ?
     * becomes one any-character, and a run of * becomes a single .*; for "a**b?" the result is
     * \Qa\E.*\Qb\E. and, used with matches(), it must cover the whole cell text.
     */
    private static Pattern wildcardPattern(String text) {
        StringBuilder regex = new StringBuilder();
        StringBuilder literal = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '*' || c == '?') {
                if (literal.length() > 0) {
                    regex.append(Pattern.quote(literal.toString()));
                    literal.setLength(0);
                }
                if (c == '?') {
                    regex.append('.');
                } else if (i == 0 || text.charAt(i - 1) != '*') {
                    regex.append(".*"); // NO I18N
                }
            } else {
                literal.append(c);
            }
        }
        // Flushes literal text left after the last wildcard, or the whole text when there was no
        // wildcard, which makes MATCHES act as plain equality.
        if (literal.length() > 0) {
            regex.append(Pattern.quote(literal.toString()));
        }
        return Pattern.compile(regex.toString());
    }
}
