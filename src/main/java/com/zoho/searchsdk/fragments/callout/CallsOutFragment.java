/*
 * Hosts one child fragment inside the callout container of an inflated layout, choosing that child
 * from the models that SearchResultsHolder currently holds and from the fragment arguments.
 * onCreateView reads the arguments (save_bookmark, is_ofd, and either fragment_name or card_id)
 * and builds a PreviewFormationFragment from them. It then tries the current result view model,
 * then the current callout view model, then the card id, in that order, and adds a
 * DeskSdkCallOutFragment, a DeskCalloutFragment or the preview to a single child transaction.
 * Every child is given both boolean flags. On a restore, only the DeskSdkCallOutFragment case is
 * re-added, and only when the container is empty; the one transaction is committed at the end.
 */
package com.zoho.searchsdk.fragments.callout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zoho.desk.ticket.ticketdetail.ZDTicketDetailFragment;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.DeskCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.lang.reflect.Field;

public class CallsOutFragment extends Fragment {

    ZOSToolbar toolbar;
    Fragment calloutFragment;
    LinearLayout fragmentContainer;
    FragmentManager fragmentManager;
    /**
     * Opened in onCreateView and committed at its end; every child add in that method goes into
     * this one transaction.
     */
    FragmentTransaction fragmentTransaction;
    ResultViewModel resultViewModel;
    PreviewFormationFragment previewFragment;

    DeskResultViewModel deskResultViewModel;
    View callout_view;
    ZDTicketDetailFragment zdTicketDetailFragment;
    Class aClass;
    private static final String LOG_TAG = "CallsOutFragment";
    /**
     * Set only when the arguments carry card_id and not fragment_name; a non-empty value is the
     * last fallback that still shows the preview.
     */
    private String cardID;
    /**
     * Resolved once, when the class is initialised, through initAuthority.
     */
    private static final String FILE_PROVIDER_AUTHORITY = initAuthority();
    /**
     * Both default to false and stay false when no arguments are given; they are copied into every
     * child's bundle.
     */
    private boolean saveAsBookmark = false, isOfd = false;

    // Reads the authority from the SearchSDKAuthority class when it is present, else falls back to the default
    private static String initAuthority() {
        try {
            // Loading the class by name needs no compile-time reference to SearchSDKAuthority;
            // get(null) then reads FILE_PROVIDER_AUTHORITY as a static field.
            Class jClass = CallsOutFragment.class.getClassLoader().loadClass("com.zoho.searchsdk.data.SearchSDKAuthority");
            Field field = jClass.getDeclaredField("FILE_PROVIDER_AUTHORITY");
            Object authority = field.get(null);
            return authority.toString();
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            return "com.zoho.searchsdk";
        }
    }

    private void initView()
    {
        // Both lookups go through callout_view, so initView must run after inflation; the toolbar
        // starts hidden here.
        toolbar = (ZOSToolbar) callout_view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        fragmentContainer = (LinearLayout) callout_view.findViewById(R.id.callout_container);
    }

    /**
     * Relies on initView having run, because the toolbar field is only assigned during
     * onCreateView.
     */
    public void hideToolBar(){
        toolbar.setVisibility(View.GONE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState)
    {

        callout_view = inflater.inflate(R.layout.searchsdk_activity_mail_callout, container, false);
        // The holder's current result model decides the child below; when it is null, the holder's
        // callout model and then the card id are tried.
        resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
        initView();
        if(getContext()!=null && isAdded()) {
            // Children are hosted by this fragment's own manager. fragmentTransaction is only
            // assigned while the fragment is attached.
            fragmentManager = getChildFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
        }
        // The flags are read on every create, restored or not, so a child re-added on restore gets
        // the same values.
        if(getArguments()!=null){
            saveAsBookmark = getArguments().getBoolean("save_bookmark",false);
            isOfd = getArguments().getBoolean("is_ofd",false);
        }
        if (savedInstanceState == null) {

            // previewFragment exists only when there are arguments; when fragment_name is present,
            // that name is forwarded, card_id is ignored and cardID stays null.
            if (getArguments() != null) {
                previewFragment = new PreviewFormationFragment();
                Bundle bundle = new Bundle();
                if (getArguments().containsKey("fragment_name")) {
                    bundle.putString("fragment_name", getArguments().getString("fragment_name"));
                } else if (getArguments().containsKey("card_id")) {
                    getArguments().getString("service_name");
                    cardID = getArguments().getString("card_id");
                    bundle.putString("card_id", getArguments().getString("card_id"));
                }
                bundle.putBoolean("save_bookmark",saveAsBookmark);
                bundle.putBoolean("is_ofd", isOfd);
                previewFragment.setArguments(bundle);
            }
            // Desk module "1" opens the desk SDK callout, "2" the desk callout, anything else the preview
            if (resultViewModel != null){
                if (resultViewModel instanceof DeskResultViewModel) {

                    if (((DeskResultViewModel) resultViewModel).getModule_id().equals("1")) {
                        Fragment  deskSdkCallOutFragment = new DeskSdkCallOutFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("save_bookmark",saveAsBookmark);
                        bundle.putBoolean("is_ofd", isOfd);
                        deskSdkCallOutFragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.callout_container, deskSdkCallOutFragment);
                        // Only this branch keeps the cast model in deskResultViewModel.
                        deskResultViewModel = (DeskResultViewModel) resultViewModel;

                    }
                    else if (((DeskResultViewModel) resultViewModel).getModule_id().equals("2")) {
                        Fragment deskCalloutFragment = new DeskCalloutFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("save_bookmark",saveAsBookmark);
                        bundle.putBoolean("is_ofd", isOfd);
                        deskCalloutFragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.callout_container, deskCalloutFragment);
                    }
                    else {
                        if (previewFragment != null) {
                            fragmentTransaction.add(R.id.callout_container, previewFragment);
                        }
                    }
                }
                else {
                    if (previewFragment != null) {
                        fragmentTransaction.add(R.id.callout_container, previewFragment);
                    }
                }
            }
            else if (SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
                CalloutViewModel calloutViewModel = SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                if ( calloutViewModel instanceof DeskCalloutViewModel){
                    DeskCalloutViewModel deskCalloutViewModel = (DeskCalloutViewModel) calloutViewModel;
                    if (deskCalloutViewModel.getModule_id().equals("1")) {
                        DeskSdkCallOutFragment deskSdkCallOutFragment = new DeskSdkCallOutFragment ();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("save_bookmark",saveAsBookmark);
                        bundle.putBoolean("is_ofd", isOfd);
                        deskSdkCallOutFragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.callout_container, deskSdkCallOutFragment);

                    }
                    else if (deskCalloutViewModel.getModule_id().equals("2")) {

                        DeskCalloutFragment deskCalloutFragment = new DeskCalloutFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("save_bookmark",saveAsBookmark);
                        bundle.putBoolean("is_ofd", isOfd);
                        deskCalloutFragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.callout_container, deskCalloutFragment);
                    }
                    else {
                        if (previewFragment != null) {
                            fragmentTransaction.add(R.id.callout_container, previewFragment);
                        }
                    }
                }else{
                    if (previewFragment != null) {
                        fragmentTransaction.add(R.id.callout_container, previewFragment);
                    }
                }
            }else if (cardID != null && !cardID.isEmpty()) {
                if (previewFragment != null) {
                    fragmentTransaction.add(R.id.callout_container, previewFragment);
                }
            }
        }else {
            // On restore the child manager brings back the children it already held, so this path
            // only re-adds a DeskSdkCallOutFragment, and only when isTab() is true and the
            // container holds no fragment.
            if (resultViewModel instanceof DeskResultViewModel && ((DeskResultViewModel) resultViewModel).getModule_id().equals("1")){

                if (getContext() != null && isAdded()) {
                    if (ZohoOneSearchSDK.isTab() && fragmentManager.findFragmentById(R.id.callout_container) == null) {
                        Fragment deskSdkCallOutFragment = new DeskSdkCallOutFragment ();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("save_bookmark",saveAsBookmark);
                        bundle.putBoolean("is_ofd", isOfd);
                        deskSdkCallOutFragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.callout_container, deskSdkCallOutFragment);
                    }
                }
            }
        }
        // commitAllowingStateLoss lets the commit go through even after the host has saved its
        // state, though that change may then be missing from the saved state; the commit is
        // scheduled, so children attach after onCreateView returns.
        fragmentTransaction.commitAllowingStateLoss();
        return callout_view;
    }


}
