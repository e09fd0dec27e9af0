/*
 * Builds the whole row in code: an image of fixed size, a weighted column of three texts, and the
 * check box. The box's change listener passes each change on unless the quiet flag is up.
 * setCheckBox raises that flag around its change, while setChecked and row taps leave it down, so
 * those changes reach the listener. Tapping the row toggles the box only while the box is enabled.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.bumptech.glide.Glide;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.ZOSCheckBoxChangeListener;

/**
 * A list row with an optional image, a title, two sub texts (ids sub_text and sub_text2) and a
 * check box at its end. Tapping the row toggles the box; setCheckBox sets it without telling the
 * listener.
 */
public class ZOSCheckBox extends LinearLayout {

    private final ZOSImageView imageView;
    private final ZOSTextView titleView;
    private final ZOSTextView subText;
    private final ZOSTextView subText2;
    private final AppCompatCheckBox checkBox;
    private ZOSCheckBoxChangeListener listener;
    /**
     * True only during setCheckBox's own setChecked call.
     */
    private boolean quiet;

    public ZOSCheckBox(Context context) {
        this(context, false);
    }

    /** withImage shows the image at the start of the row (a contact's photo). */
    public ZOSCheckBox(Context context, boolean withImage) {
        this(context, null, withImage);
    }

    public ZOSCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    /**
     * All three public constructors end here; the image view is always created, so the image
     * setters work later, and only its visibility depends on withImage.
     */
    private ZOSCheckBox(Context context, AttributeSet attrs, boolean withImage) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp at the sides, half that at top and bottom, and the same 12 dp between the image
        // and the texts.
        int pad = dp(12);
        setPadding(pad, pad / 2, pad, pad / 2);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imageView = new ZOSImageView(context);
        imageView.setVisibility(withImage ? VISIBLE : GONE);
        LayoutParams imageParams = new LayoutParams(dp(36), dp(36));
        imageParams.setMarginEnd(pad);
        addView(imageView, imageParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new ZOSTextView(context);
        subText = new ZOSTextView(context);
        subText.setId(R.id.sub_text);
        subText.setVisibility(GONE);
        subText2 = new ZOSTextView(context);
        subText2.setId(R.id.sub_text2);
        subText2.setVisibility(GONE);
        texts.addView(titleView);
        texts.addView(subText);
        texts.addView(subText2);
        // A width of 0 with weight 1 gives the texts all the space left between the image and the
        // box.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        checkBox = new AppCompatCheckBox(context);
        addView(checkBox);
        // Fires for taps and for setChecked calls alike, which is why the quiet flag is checked.
        checkBox.setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null && !quiet) {
                listener.onCheckedChanged(isChecked);
            }
        });
        setOnClickListener(v -> {
            if (checkBox.isEnabled()) {
                checkBox.toggle();
            }
        });
    }

    private int dp(int value) {
        // Truncates rather than rounds: 36 dp at density 1.33 is 47.88, which gives 47.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setText(CharSequence text) {
        titleView.setText(text);
    }

    public void setText(int resId) {
        titleView.setText(resId);
    }

    public void setSubText(CharSequence text) {
        subText.setText(text);
        // Null or empty text hides the line, so it takes no height.
        subText.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setChecked(boolean checked) {
        // Unlike setCheckBox, this change reaches the listener.
        checkBox.setChecked(checked);
    }

    public void setCheckBox(boolean checked) {
        quiet = true;
        checkBox.setChecked(checked);
        quiet = false;
    }

    public void setCheckBoxEnabled() {
        checkBox.setEnabled(true);
    }

    public void setCheckBoxDisabled() {
        checkBox.setEnabled(false);
    }

    public void setOnCheckChangedListener(ZOSCheckBoxChangeListener listener) {
        this.listener = listener;
    }

    public void setImageResId(int resId) {
        imageView.setImageResource(resId);
    }

    public void setImageVisibility(int visibility) {
        imageView.setVisibility(visibility);
    }

    public void setImageBackground(Drawable background) {
        imageView.setBackground(background);
    }

    public void setWidthAndHeight(int width, int height) {
        // Casts to the LinearLayout params set in the constructor; setting them again lays the row
        // out anew.
        LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
    }

    public void loadDefaultUserImage() {
        // Showing an image makes the view visible even if the row was built without one.
        imageView.setVisibility(VISIBLE);
        imageView.setImageResource(R.drawable.searchsdk_user_image);
    }

    public void loadGlideImage(String url, Context context) {
        imageView.setVisibility(VISIBLE);
        // Glide ties the request to the given context's lifecycle and shows the placeholder until
        // the image arrives.
        Glide.with(context).load(url).placeholder(R.drawable.searchsdk_user_image).into(imageView);
    }
}
