/*
 * Response type that adds a list of TFA entries, read from "tfa", to CommonResponse.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds the response of the tfa api.
 */
public class TFAResponse extends CommonResponse{

    @SerializedName("tfa")
    private List<TFA> tfaList;

    /**
     * Returns the first entry, or null when the list is null or empty.
     */
    public TFA getTFA() {

        if(tfaList!=null && !tfaList.isEmpty()){
            return tfaList.get(0);
        }
        return null;
    }

    public List<TFA> getTfaList() {
        return tfaList;
    }

    public void setTfaList(List<TFA> tfaList) {
        this.tfaList = tfaList;
    }
}
