/*
 * Decodes HTML character references in a single string. decode repeatedly finds the next '&' that
 * has a ';' after it, copies the plain text before it, then tries that span as a numeric or a
 * named reference. A span that decodes is replaced by its character and skipped. Otherwise only
 * the '&' is copied and scanning resumes one character later. pos, entityStart and entityEnd carry
 * the scan position between these steps, so an instance decodes its input once.
 */
package app.search.util;

public class EntityDecoder {
    /**
     * -2 differs from -1 only in that it forces the first ';' search. Once the value is -1 (no ';'
     * left), no further search runs and the rest of the input is plain text.
     */
    private int entityEnd = -2;
    private int entityStart = -1;
    private final HtmlEntityTable entities;
    private final String input;
    private final StringBuilder output;
    private int pos = 0;

    public EntityDecoder(HtmlEntityTable htmlEntityTable, String text) {
        entities = htmlEntityTable;
        input = text;
        output = new StringBuilder(text.length());
    }

    private void appendPlainText() {
        int end = entityStart;
        if (end != pos) {
            if (end == -1) {
                end = input.length();
            }
            // Longer runs are copied as one substring and shorter ones char by char; both give the
            // same output. Afterwards pos equals entityStart, or the input length.
            if (end - pos > 3) {
                output.append(input.substring(pos, end));
                pos = end;
                return;
            }
            while (pos < end) {
                output.append(input.charAt(pos++));
            }
        }
    }

    // Locates the next '&' and the ';' that closes it; entityStart becomes -1 when there is none.
    private void findNextAmpersand(int from) {
        // The search starts no earlier than 10 characters before the cached ';'. With ';' at 21
        // and pos at 1, it starts at 11.
        entityStart = Math.max(from, entityEnd - 10);
        int start;
        do {
            entityStart = input.indexOf('&', entityStart);
            // The ';' search is redone only when the cached ';' lies before the new '&', so the
            // cached ';' is reused for each '&' up to it.
            if (entityEnd != -1 && entityEnd < entityStart) {
                entityEnd = input.indexOf(';', entityStart + 1);
            }
            start = entityStart;
            if (start != -1 && entityEnd != -1 && start - entityEnd < 10) {
                return;
            }
            if (start == -1) {
                return;
            }
            if (entityEnd == -1) {
                entityStart = -1;
                return;
            }
            start++;
            entityStart = start;
        } while (start != -1);
    }

    private String getEntityName(int offset) {
        return input.substring(entityStart + offset, entityEnd);
    }

    private boolean appendNamedEntity() {
        // Offset 1 skips the '&', so "&amp;" looks up "amp".
        char lookupChar = entities.lookupChar(getEntityName(1));
        // 65535 is the value lookupChar returns for a name it does not know.
        if (lookupChar != 65535) {
            output.append(lookupChar);
            return true;
        }
        return false;
    }

    private boolean appendNumericEntity() {
        // This is the character after "&#". For example, "&#x41;" parses hex "41" and "&#65;"
        // parses decimal 65, both giving 'A'.
        char charAt = input.charAt(entityStart + 2);
        try {
            int parseInt;
            if (charAt == 'x' || charAt == 'X') {
                parseInt = Integer.parseInt(getEntityName(3), 16);
            } else {
                parseInt = Integer.parseInt(getEntityName(2));
            }
            // Values outside the Unicode range are not decoded.
            if (!Character.isValidCodePoint(parseInt)) {
                return false;
            }
            output.appendCodePoint(parseInt);
            return true;
        } catch (NumberFormatException e) {
            // This also covers empty digits, as in "&#;" or "&#x;", and values beyond the int
            // range.
            return false;
        }
    }

    private void decodeNext() {
        if (entityStart == -1) {
            return;
        }
        // At this point pos equals entityStart. pos+1 exists because a ';' follows the '&'.
        boolean decoded = input.charAt(pos + 1) == '#' ? appendNumericEntity() : appendNamedEntity();
        if (decoded) {
            pos = entityEnd + 1;
            return;
        }
        // Only the '&' is emitted on failure, so "& &amp;" still decodes its second reference to
        // "&".
        output.append(input.charAt(pos));
        pos++;
    }

    public String decode() {
        while (pos < input.length()) {
            findNextAmpersand(pos);
            appendPlainText();
            decodeNext();
        }
        return output.toString();
    }
}
