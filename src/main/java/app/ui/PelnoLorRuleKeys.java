/*
 * Singleton that builds string keys by integer index for five elements: down arrow, up arrow,
 * collapsed state, expanded state and detail. Each key is a fixed prefix plus the decimal index,
 * so arrowUpKey(3) gives "SMART_GROUP_RULE_ARROW_UP_3", and a negative index keeps its minus sign.
 */
package app.ui;

public final class PelnoLorRuleKeys {
    public static final PelnoLorRuleKeys Instance = new PelnoLorRuleKeys();

    private PelnoLorRuleKeys() {
    }

    public final String arrowDownKey(int idx) {
        return "SMART_GROUP_RULE_ARROW_DOWN_" + idx;
    }

    public final String arrowUpKey(int idx) {
        return "SMART_GROUP_RULE_ARROW_UP_" + idx;
    }

    public final String collapsedKey(int idx) {
        return "SMART_GROUP_RULE_COLLAPSED_" + idx;
    }

    public final String detailKey(int idx) {
        return "SMART_GROUP_RULE_DETAIL_" + idx;
    }

    public final String expandedKey(int idx) {
        return "SMART_GROUP_RULE_EXPANDED_" + idx;
    }

}
