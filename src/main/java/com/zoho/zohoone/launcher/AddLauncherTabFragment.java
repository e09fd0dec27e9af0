/*
 * Lets the user name a new personal launcher tab and choose apps for it, then posts the tab
 * through AdminRepository and handles the result on the Otto bus. init builds the list of
 * candidate apps from a source that depends on the user's permissions. It marks an app passed as
 * JSON in the activity's "apps" extra as selected. It also gives the adapter an
 * AddLauncherTabViewModel scoped to this fragment, which holds the selected apps. addNewTab reads
 * that selection, registers this fragment on the bus and starts the request, and
 * onAddNewTabResponse or onErrorResponseReceived unregisters it again. On tablet layouts the
 * screen closes through dismissListener; otherwise it finishes the host activity.
 */
package com.zoho.zohoone.launcher;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.models.AddAppToTab;
import com.zoho.welvevel.admin.models.AddTab;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.request.AddTabRequest;
import com.zoho.welvevel.admin.models.response.AddNewTabResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.apps.EditApplicationFragment;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.AccessPermissions;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.WindowInsetsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.EditTextWithClearButton;
import com.zoho.zohoone.views.LoadingDialogFragment;

import net.AppBus;

import app.admin.AdminRepository;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.util3.PreferenceStore;

import app.ui.popup.ToastUtils;

import scroll.ScrollStateListener;

/**
 * Fragment to display the add launcher tab screen.
 */
public class AddLauncherTabFragment extends Fragment implements View.OnClickListener, ListClickListener, EditTextWithClearButton.OnDoneClickListener {

    private AddLauncherTabAdapter adapter;
    /**
     * Set in onAttach from the parent fragment; only the tablet success path uses it, to ask the
     * parent to refresh the launcher.
     */
    private AddLauncherTabDialogFragment fragmentListener;
    /**
     * Set through setDismissListener; while it is null, the close icon on tablets, Escape and home
     * on tablets all do nothing.
     */
    private EditApplicationFragment.DismissListener dismissListener;
    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime, used by onClick to drop
     * repeated taps.
     */
    private long mLastClickTime = 0;
    /**
     * Called after a successful add on phone layouts, just before the activity finishes.
     */
    private RefreshListener refreshListener;
    private AddLauncherTabViewModel viewModel;
    /**
     * Read from the "myAppId" argument set by newInstance; when present, the adapter and view
     * model start with the apps of that launcher entry.
     */
    private String myAppId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            myAppId = getArguments().getString("myAppId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_add_launcher_tab, container, false);
    }

    /**
     * Sets up the view model and the views once the view is created.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must exist before init runs, because init hands it to the adapter and
        // observes it.
        viewModel = new ViewModelProvider(this).get(AddLauncherTabViewModel.class);
        WindowInsetsHelper.enableEdgeToEdgeForActivity(requireActivity());
        init();
        handleKeyBoardEvents();
    }

    /**
     * newInstance of AddLauncherTabFragment
     *
     * @return AddLauncherTabFragment.
     */
    public static AddLauncherTabFragment newInstance(String myAppId) {
        AddLauncherTabFragment fragment = new AddLauncherTabFragment();
        Bundle args = new Bundle();
        args.putString("myAppId", myAppId);
        fragment.setArguments(args);
        return fragment;
    }

    private void init() {
        AppticsHelper.logEventWithValue("VIEWED", "LAUNCHER");
        getView().findViewById(R.id.done).setOnClickListener(this);
        getView().findViewById(R.id.close_icon).setOnClickListener(this);
        getEdittext().setOnDoneClickListener(this);
        RecyclerView recyclerView = getView().findViewById(R.id.rv_choose_apps);
        recyclerView.addOnScrollListener(new ScrollStateListener() {
            @Override
            public void onScrollStopped() {

            }

            @Override
            public void onScrollStarted() {
                ZohoOneUtils.hideKeyboardDelayed(getEdittext());
            }
        });
        // Overwrites the stored "launcher_my_apps" preference every time the screen is set up.
        PreferenceStore.saveString(getContext(), "launcher_my_apps", "");
        Type type = new TypeToken<List<MyApps>>() {
        }.getType();
        final List<MyApps> apps;
        // Light users see only the launcher apps for their supported services, unless they are
        // also an org super admin or admin, who always get the full visible list.
        final boolean isOrgAdmin = AdminRepository.getInstance().getPersonalizePermission2(getContext()).isOrgSuperAdminOrAdmin();
        if(AccessPermissions.isLightUserPresent(getContext()) && !isOrgAdmin) {
             apps = AdminRepository.getInstance().getLightUserVisibleLauncherApps2(getContext(), ZohoOneUtils.getLightUserSupportedServices(getContext()));
        } else {
             apps = AdminRepository.getInstance().getVisibleLauncherApps2(getContext());
        }
        // An app passed in the host activity's "apps" extra is parsed from JSON, marked selected
        // and swapped into the list in place of the entry with the same app id.
        if(getActivity()!=null && getActivity().getIntent().hasExtra("apps")) {
            String myAppString = getActivity().getIntent().getStringExtra("apps");
            Type myAppType = new TypeToken<MyApps>() {
            }.getType();
            MyApps app = new Gson().fromJson(myAppString, myAppType);
            app.setSelected(true);
            // A NullPointerException, for example from a null list or a null app id during the
            // match, is swallowed and the list stays unchanged.
            try {
                int position = getPosition(app, apps);
                if (position >= 0)
                    apps.set(position, app);
            }catch (NullPointerException ignored) {

            }
        }

        // With an app id, the view model is seeded with that entry's launcher apps so they start
        // out as the current selection.
        if (myAppId!=null) {
            adapter = new AddLauncherTabAdapter(viewModel, getContext(),this, apps, myAppId);
            viewModel.addSelectedApp(AdminRepository.getInstance().getLauncherAppsForUser(getContext(), myAppId));
        } else {
            adapter = new AddLauncherTabAdapter(viewModel, getContext(),this, apps);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Chooses between the app list and the empty layout from the initial list.
        setEmptyView(Util.isListEmpty(apps));
        // Re-runs the done-button update on each change of the view model's enabled flag, tied to
        // the view's lifecycle.
        viewModel.isDoneEnabled().observe(getViewLifecycleOwner(), this::setContentDescriptionForDoneButton);
        TextView labelFor = getView().findViewById(R.id.ed_label);
        EditText editText = (EditText) ((EditTextWithClearButton) getView().findViewById(R.id.et_tab_name)).findViewById(R.id.edit_text);
        // Links the visible label to the inner EditText of the custom clear-button field, so
        // accessibility services announce the label for that input.
        labelFor.setLabelFor(editText.getId());

    }

    private void setContentDescriptionForDoneButton(Boolean isEnabled) {
        // Acts only when the flag is true; a false value leaves the button's state and description
        // as they were.
        TextView doneButton = getView().findViewById(R.id.done);
        if(isEnabled) {
            getView().findViewById(R.id.done).setEnabled(isEnabled);
            getView().findViewById(R.id.done).setClickable(isEnabled);
            doneButton.setContentDescription(getString(R.string.zo_done));
        }
    }

    /**
     * Implementation method for onDoneClicked
     */
    @Override
    public void OnDoneClicked() {
        // Fired by the keyboard's done action on the name field; this path calls addNewTab
        // directly, so it skips the five-second click debounce in onClick.
        addNewTab();
    }

    /**
      * Method called to get the position of the app object from list of apps
      * @return position of the app object
     */
    public int getPosition(MyApps app, List<MyApps> apps){
        // Linear scan that returns the first index whose app id matches, ignoring case, or -1; for
        // ids ["A1","b2"] and an app with id "B2" the result is 1.
        int position = -1;
        for(int i=0;i< apps.size();i++) {
            if (apps.get(i).getAppId().equalsIgnoreCase(app.getAppId())) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * <p><b>DONE</b></p>
     * <p>Method called to add tab name and apps associated with the tab for the new launcher tab.</p>
     * <p>Attached with done button.</p>
     */
    private void addNewTab() {
        // The name is trimmed first, so a name of only spaces is treated as empty and shows the
        // empty-name toast.
        String tabName = ((EditTextWithClearButton) getView().findViewById(R.id.et_tab_name)).getText().trim();
        if (!tabName.equals("")) {
            AddTab addTab = new AddTab(tabName);
            List<AddAppToTab> addAppToTabList = new ArrayList<>();
            // Each selected MyApps becomes an AddAppToTab holding only its app id, kept in
            // selection order.
            for (MyApps myApps : viewModel.getSelectedApps().getValue()) {
                addAppToTabList.add(new com.zoho.welvevel.admin.models.AddAppToTab(myApps.getAppId()));
            }
            // A tab with no apps is rejected with a toast before anything is registered or sent.
            if (addAppToTabList.size() > 0) {
                addTab.setApps(addAppToTabList);
            } else {
                ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, getString(R.string.android_zo_error_apps_not_selected), Toast.LENGTH_SHORT);
                return;
            }
            AddTabRequest addTabRequest = new AddTabRequest(addTab);
            // The fragment registers on the bus before the request starts, so it receives the
            // response event; in debug mode this registration is skipped.
            if (!net.AppBus.isDebug())
                net.AppBus.getBus().register(this);
            // The tab is posted for the current personalize user's id; the outcome arrives later
            // as an AddNewTabResponse or an error String on the bus.
            AdminRepository.getInstance().addPersonalTab(getContext(), AdminRepository.getInstance().getPersonalizeUser2(getContext()).getUserId(), addTabRequest);
            LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
        } else {
            ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, getString(R.string.common_zo_alert_launcher_tabNameEmpty), Toast.LENGTH_SHORT);
        }
    }

    public void setAppsToAdapter(List<MyApps> apps) {
        // For an empty or null list only the empty layout is shown, and the adapter keeps its
        // previous apps.
        if (Util.isListEmpty(apps)) {
            setEmptyView(true);
        } else {
            setEmptyView(false);
            adapter.setApps(apps);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * <p>Method to handle the click events</p>
     */
    @Override
    public void onClick(View view) {
        // Any click within 5000 ms of the last accepted one is ignored, for done and close alike;
        // for example, a tap at 1000 ms followed by one at 4000 ms drops the second.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 5000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (view.getId() == R.id.done) {
            addNewTab();
        }
        if (view.getId() == R.id.close_icon) {
            // Tablets close the embedded screen through the dismiss listener; phones finish the
            // whole activity.
            if (ZohoOneUtils.isTabletLayout(getContext())) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    ZohoOneUtils.hideKeyboardDelayed(getEdittext());
                }
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onClicked(View view, int position) {
        // A tap on a list item only hides the keyboard.
        ZohoOneUtils.hideKeyboardDelayed(view);
    }

    @Override
    public boolean onLongClicked(View view, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    /**
     * <p>Shows the empty layout or the apps layout</p>
     */
    public void setEmptyView(boolean isEmpty) {
        // The two layouts are toggled together, so exactly one of them is visible after each call.
        LinearLayout appsLayout = getView().findViewById(R.id.apps_layout);
        RelativeLayout emptyLayout = getView().findViewById(R.id.empty_layout);
        if (isEmpty) {
            appsLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            appsLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Bus callback for the add-tab request; unregisters first, so a later event is not delivered
     * to this fragment.
     */
    @Subscribe
    public void onAddNewTabResponse(AddNewTabResponse response) {
        LoadingDialogFragment.newInstance(false).dismiss();
        net.AppBus.getBus().unregister(this);
        // Util.processDefaultResponse decides success for a "post" call; on failure the message
        // comes from ZohoOneUtils.getErrorMessage.
        if (Util.processDefaultResponse(getContext(), "post", response)) {
            AppticsHelper.logEventWithValue("ADD_LAUNCHER_TAB", "SUCCESS");
            ToastUtils.showToast(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, getString(R.string.common_zo_tab_added_success), Toast.LENGTH_SHORT);
            // On tablets the parent dialog fragment refreshes the launcher before this screen is
            // dismissed; on phones refreshListener runs and then the activity finishes.
            if (ZohoOneUtils.isTabletLayout(getContext())) {
                if (fragmentListener != null) {
                    fragmentListener.refreshLauncher();
                }
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    ZohoOneUtils.hideKeyboardDelayed(getEdittext());
                }
            } else {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
                getActivity().finish();
            }
        } else {
            String errorMessage = ZohoOneUtils.getErrorMessage(getContext(), response);
            ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, errorMessage, Toast.LENGTH_SHORT);
            AppticsHelper.logEventWithValue("ADD_LAUNCHER_TAB", "FAILED");
            return;
        }

    }

    public void setDismissListener(EditApplicationFragment.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Bus callback that receives the error text as a raw String and shows it directly in a toast.
     */
    @Subscribe
    public void onErrorResponseReceived(String json) {
        LoadingDialogFragment.newInstance(false).dismiss();
        net.AppBus.getBus().unregister(this);
        ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, json, Toast.LENGTH_SHORT);
    }

    /**
     * Action to be performed when an menu item is clicked
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen in the same way as the close icon, then still passes
        // the item to the superclass.
        if (item.getItemId() == android.R.id.home) {
            if (ZohoOneUtils.isTabletLayout(getContext())) {
                dismissDialog();
            } else {
                getActivity().finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void handleKeyBoardEvents() {
        // Only an Escape key-down is consumed and dismisses the screen; every other key, and the
        // Escape key-up, is passed on.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ESCAPE && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissDialog();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any parent fragment must be an AddLauncherTabDialogFragment, or this cast throws
        // ClassCastException; with no parent, fragmentListener stays null.
        if (getParentFragment() != null) {
            fragmentListener = ((AddLauncherTabDialogFragment) getParentFragment());
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Unregistering an object that Otto does not have registered throws
            // IllegalArgumentException, which happens here when no request is pending, so that
            // exception is ignored.
            net.AppBus.getBus().unregister(this);
        } catch (IllegalArgumentException ignored) {
        }
        super.onDestroyView();
    }

    private EditTextWithClearButton getEdittext() {
        // Looked up on each call, so it needs the fragment's view to exist.
        return (EditTextWithClearButton) getView().findViewById(R.id.et_tab_name);
    }

    /**
     * <p>Method to dismiss dialog.</p>
     */
    private void dismissDialog() {
        // Used for Escape and for home on tablets; it does nothing until setDismissListener has
        // supplied a listener.
        if (dismissListener != null) {
            dismissListener.onDismiss();
            ZohoOneUtils.hideKeyboardDelayed(getEdittext());
        }
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Implemented by the host on phone layouts to refresh its launcher after a tab is added.
     */
    public interface RefreshListener{
        void onRefresh();
    }

}
