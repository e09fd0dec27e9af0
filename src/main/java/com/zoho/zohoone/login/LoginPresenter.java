/*
 * Builds login parameters and screen-transition animations, hands them to the IAMOAuth2SDK
 * instance with a y_2 callback, and reacts to that callback by updating the view and starting an
 * organisation sync. attachView must run before init, because every later step reads the stored
 * IMainView. The callback's d method passes the base and image URLs through G, stores them in
 * AdminRepository, and then calls detachView. detachView either clears local data and syncs orgs,
 * or reports an ORG sync failure to the view's listener when no network is available.
 */
package com.zoho.zohoone.login;

import android.content.res.Configuration;
import android.view.View;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.x_2;
import com.zoho.accounts.zohoaccounts.y_2;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.DirectoryApplication;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.AppticsHelper;

import app.admin.AdminRepository;
import popup.UrlBuilder;

import java.util.HashMap;
import java.util.Locale;

class LoginPresenter implements IMainViewPresenter
{
	 /**
	  * Set only by attachView; init, the callback methods and detachView all dereference it, so it
	  * must be attached first.
	  */
	 private IMainView view;

	@Override
	public void init()
	{
		HashMap<String, String> extraParamsForLogin = new HashMap<>();
		Locale locale = Locale.getDefault();
		// Masking uiMode keeps only the night bits, so a value with UI_MODE_NIGHT_YES plus other
		// flags still matches; NIGHT_NO or UNDEFINED add no darkmode entry.
		int nightModeFlags = view.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		switch (nightModeFlags)
		{
			case Configuration.UI_MODE_NIGHT_YES:
				extraParamsForLogin.put("darkmode", "true");
				break;
		}
		// Any locale whose language is zh, including non-mainland variants, sends zh; every other
		// device language falls back to en.
		if (Locale.CHINA.getLanguage().equals(locale.getLanguage()))
		{
			extraParamsForLogin.put("service_language", Locale.CHINA.getLanguage());
		}
		else
		{
			extraParamsForLogin.put("service_language", Locale.ENGLISH.getLanguage());
		}
		// Both maps use the same four keys; the first pairs slide_in_up with slide_out_down, the
		// second pairs fade_in with fade_out, each with stay on the other side.
		HashMap<String, Integer> enterLoginAnimation = new HashMap<>();
		enterLoginAnimation.put("START_ENTER_ANIMATION", R.anim.slide_in_up);
		enterLoginAnimation.put("START_EXIT_ANIMATION", R.anim.stay);
		enterLoginAnimation.put("FINISH_ENTER_ANIMATION", R.anim.stay);
		enterLoginAnimation.put("FINISH_EXIT_ANIMATION", R.anim.slide_out_down);
		final HashMap<String, Integer> exitLoginAnimation = new HashMap<>();
		exitLoginAnimation.put("START_ENTER_ANIMATION", R.anim.fade_in);
		exitLoginAnimation.put("START_EXIT_ANIMATION", R.anim.stay);
		exitLoginAnimation.put("FINISH_ENTER_ANIMATION", R.anim.stay);
		exitLoginAnimation.put("FINISH_EXIT_ANIMATION", R.anim.fade_out);
		// Both contexts come from the view; the two maps and the y_2 callback go to u, and the
		// methods below run whenever the SDK invokes them.
		IAMOAuth2SDK.h(view.getContext()).u(view.getContext(), enterLoginAnimation, exitLoginAnimation, new y_2()
		{
			@Override
			public void d(x_2 authToken)
			{
				// d swaps the main layout for the content layout and logs a SUCCESS event, then
				// resolves the URLs before syncing.
				DirectoryApplication.initApptics(view.getContext().getApplication());
				view.getMainLayout().setVisibility(View.GONE);
				view.getContentLayout().setVisibility(View.VISIBLE);
				{
					AppticsHelper.logEventWithValue("LOGIN TOKEN FETCH", "SUCCESS");
				}
				String baseUrl = Util.getBaseUrl(view.getContext());
				String imageUrl = Util.getImageUrl(view.getContext());
				// Each URL is passed through G before AdminRepository keeps it, so later requests
				// use the transformed value rather than Util's raw one.
				baseUrl = IAMOAuth2SDK.h(view.getContext()).G(baseUrl);
				imageUrl = IAMOAuth2SDK.h(view.getContext()).G(imageUrl);
				AdminRepository.getInstance().setBaseUrl(view.getContext(), baseUrl);
				AdminRepository.getInstance().setImageUrl(view.getContext(), imageUrl);
				// Here detachView starts the org sync; it does not clear the view reference.
				detachView();
			}

			@Override
			public void e(IAMErrorCodes iamErrorCode)
			{
				DirectoryApplication.initApptics(view.getContext().getApplication());

				String errorMessage;
				// Only refresh_token_limit_reached gets a localized app string; every other code
				// shows its own getDescription text.
				switch (iamErrorCode)
				{
					case refresh_token_limit_reached:
						errorMessage = view.getContext().getString(R.string.android_zo_signin_limit_reached);
						break;
					default:
						errorMessage = iamErrorCode.getDescription();
						break;
				}

				view.showMessage(errorMessage);
				AppticsHelper.logEventWithValue("LOGIN TOKEN FETCH", "FAILED");
				switch (iamErrorCode)
				{
					case no_user:
						break;
					case invalid_mobile_code:
						break;
					default:
				}
			}

			@Override
			public void f()
			{
				// f only hides the loader and touches no layout or analytics.
				view.hideLoader();
			}
		});

	}

	@Override
	public void attachView(IMainView view)
	{
		this.view = view;
	}

	@Override
	public void detachView()
	{
		// With network, deleteAll2 wipes local data before syncOrg refills it, and progress is set
		// to 10 with animation; without it, the listener gets an ORG failure directly, so the same
		// listener handles both outcomes.
		if (Util.isNetworkAvailable(view.getContext()))
		{
			AdminRepository.getInstance().deleteAll2(view.getContext());
			AdminRepository.getInstance().syncOrg(view.getContext(), view.getSyncListener());
			view.getLoader().setProgress(10, true);
		}
		else
		{
			UrlBuilder.showMessage(view.getContext(), view.getContext().getString(R.string.android_no_internet_message));
			view.getSyncListener().syncFailure(Sync.ORG, "Server Error! Please try again later");
		}
	}
}
