/*
 * Turns a parsed login-usage payload into chart and count data; the payload holds one summary plus
 * a list of trend rows whose numbers arrive as strings. getApplicationLoginsLineChartData maps
 * each trend row to MPAndroidChart Entry points, and getLoginSummaryCounts parses the summary
 * totals. Both methods put their results under the keys success_login and unique_users.
 */
package com.zoho.welvevel.admin.models;

import com.github.mikephil.charting.data.Entry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AppUsageRoot {
    private AppUsageSummary summary;
    private List<AppUsageTrend> trends;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm Z", Locale.ENGLISH);

    /**
     * get data for Application Login
     **/
    public Map<String, ArrayList<Entry>> getApplicationLoginsLineChartData() throws ParseException {
        // Stays empty, not null, when trends is null.
        Map<String, ArrayList<Entry>> applicationUsageReportData = new HashMap<>();
        if (getTrends() != null) {
            ArrayList<Entry> appGraphBarEntrySuccessLogin = new ArrayList<>();
            ArrayList<Entry> appGraphBarEntryUniqueUsers = new ArrayList<>();
            for (int trendsCount = 0; trendsCount < getTrends().size(); trendsCount++) {
                String successLogin = getTrends().get(trendsCount).getSuccessCount() != null ? getTrends().get(trendsCount).getSuccessCount() : "0";
                String uniqueUsers = getTrends().get(trendsCount).getUniqueCount() != null ? getTrends().get(trendsCount).getUniqueCount() : "0";
                // Zero counts are skipped, so a row with success "0" and unique "5" adds only a
                // unique point, and the two series can differ in length. The test compares text,
                // so "00" is plotted, and an empty or non-numeric string makes parseFloat throw
                // NumberFormatException.
                if (!successLogin.contentEquals("0")) {
                    appGraphBarEntrySuccessLogin.add(new Entry(Float.parseFloat(getTrends().get(trendsCount).getEventTime()), Float.parseFloat(successLogin), "success"));
                }
                if (!uniqueUsers.contentEquals("0")) {
                    appGraphBarEntryUniqueUsers.add(new Entry(Float.parseFloat(getTrends().get(trendsCount).getEventTime()), Float.parseFloat(uniqueUsers), "unique"));
                }
            }
            applicationUsageReportData.put("success_login", appGraphBarEntrySuccessLogin);
            applicationUsageReportData.put("unique_users", appGraphBarEntryUniqueUsers);
        }
        return applicationUsageReportData;

    }

    /**
     * Needs summary to be set, since getSummary() is dereferenced without a check. Null or empty
     * counts become 0, so "12" and null give {success_login=12, unique_users=0}, while "12.5"
     * throws NumberFormatException.
     */
    public HashMap<String, Integer> getLoginSummaryCounts(){
        HashMap<String,Integer> countsMap = new HashMap<>();
        Integer successLogin = getSummary().getSuccessCount() != null && !getSummary().getSuccessCount().isEmpty() ? Integer.parseInt(getSummary().getSuccessCount()) : 0;
        Integer uniqueLogin = getSummary().getUniqueCount() != null && !getSummary().getUniqueCount().isEmpty() ? Integer.parseInt(getSummary().getUniqueCount()) : 0;
        countsMap.put("success_login",successLogin);
        countsMap.put("unique_users",uniqueLogin);
        return countsMap;
    }

    public AppUsageSummary getSummary() {
        return summary;
    }

    public List<AppUsageTrend> getTrends() {
        return trends;
    }

    public void setSummary(AppUsageSummary summary) {
        this.summary = summary;
    }

    public void setTrends(List<AppUsageTrend> trends) {
        this.trends = trends;
    }
}
