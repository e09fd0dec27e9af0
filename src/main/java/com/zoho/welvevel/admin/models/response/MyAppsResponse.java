/*
 * Extends CommonResponse with two lists read from one JSON body: MyApps entries under "myapps" and
 * MyTabs entries under "tabs_info". Gson fills each one on its own, so either can be null while
 * the other is set.
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyTabs;

import java.util.List;

public class MyAppsResponse extends CommonResponse {

    @SerializedName("myapps")
    private List<MyApps> myApps;

    /**
     * The field name differs from its key "tabs_info", and only the annotation decides which key
     * is read.
     */
    @SerializedName("tabs_info")
    private List<MyTabs> myTabs;

    public List<MyApps> getMyApps() {
        return myApps;
    }

    public List<MyTabs> getMyTabs() {
        return myTabs;
    }

    public void setMyApps(List<MyApps> myApps) {
        this.myApps = myApps;
    }

    public void setMyTabs(List<MyTabs> myTabs) {
        this.myTabs = myTabs;
    }
}
