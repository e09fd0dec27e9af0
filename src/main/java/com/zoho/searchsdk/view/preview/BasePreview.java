/*
 * Shows one of two states for a file preview: a spinning loading indicator or a fixed "preview not
 * supported" message. The optional boolean argument "preview" decides which; with no arguments the
 * loading state is used, which is how PreviewComponent shows it while a file downloads.
 */
package com.zoho.searchsdk.view.preview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.view.ZOSTextView;

public class BasePreview extends Fragment {

    /**
     * Application context from the SDK, held statically and used only to load the rotation
     * animation.
     */
    private static Context context = ZohoOneSearchSDK.getApplicationContext();

    ImageView loadingImage, messageImage;
    ZOSTextView messageText, messageInfo, retry;
    LinearLayout progressbar, messageLayout;
    Boolean preview = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.searchsdk_fragment_base_preview, container, false);

        if (getArguments() != null){
            // When a Bundle is present but has no "preview" key, getBoolean returns false, so the
            // unsupported message is shown rather than the spinner.
            preview = getArguments().getBoolean("preview");
        }

        loadingImage = rootView.findViewById(R.id.loading_image);

        progressbar = rootView.findViewById(R.id.progress_bar_layout);
        messageLayout = rootView.findViewById(R.id.message_layout);
        messageImage = rootView.findViewById(R.id.image);
        messageText = rootView.findViewById(R.id.message);
        messageInfo = rootView.findViewById(R.id.message_info);
        retry = rootView.findViewById(R.id.retry);

        // Exactly one of the two layouts is visible and the other is GONE, so they never overlap.
        if (preview) {
            messageLayout.setVisibility(View.GONE);
            progressbar.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.searchsdk_rotation);
            loadingImage.startAnimation(animation);
        } else {
            messageLayout.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            messageImage.setImageResource(R.drawable.searchsdk_preview_not_supported);
            messageText.setText(R.string.searchsdk_error_sorry_preview_not_supported);
            messageInfo.setVisibility(View.GONE);
            retry.setVisibility(View.GONE);
        }

        return rootView;
    }
}
