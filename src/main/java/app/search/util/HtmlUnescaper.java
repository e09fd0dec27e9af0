/*
 * Decodes HTML entities in a string, using one entity table loaded when the class initializes.
 */
package app.search.util;

public abstract class HtmlUnescaper {
    private static final HtmlEntityTable ENTITY_TABLE = new HtmlEntityTable();

    public static String unescape(String text) {
        return new EntityDecoder(ENTITY_TABLE, text).decode();
    }
}
