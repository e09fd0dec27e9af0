/*
 * Checks how a mail filter turns its chosen options into a JSON array of named parameters, and
 * when it reports itself empty.
 */
package com.zoho.search.android.client.model.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class MailFilterObjectTest {

    /**
     * This scans the entries in order and returns the first one whose name matches, or null when
     * none matches.
     */
    private static JSONObject find(JSONArray params, String name) throws Exception {
        for (int i = 0; i < params.length(); i++) {
            if (params.getJSONObject(i).getString("name").equals(name)) {
                return params.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void onlyTheChosenOptionsAreSent() throws Exception {
        MailFilterObject filter = new MailFilterObject();
        filter.setHasFlagged(true);
        JSONArray params = filter.toJSONArray();
        JSONObject flagged = find(params, "hasFlg");
        assertEquals(7, flagged.getInt("type"));
        assertTrue(flagged.getJSONArray("value").getBoolean(0));
        // An option that was never set is left out of the array rather than sent as false.
        assertEquals(null, find(params, "hasAtt"));
    }

    @Test
    public void aFreshFilterIsEmpty() {
        MailFilterObject filter = new MailFilterObject();
        // A new filter counts as empty, and setting a single option is enough to make it
        // non-empty.
        assertTrue(filter.isEmpty2());
        filter.setHasAttachment(true);
        assertFalse(filter.isEmpty2());
    }
}
