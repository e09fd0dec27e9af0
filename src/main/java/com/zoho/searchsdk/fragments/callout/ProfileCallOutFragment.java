/*
 * Shows a person's profile callout: it inflates one layout and picks a data source, then leaves it
 * to a subclass's bindData to fill the shared fields (name, phone, mail, zuid, photo URL, row
 * titles, detail or section data). A ResultViewModel from SearchResultsHolder is tried first;
 * failing that, a CalloutViewModel is taken from the preview model or the holder. setDataInView
 * then renders from those fields: the header, either titled sections or one detail section, and
 * the call, mail and chat buttons. The menu goes on the fragment's own toolbar, or on the
 * activity's options menu when the host is a CalloutActivity, and both paths end in
 * handleToolbarClickEvents. Click listeners read the fields at click time, so they see whatever
 * bindData last stored.
 */
package com.zoho.searchsdk.fragments.callout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.zoho.search.android.client.model.UserMiniProfile;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ContactActionObject;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.constants.IntentBuilderParams;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.listeners.DownloadAppListner;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DeepLinkingUtil;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.util.ZohoAppManager;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.bottomdialog.UserMiniProfileBottomDialog;
import com.zoho.searchsdk.view.bottomdialog.ZOSBaseBottomDialog;
import com.zoho.searchsdk.view.preview.PreviewComponent;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Subclasses supply bindData. The package-private fields below are written by bindData and read
 * later by view setup, menu setup and the click listeners.
 */
public abstract class ProfileCallOutFragment extends BaseCalloutFragment implements View.OnClickListener {
    /**
     * Cached root view. onCreateView inflates and binds only while this is null, so a recreated
     * view hierarchy reuses the same inflated and bound tree.
     */
    View view;
    Toolbar toolbar;
    /**
     * mobileNum and mailId decide whether the call and mail menu items and buttons appear. zuid
     * drives the photo fallback, the chat action, search and mini profiles. pkId is appended to
     * the People profile URI.
     */
    String entityID, contactName, mobileNum, mailId, zuid, pkId;
    /**
     * When DataUtil.isValid accepts it, this URL is loaded in place of the zuid-based image, and
     * only when it is non-null can the photo be previewed.
     */
    String photoURL = null;
    /**
     * Keys are string resource ids, which become row labels, and values are the shown text.
     * SparseArray iterates in ascending key order, so detail rows follow resource-id order, not
     * the order the entries were put in.
     */
    SparseArray<String> keyValuePair;
    TextView titleTextView, secondRowTitleTextView, thirdRowTitleTextView, fourthRowTitleTextView, statusText;
    ImageView photo, loadingImage;
    String secondRowTitle, thirdRowTitle, fourthRowTitle;
    /**
     * Maps each section title to its rows (label to value); rows and sections appear in this map's
     * own iteration order. Used only when viewType is SECTION_VIEW.
     */
    Map<String, Map> sectionalMap;
    /**
     * SECTION_VIEW selects sectionalMap. Any other value, including the default 0, selects the
     * keyValuePair detail layout.
     */
    int viewType;
    /**
     * Consulted only when there is no valid photoURL and zuid is null or "-1". A positive id is
     * shown with padding on all sides; otherwise the default user drawable is used.
     */
    int imageResourceId;
    ZOSImageView startCall, sendMail, startChat;
    LinearLayout progressLayout, actionLayout, detailLayout;
    RelativeLayout staticLayout;
    public static final int SECTION_VIEW = 10, DETAIL_VIEW = 11;
    String toolbarTitle;
    /**
     * Set in onCreateView only when no ResultViewModel was found, so at most one of the two
     * sources is normally in use.
     */
    com.zoho.searchsdk.viewmodel.callout.CalloutViewModel callOutViewModel;

    /**
     * Lets code elsewhere in the package open the mini profile, which is otherwise private.
     */
    static void showUserMiniProfile(ProfileCallOutFragment fragment) {
        fragment.callUserMiniProfile();
    }

    /**
     * Package-level entry to the private menu dispatcher. It returns the same handled flag as
     * handleToolbarClickEvents.
     */
    static boolean dispatchToolbarClick(ProfileCallOutFragment fragment, ResultViewModel resultModel, com.zoho.searchsdk.viewmodel.callout.CalloutViewModel calloutModel, int itemId) {
        return fragment.handleToolbarClickEvents(resultModel, calloutModel, itemId);
    }

    /**
     * Hides the call or mail item when its value fails either DataUtil check; the remaining items
     * stay as the menu inflated them.
     */
    private void setMenuOptions(Menu menu) {

        if (!DataUtil.isValid(mobileNum) || !DataUtil.notNull(mobileNum)) {
            menu.findItem(R.id.call).setVisible(false);
        }

        if (!DataUtil.isValid(mailId) || !DataUtil.notNull(mailId)) {

            menu.findItem(R.id.mail).setVisible(false);
        }
    }

    /**
     * Must run after view is inflated, since every lookup goes through it. The three action
     * buttons share the app colour, and photo clicks go to this fragment's onClick.
     */
    private void initView() {
        toolbar = view.findViewById(R.id.toolbar);
        photo = view.findViewById(R.id.image);
        startCall = view.findViewById(R.id.start_call);
        startCall.setColor(ColorUtil.getAppColor());
        sendMail = view.findViewById(R.id.send_mail);
        sendMail.setColor(ColorUtil.getAppColor());
        startChat = view.findViewById(R.id.start_chat);
        startChat.setColor(ColorUtil.getAppColor());
        titleTextView = view.findViewById(R.id.name);
        secondRowTitleTextView = view.findViewById(R.id.designation);
        thirdRowTitleTextView = view.findViewById(R.id.team);
        fourthRowTitleTextView = view.findViewById(R.id.org);
        statusText = view.findViewById(R.id.status_in);
        detailLayout = view.findViewById(R.id.detail_layout);
        staticLayout = view.findViewById(R.id.static_layout);
        actionLayout = view.findViewById(R.id.action_layout);
        progressLayout = view.findViewById(R.id.progress_bar_layout);
        loadingImage = view.findViewById(R.id.loading_image);

        photo.setOnClickListener(this);
    }

    /**
     * With a host other than CalloutActivity, the fragment's own toolbar shows the title.
     * Otherwise the toolbar is hidden and the title goes to the activity's action bar; with no
     * activity, the toolbar is hidden and no title is set at all.
     */
    private void setToolbarTitle(String title) {
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            toolbar.setTitle(title);
        } else {
            toolbar.setVisibility(View.GONE);
            if (getActivity() != null && getActivity() instanceof CalloutActivity) {
                ((CalloutActivity) getActivity()).getSupportActionBar().setTitle(title);
            }
        }
    }

    /**
     * Adds one section per map entry; a null map adds nothing.
     */
    private void setSectionLayout() {
        if (sectionalMap != null) {
            for (String sectionTitle : sectionalMap.keySet()) {
                addSections(sectionTitle, sectionalMap.get(sectionTitle));
            }
        }
    }

    /**
     * Turns each resource id into its label text and shows everything as a single untitled
     * section. If two ids resolve to the same label, the later value overwrites the earlier one in
     * the LinkedHashMap.
     */
    private void setDetailLayout() {
        Map<String, String> details = new LinkedHashMap<>();
        for (int i = 0; i < keyValuePair.size(); i++) {

            details.put(getContext().getString(keyValuePair.keyAt(i)), keyValuePair.valueAt(i));
        }

        addSections("", details);
    }

    /**
     * All three helpers run before the test because each one sets its own button's visibility and
     * listener; folding them into one short-circuit condition would leave later buttons untouched
     * once an earlier one returned true.
     */
    private void setActionLayout() {

        boolean call = callAction(mobileNum);
        boolean mail = mailAction(mailId);
        boolean chat = chatAction();
        if (chat || call || mail)
            actionLayout.setVisibility(View.VISIBLE);
        else {
            actionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rows with nothing to show come back null and are not counted. The section is added to
     * detailLayout only when at least one row was built, so an empty map or all-blank values leave
     * no empty header behind.
     */
    private void addSections(String title, Map<String, String> map) {

        if (getActivity() == null || !isAdded()) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View sectionView = inflater.inflate(R.layout.searchsdk_profile_detail_section, null);

        ZOSTextView sectionTitle = sectionView.findViewById(R.id.title);
        sectionTitle.setText(title);
        int row = 0;
        LinearLayout linearLayout = sectionView.findViewById(R.id.container);
        for (String key : map.keySet()) {
            View rowView = null;
            if (getContext() != null) {
                // Reporting-to and email rows use the clickable layout; every other label gets a
                // plain detail row.
                if (key.equals(getContext().getString(R.string.searchsdk_callout_people_reporting_to))) {
                    rowView = getClickableDetailView(key, map.get(key));
                } else if (key.equals(getContext().getString(R.string.searchsdk_callout_people_email_id))) {
                    rowView = getClickableDetailView(key, map.get(key));
                } else {
                    rowView = getDetailView(key, map.get(key));
                }
                if (rowView != null) {
                    linearLayout.addView(rowView);
                    row++;
                }
            }
        }

        if (row > 0) {
            detailLayout.addView(sectionView);
        }


    }

    /**
     * Returns null when the value is null, blank after trimming, or the literal text "null" (for
     * example " null " trims to "null"), or when the fragment is detached. Otherwise it returns a
     * label/value row.
     */
    private View getDetailView(String key, String value) {
        View childView = null;

        if (value != null) {
            value = value.trim();
            if (!value.isEmpty() && !value.equals("null")) {


                if (getActivity() == null || !isAdded()) {
                    return null;
                }
                LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The reporting-to key gets the clickable layout here too, matching
                // getClickableDetailView for callers that come straight to this method.
                if (key.equals(getContext().getString(R.string.searchsdk_callout_people_reporting_to))) {
                    childView = inflater.inflate(R.layout.searchsdk_people_callout_clickable_detail_view, null);
                } else {
                    childView = inflater.inflate(R.layout.searchsdk_people_callout_details_view, null);
                }
                TextView titleKey = childView.findViewById(R.id.title_key);
                TextView titleValue = childView.findViewById(R.id.value);
                titleKey.setText(key);
                titleValue.setText(value);

                // An email row opens the mini profile, and a reporting-to row opens the People
                // app; both are tinted with the app colour.
                if (getContext() != null && isAdded()) {
                    if (key.equals(getContext().getString(R.string.searchsdk_callout_people_email_id))) {
                        titleValue.setTextColor(getResources().getColor(ColorUtil.getAppColor()));
                        titleValue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callUserMiniProfile();
                            }
                        });
                    } else if (key.equals(getContext().getString(R.string.searchsdk_callout_people_reporting_to))) {
                        titleValue.setTextColor(getResources().getColor(ColorUtil.getAppColor()));

                        titleValue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // With People installed at the required minimum version, it opens
                                // the profile URI built from pkId, and does nothing when pkId is
                                // null. An older install shows an update prompt; no install shows
                                // a download prompt. Both prompts appear in staticLayout with a
                                // DownloadAppListner for "people".
                                if (ZohoAppManager.getInstance(getActivity()).isAppInstalled("people")) {

                                    if (ZohoAppManager.getInstance(getActivity()).minVerReqInstalled("people")) {
                                        StringBuilder zohoPeopleProfilePageURI = new StringBuilder();
                                        if (pkId != null) {
                                            zohoPeopleProfilePageURI = zohoPeopleProfilePageURI.append(IntentBuilderParams.People.URI + pkId);
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(zohoPeopleProfilePageURI.toString()));
                                            // NEW_TASK makes the People profile start in its own
                                            // task rather than on top of this screen.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    } else {
                                        StatusBarUtils.displayStatusWithAction(staticLayout, ServiceNameConstants.serviceNameVsDisplayName.get("people") + " " + getString(R.string.searchsdk_update_message), getString(R.string.searchsdk_update_now_action), new DownloadAppListner(getContext(), "people"), 0);
                                    }
                                } else {
                                    StatusBarUtils.displayStatusWithAction(staticLayout, ServiceNameConstants.serviceNameVsDisplayName.get("people") + " " + getString(R.string.searchsdk_app_not_installed_message), getString(R.string.searchsdk_quick_actions_download_app), new DownloadAppListner(getContext(), "people"), 0);
                                }

                            }
                        });
                    }
                }
                // Applied to every row this method builds, so web addresses, email addresses and
                // phone numbers in the value become tappable links.
                Linkify.addLinks(titleValue, Linkify.ALL);

            }

        }


        return childView;

    }

    /**
     * Same blank, "null" and detach rules as getDetailView, but it always uses the clickable
     * layout. If the context is lost after inflation, the row is returned without colour or
     * listener.
     */
    private View getClickableDetailView(String key, String value) {
        View childView = null;
        if (value != null) {
            value = value.trim();
            if (!value.isEmpty() && !value.equals("null")) {
                if (getActivity() == null || !isAdded()) {
                    return null;
                }
                LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                childView = inflater.inflate(R.layout.searchsdk_people_callout_clickable_detail_view, null);

                TextView titleKey = childView.findViewById(R.id.title_key);
                TextView titleValue = childView.findViewById(R.id.value);
                titleKey.setText(key);
                titleValue.setText(value);
                if (getContext() == null || !isAdded()) {
                    return childView;
                }
                if (key.equals(getContext().getString(R.string.searchsdk_callout_people_email_id))) {
                    titleValue.setTextColor(getResources().getColor(ColorUtil.getAppColor()));

                    titleValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callUserMiniProfile();
                        }
                    });
                } else if (key.equals(getContext().getString(R.string.searchsdk_callout_people_reporting_to))) {
                    titleValue.setTextColor(getResources().getColor(ColorUtil.getAppColor()));

                    titleValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ZohoAppManager.getInstance(getActivity()).isAppInstalled("people")) {
                                if (ZohoAppManager.getInstance(getActivity()).minVerReqInstalled("people")) {
                                    StringBuilder zohoPeopleProfilePageURI = new StringBuilder();
                                    if (pkId != null) {
                                        zohoPeopleProfilePageURI = zohoPeopleProfilePageURI.append(IntentBuilderParams.People.URI + pkId);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(zohoPeopleProfilePageURI.toString()));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                } else {
                                    StatusBarUtils.displayStatusWithAction(staticLayout, ServiceNameConstants.serviceNameVsDisplayName.get("people") + " " + getString(R.string.searchsdk_update_message), getString(R.string.searchsdk_update_now_action), new DownloadAppListner(getContext(), "people"), 0);
                                }
                            } else {
                                StatusBarUtils.displayStatusWithAction(staticLayout, ServiceNameConstants.serviceNameVsDisplayName.get("people") + " " + getString(R.string.searchsdk_app_not_installed_message), getString(R.string.searchsdk_quick_actions_download_app), new DownloadAppListner(getContext(), "people"), 0);
                            }

                        }
                    });
                    // Only the reporting-to row is linkified here; the email row relies on its own
                    // click listener to open the mini profile.
                    Linkify.addLinks(titleValue, Linkify.ALL);
                }

            }

        }
        return childView;
    }

    /**
     * Binds only on the first call. keyValuePair is created just before bindData so subclasses can
     * put rows into it. When neither a ResultViewModel nor any CalloutViewModel is found, the view
     * is returned unbound and keyValuePair stays null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.view == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            view = inflater.inflate(R.layout.searchsdk_people_call_out, container, false);
            resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
            initView();
            setHasOptionsMenu(true);
            if (resultViewModel != null) {
                keyValuePair = new SparseArray<String>();
                bindData();
                setToolbarTitle(resultViewModel.getTitle());
            } else if ((previewViewModel != null && previewViewModel.getCalloutResponse() != null) || SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
                if (previewViewModel != null) {
                    callOutViewModel = previewViewModel.getCalloutResponse();
                }


                // A CalloutViewModel from the preview model takes priority; the holder's current
                // one is the fallback.
                if (callOutViewModel == null) {
                    callOutViewModel = SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                }

                keyValuePair = new SparseArray<String>();
                bindData();
                setToolbarTitle(callOutViewModel.getTitle());

            }
        }
        return view;
    }

    /*
       Implemented by subclasses to fill in the profile fields before they are shown.
    */
    abstract void bindData();

    /**
     * A lighter first pass that shows only the photo and name. It leaves the progress layout, rows
     * and buttons untouched.
     */
    protected void firstSetDataInView() {

        loadImage();
        titleTextView.setText(contactName);
    }

    /**
     * Full render: hides progress, then fills the header, the optional rows, the sections or
     * details, and the actions. addSections appends to detailLayout without clearing it, so each
     * further call adds another copy of the sections.
     */
    protected void setDataInView() {

        progressLayout.setVisibility(View.GONE);
        loadImage();

        titleTextView.setText(contactName);

        // Builds the same mini profile as callUserMiniProfile, from resultViewModel or else
        // callOutViewModel, with zuid and photoURL from this fragment's fields.
        titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserMiniProfile userMiniProfile = new UserMiniProfile();
                if (resultViewModel != null) {

                    userMiniProfile.setEMailId(resultViewModel.getEmailID());
                    userMiniProfile.setFullName(resultViewModel.getTitle());
                    userMiniProfile.setMobile(resultViewModel.getMobileNumber());
                    userMiniProfile.setZuid(zuid);
                    userMiniProfile.setPhoto(photoURL);
                } else if (callOutViewModel != null) {

                    userMiniProfile.setEMailId(callOutViewModel.getEmailID());
                    userMiniProfile.setFullName(callOutViewModel.getTitle());
                    userMiniProfile.setMobile(callOutViewModel.getMobileNumber());
                    userMiniProfile.setZuid(zuid);
                    userMiniProfile.setPhoto(photoURL);
                }

                // The view model is scoped to the activity, so the bottom dialog shown below can
                // get this same instance and read the profile set on it.
                UserMiniProfileBottomDialog.UserMiniProfileResultViewModel userMiniProfileResultViewModel = new ViewModelProvider(getActivity()).get(UserMiniProfileBottomDialog.UserMiniProfileResultViewModel.class);
                userMiniProfileResultViewModel.setUserMiniProfile(userMiniProfile);
                userMiniProfileResultViewModel.setOfdEnabled(isOFD);
                userMiniProfileResultViewModel.setTostView(view);
                userMiniProfileResultViewModel.setContext(getContext());
                Bundle bundle = new Bundle();
                bundle.putInt("dialog_name", 10);
                ZOSBaseBottomDialog sampleBotomSheet = new ZOSBaseBottomDialog();
                sampleBotomSheet.setArguments(bundle);
                sampleBotomSheet.show(getActivity().getSupportFragmentManager(), "action_Dialog");
            }
        });

        // Each optional row is hidden when its title fails DataUtil.isValid.
        checkAndSetData(secondRowTitle, secondRowTitleTextView);
        checkAndSetData(thirdRowTitle, thirdRowTitleTextView);
        checkAndSetData(fourthRowTitle, fourthRowTitleTextView);

        if (viewType == SECTION_VIEW) {
            setSectionLayout();
        } else {
            setDetailLayout();
        }

        setActionLayout();

    }

    private void checkAndSetData(String title, TextView textView) {
        if (DataUtil.isValid(title)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);

        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the call button only for a number that passes both DataUtil checks. The click repeats
     * the attach check because the fragment may have been detached by the time the button is
     * tapped.
     */
    private boolean callAction(String number) {
        if (DataUtil.isValid(number) && DataUtil.notNull(number)) {
            startCall.setVisibility(View.VISIBLE);
            startCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getContext() == null || getActivity() == null || !isAdded()) {
                        return;
                    }

                    IntentActionHandler.startCallIntent(getContext(), getActivity(), number);
                }
            });
            return true;
        } else {
            startCall.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Chat needs both an openable parent app and a zuid accepted for Cliq actions. The tooltip is
     * set only on API 26 and above, where View.setTooltipText exists.
     */
    private boolean chatAction() {
        if (ZohoOneSearchSDK.canOpenParentApp() && ZOSUtil.isValidZUIDForCliqAction(zuid)) {
            startChat.setVisibility(View.VISIBLE);
            startChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeepLinkingUtil.openChatForZUID(getContext(), view, zuid);
                }
            });
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startChat.setTooltipText(getString(R.string.searchsdk_action_chat_using_cliq, getString(R.string.searchsdk_zoho_cliq_app_name)));
            }
            return true;
        } else {
            startChat.setVisibility(View.GONE);
            return false;
        }
    }


    /**
     * Same validity rule as callAction. The listener passes contactName as read at click time,
     * along with the address captured here.
     */
    private boolean mailAction(String mail) {
        if (DataUtil.isValid(mail) && DataUtil.notNull(mail)) {
            sendMail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentActionHandler.startSendMailIntent(getContext(), mail, contactName, null, null);
                }
            });
            sendMail.setVisibility(View.VISIBLE);
            return true;
        } else {
            sendMail.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Returns true for call, mail, add-to-contacts, open-in-Cliq and share, even when it bails out
     * because the fragment is detached. Search, save-as-bookmark and unknown ids return false,
     * though the first two still act. Call and mail use the mobileNum and mailId fields; contact
     * and share take data from resultModel, else calloutModel.
     */
    private boolean handleToolbarClickEvents(ResultViewModel resultModel, com.zoho.searchsdk.viewmodel.callout.CalloutViewModel calloutModel, int itemId) {

        if (itemId == R.id.call) {

            if (getContext() == null || getActivity() == null || !isAdded()) {
                return true;
            }
            IntentActionHandler.startCallIntent(getContext(), getActivity(), mobileNum);
            return true;

        } else if (itemId == R.id.mail) {

            if (getContext() == null || !isAdded()) {
                return true;
            }
            IntentActionHandler.startSendMailIntent(getContext(), mailId, contactName, null, null);
            return true;

        } else if (itemId == R.id.add_to_contacts) {

            // With both models null, an empty ContactActionObject is passed to addContact.
            ContactActionObject contactActionObject = new ContactActionObject();
            if (resultModel != null) {

                contactActionObject.setName(resultModel.getTitle());
                contactActionObject.setEmailID(resultModel.getEmailID());
                contactActionObject.setMobileNum(resultModel.getMobileNumber());
            } else if (calloutModel != null) {
                contactActionObject.setName(calloutModel.getTitle());
                contactActionObject.setEmailID(calloutModel.getEmailID());
                contactActionObject.setMobileNum(calloutModel.getMobileNumber());
            }

            if (getContext() == null || !isAdded()) {
                return true;
            }
            ResultActionUtil.addContact(getContext(), contactActionObject);

            return true;

        } else if (itemId == R.id.open_in_cliq) {
            DeepLinkingUtil.openChatForZUID(getContext(), view, zuid);
            return true;

        } else if (itemId == R.id.share) {

            if (getContext() == null || getActivity() == null) {
                return true;
            }

            // With both models null, nothing is shared, yet the item still counts as handled.
            if (resultModel != null) {
                shareContact(getContext(), getActivity(), resultModel.getTitle(), resultModel.getMobileNumber(), resultModel.getEmailID());

            } else if (calloutModel != null) {

                shareContact(getContext(), getActivity(), calloutModel.getTitle(), calloutModel.getMobileNumber(), calloutModel.getEmailID());

            }
            return true;

        } else if (itemId == R.id.search) {
            // Starts a new search scoped to this person through their zuid as the mentioned user.
            SearchQueryObject searchQueryObject = new SearchQueryObject();
            searchQueryObject.setMentionedUserZuid(zuid);
            Intent intent = new Intent(getContext(), SearchActivity.class);
            intent.putExtra("query_object", searchQueryObject);
            startActivity(intent);

        } else if (itemId == R.id.save_as_bookmark) {
            showSaveBookmarkDialog();
        }
        return false;
    }

    /**
     * Only for hosts other than CalloutActivity, which get their menu from onCreateOptionsMenu
     * instead. The menu is cleared before inflating because a reused view would otherwise gather
     * duplicate items.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            if (toolbar.getMenu() != null) {
                toolbar.getMenu().clear();
            }
            toolbar.inflateMenu(R.menu.searchsdk_contatcs_menu);
            setMenuOptions(toolbar.getMenu());
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Passes the fields as they are at click time, not as they were when the
                    // listener was set.
                    return handleToolbarClickEvents(resultViewModel, callOutViewModel, menuItem.getItemId());
                }
            });

        }

    }

    /**
     * Picks the photo source in order: a valid photoURL, then a local drawable when zuid is null
     * or "-1", then the contacts image URL built from zuid. For example, photoURL null, zuid "-1"
     * and imageResourceId 0 give the default user drawable.
     */
    private void loadImage() {
        if (DataUtil.isValid(photoURL)) {
            if (getActivity() == null || !isAdded()) {
                return;
            }
            GlideImageLoader.loadCircularImage(photoURL, photo, getActivity());
        } else if (zuid == null || zuid.equals("-1")) {
            if (imageResourceId > 0) {
                photo.setImageResource(imageResourceId);
                // The padding value is 16 after UnitUtils conversion and is applied only to the
                // supplied resource image.
                int px = UnitUtils.getInt(16);
                photo.setPadding(px,px,px,px);
            } else
                photo.setImageResource(R.drawable.searchsdk_user_image);

        } else {
            if (getActivity() == null || !isAdded()) {
                return;
            }
            GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(zuid), photo, getActivity());
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.image) {
            // Previews only an explicit photoURL, not the image derived from zuid. The preview
            // identifier is resultViewModel's service name followed by zuid, or just zuid when
            // there is no resultViewModel.
            if (photoURL != null) {
                if (getContext() == null || !isAdded()) {
                    return;
                }
                String servicePrefix = resultViewModel != null ? resultViewModel.getServiceName() : "";
                PreviewComponent previewComponent = new PreviewComponent(getContext(), photoURL, "jpg", null, servicePrefix + zuid, false, false, true);
                previewComponent.showPreview();
            }
        }
    }

    /**
     * Inflates only for CalloutActivity hosts, the mirror of onViewCreated, so the menu appears in
     * exactly one place.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_contatcs_menu, menu);
            setMenuOptions(menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The dispatcher's handled flag is ignored; the return value always comes from the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            handleToolbarClickEvents(resultViewModel, callOutViewModel, item.getItemId());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With both models null, an empty profile is shown. getActivity must be non-null here, since
     * both the view-model provider and the fragment manager come from it.
     */
    private void callUserMiniProfile() {

        UserMiniProfile userMiniProfile = new UserMiniProfile();
        if (resultViewModel != null) {

            userMiniProfile.setEMailId(resultViewModel.getEmailID());
            userMiniProfile.setFullName(resultViewModel.getTitle());
            userMiniProfile.setMobile(resultViewModel.getMobileNumber());
            userMiniProfile.setZuid(zuid);
            userMiniProfile.setPhoto(photoURL);
        } else if (callOutViewModel != null) {

            userMiniProfile.setEMailId(callOutViewModel.getEmailID());
            userMiniProfile.setFullName(callOutViewModel.getTitle());
            userMiniProfile.setMobile(callOutViewModel.getMobileNumber());
            userMiniProfile.setZuid(zuid);
            userMiniProfile.setPhoto(photoURL);
        }

        UserMiniProfileBottomDialog.UserMiniProfileResultViewModel userMiniProfileResultViewModel = new ViewModelProvider(getActivity()).get(UserMiniProfileBottomDialog.UserMiniProfileResultViewModel.class);
        userMiniProfileResultViewModel.setUserMiniProfile(userMiniProfile);
        userMiniProfileResultViewModel.setOfdEnabled(isOFD);
        userMiniProfileResultViewModel.setTostView(view);
        userMiniProfileResultViewModel.setContext(getContext());
        Bundle bundle = new Bundle();
        bundle.putInt("dialog_name", 10);
        ZOSBaseBottomDialog sampleBotomSheet = new ZOSBaseBottomDialog();
        sampleBotomSheet.setArguments(bundle);
        sampleBotomSheet.show(getActivity().getSupportFragmentManager(), "action_Dialog");

    }

    /**
     * Writes a vCard 3.0 file to the cache directory and offers it through a share chooser.
     * File.getName keeps only the last path part of the name, so "a/b" gives b.vcf, and a null
     * name becomes null.vcf by way of String.valueOf.
     */
    public static void shareContact(Context context, Activity activity, String name, String mobileNumber, String emailID) {
        File vCardFile = new File(context.getCacheDir().toString(), new File(String.valueOf(name)).getName() + ".vcf");
        try {
            FileWriter fileWriter = new FileWriter(vCardFile);
            // Lines end in CRLF, as the vCard format expects, and the TEL and EMAIL lines are left
            // out when their value is null.
            fileWriter.write("BEGIN:VCARD\r\n");
            fileWriter.write("VERSION:3.0\r\n");
            fileWriter.write("N:" + name + "\r\n");
            fileWriter.write("FN:" + name + "\r\n");

            if (mobileNumber != null) {
                fileWriter.write("TEL;TYPE=WORK,VOICE:" + mobileNumber + "\r\n");
            }

            if (emailID != null) {
                fileWriter.write("EMAIL;TYPE=PREF,INTERNET:" + emailID + "\r\n");
            }

            fileWriter.write("END:VCARD\r\n");
            fileWriter.close();

        } catch (IOException e) {
            ExceptionLogger.logNonFatalException(e);
            Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_SHORT).show();
        }
        // The file is shared through a FileProvider content URI under ConnectorCallOutFragment's
        // authority.
        Uri fileUri = FileProvider.getUriForFile(activity, ConnectorCallOutFragment.FILE_PROVIDER_AUTHORITY, vCardFile);
        Intent intent = new Intent(Intent.ACTION_INSERT);

        // This replaces the ACTION_INSERT given to the constructor, so the intent that is sent is
        // ACTION_SEND with the vCard MIME type.
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/x-vcard");
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        activity.startActivity(Intent.createChooser(intent, null));

    }

    @Override
    public void onPause() {
        // Glide requests tied to this fragment are paused while it is in the background and
        // resumed in onResume.
        Glide.with(this).pauseRequests();
        super.onPause();
    }

    @Override
    public void onResume() {
        Glide.with(this).resumeRequests();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Request code 1 retries the phone call once permission comes back granted (0 equals
     * PackageManager.PERMISSION_GRANTED). A denial shows a status message in the coordinator
     * layout instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == 0) {
                    if (getContext() == null || getActivity() == null || !isAdded()) {
                        return;
                    }
                    IntentActionHandler.startCallIntent(getContext(), getActivity(), mobileNum);
                } else {
                    StatusBarUtils.displayStatus(view.findViewById(R.id.coordinatorLayout), R.string.searchsdk_permission_request_phone_call, 0);
                }
            }
        }
    }
}
