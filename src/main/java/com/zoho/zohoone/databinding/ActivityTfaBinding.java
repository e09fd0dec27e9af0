/*
 * Declares the binding for the activity_tfa layout. It keeps a final reference to each of the
 * layout's views and a @Bindable view-model field that concrete bindings set through setViewmodel.
 * The constructor only forwards the binding component, root and observed-field count to
 * ViewDataBinding and stores the views it is given. The static inflate and bind methods are the
 * entry points: the shorter overloads supply DataBindingUtil's default component, and the
 * deprecated overloads inflate or bind R.layout.activity_tfa through ViewDataBinding and cast the
 * result to this type.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;

import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel;
import com.zoho.zohoone.views.LoaderView;

public abstract class ActivityTfaBinding extends androidx.databinding.ViewDataBinding{

    @Bindable
    protected SecurityPolicyDetailViewModel mViewmodel;
    @NonNull
    public final TextView allowBackupDesc;
    @NonNull
    public final RelativeLayout backupRecoveryCodes;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final AppCompatCheckBox cbGAuth;
    @NonNull
    public final AppCompatCheckBox cbOneauth;
    @NonNull
    public final AppCompatCheckBox cbSms;
    @NonNull
    public final AppCompatCheckBox cbYubikey;
    @NonNull
    public final ImageView close;
    @NonNull
    public final RelativeLayout emptyIllustration;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView emptyTv;
    @NonNull
    public final RelativeLayout googleAuthenticator;
    @NonNull
    public final View line;
    @NonNull
    public final LoaderView loading;
    @NonNull
    public final LinearLayout mfaContentLayout;
    @NonNull
    public final ScrollView mfaLayout;
    @NonNull
    public final TextView mfaLifeTime;
    @NonNull
    public final ImageView more;
    @NonNull
    public final RelativeLayout oAuth;
    @NonNull
    public final CardView oneAuthCard;
    @NonNull
    public final RelativeLayout oneAuthLayout;
    @NonNull
    public final RelativeLayout parentLayout;
    @NonNull
    public final AppCompatButton setup;
    @NonNull
    public final RelativeLayout smsLayout;
    @NonNull
    public final Switch switchAllowBackupCode;
    @NonNull
    public final Switch switchAllowPasswordless;
    @NonNull
    public final Switch switchEnforce;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final RelativeLayout trustedBrowserLayout;
    @NonNull
    public final TextView tvAllowPasswordless;
    @NonNull
    public final TextView tvAuthenticator;
    @NonNull
    public final TextView tvBackupRecoveryCode;
    @NonNull
    public final TextView tvEnforce;
    @NonNull
    public final TextView tvOneauth;
    @NonNull
    public final TextView tvSms;
    @NonNull
    public final TextView tvYubikey;
    @NonNull
    public final RelativeLayout yubikeyLayout;

    /**
     * The parameters follow the fields in alphabetical order and are matched by position. Many of
     * them share a type (for example TextView or RelativeLayout), so a caller passing views in the
     * wrong order still compiles but binds the wrong views.
     */
    protected ActivityTfaBinding(Object bindingComponent, View root, int localFieldCount,
        TextView allowBackupDesc, RelativeLayout backupRecoveryCodes, View bottomLine,
        AppCompatCheckBox cbGAuth, AppCompatCheckBox cbOneauth, AppCompatCheckBox cbSms,
        AppCompatCheckBox cbYubikey, ImageView close, RelativeLayout emptyIllustration,
        ImageView emptyImage, TextView emptyTv, RelativeLayout googleAuthenticator, View line,
        LoaderView loading, LinearLayout mfaContentLayout, ScrollView mfaLayout, TextView mfaLifeTime,
        ImageView more, RelativeLayout oAuth, CardView oneAuthCard, RelativeLayout oneAuthLayout,
        RelativeLayout parentLayout, AppCompatButton setup, RelativeLayout smsLayout,
        Switch switchAllowBackupCode, Switch switchAllowPasswordless, Switch switchEnforce,
        Toolbar toolbar, LinearLayout toolbarLayout, RelativeLayout trustedBrowserLayout,
        TextView tvAllowPasswordless, TextView tvAuthenticator, TextView tvBackupRecoveryCode,
        TextView tvEnforce, TextView tvOneauth, TextView tvSms, TextView tvYubikey,
        RelativeLayout yubikeyLayout) {
        // localFieldCount tells ViewDataBinding how many observable slots to reserve before any
        // view is stored.
        super(bindingComponent, root, localFieldCount);
        this.allowBackupDesc = allowBackupDesc;
        this.backupRecoveryCodes = backupRecoveryCodes;
        this.bottomLine = bottomLine;
        this.cbGAuth = cbGAuth;
        this.cbOneauth = cbOneauth;
        this.cbSms = cbSms;
        this.cbYubikey = cbYubikey;
        this.close = close;
        this.emptyIllustration = emptyIllustration;
        this.emptyImage = emptyImage;
        this.emptyTv = emptyTv;
        this.googleAuthenticator = googleAuthenticator;
        this.line = line;
        this.loading = loading;
        this.mfaContentLayout = mfaContentLayout;
        this.mfaLayout = mfaLayout;
        this.mfaLifeTime = mfaLifeTime;
        this.more = more;
        this.oAuth = oAuth;
        this.oneAuthCard = oneAuthCard;
        this.oneAuthLayout = oneAuthLayout;
        this.parentLayout = parentLayout;
        this.setup = setup;
        this.smsLayout = smsLayout;
        this.switchAllowBackupCode = switchAllowBackupCode;
        this.switchAllowPasswordless = switchAllowPasswordless;
        this.switchEnforce = switchEnforce;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.trustedBrowserLayout = trustedBrowserLayout;
        this.tvAllowPasswordless = tvAllowPasswordless;
        this.tvAuthenticator = tvAuthenticator;
        this.tvBackupRecoveryCode = tvBackupRecoveryCode;
        this.tvEnforce = tvEnforce;
        this.tvOneauth = tvOneauth;
        this.tvSms = tvSms;
        this.tvYubikey = tvYubikey;
        this.yubikeyLayout = yubikeyLayout;
    }

    /**
     * Abstract, so each concrete binding decides how a new view model is stored and rebound.
     */
    public abstract void setViewmodel(@Nullable SecurityPolicyDetailViewModel viewmodel);

    @Nullable
    public SecurityPolicyDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityTfaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component; attachToRoot decides
        // whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTfaBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller must add the returned root view to a
        // hierarchy itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTfaBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component instead of inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTfaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_tfa and returns the binding created for it,
        // and the cast narrows that result to this type.
        return (ActivityTfaBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_tfa, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTfaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout detached.
        return (ActivityTfaBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_tfa, null, false, component);
    }

    @Deprecated
    public static ActivityTfaBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.activity_tfa, because the layout id is what selects the
        // binding that is returned and cast here.
        return (ActivityTfaBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_tfa);
    }
}
