/*
 * Stores a fetched country list through the repository and context of the owning
 * CountriesCallback. A failed request and an empty country list both leave stored data untouched.
 */
package app.admin;

import com.zoho.apptics.crash.AppticsNonFatals;
import com.zoho.welvevel.admin.models.GeoModels.GetCountryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CountriesRetrofitCallback implements Callback {

        final CountriesCallback callback;

        CountriesRetrofitCallback(CountriesCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, Throwable throwable) {

        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                // Retrofit returns a null body for an unsuccessful response. In that case the null
                // check below throws NullPointerException, which the catch records as a non-fatal,
                // and nothing is saved.
                GetCountryResponse getCountryResponse = (GetCountryResponse) response.body();
                if (getCountryResponse.getCountries() != null) {
                    callback.adminRepository.saveCountries(callback.context, getCountryResponse.getCountries());
                }
            } catch (Exception e) {
                AppticsNonFatals.INSTANCE.recordException(e);
            }
        }
}
