/*
 * Holds the orgs list read from "orgs", plus a helper that selects one entry.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrgsResponse extends CommonResponse {

    @SerializedName("orgs")
    private List<Orgs> orgs;

    /**
     * Returns null for a null or empty list, the only entry for size 1, and otherwise index 1; for
     * example, three orgs yield the second.
     */
    public Orgs getOrg() {
        if (this.orgs == null || this.orgs.isEmpty())
            return null;
        else if (this.orgs.size() == 1)
            return this.getOrgs().get(0);
        else
            return this.getOrgs().get(1);
    }

    public List<Orgs> getOrgs() {
        return orgs;
    }

    public void setOrgs(List<Orgs> orgs) {
        this.orgs = orgs;
    }
}
