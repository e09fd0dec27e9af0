package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class DomainsResponse extends CommonResponse {

    @SerializedName("domains")
    private String domains;

    public String getDomains() {
        return domains;
    }

    public void setDomains(String domains) {
        this.domains = domains;
    }
}
