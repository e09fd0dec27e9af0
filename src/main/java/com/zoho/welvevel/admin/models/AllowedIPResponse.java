package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills authorizedIPsList from the "authorizedips" array. The list stays null when the
 * response has no such key.
 */
public class AllowedIPResponse extends CommonResponse {


    @SerializedName("authorizedips")
    private List<AuthorizedIPs> authorizedIPsList;


    /**
     * To get list of authorized IPs
     *
     * @return List<AuthorizedIPs>
     */
    public List<AuthorizedIPs> getAuthorizedIPsList() {
        return authorizedIPsList;
    }


    /**
     * Set list of authorized IPs
     * @param authorizedIPsList List<AuthorizedIPs>
     */
    public void setAuthorizedIPsList(List<AuthorizedIPs> authorizedIPsList) {
        this.authorizedIPsList = authorizedIPsList;
    }
}
