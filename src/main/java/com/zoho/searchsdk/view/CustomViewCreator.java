/*
 * Static factories for two list-footer views: an "end of results" text line and a loading image
 * that starts rotating as soon as it is created. Both come with LinearLayout parameters, so they
 * suit a LinearLayout parent.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.util.UnitUtils;

public class CustomViewCreator {

    public static View createEndView(Context context) {
        TextView textView = new TextView(context);
        textView.setText(R.string.searchsdk_end_of_result_message);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // 16 is passed through UnitUtils.getInt for the top and bottom margins, while the side
        // margins use 8 as given.
        int padding = UnitUtils.getInt(16, context);
        params.setMargins(8, padding, 8, padding);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public static View createProgressBar(Context context) {
        ImageView imageView = new ImageView(context);
        // Every progress bar made here gets this same resource id.
        imageView.setId(R.id.searchsdk_loading_more_progress_bar);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.getInt(60,context));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(params);
        int padding = UnitUtils.getInt(12, context);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(R.drawable.searchsdk_loading);
        // The rotation starts here, so the returned view is already animating when it is added.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.searchsdk_rotation);
        imageView.startAnimation(animation);
        return imageView;
    }
}
