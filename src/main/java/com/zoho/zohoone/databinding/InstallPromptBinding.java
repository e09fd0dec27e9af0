/*
 * Gives typed access to a layout whose root is a MaterialCardView. Only bind is offered, so the
 * caller inflates the layout and passes its root in. bind looks up nine children in order, stops
 * at the first null and throws a NullPointerException naming that id. cardView is taken from the
 * root by a cast, so every public field of a returned binding is non-null.
 */
package com.zoho.zohoone.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zoho.zohoone.R;

public final class InstallPromptBinding implements ViewBinding {
    /**
     * rootView and cardView refer to the same view.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final LinearLayout buttonsContainer;

    /**
     * Typed as AppCompatImageView, not as a button, so callers get image-view methods under this
     * field.
     */
    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView balloonIcon;

    @NonNull
    public final AppCompatImageView sparklesIcon;

    @NonNull
    public final AppCompatButton installButton;

    @NonNull
    public final AppCompatButton learnMoreButton;

    @NonNull
    public final AppCompatTextView mainTitle;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView titleLabel;

    private InstallPromptBinding(@NonNull MaterialCardView rootView,
            @NonNull LinearLayout buttonsContainer, @NonNull AppCompatImageView closeButton,
            @NonNull AppCompatImageView balloonIcon, @NonNull AppCompatImageView sparklesIcon,
            @NonNull AppCompatButton installButton, @NonNull AppCompatButton learnMoreButton,
            @NonNull AppCompatTextView mainTitle, @NonNull MaterialCardView cardView,
            @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView titleLabel) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.closeButton = closeButton;
        this.balloonIcon = balloonIcon;
        this.sparklesIcon = sparklesIcon;
        this.installButton = installButton;
        this.learnMoreButton = learnMoreButton;
        this.mainTitle = mainTitle;
        this.cardView = cardView;
        this.subtitle = subtitle;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * The argument must be the card root itself, not an ancestor: its descendants are searched,
     * and it is cast to MaterialCardView.
     */
    @NonNull
    public static InstallPromptBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        missingId: {
            // Lookups run in field order and end at the first absent id; ids after it are not
            // checked.
            id = R.id.buttons_container;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.emoji_balloon;
            AppCompatImageView balloonIcon = ViewBindings.findChildViewById(rootView, id);
            if (balloonIcon == null) {
                break missingId;
            }

            id = R.id.emoji_sparkles;
            AppCompatImageView sparklesIcon = ViewBindings.findChildViewById(rootView, id);
            if (sparklesIcon == null) {
                break missingId;
            }

            id = R.id.install_button;
            AppCompatButton installButton = ViewBindings.findChildViewById(rootView, id);
            if (installButton == null) {
                break missingId;
            }

            id = R.id.learn_more_button;
            AppCompatButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreButton == null) {
                break missingId;
            }

            id = R.id.main_title;
            AppCompatTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            // A cast, not a lookup, so id is left unchanged here. A failure after this point still
            // reports a child id.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title_label;
            AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            // The root is passed twice, as the first and the ninth argument: once as the private
            // rootView and once as the public cardView.
            return new InstallPromptBinding((MaterialCardView) rootView, buttonsContainer,
                    closeButton, balloonIcon, sparklesIcon, installButton, learnMoreButton,
                    mainTitle, cardView, subtitle, titleLabel);
        }
        // Turns the id of the failed lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
