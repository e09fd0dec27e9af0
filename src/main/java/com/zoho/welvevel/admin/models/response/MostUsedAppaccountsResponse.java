/*
 * Extends CommonResponse with a list of MostUsedAppaccount entries taken from the JSON array
 * "mostusedappaccounts".
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.MostUsedAppaccount;

import java.util.List;

public class MostUsedAppaccountsResponse extends CommonResponse {

    /**
     * The key must hold a JSON array; a single object under it makes Gson fail to parse.
     */
    @SerializedName("mostusedappaccounts")
    private List<MostUsedAppaccount> mostUsedAppaccounts;

    /**
     * Returns the stored list or null, since no empty-list default is set.
     */
    public List<MostUsedAppaccount> getMostUsedAppaccounts() {
        return mostUsedAppaccounts;
    }

    public void setMostUsedAppaccounts(List<MostUsedAppaccount> mostUsedAppaccounts) {
        this.mostUsedAppaccounts = mostUsedAppaccounts;
    }
}
