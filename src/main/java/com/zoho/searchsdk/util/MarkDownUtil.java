/*
 * Turns lightweight markdown in text into Android spans for display, and strips the same markers
 * to get plain text. applyMarkDown runs the block-level passes once (links, summary links, escaped
 * newlines, block quotes, headings, code blocks, inline code) and then the inline chain (double
 * bold, bold, underline, italic, strike, bullets). Each pass finds a marker with a regex, replaces
 * it in place with its inner text, sets a span over the new range, and resets its matcher to scan
 * again from the start, because the edit shifts every later offset. Each inline pass except the
 * bullet one, and the block-quote and code-block passes, also re-run the whole inline chain after
 * each match. removeAllMarkdown follows the same scheme on a StringBuilder with no spans, and
 * applyLineMarkDown and isLineMarkDown handle horizontal rules in plain strings.
 */
package com.zoho.searchsdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ui.CustomQuoteSpan;
import com.zoho.searchsdk.ui.CustomTypefaceSpan;
import com.zoho.searchsdk.zia.markdown.ZiaSummaryLinkListener;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkDownUtil {

    /**
     * The inline patterns share one shape: group 1 is the opening boundary (start, whitespace, '{'
     * or '['), group 2 is the content, and the lookahead lets the closing marker be followed only
     * by the end, whitespace, or one of . , ? : ; - } ] that is itself followed by the end or
     * whitespace. Here the content must start and end with a non-space character, so it needs at
     * least two characters: *ab* matches but *a* does not.
     */
    private static final String REGEX_BOLD = "(^|\\s|[{\\[])\\*(\\S.*?\\S *)?\\*(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))";
    /**
     * Unlike REGEX_BOLD, group 2 is required and may be one character, so **a** matches.
     * REGEX_BOLD alone would also match **ab** with *ab* as its content, so this pattern has to
     * run first.
     */
    private static final String REGEX_DOUBLE_BOLD = "(^|\\s|[{\\[])\\*{2}(\\S(?:.*?\\S)? *)\\*{2}(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))";
    /**
     * Group 2 is optional, so a bare pair of markers between boundaries matches with a null group
     * 2, which the italic passes skip. The pattern also matches __ab__ with _ab_ as content, so
     * the underline passes must run before it.
     */
    private static final String REGEX_ITALIC = "(^|\\s|[{\\[])\\_(.*?\\S *)?\\_(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))";
    private static final String REGEX_STRIKE = "(^|\\s|[{\\[])\\~(.*?\\S *)?\\~(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))";
    /**
     * An empty pair of backticks matches with a null group 2, and matchAndReplaceQuote then writes
     * just the two quote marks.
     */
    private static final String REGEX_QUOTE = "(^|\\s|[{\\[])\\`(.*?\\S *)?\\`(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))";
    private static final String REGEX_UNDERLINE = "(^|\\s|[{\\[])\\_{2}(.*?\\S *)?\\_{2}(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))";
    private static final String REGEX_LINK = "(^|\\s|<br>)\\[((?:(?!\\]\\(.+?\\)).)+?)\\]\\(((https?:\\/\\/(?:www\\.)?|www\\.).*?)\\)(?=$|\\s|\\.|\\,|\\n|<br>|<span)";
    /**
     * Matches summary::link(text){qids:[...]} or the short S::L(text){qids:[...]} form. Group 1 is
     * the visible text and group 2 is the id list, which may hold only digits, commas and
     * whitespace, or be empty.
     */
    public static final String REGEX_CUSTOM_LINK = "(?:summary::link|S::L)\\((.*?)\\)\\{qids:\\[([\\d,\\s]*)\\]\\}";
    /**
     * Group 2 is everything between the triple-backtick fences, including newlines. Both fences
     * must touch a boundary: start or whitespace before the opening one, end or whitespace after
     * the closing one.
     */
    private static final String REGEX_CODEBLOCK = "(^|\\s)`{3}((?:(?:.*?$)\\n)?(?:[\\s\\S]*?))`{3}(?=$|\\s)";
    /**
     * Group 1 is the whole heading line minus its line break, group 2 is the run of one to six '#'
     * characters, and group 3 is the title. A space after the hashes is required, so "#title" does
     * not match.
     */
    private static final String REGEX_HEADING = "(?:^|\\n)((#{1,6}) (.*?\\S *))(?:\\n|$)";
    /**
     * Matches a line made only of three or more '*' or of three or more '-', because the lookahead
     * needs the end or a newline right after the run.
     */
    private static final String REGEX_LINEBREAK = "(^|[\\n])(\\*{3,}|\\-{3,})(?=$|[\\n])(.*)";
    /**
     * Group 3 is the '*' or '-' marker, which must be followed by a space, and group 4 is the rest
     * of the line. The start alternative "^\s" also lets a line begin with one whitespace
     * character before the marker.
     */
    private static final String REGEX_BULLET = "(^\\s|\\n|^)(([*\\-]) ((.*?\\S *)*))";
    /**
     * Matches a line whose first character is '!'. Group 1 is the line including the '!', and
     * group 2 is the text after it.
     */
    private static final String REGEX_BLOCKQUOTE = "(?:^|\\n)(!(.+?))(?:\\n|$)";

    public static String applyLineMarkDown(String text) {
        try {
            // The rule pattern is only tried when the text holds "---", so a string with a line of
            // only '*' characters is returned unchanged.
            if ((text != null) && (text.contains("---"))) {
                Pattern LINE_PATTERN = Pattern.compile(REGEX_LINEBREAK);
                Matcher lineMatcher = LINE_PATTERN.matcher(text);
                // The whole match, including the newline or start before the run, becomes a
                // newline followed by a row of U+2500 horizontal line characters. For example,
                // "a\n---\nb" becomes "a", a newline, the row, then "\nb". Any exception leaves
                // the input as it was.
                return lineMatcher.replaceAll("\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
            }
        } catch (Exception e) {
            //continue
        }
        return text;
    }

    /**
     * color is used only for the block-quote span and summaryLinkColor only for the two link
     * passes. linecolor feeds the bullet span inside the inline chain, and isSummaryCard only
     * affects heading sizes.
     */
    public static SpannableStringBuilder applyMarkDown(Context context, SpannableStringBuilder spannableStringBuilder, int summaryLinkColor, int color, int linecolor, boolean isSummaryCard, ZiaSummaryLinkListener ziaSummaryLinkListener) {
        SpannableStringBuilder markdownStringBuilder = applyOnce(context, spannableStringBuilder, summaryLinkColor, color, linecolor, isSummaryCard, ziaSummaryLinkListener);
        markdownStringBuilder = applyRecursive(context, markdownStringBuilder, linecolor);
        return markdownStringBuilder;
    }

    /**
     * The order matters. Escaped newlines are turned into real ones before the block-quote and
     * heading passes, which anchor on line starts. Code blocks are consumed before single
     * backticks are read as inline quotes.
     */
    private static SpannableStringBuilder applyOnce(Context context, SpannableStringBuilder spannableStringBuilder, int summarylinkcolor, int color, int linecolor, boolean isSummaryCard, ZiaSummaryLinkListener ziaSummaryLinkListener) {
        SpannableStringBuilder markdownStringBuilder = matchAndReplaceLink(context, summarylinkcolor, spannableStringBuilder);
        markdownStringBuilder = matchAndReplaceZiaSummaryLink(context, summarylinkcolor, markdownStringBuilder, ziaSummaryLinkListener);
        markdownStringBuilder = matchAndReplaceNewline(markdownStringBuilder);
        markdownStringBuilder = matchAndReplaceBlockQuote(context, color, markdownStringBuilder, linecolor);
        markdownStringBuilder = matchAndReplaceHeading(markdownStringBuilder, isSummaryCard);
        markdownStringBuilder = matchAndReplaceCodeBlock(context, markdownStringBuilder, linecolor);
        markdownStringBuilder = matchAndReplaceQuote(context, markdownStringBuilder);
        return markdownStringBuilder;
    }

    /**
     * color is passed down unchanged by every pass here and is used only by matchAndReplaceBullet.
     */
    private static SpannableStringBuilder applyRecursive(Context context, SpannableStringBuilder spannableStringBuilder, int color) {
        SpannableStringBuilder markdownStringBuilder = matchAndReplaceDoubleBold(context, spannableStringBuilder, color);
        markdownStringBuilder = matchAndReplaceBold(context, markdownStringBuilder, color);
        markdownStringBuilder = matchAndReplaceUnderLine(context, markdownStringBuilder, color);
        markdownStringBuilder = matchAndReplaceItalic(context, markdownStringBuilder, color);
        markdownStringBuilder = matchAndReplaceStrike(context, markdownStringBuilder, color);
        markdownStringBuilder = matchAndReplaceBullet(context, color, markdownStringBuilder);
        return markdownStringBuilder;
    }

    public static boolean isLineMarkDown(String text, boolean isEdit) {
        try {
            // True only when not editing and the text is nothing but dashes, with at least three
            // of them. For example, "-----" gives true, while "--" and "--- " give false.
            if ((!isEdit) && (text != null) && (text.contains("---")) && (text.replaceAll("-", "").length() <= 0)) {
                return true;
            }
        } catch (Exception e) {
            //continue
        }
        return false;
    }

    private static SpannableStringBuilder matchAndReplaceBlockQuote(Context context, int color, SpannableStringBuilder spannableStringBuilder, int linecolor) {
        // Flag 8 is Pattern.MULTILINE, so ^ and $ also match at each line's start and end.
        Pattern pattern = Pattern.compile(REGEX_BLOCKQUOTE, 8);
        Matcher matcher = pattern.matcher(spannableStringBuilder);
        if (!matcher.find())
            return spannableStringBuilder;

        do {
            // The '!' is dropped and a newline is appended. The newline that ended the line lies
            // outside group 1 and stays, so "!note\nx" becomes "note\n\nx", and the span covers
            // "note" plus the added newline.
            StringBuilder realString = new StringBuilder(matcher.group(2));
            realString.append("\n");
            spannableStringBuilder.replace(matcher.start(1), matcher.end(1), realString);

            final int indexStart = matcher.start(1);
            final int indexEnd = matcher.start(1) + realString.length();

            // A color of 0 skips the quote span but still strips the marker. The two size
            // arguments are 3 dp and 8 dp converted to pixels.
            if (color != 0) {
                CustomQuoteSpan quoteSpan = new CustomQuoteSpan(color,
                        UnitUtils.dpToPx(3.0F, context),
                        UnitUtils
                                .dpToPx(8.0F, context));

                spannableStringBuilder.setSpan(quoteSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            // The inline chain runs over the whole builder, not just the quote. The reset then
            // rescans from the start, and the quoted line no longer matches because its '!' is
            // gone.
            spannableStringBuilder = applyRecursive(context, spannableStringBuilder, linecolor);
            matcher.reset(spannableStringBuilder);

        } while (matcher.find());

        return spannableStringBuilder;
    }

    private static SpannableStringBuilder matchAndReplaceBold(Context context, SpannableStringBuilder spannableStringBuilder, int color) {
        Pattern boldPattern = Pattern.compile(REGEX_BOLD);
        Matcher boldMatcher = boldPattern.matcher(spannableStringBuilder);

        if (!boldMatcher.find())
            return spannableStringBuilder;

        do {
            // trimLength is the length of group 1, so the boundary it captures is kept. For
            // example, a match " *hi*" starting at 5 gives trimLength 1,
            // replaces from 6, and spans "hi" from 6 to 8.
            final int trimLength = boldMatcher.group(1).length();
            final int indexStart = boldMatcher.start() + trimLength;
            final String contentBold = boldMatcher.group(2);
            if (contentBold != null) {
                spannableStringBuilder.replace(indexStart, boldMatcher.end(), contentBold);
                final int indexEnd = indexStart + contentBold.length();

                // Only the first CustomTypefaceSpan overlapping the new range is checked. If it is
                // italic or medium-italic, the text becomes medium-italic, so *_x_* style nesting
                // keeps both styles.
                Typeface type = FontUtil.getTypeface("Roboto-Medium");
                CustomTypefaceSpan[] typefaceSpanList = spannableStringBuilder.getSpans(indexStart, indexEnd, CustomTypefaceSpan.class);
                if (typefaceSpanList.length > 0) {
                    CustomTypefaceSpan typefaceSpan = typefaceSpanList[0];
                    if (typefaceSpan.getTypeface().equals(FontUtil.getTypeface("Roboto-Italic")) || typefaceSpan.getTypeface().equals(FontUtil.getTypeface("Roboto-MediumItalic"))) {
                        type = FontUtil.getTypeface("Roboto-MediumItalic");
                    }
                }

                CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(type);
                spannableStringBuilder.setSpan(typefaceSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The nested call handles every other inline marker in the builder before this
                // loop resumes, and the reset is needed because those edits move offsets.
                spannableStringBuilder = applyRecursive(context, spannableStringBuilder, color);
                boldMatcher.reset(spannableStringBuilder);
            }
        } while (boldMatcher.find());

        return spannableStringBuilder;
    }

    private static SpannableStringBuilder matchAndReplaceBullet(Context context, int color, SpannableStringBuilder spannableStringBuilder) {

        // Text made only of whitespace, '*' and '-' (such as "* - *" or "---") is left alone, so a
        // rule line is not turned into bullets.
        if (spannableStringBuilder.toString().replaceAll("\\s", "").replaceAll("[*\\-]", "").length() == 0) {
            return spannableStringBuilder;
        }

        // MULTILINE lets ^ match at every line start, so each line's marker can be found.
        Pattern bulletPattern = Pattern.compile(REGEX_BULLET, 8);
        Matcher bulletMatcher = bulletPattern.matcher(spannableStringBuilder);

        if (!bulletMatcher.find()) {
            return spannableStringBuilder;
        }
        do {
            // Deleting from group 2 to group 4 removes the two-character marker and its space, so
            // the content then starts at indexStart. For example, "\n- milk" deletes offsets 1 to
            // 3 and spans "milk" from 1 to 5.
            final int indexStart = bulletMatcher.start(2);
            final int contentStart = bulletMatcher.start(4);
            final int indexEnd = bulletMatcher.group(4).length() + indexStart;
            spannableStringBuilder.delete(indexStart, contentStart);
            spannableStringBuilder.setSpan(new CustomBulletSpan(UnitUtils.dpToPx(6.0F, context),
                            UnitUtils.dpToPx(3.0F, context), color), indexStart, indexEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // After the marker is removed the line no longer matches, so rescanning from the start
            // moves on to the next bullet.
            bulletMatcher.reset(spannableStringBuilder);

        } while (bulletMatcher.find());
        return spannableStringBuilder;
    }

    private static SpannableStringBuilder matchAndReplaceCodeBlock(Context context, SpannableStringBuilder spannableStringBuilder, int color) {
        Pattern inItalicPattern = Pattern.compile(REGEX_CODEBLOCK);
        Matcher italicMatcher = inItalicPattern.matcher(spannableStringBuilder);

        if (!italicMatcher.find())
            return spannableStringBuilder;

        do {
            // The match ends at the closing fence, so trim only removes leading whitespace from
            // group 1. For example, " ```x```" starting at 4 gives trimLength 1, replaces from 5
            // with "x", and sets the monospace span from 5 to 6.
            final int trimLength = italicMatcher.group().length() - italicMatcher.group().trim().length();
            final int indexStart = italicMatcher.start() + trimLength;

            spannableStringBuilder.replace(indexStart, italicMatcher.end(), italicMatcher.group(2));

            final int indexEnd = indexStart + italicMatcher.group(2).length();
            spannableStringBuilder.setSpan(new CustomTypefaceSpan(FontUtil.getTypeface("RobotoMono-Regular")),
                    indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Inline markers inside the block are still styled by this call, on top of the
            // monospace span.
            spannableStringBuilder = applyRecursive(context, spannableStringBuilder, color);
            italicMatcher.reset(spannableStringBuilder);
        } while (italicMatcher.find());

        return spannableStringBuilder;
    }

    private static SpannableStringBuilder matchAndReplaceDoubleBold(Context context, SpannableStringBuilder spannableStringBuilder, int color) {
        Pattern boldPattern = Pattern.compile(REGEX_DOUBLE_BOLD);
        Matcher boldMatcher = boldPattern.matcher(spannableStringBuilder);

        if (!boldMatcher.find())
            return spannableStringBuilder;

        do {
            // As in matchAndReplaceBold, group 1's boundary stays in the text and only the markers
            // and content are replaced.
            final int trimLength = boldMatcher.group(1).length();
            final int indexStart = boldMatcher.start() + trimLength;
            final String contentBold = boldMatcher.group(2);
            if (contentBold != null) {
                spannableStringBuilder.replace(indexStart, boldMatcher.end(), contentBold);
                final int indexEnd = indexStart + contentBold.length();

                // Uses the same medium-italic merge rule as matchAndReplaceBold when an italic
                // span already covers the range.
                Typeface type = FontUtil.getTypeface("Roboto-Medium");
                CustomTypefaceSpan[] typefaceSpanList = spannableStringBuilder.getSpans(indexStart, indexEnd, CustomTypefaceSpan.class);
                if (typefaceSpanList.length > 0) {
                    CustomTypefaceSpan typefaceSpan = typefaceSpanList[0];
                    if (typefaceSpan.getTypeface().equals(FontUtil.getTypeface("Roboto-Italic")) || typefaceSpan.getTypeface().equals(FontUtil.getTypeface("Roboto-MediumItalic"))) {
                        type = FontUtil.getTypeface("Roboto-MediumItalic");
                    }
                }

                CustomTypefaceSpan boldSpan = new CustomTypefaceSpan(type);
                spannableStringBuilder.setSpan(boldSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableStringBuilder = applyRecursive(context, spannableStringBuilder, color);
                boldMatcher.reset(spannableStringBuilder);
            }
        } while (boldMatcher.find());

        return spannableStringBuilder;
    }

    private static SpannableStringBuilder matchAndReplaceHeading(SpannableStringBuilder spannableStringBuilder, boolean isSummaryCard) {

        // Point sizes for heading levels 1 to 6, indexed by the number of hashes minus one: "#"
        // gives 28 and "######" gives 18.
        int[] textSize = new int[]{28, 26, 24, 22, 20, 18};

        Pattern p = Pattern.compile(REGEX_HEADING, 8);
        Matcher m = p.matcher(spannableStringBuilder);

        if (!m.find())
            return spannableStringBuilder;

        do {
            String content = m.group(1);
            // Trailing whitespace is cut with a possessive quantifier before the leading trim
            // length is measured.
            String hashContent = content.replaceFirst("\\s++$", "");
            final int trimLength = hashContent.length() - hashContent.trim().length();
            final int indexStart = m.start(1) + trimLength;

            // The title is taken as a subSequence of the builder, not as group(3), so spans
            // already set on it, such as links from the earlier passes, carry over into the
            // replacement.
            CharSequence removedStart = spannableStringBuilder.subSequence(m.start(3), m.end(3));

            // Replacing group 1 with the title drops the hashes and the following space, so "##
            // Title" becomes "Title".
            spannableStringBuilder.replace(indexStart, m.end(1), removedStart);

            final int indexEnd = indexStart + m.group(3).length();

            CustomTypefaceSpan boldSpan = new CustomTypefaceSpan(FontUtil.getTypeface("Roboto-Medium"));
            spannableStringBuilder.setSpan(boldSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Summary cards get the medium typeface but keep their normal text size.
            if (!isSummaryCard) {
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(textSize[m.group(2).length() - 1], true), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            m.reset(spannableStringBuilder);


        } while (m.find());

        return spannableStringBuilder;
    }

    private static SpannableStringBuilder matchAndReplaceItalic(Context context, SpannableStringBuilder spannableStringBuilder, int color) {
        Pattern italicPattern = Pattern.compile(REGEX_ITALIC);
        Matcher italicMatcher = italicPattern.matcher(spannableStringBuilder);

        if (!italicMatcher.find())
            return spannableStringBuilder;

        do {
            final int trimLength = italicMatcher.group(1).length();
            final int indexStart = italicMatcher.start() + trimLength;

            // In a do-while loop, continue jumps to the find() condition, so a marker pair with no
            // content is left in place and the search moves past it.
            if (italicMatcher.group(2) == null) continue;
            spannableStringBuilder.replace(indexStart, italicMatcher.end(), italicMatcher.group(2));

            final int indexEnd = indexStart + italicMatcher.group(2).length();

            // The mirror of the bold rule: an existing medium or medium-italic span turns the
            // italic into medium-italic.
            Typeface type = FontUtil.getTypeface("Roboto-Italic");
            CustomTypefaceSpan[] typefaceSpanList = spannableStringBuilder.getSpans(indexStart, indexEnd, CustomTypefaceSpan.class);
            if (typefaceSpanList.length > 0) {
                CustomTypefaceSpan boldSpan = typefaceSpanList[0];
                if (boldSpan.getTypeface().equals(FontUtil.getTypeface("Roboto-Medium")) || boldSpan.getTypeface().equals(FontUtil.getTypeface("Roboto-MediumItalic"))) {
                    type = FontUtil.getTypeface("Roboto-MediumItalic");
                }
            }
            spannableStringBuilder.setSpan(new CustomTypefaceSpan(type),
                    indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder = applyRecursive(context, spannableStringBuilder, color);
            italicMatcher.reset(spannableStringBuilder);

        } while (italicMatcher.find());

        return spannableStringBuilder;

    }

    public static SpannableStringBuilder matchAndReplaceLink(final Context context, final int color, SpannableStringBuilder spannableStringBuilder) {
        Pattern boldPattern = Pattern.compile(REGEX_LINK);
        Matcher boldMatcher = boldPattern.matcher(spannableStringBuilder);

        if (!boldMatcher.find())
            return spannableStringBuilder;

        do {
            String httplink;
            if (boldMatcher.group(4).equals("www.")) {
                httplink = "http://" + boldMatcher.group(3);
            } else {
                httplink = boldMatcher.group(3);
            }
            final int trimLength = boldMatcher.group().length() - boldMatcher.group().trim().length();
            final int indexStart = boldMatcher.start() + trimLength;

            spannableStringBuilder.replace(indexStart, boldMatcher.end(), boldMatcher.group(2));

            final String httpLink = httplink;
            final int indexEnd = indexStart + boldMatcher.group(2).length();
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Checks for an activity that can handle the VIEW intent before starting it.
                    // If there is none, a short Snackbar on the clicked view shows the
                    // searchsdk_no_applications_found string.
                    PackageManager packageManager = context.getPackageManager();
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(httpLink));

                    List<ResolveInfo> list = packageManager.queryIntentActivities(browserIntent, 0);

                    if (list.isEmpty()) {
                        Snackbar.make(widget, R.string.searchsdk_no_applications_found, Snackbar.LENGTH_SHORT).show();
                    } else {
                        browserIntent.setData(Uri.parse(httpLink));
                        context.startActivity(browserIntent);
                    }
                }
            }, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            boldMatcher.reset(spannableStringBuilder);

        } while (boldMatcher.find());

        return spannableStringBuilder;
    }

    public static SpannableStringBuilder matchAndReplaceNewline(SpannableStringBuilder spannableStringBuilder) {

        // The regex \\n matches a literal backslash followed by 'n', so the two characters "\" and
        // "n" become one real line break. For example, "a\nb" typed with a backslash becomes "a",
        // a newline, then "b".
        Pattern p = Pattern.compile("\\\\n");
        Matcher m = p.matcher(spannableStringBuilder);

        while (m.find()) {
            spannableStringBuilder.replace(m.start(), m.end(), "\n");
            // A new matcher is built after each replace so the search starts over on the shortened
            // builder.
            m = p.matcher(spannableStringBuilder);
        }

        return spannableStringBuilder;
    }

    private static SpannableStringBuilder matchAndReplaceQuote(Context context, SpannableStringBuilder spannableStringBuilder) {
        Pattern boldPattern = Pattern.compile(REGEX_QUOTE, 8);
        Matcher boldMatcher = boldPattern.matcher(spannableStringBuilder);

        if (!boldMatcher.find())
            return spannableStringBuilder;

        do {
            final int trimLength = boldMatcher.group(1).length();
            final int indexStart = boldMatcher.start() + trimLength;
            // The backticks become curly quotes U+201C and U+201D around the content. For example,
            // `x` becomes “x”, so indexEnd is indexStart plus the content length plus 2.
            String replaceQC = "\u201C" + (boldMatcher.group(2) != null ? boldMatcher.group(2) : "") + "\u201D";
            spannableStringBuilder.replace(indexStart, boldMatcher.end(), replaceQC);

            final int indexEnd = indexStart + replaceQC.length();
            // The color comes from the R.color.searchsdk_red resource, not from the colors passed
            // to applyMarkDown.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.searchsdk_red)), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            boldMatcher.reset(spannableStringBuilder);

        } while (boldMatcher.find());
        return spannableStringBuilder;
    }

    private static SpannableStringBuilder matchAndReplaceStrike(Context context, SpannableStringBuilder spannableStringBuilder, int color) {
        Pattern italicPattern = Pattern.compile(REGEX_STRIKE);
        Matcher italicMatcher = italicPattern.matcher(spannableStringBuilder);

        if (!italicMatcher.find())
            return spannableStringBuilder;

        do {
            final int trimLength = italicMatcher.group(1).length();
            final int indexStart = italicMatcher.start() + trimLength;

            // A pair of '~' with no content is skipped and left in the text.
            if (italicMatcher.group(2) == null) continue;
            spannableStringBuilder.replace(indexStart, italicMatcher.end(), italicMatcher.group(2));

            final int indexEnd = indexStart + italicMatcher.group(2).length();

            spannableStringBuilder.setSpan(
                    new StrikethroughSpan(),
                    indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder = applyRecursive(context, spannableStringBuilder, color);
            italicMatcher.reset(spannableStringBuilder);

        } while (italicMatcher.find());

        return spannableStringBuilder;
    }

    private static SpannableStringBuilder matchAndReplaceUnderLine(Context context, SpannableStringBuilder spannableStringBuilder, int color) {
        Pattern italicPattern = Pattern.compile(REGEX_UNDERLINE);
        Matcher italicMatcher = italicPattern.matcher(spannableStringBuilder);

        if (!italicMatcher.find())
            return spannableStringBuilder;

        do {
            final int trimLength = italicMatcher.group(1).length();
            final int indexStart = italicMatcher.start() + trimLength;

            // A pair of double underscores with no content is skipped and left in the text.
            if (italicMatcher.group(2) == null) continue;
            spannableStringBuilder.replace(indexStart, italicMatcher.end(), italicMatcher.group(2));

            final int indexEnd = indexStart + italicMatcher.group(2).length();

            spannableStringBuilder.setSpan(
                    new UnderlineSpan(),
                    indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder = applyRecursive(context, spannableStringBuilder, color);
            italicMatcher.reset(spannableStringBuilder);

        } while (italicMatcher.find());

        return spannableStringBuilder;
    }

    public static SpannableStringBuilder matchAndReplaceZiaSummaryLink(final Context context, final int defaultColor, SpannableStringBuilder spannableStringBuilder, ZiaSummaryLinkListener ziaSummaryLinkListener) {

        TypedValue typedValue = new TypedValue();
        boolean res;
        // With resolveRefs true, a theme attribute that points to a color resource is resolved to
        // the color value in typedValue.data.
        res = context.getTheme().resolveAttribute(R.attr.searchsdk_clickableColor, typedValue, true);

        // Falls back to the given color when the theme has no clickable color
        final int color = res ? typedValue.data : defaultColor;

        Pattern boldPattern = Pattern.compile(REGEX_CUSTOM_LINK);
        Matcher boldMatcher = boldPattern.matcher(spannableStringBuilder);

        // The replacement removes the match, so after the reset the next find scans from the start
        // and reaches the next link.
        while (boldMatcher.find()) {
            final String content = boldMatcher.group(1);
            final String linkId = boldMatcher.group(2);
            final int indexStart = boldMatcher.start();

            // The whole link syntax is replaced by its visible text. For example,
            // "S::L(Report){qids:[12, 34]}" becomes "Report".
            spannableStringBuilder.replace(indexStart, boldMatcher.end(), content);
            final int indexEnd = indexStart + content.length();
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Only the first id is sent, as a one-element list, so clicking "Report" above
                    // passes [12]. With a null listener or a blank id list, the click does
                    // nothing.
                    if (ziaSummaryLinkListener != null && !linkId.trim().isEmpty()) {
                        int qid = Integer.parseInt(linkId.split(",")[0].trim());
                        ziaSummaryLinkListener.onLinkClicked(Collections.singletonList(qid));
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(true);
                }
            }, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            boldMatcher.reset(spannableStringBuilder);
        }

        return spannableStringBuilder;
    }


    /**
     * Returns null for null input. Otherwise it returns the text with the markers handled below
     * removed and their content kept.
     */
    public static String removeAllMarkdown(String text, boolean isEdit) {
        if (text == null) return null;
        StringBuilder spannableStringBuilder = new StringBuilder(text);
        spannableStringBuilder=removeMarkdownRecursive(spannableStringBuilder);
        return spannableStringBuilder.toString();
    }

    /**
     * Summary links go first, so their text is in place before the other passes run. Double bold
     * runs before bold and underline before italic, because the single-marker patterns would also
     * match the doubled forms.
     */
    private static StringBuilder removeMarkdownRecursive(StringBuilder spannableStringBuilder) {
        spannableStringBuilder = removeSummaryLinkMarkdown(spannableStringBuilder);
        spannableStringBuilder = removeDoubleBoldMarkdown(spannableStringBuilder);
        spannableStringBuilder = removeBoldMarkdown(spannableStringBuilder);
        spannableStringBuilder = removeHeadingMarkDown(spannableStringBuilder);
        spannableStringBuilder = removeUnderLineMarkdown(spannableStringBuilder);
        spannableStringBuilder = removeItalicMarkdown(spannableStringBuilder);
        spannableStringBuilder = removeStrikeMarkdown(spannableStringBuilder);
        spannableStringBuilder = removeBulletMarkdown(spannableStringBuilder);
        spannableStringBuilder = removeLineMarkdown(spannableStringBuilder);
        return spannableStringBuilder;
    }

    private static StringBuilder removeSummaryLinkMarkdown(StringBuilder spannableStringBuilder) {
        Pattern boldPattern = Pattern.compile(REGEX_CUSTOM_LINK);
        Matcher boldMatcher = boldPattern.matcher(spannableStringBuilder);
        while (boldMatcher.find()) {
            final int indexStart = boldMatcher.start();
            // Keeps only group 1, the visible text, and drops the qids list.
            spannableStringBuilder.replace(indexStart, boldMatcher.end(), boldMatcher.group(1));
            boldMatcher = boldPattern.matcher(spannableStringBuilder);
        }
        return spannableStringBuilder;
    }

    private static StringBuilder removeDoubleBoldMarkdown(StringBuilder spannableStringBuilder) {
        Pattern boldPattern = Pattern.compile(REGEX_DOUBLE_BOLD);
        Matcher boldMatcher = boldPattern.matcher(spannableStringBuilder);
        if (!boldMatcher.find())
            return spannableStringBuilder;
        do {
            final int trimLength = boldMatcher.group(1).length();
            final int indexStart = boldMatcher.start() + trimLength;
            final String contentBold = boldMatcher.group(2);
            if (contentBold != null) {
                spannableStringBuilder.replace(indexStart, boldMatcher.end(), boldMatcher.group(2));
                // As in the span passes, every other marker is stripped by a nested call before
                // the matcher is reset to the start.
                spannableStringBuilder = removeMarkdownRecursive(spannableStringBuilder);
                boldMatcher.reset(spannableStringBuilder);
            }
        } while (boldMatcher.find());
        return spannableStringBuilder;
    }

    private static StringBuilder removeBoldMarkdown(StringBuilder spannableStringBuilder) {
        Pattern boldPattern = Pattern.compile(REGEX_BOLD);
        Matcher boldMatcher = boldPattern.matcher(spannableStringBuilder);
        if (!boldMatcher.find())
            return spannableStringBuilder;
        do {
            final int trimLength = boldMatcher.group(1).length();
            final int indexStart = boldMatcher.start() + trimLength;
            final String contentBold = boldMatcher.group(2);
            if (contentBold != null) {
                spannableStringBuilder.replace(indexStart, boldMatcher.end(), boldMatcher.group(2));
                spannableStringBuilder = removeMarkdownRecursive(spannableStringBuilder);
                boldMatcher.reset(spannableStringBuilder);
            }
        } while (boldMatcher.find());
        return spannableStringBuilder;
    }

    private static StringBuilder removeHeadingMarkDown(StringBuilder spannableStringBuilder) {
        // No MULTILINE flag here, so a heading is found only at the very start of the text or
        // right after a '\n'.
        Pattern p = Pattern.compile(REGEX_HEADING);
        Matcher m = p.matcher(spannableStringBuilder);
        if (!m.find())
            return spannableStringBuilder;
        do {
            String content = m.group(3);
            if (content != null) {
                // Replaces "## Title" with "Title". The non-capturing newlines around group 1 are
                // left in place.
                spannableStringBuilder.replace(m.start(1), m.end(1), m.group(3));
                spannableStringBuilder = removeMarkdownRecursive(spannableStringBuilder);
                m.reset(spannableStringBuilder);
            }
        } while (m.find());
        return spannableStringBuilder;
    }

    private static StringBuilder removeUnderLineMarkdown(StringBuilder spannableStringBuilder) {
        Pattern italicPattern = Pattern.compile(REGEX_UNDERLINE);
        Matcher italicMatcher = italicPattern.matcher(spannableStringBuilder);
        if (!italicMatcher.find())
            return spannableStringBuilder;
        do {
            final int trimLength = italicMatcher.group(1).length();
            final int indexStart = italicMatcher.start() + trimLength;
            // Empty pairs are skipped, and the do-while condition then searches on from the
            // current position.
            if (italicMatcher.group(2) == null) continue;
            spannableStringBuilder.replace(indexStart, italicMatcher.end(), italicMatcher.group(2));
            spannableStringBuilder = removeMarkdownRecursive(spannableStringBuilder);
            italicMatcher.reset(spannableStringBuilder);
        } while (italicMatcher.find());
        return spannableStringBuilder;
    }

    private static StringBuilder removeItalicMarkdown(StringBuilder spannableStringBuilder) {
        Pattern italicPattern = Pattern.compile(REGEX_ITALIC);
        Matcher italicMatcher = italicPattern.matcher(spannableStringBuilder);
        if (!italicMatcher.find())
            return spannableStringBuilder;
        do {
            final int trimLength = italicMatcher.group(1).length();
            final int indexStart = italicMatcher.start() + trimLength;
            final String contentItalic = italicMatcher.group(2);
            if (contentItalic != null) {
                spannableStringBuilder.replace(indexStart, italicMatcher.end(), italicMatcher.group(2));
                spannableStringBuilder = removeMarkdownRecursive(spannableStringBuilder);
                italicMatcher.reset(spannableStringBuilder);
            }

        } while (italicMatcher.find());
        return spannableStringBuilder;
    }

    private static StringBuilder removeStrikeMarkdown(StringBuilder spannableStringBuilder) {
        Pattern italicPattern = Pattern.compile(REGEX_STRIKE);
        Matcher italicMatcher = italicPattern.matcher(spannableStringBuilder);
        if (!italicMatcher.find())
            return spannableStringBuilder;
        do {
            final int trimLength = italicMatcher.group(1).length();
            final int indexStart = italicMatcher.start() + trimLength;
            if (italicMatcher.group(2) == null) continue;
            spannableStringBuilder.replace(indexStart, italicMatcher.end(), italicMatcher.group(2));
            spannableStringBuilder = removeMarkdownRecursive(spannableStringBuilder);
            italicMatcher.reset(spannableStringBuilder);
        } while (italicMatcher.find());
        return spannableStringBuilder;
    }

    private static StringBuilder removeBulletMarkdown(StringBuilder spannableStringBuilder) {

        // Uses the same guard as matchAndReplaceBullet: text made only of whitespace, '*' and '-'
        // is returned unchanged.
        if (spannableStringBuilder.toString().replaceAll("\\s", "").replaceAll("[*\\-]", "").length() == 0) {
            return spannableStringBuilder;
        }

        Pattern bulletPattern = Pattern.compile(REGEX_BULLET, 8);
        Matcher bulletMatcher = bulletPattern.matcher(spannableStringBuilder);

        if (!bulletMatcher.find()) {
            return spannableStringBuilder;
        }
        do {
            // Replaces "- item" with "item", keeping the line break before it.
            spannableStringBuilder.replace(bulletMatcher.start(2), bulletMatcher.end(2),bulletMatcher.group(4));
            bulletMatcher.reset(spannableStringBuilder);
        } while (bulletMatcher.find());
        return spannableStringBuilder;
    }

    private static StringBuilder removeLineMarkdown(StringBuilder spannableStringBuilder) {
        Pattern LINE_PATTERN = Pattern.compile(REGEX_LINEBREAK);
        Matcher lineMatcher = LINE_PATTERN.matcher(spannableStringBuilder);
        // Only the first rule line found is rewritten, and its run of '*' or '-' becomes exactly
        // "---". For example, "*****" becomes "---".
        if (lineMatcher.find()) {
            final int indexStart = lineMatcher.start(2);
            spannableStringBuilder.replace(indexStart, lineMatcher.end(2), "---");
        }
        return spannableStringBuilder;
    }
}
