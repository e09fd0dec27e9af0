/*
 * Extends CommonResponse with a list of MostUtilizedAppaccount entries taken from the JSON array
 * "mostutilizedappaccounts".
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.MostUtilizedAppaccount;

import java.util.List;

public class MostUtilizedAppaccountsResponse extends CommonResponse {

    /**
     * Stays null if the key is absent, and must be an array when present, or Gson fails to parse
     * the response.
     */
    @SerializedName("mostutilizedappaccounts")
    private List<MostUtilizedAppaccount> mostUtilizedAppaccounts;

    /**
     * Returns the same list instance that Gson or the setter stored.
     */
    public List<MostUtilizedAppaccount> getMostUtilizedAppaccounts() {
        return mostUtilizedAppaccounts;
    }

    public void setMostUtilizedAppaccounts(List<MostUtilizedAppaccount> mostUtilizedAppaccounts) {
        this.mostUtilizedAppaccounts = mostUtilizedAppaccounts;
    }


}
