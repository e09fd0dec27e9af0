/*
 * Shows a bottom sheet that either adds an app to another launcher tab or, for a personal tab,
 * picks a tab to push that tab's apps into before the caller deletes it. newInstance stores the
 * arguments in fields, and onCreate copies them into a PersonalTabViewModel or restores them from
 * it after recreation. Tapping a tab row sends an add-app request through AdminRepository, and the
 * reply arrives on the AppBus in onAddAppToTabResponseReceived. The save button instead hands the
 * choice back through MessagePopUpListener.onDoneClicked. Bus registration is tracked in
 * registeredOnBus so the fragment is registered at most once and unregistered on response or
 * destroy.
 */
package com.zoho.zohoone.launcher;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.models.AddAppToTab;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.welvevel.admin.models.request.AddAppToTabRequest;
import com.zoho.welvevel.admin.models.response.AddAppToTabResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.launcher.viewmodel.PersonalTabViewModel;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.MessagePopUpListener;
import com.zoho.zohoone.listener.UpdateTabListener;
import com.zoho.zohoone.views.LoadingDialogFragment;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;

import app.admin.AdminRepository;

import java.util.List;

import app.analytics.LauncherAppEvents;

import app.ui.popup.ToastUtils;

import net.AppBus;

/**
 * Receives tab row taps through ListClickListener and the save button tap through
 * View.OnClickListener.
 */
public class CreateOrMovePersonalTabBottomSheetFragment extends BottomSheetDialogFragment implements ListClickListener, View.OnClickListener {

    private TabSelectAdapter tabListAdapter;
    private PersonalTabViewModel sharedViewModel;
    private String appId;
    private int id;
    private MyTabs myTabs;
    private UpdateTabListener updateTabListener;
    private MessagePopUpListener bottomSheetListener;
    /**
     * True only between the first row tap that sends a request and either the response or
     * onDestroy.
     */
    private boolean registeredOnBus;

    public CreateOrMovePersonalTabBottomSheetFragment() {

    }

    /**
     * Values are put straight into fields rather than an arguments Bundle, so onCreate must run on
     * this instance to save them into the view model.
     */
    public static CreateOrMovePersonalTabBottomSheetFragment newInstance(int id, String appId, MyTabs myTabs, UpdateTabListener updateTabListener, MessagePopUpListener bottomSheetListener) {
        CreateOrMovePersonalTabBottomSheetFragment fragment = new CreateOrMovePersonalTabBottomSheetFragment();
        fragment.appId = appId;
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        fragment.id = id;
        fragment.myTabs = myTabs;
        fragment.updateTabListener = updateTabListener;
        fragment.bottomSheetListener = bottomSheetListener;
        return fragment;
    }

    @Subscribe
    public void onAddAppToTabResponseReceived(AddAppToTabResponse response) {
        LoadingDialogFragment.newInstance(false).dismiss();
        // Unregisters as soon as a reply arrives, so a later request has to register again in
        // onClicked.
        AppBus.getBus().unregister(this);
        registeredOnBus = false;
        // On success the launcher is refreshed, switched to the personal tab and the sheet closes;
        // on failure only an error toast shows and the sheet stays open so another tab can be
        // tried.
        if (Util.processDefaultResponse(getContext(), "post", response)) {
            AppticsHelper.logEvent(LauncherAppEvents.addOrMoveSuccess);
            ToastUtils.showIconToast(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, response.getMessage(), Toast.LENGTH_SHORT);
            updateTabListener.refreshLauncher();
            updateTabListener.goToPersonalTab();
            dismiss();
        } else {
            AppticsHelper.logEvent(LauncherAppEvents.addOrMoveFailure);
            ToastUtils.showIconToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, response.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_create_move_personal_tab_bottom_sheet,
                container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        ZohoOneUtils.sizeDialogTabletLandscape(getContext(), getDialog());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Expands the bottom sheet on tablet layouts
        if (ZohoOneUtils.isTabletLayout(getContext())) {
            ZohoOneUtils.expandBottomSheet(view, (BottomSheetDialog) getDialog());
        }

        Button save = view.findViewById(R.id.save);
        save.setOnClickListener(this);

        // A personal tab's save button means moving its apps elsewhere and deleting it, so the
        // label changes.
        if (myTabs.isPersonal()) {
            save.setText("Push apps and delete");
        }
        AppticsHelper.logEventWithValue("VIEWED", "BOTTOM_SHEET_OF_LONG_PRESSED_ORG_TAB");
        RecyclerView tabList = view.findViewById(R.id.rv_tab_list);

        // Removes the tab this sheet was opened for, so it cannot be picked as its own target; the
        // removal depends on MyTabs equality.
        List<MyTabs> mMyTabs = AdminRepository.getInstance().getLauncherTabs2(getContext(), true);
        mMyTabs.remove(myTabs);
        // With no other tabs left, the whole "move to" section is hidden.
        if (Util.isListEmpty(mMyTabs)) {
            RelativeLayout createPersonalTabLayout = view.findViewById(R.id.layout_move_to);
            createPersonalTabLayout.setVisibility(View.GONE);
        }
        // The third argument is true for non-personal tabs and false for personal ones.
        tabListAdapter = new TabSelectAdapter(getContext(), mMyTabs, !myTabs.isPersonal(), this);
        tabList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        tabList.setAdapter(tabListAdapter);

        ZohoOneUtils.adjustButtonLayout(getContext(), save);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Expands the bottom sheet once the dialog is shown
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Forces the sheet fully open on show; with skipCollapsed set, dragging it down hides it
        // instead of stopping at the collapsed height.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;

                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);

                BottomSheetBehavior behaviour = BottomSheetBehavior.from(bottomSheet);

                behaviour.setSkipCollapsed(true);
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });

        return dialog;
    }

    @Override
    public void onClicked(View view, int position) {
        // Loads the tapped tab's current apps so a duplicate add can be caught before any request
        // is sent.
        List<MyApps> myApps = AdminRepository.getInstance().getTabWithApps2(getContext(), tabListAdapter.getTab(position).getTabId()).getMyApps();
        // The probe object carries only appId, so the match relies on how MyApps.equals compares
        // entries.
        if (myApps.indexOf(new MyApps(appId, null)) == -1) {
            AddAppToTabRequest addAppToTabRequest = new AddAppToTabRequest();
            addAppToTabRequest.setApps(new AddAppToTab(appId));
            // The flag keeps the fragment from registering on the bus twice when the user taps
            // again before the first reply.
            if (!registeredOnBus) {
                AppBus.getBus().register(this);
                registeredOnBus = true;
            }
            LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
            // Sends the request for the personalised user's id and the tapped tab; the result
            // comes back asynchronously on the bus.
            AdminRepository.getInstance().addAppToTab2(getContext(), AdminRepository.getInstance().getPersonalizeUser2(getContext()).getUserId(), tabListAdapter.getTab(position).getTabId(), addAppToTabRequest);

        } else {
            ToastUtils.showIconToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, "App already exists", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public boolean onLongClicked(View view, int position) {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                if (myTabs.isPersonal()) {
                    // A target tab must be selected unless exactly one other tab is listed; in
                    // that case getSelectedTab() may still be null when passed on.
                    if (tabListAdapter.getSelectedTab() == null && tabListAdapter.getTabs().size() != 1) {
                        ToastUtils.showToast(getContext(), getContext().getString(R.string.android_zo_alert_launcher_selectTab_push_apps));
                    } else {
                        // Passes an empty app id, because a personal tab pushes all its apps
                        // rather than one.
                        bottomSheetListener.onDoneClicked(id, "", tabListAdapter.getSelectedTab());
                        dismiss();
                    }
                } else {
                    // For a non-personal tab the save button reports the app id back to the
                    // caller.
                    bottomSheetListener.onDoneClicked(id, appId);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it outlives a configuration change but not
        // the fragment itself.
        sharedViewModel = new ViewModelProvider(this).get(PersonalTabViewModel.class);

        // After recreation the fields are back at their defaults, so they are read from the view
        // model; on first creation they are written into it.
        if (savedInstanceState != null) {
            appId = sharedViewModel.getAppId();
            id = sharedViewModel.getId();
            myTabs = sharedViewModel.getMyTabs();
            updateTabListener = sharedViewModel.getUpdateTabListener();
            bottomSheetListener = sharedViewModel.getBottomSheetListener();
        } else {
            sharedViewModel.setAppId(appId);
            sharedViewModel.setId(id);
            sharedViewModel.setMyTabs(myTabs);
            sharedViewModel.setUpdateTabListener(updateTabListener);
            sharedViewModel.setBottomSheetListener(bottomSheetListener);

        }
    }

    @Override
    public void onDestroy() {
        // Covers a sheet closed while a request is still pending, so the bus no longer holds this
        // fragment.
        if (registeredOnBus) {
            AppBus.getBus().unregister(this);
            registeredOnBus = false;
        }
        super.onDestroy();
    }
}
