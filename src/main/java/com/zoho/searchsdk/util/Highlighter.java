/*
 * Marks where words of a search query occur in a text by adding bold or background-colour spans to
 * a TextView. Each method lowercases the text and the query, splits the query on whitespace and
 * finds offsets in the lowercased text. Each span goes onto a fresh Spannable built from the
 * view's current text, so earlier spans survive. The offsets assume the view shows lText. Result
 * highlighting depends on a per-user preference and falls back to wildcard matching through
 * convertWildcardToRegex.
 */
package com.zoho.searchsdk.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.data.ZOSPrefManager;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class Highlighter {

    private static final String LOG_TAG = Highlighter.class.getSimpleName();

    /**
     * Escapes the listed regex metacharacters, turns * into .* and ? into ., and wraps the result
     * in word boundaries, so "rep*t" becomes \brep.*t\b. Other characters pass through unchanged;
     * an invalid resulting pattern is caught by the caller.
     */
    private static String convertWildcardToRegex(String keyword) {
        StringBuffer result = new StringBuffer(keyword.length());
        for (int i = 0, length = keyword.length(); i < length; i++) {
            char ch = keyword.charAt(i);
            switch (ch) {
                case '.':
                case '$':
                case '[':
                case ']':
                case '\\':
                case '(':
                case ')':
                case '^':
                case '{':
                case '}':
                case '|':
                    result.append("\\").append(ch);
                    break;
                case '*':
                    result.append(".*");
                    break;
                case '?':
                    result.append(".");
                    break;
                default:
                    result.append(ch);
            }
        }
        return "\\b" + result.toString() + "\\b";
    }

    /**
     * Bolds only the first occurrence of each query word, found with indexOf, and returns true if
     * any word matched. A leading space in query yields an empty first word. contains() finds that
     * word at index 0, so it produces a zero-length span and a true result.
     */
    public static boolean highlightAutoSuggestions(String lText, String query, TextView lUnreadCountDescTv) {
        boolean isHighlighted = false;
        lText = lText.toLowerCase(Locale.getDefault());
        query = query.toLowerCase(Locale.getDefault());
        String[] queryWords = query.split("\\s+");
        for (String word : queryWords) {
            String wordTrimmed = word.trim();
            if (lText.contains(wordTrimmed)) {
                isHighlighted = true;
                int startIndex = lText.indexOf(wordTrimmed);
                int endIndex = startIndex + wordTrimmed.length();
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(lUnreadCountDescTv.getText());
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not
                // bolded.
                spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, 33);
                lUnreadCountDescTv.setText(spannable);
            }
        }
        return isHighlighted;
    }

    /**
     * Bolds query words only where they begin a word of the text. Both strings split on single
     * whitespace characters, so runs of spaces give empty words and the offsets stay aligned.
     * Example: for "big red car" and query "ca", tIndex takes 0, 4 and 8, and characters 8 to 10
     * are bolded.
     */
    public static boolean highlightAutoSuggestionsStartsWith(String lText, String query, TextView lUnreadCountDescTv) {
        boolean isHighlighted = false;
        lText = lText.toLowerCase(Locale.getDefault());
        query = query.toLowerCase(Locale.getDefault());
        String[] queryWords = query.split("\\s");
        String[] textWords = lText.split("\\s");
        int tIndex = 0;
        for (int i = 0; i < textWords.length; i++) {
            if (i > 0) {
                // Each word's start is the previous start plus the previous word's length plus one
                // separator character.
                tIndex += (textWords[i - 1].length() + 1);
            }
            for (String word : queryWords) {
                String wordTrimmed = word.trim();
                if (textWords[i].startsWith(wordTrimmed)) {
                    isHighlighted = true;
                    // indexOf is 0 whenever startsWith holds, so startIndex equals tIndex.
                    int startIndex = textWords[i].indexOf(wordTrimmed) + tIndex;
                    int endIndex = startIndex + wordTrimmed.length();
                    Spannable spannable = Spannable.Factory.getInstance().newSpannable(lUnreadCountDescTv.getText());
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, 33);
                    lUnreadCountDescTv.setText(spannable);
                }
            }
        }
        return isHighlighted;
    }

    /**
     * Returns early on null input or when the current user's highlight switch is off. A word found
     * literally gets only its first occurrence highlighted. Otherwise the word is treated as a
     * wildcard pattern, and every match is highlighted.
     */
    public static void highlightSearchResults(String lText, String query, TextView lUnreadCountDescTv) {
        if ((lText == null) || (query == null)) {
            return;
        }
        ZOSPrefManager zosPrefManager = new ZOSPrefManager(ZohoOneSearchSDK.getApplicationContext());
        if (!zosPrefManager.getHighlightSwitchStatus(ZohoOneSearchSDK.getCurrentUserZuid())) {
            return;
        }
        int textLength = lText.length();
        lText = lText.toLowerCase(Locale.getDefault());
        query = query.toLowerCase(Locale.getDefault());
        String[] queryWords = query.split("\\s+");
        for (String word : queryWords) {
            String wordTrimmed = word.trim();
            if (lText.contains(wordTrimmed)) {
                int startIndex = lText.indexOf(wordTrimmed);
                int endIndex = startIndex + wordTrimmed.length();
                // Clamped to the original text length because lowercasing in some locales can
                // change the string length.
                startIndex = Math.max(0, startIndex);
                endIndex = Math.min(endIndex, textLength);
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(lUnreadCountDescTv.getText());
                spannable.setSpan(new BackgroundColorSpan(ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_results_bg_highlight_color)), startIndex, endIndex, 33);
                lUnreadCountDescTv.setText(spannable);
            } else {
                try {
                    Pattern pattern = Pattern.compile(convertWildcardToRegex(wordTrimmed));
                    Matcher matcher = pattern.matcher(lText);
                    while (matcher.find()) {
                        int startIndex = matcher.start();
                        int endIndex = matcher.end();
                        startIndex = Math.max(0, startIndex);
                        endIndex = Math.min(endIndex, textLength);
                        String result = matcher.group();
                        String[] resultWords = result.split("\\s+");
                        // A greedy .* match can run across spaces; only its first word is kept.
                        // For example, "rep*" on "report card" matches the whole string, and the
                        // end is cut back to start + 6.
                        if (resultWords.length > 1) {
                            endIndex = startIndex + resultWords[0].length();
                        }
                        Spannable spannable = Spannable.Factory.getInstance().newSpannable(lUnreadCountDescTv.getText());
                        spannable.setSpan(new BackgroundColorSpan(ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_results_bg_highlight_color))
                                , startIndex, endIndex, 33);
                        lUnreadCountDescTv.setText(spannable);
                    }
                } catch (PatternSyntaxException e) {
                    // An invalid pattern only skips this word; the loop continues with the rest of
                    // the query.
                    ZOSLogger.w(LOG_TAG, "Search keyword highlighting failed",e);
                }
            }
        }
    }
}
