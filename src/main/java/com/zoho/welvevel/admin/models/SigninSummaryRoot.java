/*
 * Room entity holding a sign-in summary and a list of per-time trends. It turns them into display
 * data: a map of three integer totals from the summary, and three chart series of Entry points
 * from the trends. Both maps use the same keys, "success_login", "failed_login" and
 * "unique_users", so callers can pair a total with its series.
 */
package com.zoho.welvevel.admin.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.github.mikephil.charting.data.Entry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Entity
public class SigninSummaryRoot {
    /**
     * Room primary key, set only through setId.
     */
    @PrimaryKey int id;
    @ColumnInfo private SigninSummary summary;
    @ColumnInfo private List<SigninTrend> trends;
    @Ignore private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm Z", Locale.ENGLISH);

    public int getId() {
        return id;
    }

    /**
     * Expects summary to be set. Each count that is null or empty becomes 0, and other values go
     * through Integer.parseInt, which throws NumberFormatException on non-numeric text. For
     * example, success "12", failed "" and unique null give {success_login=12, failed_login=0,
     * unique_users=0}.
     */
    public HashMap<String, Integer> getLoginSummaryCounts() {

        HashMap<String, Integer> loginSummaryHashMap = new HashMap<>();

        Integer successCount, failedCount, uniqueCount;

        if (getSummary().getSuccessCount() == null || getSummary().getSuccessCount().isEmpty())
            successCount = 0;
        else
            successCount = Integer.parseInt(getSummary().getSuccessCount());

        if (getSummary().getFailedCount() == null || getSummary().getFailedCount().isEmpty())
            failedCount = 0;
        else
            failedCount = Integer.parseInt(getSummary().getFailedCount());

        if (getSummary().getUniqueCount() == null || getSummary().getUniqueCount().isEmpty())
            uniqueCount = 0;
        else
            uniqueCount = Integer.parseInt(getSummary().getUniqueCount());

        // These keys match those used by getSignedInLineChartData.
        loginSummaryHashMap.put("success_login", successCount);
        loginSummaryHashMap.put("failed_login", failedCount);
        loginSummaryHashMap.put("unique_users", uniqueCount);
        return loginSummaryHashMap;
    }

    /**
     * Builds the chart entries for successful, failed and unique sign-ins from the trends.
     *
     * @return map with the keys "success_login", "failed_login" and "unique_users", each holding entries
     * whose x value is the event time and whose y value is the count; zero counts are skipped
     */
    public Map<String, ArrayList<Entry>> getSignedInLineChartData() throws ParseException {


        HashMap<String, ArrayList<Entry>> signedInValues = new HashMap<>();

        // When trends is null, the method returns an empty map with none of the three keys.
        if (trends != null) {

            ArrayList<Entry> successLoginValues = new ArrayList<Entry>();
            ArrayList<Entry> failedLoginValues = new ArrayList<Entry>();
            ArrayList<Entry> uniqueUserValues = new ArrayList<Entry>();
            for (int index = 0; index < trends.size(); index++) {


                // A missing count is replaced by "0", which the checks below then skip.
                String successLoginCount = trends.get(index).getSuccessCount() != null ? trends.get(index).getSuccessCount() : "0";
                String failedLoginCount = trends.get(index).getFailedCount() != null ? trends.get(index).getFailedCount() : "0";
                String uniqueUsersCount = trends.get(index).getUniqueCount() != null ? trends.get(index).getUniqueCount() : "0";



                // Only the exact string "0" is skipped. For a trend with event_time "1600",
                // success "3", failed null and unique "0", only Entry(1600, 3, "success") is
                // added. Points keep the order of the trends list, and eventTime must parse as a
                // float.
                if (!successLoginCount.contentEquals("0")) {
                    //x value is the event time, y value is the count
                    successLoginValues.add(new Entry(Float.parseFloat(trends.get(index).getEventTime()), Float.parseFloat(successLoginCount), "success"));
                }
                if (!failedLoginCount.contentEquals("0")) {
                    failedLoginValues.add(new Entry(Float.parseFloat(trends.get(index).getEventTime()), Float.parseFloat(failedLoginCount), "fail"));
                }
                if (!uniqueUsersCount.contentEquals("0")) {
                    uniqueUserValues.add(new Entry(Float.parseFloat(trends.get(index).getEventTime()), Float.parseFloat(uniqueUsersCount), "unique"));
                }
            }



            // Each list is stored even if it ended up empty, so all three keys are present
            // whenever trends is non-null.
            signedInValues.put("success_login", successLoginValues);
            signedInValues.put("failed_login", failedLoginValues);
            signedInValues.put("unique_users", uniqueUserValues);


        }



        return signedInValues;

    }

    public SigninSummary getSummary() {
        return summary;
    }

    public List<SigninTrend> getTrends() {
        return trends;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSummary(SigninSummary summary) {
        this.summary = summary;
    }

    public void setTrends(List<SigninTrend> trends) {
        this.trends = trends;
    }
}
