/*
 * Shows pending app access requests and lets an admin accept or reject each one. After the view is
 * created it hides the parent panel's search, sets up the list and pull-to-refresh, and fetches
 * requests when the network check passes, otherwise showing the empty view. Each fetch rebuilds
 * the adapter from the repository response. Accept opens the app-assignment screen for a result
 * and reject asks for a reason in a popup before deleting; a returning accept or a successful
 * rejection fetches the list again.
 */
package com.zoho.zohoone.dashboard.Notification;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.zoho.welvevel.admin.listener.response.DeleteNotificationResponseListener;
import com.zoho.welvevel.admin.listener.response.NotificationResponseListener;
import com.zoho.welvevel.admin.models.AppAccountRequestAccess;
import com.zoho.welvevel.admin.models.DeleteNotificationResponse;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.welvevel.admin.models.NotificationResponse;
import com.zoho.welvevel.admin.models.RequestedApps;
import com.zoho.zohoone.R;
import com.zoho.zohoone.assignapp.AssignAppActivity;
import com.zoho.zohoone.launcher.EditTextPopup;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.MessagePopUpListener;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.v4.admin.AdminPanelFragment;
import com.zoho.zohoone.views.LoadingDialogFragment;

import app.admin.AdminRepository;

import app.ui.popup.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationFragment extends Fragment implements ListClickListener {
    /**
     * Request code for the app-assignment screen; onActivityResult refreshes the list whenever it
     * sees this code, whatever the result code.
     */
    private static final int REQ_CODE = 101;
    private NotificationAdapter adapter;
    private RecyclerView recyclerView;
    private Context context;
    private View view;
    private HashMap<String,String> notification;
    private AlertDialog.Builder alertDialog;
    private RelativeLayout emptyView;
    private FragmentManager fm;
    /**
     * User id of the row last clicked, kept so the rejection popup's callback, which fires later,
     * knows which request to delete.
     */
    private String userId;
    private SwipeRefreshLayout swipeRefreshLayout;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notification = new HashMap<>();
        fm = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_notification, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppticsHelper.logEventWithValue("VIEWED", "NOTIFICATION");
        context = getContext();
        this.view = view;
        recyclerView = view.findViewById(R.id.rv_notification);
        setSearchAndFilterVisiblity();
        swipeRefreshLayout = view.findViewById(R.id.notification_swipe_refresh);

        ZohoOneUtils.setRefreshColors(swipeRefreshLayout, context);
        emptyView = view.findViewById(R.id.empty_view);
        setRecyclerView();
        // Without network the list is hidden behind the empty view and no fetch is started.
        if (ZohoOneUtils.checkNetworkAndNotify(getContext(), view.findViewById(R.id.parent_layout))) {
            getNotification();
        } else {
            emptyView(true);
        }
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A refresh without network must stop the spinner itself, since no fetch callback will run
        // to do it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (ZohoOneUtils.checkNetworkAndNotify( context, view.findViewById(R.id.parent_layout))) {
                getNotification();
            } else {
                swipeRefreshLayout.setRefreshing(false);
                ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, getString(R.string.android_no_internet_message), Toast.LENGTH_SHORT);
                emptyView(true);
            }
        });
    }

    private void setSearchAndFilterVisiblity(){
        // Hide the parent panel's search view
        AdminPanelFragment adminPanelFragment =(AdminPanelFragment) getParentFragment();
        if(adminPanelFragment!=null){
            adminPanelFragment.setVisibilityOfSearch(false);
        }

    }

    /**
     * Creates a new adapter on each call and keeps it in the field, which onClicked reads to look
     * up the clicked request.
     */
    private NotificationAdapter getAdapter(Context context, List<AppAccountRequestAccess> response) {
        adapter = new NotificationAdapter(context, response, this);
        return adapter;
    }

    private void setLoading() {
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
    }

    private void stopLoading() {
        view.findViewById(R.id.loading).setVisibility(View.GONE);
    }

    /**
     * Shows the loading view, then asks the repository to delete the request with the given
     * reason; success shows a toast and fetches the list again, while an error only hides the
     * loading view.
     */
    public void deleteNotification(String userId, String reason) {
        setLoading();
        AdminRepository.getInstance().deleteNotification(context, userId, reason, true, new DeleteNotificationResponseListener() {
            @Override
            public void onDeleteNotificationResponse(Context context, DeleteNotificationResponse response) {
                LoadingDialogFragment.newInstance(false).dismiss();
              stopLoading();
                ToastUtils.showToast(getContext(), R.drawable.toast_smile, R.color.success_toast_bg,context.getString(R.string.common_zo_notification_rejected), Toast.LENGTH_SHORT);
                getNotification();
            }

            @Override
            public void onError(Throwable throwable) {
                LoadingDialogFragment.newInstance(false).dismiss();
               stopLoading();
            }
        });
    }

    public void emptyView(boolean bool) {
        if (bool) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Each response replaces the adapter, so its fall-down animation tracking starts over. A
     * non-null list, even an empty one, shows the list and the activity's notify view; a null list
     * shows the empty view and hides notify. Errors only stop the loading view and spinner,
     * leaving what was shown before.
     */
    public void getNotification() {
        setLoading();
        AdminRepository.getInstance().fetchNotificationSettings(context, new NotificationResponseListener() {
            @Override
            public void onNotificationResponse(Context context, NotificationResponse notificationResponse) {
                stopLoading();
                // Fetches come from both the initial load and pull-to-refresh, so the spinner is
                // turned off only if it is showing.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                try {
                    List<AppAccountRequestAccess> appAccountRequestAccesses = notificationResponse.getAppAccountRequestAccesses();
                    if (appAccountRequestAccesses != null) {
                        emptyView(false);
                        adapter = getAdapter(context, appAccountRequestAccesses);
                        recyclerView.setAdapter(adapter);
                        getActivity().findViewById(R.id.notify).setVisibility(View.VISIBLE);
                    } else {
                        emptyView(true);
                        getActivity().findViewById(R.id.notify).setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    AppticsHelper.recordException(e);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                stopLoading();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE) {
            getNotification();
        }
    }

    @Override
    public boolean onLongClicked(View view, int position) {
        return false;
    }

    /**
     * The request is looked up before the switch so userId is set for both buttons. Accepting
     * packs the user id, each requested app as looked up by name in the repository and serialized
     * to JSON with Gson, and a caller tag into the intent, then waits for a result under REQ_CODE.
     */
    @Override
    public void onClicked(View view, int position) {
        AppAccountRequestAccess appAccountRequestAccess = adapter.getRequestAt(position);
        userId = appAccountRequestAccess.getUserId();
        switch (view.getId()) {
            case R.id.bt_notification_reject:
                setAlertDialog(view);
                break;
            case R.id.bt_notification_accept:
                Intent intent = new Intent(context, AssignAppActivity.class);
                intent.putExtra("user_id", appAccountRequestAccess.getUserId());
                List assignAppData = new ArrayList<>();
                for (int i = 0; i < appAccountRequestAccess.getRequestedApps().size(); i++) {
                    assignAppData.add(AdminRepository.getInstance().getAppByName(context, ((RequestedApps) appAccountRequestAccess.getRequestedApps().get(i)).getName()));
                }
                intent.putExtra("assign_app_data", new Gson().toJson(assignAppData));
                intent.putExtra("callingClass", "Notification");
                startActivityForResult(intent, REQ_CODE);
                break;
            default:

        }

    }

    /**
     * Opens a text-input popup for the rejection reason, passing the clicked view's id as its
     * position argument; only the done callback that also receives a MyTabs deletes the request,
     * using the stored userId and the typed reason, and the other two callbacks do nothing.
     */
    public void setAlertDialog(View view) {
        MessagePopUpListener listener = new MessagePopUpListener() {

            @Override
            public void onDoneClicked(int position, String input) {
            }

            @Override
            public void onDoneClicked(int position, String input, MyTabs myTabs) {
                deleteNotification(userId, input);
            }
            @Override
            public void onCancelClicked(int position) {
            }
        };
        EditTextPopup.newInstance(context,view.getId(),listener, getString(R.string.common_zo_notification_app_rejection),  getString(R.string.common_zo_reject), ContextCompat.getDrawable(context, R.drawable.alert_warning),getString(R.string.common_acc_enter_the_reason))
                .show(fm, "Notification");
    }
}
