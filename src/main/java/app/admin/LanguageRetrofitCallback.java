/*
 * Stores a fetched language list through the repository and context of the owning
 * LanguageFetchCallback. A failed request or a missing list leaves stored data untouched.
 */
package app.admin;

import com.zoho.apptics.crash.AppticsNonFatals;
import com.zoho.welvevel.admin.models.GeoModels.GetLanguageResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LanguageRetrofitCallback implements Callback {

        final LanguageFetchCallback callback;

        LanguageRetrofitCallback(LanguageFetchCallback languageFetchCallback) {
            this.callback = languageFetchCallback;
        }

        @Override
        public void onFailure(Call call, Throwable throwable) {

        }

        @Override
        public void onResponse(Call call, Response response) {
            // The cast sits outside the try, but casting a null body does not throw. A null body
            // instead fails on the next getLanguage call, and the catch records it as a non-fatal.
            GetLanguageResponse getLanguageResponse = (GetLanguageResponse) response.body();
            try {
                if (getLanguageResponse.getLanguage() != null) {
                    callback.adminRepository.saveLanguages(callback.context, getLanguageResponse.getLanguage());
                }
            } catch (Exception e) {
                AppticsNonFatals.INSTANCE.recordException(e);
            }
        }
}
