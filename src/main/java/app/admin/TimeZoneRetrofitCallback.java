/*
 * Stores a fetched time-zone list through the repository and context held by the owning
 * TimezoneFetchCallback. A failed request or a missing list leaves stored data untouched.
 */
package app.admin;

import com.zoho.apptics.crash.AppticsNonFatals;
import com.zoho.welvevel.admin.models.GeoModels.GetTimeZoneResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TimeZoneRetrofitCallback implements Callback {

        final TimezoneFetchCallback callback;

        TimeZoneRetrofitCallback(TimezoneFetchCallback timezoneFetchCallback) {
            this.callback = timezoneFetchCallback;
        }

        @Override
        public void onFailure(Call call, Throwable throwable) {

        }

    @Override
    public void onResponse(Call call, Response response) {
        // A null body from an unsuccessful response does not fail on the cast. It fails on
        // getTimeZone inside the try, and the catch records it as a non-fatal.
        GetTimeZoneResponse getTimeZoneResponse = (GetTimeZoneResponse) response.body();
        try {
            if (getTimeZoneResponse.getTimeZone() != null) {
                callback.repository.saveTimeZones(callback.context, getTimeZoneResponse.getTimeZone());
            }
        } catch (Exception e) {
            AppticsNonFatals.INSTANCE.recordException(e);
        }
    }

}
