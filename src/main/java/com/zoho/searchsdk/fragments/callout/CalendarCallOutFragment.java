/*
 * Shows the detail callout for one calendar event: title, host, dates, recurrence, attendees,
 * extra detail rows and a live status label. Event identifiers come from the current search result
 * if it is a calendar result, or else from a callout model that was already fetched. Control runs
 * from onCreateView to createCalloutView, then to the request callback, then to setUI, which calls
 * the smaller painters; a cached response skips the fetch and goes straight to setUI. The RSVP
 * buttons post a status update and then refetch silently under etagRequest, while edits come back
 * through EditEventDialog or a fragment result and trigger a full refetch. Three nested ViewModels
 * hand event, attendee and action data to dialogs.
 */
package com.zoho.searchsdk.fragments.callout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.model.callout.EventAttendeeData;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionObject;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.fragments.actions.EditEventDialog;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.DeepLinkingUtil;
import com.zoho.searchsdk.util.ImageUtils;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.RecurrenceDateUtill;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.StringsUtil;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.CalendarAttendeeInfoDialog;
import com.zoho.searchsdk.view.ExistingAttendeesListDialog;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.callout.CalendarCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.CalendarResultViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

import network.ErrorDetails;
import network.ParamRequests;

/**
 * Registers itself as the click listener for the three RSVP buttons and receives edit outcomes as
 * a FragmentResultListener; the fields below are filled by initView, onCreateView and
 * setHostDetails and are shared by every painter.
 */
public class CalendarCallOutFragment extends BaseCalloutFragment implements View.OnClickListener, FragmentResultListener {
    private View view;
    private String calendarServiceId;
    private CalendarCalloutViewModel calendarCalloutViewModel;
    private CalendarResultViewModel calendarResult;
    private String eventId;
    private String calendarId;
    private String zsoId;
    private String recId;
    /**
     * Host fields stay null until setHostDetails runs inside setUI, so the menu hides mail and
     * chat before the first successful paint.
     */
    private String hostEmail = null;
    private String hostFullName = null;
    private String eTag = null;
    private LinearLayout frameLayout;
    private LinearLayout progressLayout;
    private ZOSTextView fromKey;
    private RelativeLayout dateSecondRow;
    private ZOSTextView endDateSecondRow;
    private ScrollView scrollView;
    private LinearLayout detailLayout;
    private LinearLayout statusLayout;
    private Button acceptEvent, tentative, declineEvent;
    private LinearLayout attendeesLayout;
    private ImageView attendee1;
    private LinearLayout attendeeParentLayout;
    private List<ImageView> attendeeIcons;
    private ZOSTextView attendeesTitleKey;
    private ZOSToolbar toolbar;
    private ZOSTextView title;
    private ImageView hostImage;
    private RelativeLayout eventStatusLayout;
    private ZOSTextView eventStartDate;
    private ZOSTextView eventStatus;
    private ZOSTextView hostName;
    private ZOSTextView inService, countDown;
    private LinearLayout messageLayout;
    private ZOSTextView messageText, messageInfo, retry;
    private ImageView messageImage;
    private ProgressBar loadingIcon;
    private ZOSTextView moreAttendeeIcon;
    private LinearLayout recurrenceLayout;
    private ZOSImageView sendMail, startChat;
    private LinearLayout actionLayout;
    /**
     * Set to true only on a successful RSVP post; while it is true createCalloutView skips the
     * loading screen and a failed refetch shows no error page.
     */
    private boolean etagRequest;
    private String hostZuid = null;
    private int privilege;
    private ZOSTextView recurrenceText;
    private ImageView loadingImage;
    /**
     * At most one timer runs at a time: setCountDown cancels the old one first, and
     * hideViewsWhileLoading and onDestroyView cancel it too.
     */
    private CountDownTimer countDownTimer;
    /**
     * Tick interval in milliseconds, so the countdown label changes once a second.
     */
    private long sec = 1000;
    /**
     * Detail rows keyed by string resource id; insertion order fixes the row order, and because
     * showData puts the same keys on every paint, values are replaced rather than duplicated.
     */
    private LinkedHashMap<Integer, String> keyValuePair;

    /**
     * The activity's options menu is only used when hosted in CalloutActivity; the handler's
     * boolean is discarded and super's result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            handleToolbarClickEvents(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Three paths: a calendar search result supplies the ids and either reuses the response cached
     * in calloutViewModel or fetches one; with no result, no preview response and no current
     * callout model, the error page shows; otherwise an existing callout model supplies the ids
     * and is painted without fetching.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getContext() != null && isAdded()) {
            super.onCreateView(inflater, container, savedInstanceState);
            view = inflater.inflate(R.layout.searchsdk_calendar_callout, container, false);
            initView();
            // resultViewModel is always assigned here, but calendarResult is only set when the
            // current result really is a CalendarResultViewModel.
            if ((resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel()) instanceof CalendarResultViewModel) {
                calendarResult = (CalendarResultViewModel) SearchResultsHolder.getInstance().getCurrentResultViewModel();
            }
            keyValuePair = new LinkedHashMap<>();
            attendeeIcons = new ArrayList<>();
            if (calendarResult != null) {
                eventId = calendarResult.getEventId();
                recId = calendarResult.getRecurringId();
                calendarId = calendarResult.getCalendarId();
                zsoId = calendarResult.getZsoid();
                calendarServiceId = calendarResult.getCalendarServiceId();
                // calloutViewModel already holds a response when the fragment is recreated, so the
                // network fetch is avoided in that case.
                if (calloutViewModel.getCalloutResponse() == null) {
                    createCalloutView();
                } else {
                    calendarCalloutViewModel = (CalendarCalloutViewModel) calloutViewModel.getCalloutResponse();
                    setUI();
                }
            } else if (previewViewModel.getCalloutResponse() == null && SearchResultsHolder.getInstance().getCurrentCalloutViewModel() == null) {
                showErrorView();
            } else {
                // The preview response takes priority; the holder's current callout model is only
                // the fallback.
                if (previewViewModel.getCalloutResponse() == null) {
                    calendarCalloutViewModel = (CalendarCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                } else {
                    calendarCalloutViewModel = (CalendarCalloutViewModel) previewViewModel.getCalloutResponse();
                }
                eventId = calendarCalloutViewModel.getEventId();
                calendarId = calendarCalloutViewModel.getCalendarId();
                zsoId = calendarCalloutViewModel.getZsoid();
                calendarServiceId = calendarCalloutViewModel.getCalendarServiceId();
                recId = calendarCalloutViewModel.getRecurrenceId();
                setUI();
            }
            // Retry reissues the fetch with the same identifiers gathered above.
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createCalloutView();
                }
            });
            // Needed so onCreateOptionsMenu is called for this fragment.
            setHasOptionsMenu(true);
            return view;
        }
        return view;
    }

    /**
     * Only under CalloutActivity; in other hosts setUI inflates the same menu resource into the
     * layout's own toolbar instead.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_contatcs_menu, menu);
            setMenuOptions(menu);
        }
    }

    /**
     * Stops countdown ticks from writing into the views of a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Builds the request from the five ids gathered in onCreateView; during a silent refresh the
     * loading screen is skipped so the current content stays visible.
     */
    private void createCalloutView() {
        if (!etagRequest) {
            showLoadingView();
        }
        SearchRequest calendarRequest = new SearchRequest.CalendarRequestBuilder()
                .withEventId(eventId).withCalendarId(calendarId)
                .withAccountId(zsoId)
                .withSId(calendarServiceId)
                .withRecurrenceId(recId)
                .build();
        SearchClientSDK.getCalloutAPI().fetchCalloutData(calendarRequest, createRequestCallBack());
    }

    /**
     * The callback can arrive after the fragment is gone, so the success path does nothing unless
     * it is still attached to an activity.
     */
    private CalloutRequestCallback createRequestCallBack() {
        return new CalloutRequestCallback() {
            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                if (getActivity() != null && isAdded()) {
                    // With a search result, that result and its service name drive the conversion;
                    // otherwise the data is tagged "calendar" and the service name of the model
                    // already shown is reused, which needs calendarCalloutViewModel to be set from
                    // the earlier preview path.
                    if (calendarResult != null) {
                        CalendarCalloutViewModel calendarCalloutViewModel = (CalendarCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getData(), calendarResult, calendarResult.getServiceName());
                        CalendarCallOutFragment.this.calendarCalloutViewModel = calendarCalloutViewModel;
                    } else {
                        calloutResponse.getData().setServiceName("calendar");
                        CalendarCalloutViewModel calendarCalloutViewModel = (CalendarCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getData(), CalendarCallOutFragment.this.calendarCalloutViewModel.getServiceName());
                        CalendarCallOutFragment.this.calendarCalloutViewModel = calendarCalloutViewModel;
                    }

                    // Caching the converted model lets a recreated fragment paint without another
                    // request.
                    calloutViewModel.setCalloutResponse(calendarCalloutViewModel);
                    setUI();
                    // Cleared only after setUI, so setUI still sees the flag set during a silent
                    // refresh and only rebuilds the menu.
                    etagRequest = false;
                }
            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                // An error during a silent refresh leaves the existing screen in place; the flag
                // is reset either way.
                if (!etagRequest)
                    showErrorView();
                etagRequest = false;
            }


            @Override
            public void onCallOutRequestReady() {
            }
        };
    }

    /**
     * Must run right after inflation, because every painter uses these views; under
     * CalloutActivity the layout toolbar is hidden since the activity bar holds the menu.
     */
    private void initView() {
        toolbar = view.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            if (getActivity() instanceof CalloutActivity) {
                toolbar.setVisibility(View.GONE);
            }
        }
        progressLayout = view.findViewById(R.id.progress_bar_layout);
        loadingImage = view.findViewById(R.id.loading_image);
        frameLayout = view.findViewById(R.id.frame_layout);
        fromKey = view.findViewById(R.id.from_key);
        dateSecondRow = view.findViewById(R.id.date_second_row);
        endDateSecondRow = view.findViewById(R.id.to_event_date);
        scrollView = view.findViewById(R.id.scroll_view);
        detailLayout = view.findViewById(R.id.detail_layout);
        statusLayout = view.findViewById(R.id.status_parent_layout);
        acceptEvent = view.findViewById(R.id.accept);
        tentative = view.findViewById(R.id.maybe);
        declineEvent = view.findViewById(R.id.decline);
        attendeesLayout = view.findViewById(R.id.attendees_layout);
        attendee1 = view.findViewById(R.id.attendee1_image);
        attendeeParentLayout = view.findViewById(R.id.attendee_parent_layout);
        attendeesTitleKey = view.findViewById(R.id.title_key);
        title = view.findViewById(R.id.title);
        hostImage = view.findViewById(R.id.host_image);
        eventStatusLayout = view.findViewById(R.id.second_row);
        eventStartDate = view.findViewById(R.id.event_start_date);
        eventStatus = view.findViewById(R.id.event_status);
        hostName = view.findViewById(R.id.hostName);
        inService = view.findViewById(R.id.service_name);
        countDown = view.findViewById(R.id.count_down);
        messageLayout = view.findViewById(R.id.message_layout);
        messageImage = view.findViewById(R.id.image);
        messageText = view.findViewById(R.id.message);
        messageInfo = view.findViewById(R.id.message_info);
        retry = view.findViewById(R.id.retry);
        loadingIcon = view.findViewById(R.id.progress_bar_accept);
        moreAttendeeIcon = view.findViewById(R.id.more_attendee_image);
        recurrenceText = view.findViewById(R.id.recurrence_text);
        recurrenceLayout = view.findViewById(R.id.recurrence_layout);
    }

    /**
     * Four cases by time: ended events read "completed"; events starting before the end of today
     * (86400000 ms is 24 h after midnight) get the filled label and, if not yet started, a
     * countdown; events starting before midnight of the day after tomorrow (172800000 ms is 48 h)
     * read "tomorrow"; later ones read "upcoming".
     */
    private void setEventStatus(CalendarCalloutViewModel calloutConfig) {
        if (calloutConfig.getEventEndDateTimeMS() > System.currentTimeMillis()) {
            // This branch also covers events that began on an earlier day but have not ended yet,
            // which show "started" without a countdown.
            if (calloutConfig.getStartDateTimeMS() < (DateUtils.getMilliSecsAtStartOfDay() + 86400000L)) {
                eventStatusLayout.setBackground(getResources().getDrawable(R.drawable.searchsdk_calendar_event_label));
                eventStatus.setTextColor(Color.WHITE);
                // setPadding takes raw pixels, so this inset does not scale with screen density.
                eventStatusLayout.setPadding(30, 12, 40, 12);
                if (System.currentTimeMillis() < calloutConfig.getStartDateTimeMS()) {
                    eventStatus.setText(getResources().getString(R.string.searchsdk_callout_calendar_starts_in));
                    setCountDown(calloutConfig.getStartDateTimeMS() - System.currentTimeMillis());
                    countDown.setVisibility(View.VISIBLE);
                } else {
                    eventStatus.setText(getResources().getString(R.string.searchsdk_callout_calendar_started));
                    countDown.setVisibility(View.GONE);
                }
            } else if (calloutConfig.getStartDateTimeMS() < (DateUtils.getMilliSecsAtStartOfDay() + 172800000L)) {
                // Colour 0 is fully transparent, which removes the label background used by the
                // "today" case.
                eventStatusLayout.setBackgroundColor(0);
                eventStatusLayout.setPadding(0, 0, 0, 0);
                eventStatus.setText(getResources().getString(R.string.searchsdk_callout_calendar_tomorrow));
                eventStatus.setTextColor(calloutConfig.getTextColor("2"));
            } else {
                eventStatusLayout.setBackgroundColor(0);
                eventStatusLayout.setPadding(0, 0, 0, 0);
                eventStatus.setText(getResources().getString(R.string.searchsdk_callout_calendar_upcoming));
                eventStatus.setTextColor(calloutConfig.getTextColor("3"));
            }
        } else {
            eventStatusLayout.setBackgroundColor(0);
            eventStatusLayout.setPadding(0, 0, 0, 0);
            eventStatus.setText(R.string.searchsdk_callout_calendar_completed);
            eventStatus.setTextColor(calloutConfig.getTextColor("0"));
        }
    }

    /**
     * Counts down to the event start; the caller only starts it for events beginning before the
     * end of today, so the remaining time is under 24 hours and the hours mod 24 never wraps.
     */
    private void setCountDown(long milliSecWithTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(milliSecWithTime, sec) {
            @Override
            public void onTick(long l) {
                // Example: l = 3,725,000 ms gives 3725 s, so seconds = 5, minutes = 62 % 60 = 2,
                // hours = 1, and the chain below prints "01:02:05".
                int seconds = (int) (l / 1000) % 60;
                int minutes = (int) ((l / (1000 * 60)) % 60);
                int hours = (int) ((l / (1000 * 60 * 60)) % 24);
                String str = hours + ":" + minutes + ":" + seconds;
                // "0:0:0" is the final tick; the branches that follow pad each single-digit part
                // with a leading zero, covering all eight short and long combinations.
                if (str.equals("0:0:0")) {
                    countDown.setText("00:00:00");
                } else {
                    if (String.valueOf(hours).length() == 1 && String.valueOf(minutes).length() == 1 && String.valueOf(seconds).length() == 1) {
                        countDown.setText("0" + hours + ":" + "0" + minutes + ":" + "0" + seconds);
                    } else if (String.valueOf(hours).length() == 1 && String.valueOf(minutes).length() == 1) {
                        countDown.setText("0" + hours + ":" + "0" + minutes + ":" + seconds);
                    } else if (String.valueOf(hours).length() == 1 && String.valueOf(seconds).length() == 1) {
                        countDown.setText("0" + hours + ":" + minutes + ":" + "0" + seconds);
                    } else if (String.valueOf(minutes).length() == 1 && String.valueOf(seconds).length() == 1) {
                        countDown.setText(hours + ":" + "0" + minutes + ":" + "0" + seconds);
                    } else if (String.valueOf(hours).length() == 1) {
                        countDown.setText("0" + hours + ":" + minutes + ":" + seconds);
                    } else if (String.valueOf(minutes).length() == 1) {
                        countDown.setText(hours + ":" + "0" + minutes + ":" + seconds);
                    } else if (String.valueOf(seconds).length() == 1) {
                        countDown.setText(hours + ":" + minutes + ":" + "0" + seconds);
                    } else {
                        countDown.setText(hours + ":" + minutes + ":" + seconds);
                    }
                }
            }

            // When the start time is reached the countdown hides and the label switches to
            // "started"; the text change is guarded because the fragment may already be detached.
            @Override
            public void onFinish() {
                countDown.setVisibility(View.GONE);
                if (getContext() != null && isAdded()) {
                    eventStatus.setText(getContext().getResources().getString(R.string.searchsdk_callout_calendar_started));
                }
            }
        }.start();
    }

    private void setUI() {
        // While etagRequest is set, the content views are not repainted and only the toolbar menu
        // is rebuilt. This keeps the current screen as it is during the silent refresh that
        // follows an RSVP update. The flag is cleared once that refresh finishes, or by a failed
        // update or a fragment result.
        if (!etagRequest) {
            if (eTag != null) {
                if (Long.parseLong(calendarCalloutViewModel.geteTag()) < Long.parseLong(eTag))
                    eTag = calendarCalloutViewModel.geteTag();
            }
            // Painting order matters: setHostDetails fills the host fields before
            // invalidateOptionsMenu, so the rebuilt activity menu sees the current host.
            title.checkAndSetText(calendarCalloutViewModel.getTitle());
            progressLayout.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            // When the host is the signed-in user, the avatar URL is built from the current user's
            // id instead of the host id in the response.
            if (ZohoOneSearchSDK.getCurrentUser() != null && calendarCalloutViewModel.getHostEmail().equals(ZohoOneSearchSDK.getCurrentUser().getEmail())) {
                GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(ZohoOneSearchSDK.getCurrentUserZuid()), hostImage, getContext());
            } else {
                String zuid = String.valueOf(calendarCalloutViewModel.getHostZuid());
                if (!zuid.isEmpty())
                    GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(zuid), hostImage, getContext());
            }
            // Falls back to the host email when the response has no host name.
            if (calendarCalloutViewModel.getHostName().isEmpty()) {
                hostName.setText(calendarCalloutViewModel.getHostEmail());
            } else
                hostName.setText(calendarCalloutViewModel.getHostName());
            inService.checkAndSetText(calendarCalloutViewModel.getCalendarServiceName());
            setStartEndDates(calendarCalloutViewModel);
            setHostDetails(calendarCalloutViewModel);
            setRecurrenceDetails(calendarCalloutViewModel);
            if (getActivity() != null) {
                if (isAdded()) {
                    getActivity().invalidateOptionsMenu();
                }
            }

            List<EventAttendeeData> eventAttendeesList = calendarCalloutViewModel.getEventAttendeesList();
            if (eventAttendeesList == null || eventAttendeesList.isEmpty()) {
                attendeesLayout.setVisibility(View.GONE);
                attendeeParentLayout.removeAllViews();
            } else {
                // RSVP buttons are only wired for events that have not started; for past or
                // running events the status row stays as hideViewsWhileLoading or the layout left
                // it.
                if (calendarCalloutViewModel.getStartDateTimeMS() > System.currentTimeMillis()) {
                    initStatusAndClickListeners();
                    // The user status is passed as its string form; showOptedStatus accepts both
                    // numeric codes and status names.
                    showOptedStatus(String.valueOf(calendarCalloutViewModel.getUserStatus()));
                }
                showAttendees(eventAttendeesList);
            }
            showData(calendarCalloutViewModel);
            setEventStatus(calendarCalloutViewModel);
        }
        // Runs even during a silent refresh; the menu is cleared first so repeated calls do not
        // add the toolbar items twice.
        if (getActivity() != null) {
            if (!(getActivity() instanceof CalloutActivity)) {
                if (toolbar.getMenu() != null) {
                    toolbar.getMenu().clear();
                }
                toolbar.inflateMenu(R.menu.searchsdk_contatcs_menu);
                prepareMenuOptions(toolbar.getMenu());
                setMenuOptions(toolbar.getMenu());

                toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return handleToolbarClickEvents(item);
                    }
                });
            }
        }
    }

    /**
     * Visibility rules: chat needs a host id accepted by ZOSUtil and a parent app; mail needs a
     * valid host email; the items not used by this screen are hidden; bookmark depends on
     * dashboards and the inherited saveBookmark flag.
     */
    private void setMenuOptions(Menu menu) {
        menu.findItem(R.id.open_in_cliq).setVisible(ZOSUtil.isValidZUIDForCliqAction(hostZuid) && ZohoOneSearchSDK.canOpenParentApp());

        menu.findItem(R.id.open_in_cliq).setTitle(getString(R.string.searchsdk_tooltip_chat_using_cliq_icon, getString(R.string.searchsdk_zoho_cliq_app_name)));

        if (DataUtil.isValid(hostEmail) && DataUtil.notNull(hostEmail))
            menu.findItem(R.id.mail).setVisible(true);
        else
            menu.findItem(R.id.mail).setVisible(false);

        // The service id comes from the search result when there is one, otherwise from the
        // callout model.
        String calendarService = null;
        if (calendarResult != null)
            calendarService = calendarResult.getCalendarServiceId();
        else if (calendarCalloutViewModel != null)
            calendarService = calendarCalloutViewModel.getCalendarServiceId();

        // Editing is allowed for the mail service when the model grants edit permission, and for
        // the desk service only when the signed-in user is the host; any other service hides it.
        if (calendarCalloutViewModel != null && calendarService.equals(ServiceNameConstants.ServiceIdConstants.mail) && calendarCalloutViewModel.isUserHasEditPermission())
            menu.findItem(R.id.edit_event).setVisible(true);
        else if (calendarCalloutViewModel != null && calendarService.equals(ServiceNameConstants.ServiceIdConstants.desk) && ZohoOneSearchSDK.getCurrentUser() != null && calendarCalloutViewModel.getHostEmail().equals(ZohoOneSearchSDK.getCurrentUser().getEmail()))
            menu.findItem(R.id.edit_event).setVisible(true);
        else
            menu.findItem(R.id.edit_event).setVisible(false);

        menu.findItem(R.id.open_in_app).setVisible(false);
        menu.findItem(R.id.add_to_contacts).setVisible(false);
        menu.findItem(R.id.call).setVisible(false);

        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
    }

    /**
     * mutate gives each icon its own drawable state, so the tint does not spread to other users of
     * the same resource; SRC_ATOP recolours only the icon's opaque pixels.
     */
    private void prepareMenuOptions(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                drawable.mutate();
                if (getActivity() != null)
                    drawable.setColorFilter(getActivity().getResources().getColor(R.color.searchsdk_clickable_icon_color), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Returns true for the four items it handles and false for anything else, so other handlers
     * still get a chance.
     */
    private boolean handleToolbarClickEvents(MenuItem menuItem) {
        int viewId = menuItem.getItemId();
        if (viewId == R.id.mail) {
            if (getContext() != null)
                IntentActionHandler.startSendMailIntent(getContext(), hostEmail, hostFullName, null, null);
            return true;
        } else if (viewId == R.id.open_in_cliq) {
            DeepLinkingUtil.openChatForZUID(getContext(), view, hostZuid);
            return true;
        } else if (viewId == R.id.edit_event) {
            // These four ids plus the model stored in a ViewModel scoped to this fragment are what
            // the edit dialog receives; the model is stored before the dialog is shown.
            Bundle arguments = new Bundle();
            arguments.putString("eventId", eventId);
            arguments.putString("calendarId", calendarId);
            arguments.putString("accountId", zsoId);
            arguments.putString("sId", calendarServiceId);
            CalendarEditViewModel editViewModel = new ViewModelProvider(this).get(CalendarEditViewModel.class);
            editViewModel.setCalloutResponse(calendarCalloutViewModel);
            EditEventDialog editEventDialog = new EditEventDialog();
            editEventDialog.setArguments(arguments);
            editEventDialog.show(getChildFragmentManager(), "test");
            editEventDialog.setEditEventResult(new EditEventDialog.EditEventResult() {
                @Override
                public void finish(String result) {
                    // "success" clears the cached response and refetches; "failure" only shows a
                    // message; any other string shows a centred "no changes made" toast.
                    if (result.equals("success")) {
                        StatusBarUtils.displayStatusWithDismiss(scrollView, getString(R.string.searchsdk_callout_calendar_edit_action_updated), Toast.LENGTH_SHORT);
                        calloutViewModel.setCalloutResponse(null);
                        createCalloutView();
                    } else if (result.equals("failure")) {
                        StatusBarUtils.displayStatusWithDismiss(scrollView, getString(R.string.searchsdk_callout_calendar_edit_action_failed_e_tag), Toast.LENGTH_SHORT);
                    } else {
                        Toast toast = Toast.makeText(getContext(), R.string.searchsdk_callout_calendar_actions_no_changes_made, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });
            return true;
        } else if (viewId == R.id.save_as_bookmark) {
            showSaveBookmarkDialog();
            return true;
        }
        return false;
    }

    /**
     * Holds the event model passed to the edit dialog; it is scoped to this fragment by the edit
     * action above.
     */
    public static class CalendarEditViewModel extends ViewModel {
        private CalendarCalloutViewModel calloutViewModel;

        public CalendarCalloutViewModel getCalloutResponse() {
            return calloutViewModel;
        }

        public void setCalloutResponse(CalendarCalloutViewModel calloutViewModel) {
            this.calloutViewModel = calloutViewModel;
        }
    }

    /**
     * Copies host fields out of the model for later menu and mail actions; the host id is stored
     * as String.valueOf of the model's value.
     */
    private void setHostDetails(CalendarCalloutViewModel calendarCalloutViewModel) {
        hostEmail = calendarCalloutViewModel.getHostEmail();
        hostZuid = String.valueOf(calendarCalloutViewModel.getHostZuid());
        hostFullName = calendarCalloutViewModel.getHostName();
        privilege = calendarCalloutViewModel.getPrivilege();
    }

    /**
     * Listeners are re-attached on every paint; this fragment's onClick decides which status to
     * send.
     */
    private void initStatusAndClickListeners() {
        statusLayout.setVisibility(View.VISIBLE);
        acceptEvent.setOnClickListener(this);
        tentative.setOnClickListener(this);
        declineEvent.setOnClickListener(this);
    }

    /**
     * The loop runs for indices 0 to 4 at most. Example: 7 attendees give icons for indices 0 to 3
     * and a "+3" badge at index 4; exactly 5 attendees give five icons and no badge.
     */
    private void showAttendees(List<EventAttendeeData> eventAttendeeData) {
        attendeeParentLayout.removeAllViews();
        attendeesLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < eventAttendeeData.size() && i <= 4; i++) {
            addAttendeeIcon(eventAttendeeData, i);
        }
        showAttendeeInfoDialog(eventAttendeeData);
    }

    /**
     * Child i matches attendee i because addAttendeeIcon adds icons in list order starting at 0
     * and the badge is not a child of this layout.
     */
    private void showAttendeeInfoDialog(List<EventAttendeeData> eventAttendeeDataList) {
        int childCount = attendeeParentLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each attendee's action list has mail when the email is valid and chat when the id
            // passes the ZOSUtil check, so the list can be empty.
            List<ResultActionObject> actionList = new ArrayList<>();
            if (DataUtil.isValid(eventAttendeeDataList.get(i).getEmail())) {
                actionList.add(ResultActionUtil.SEND_MAIL);
            }
            String zuid = String.valueOf(eventAttendeeDataList.get(i).getZuid());
            if (ZOSUtil.isValidZUIDForCliqAction(zuid)) {
                actionList.add(ResultActionUtil.getStartChatUsingZohoCliq(zuid));
            }
            int finalI = i;
            attendeeParentLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ViewModel is scoped to the activity because the dialog is shown in the
                    // activity's fragment manager.
                    CalendarAttendeesInfoViewModel attendeesInfoFragment = new ViewModelProvider(getActivity()).get(CalendarAttendeesInfoViewModel.class);
                    attendeesInfoFragment.setEventAttendeeData(eventAttendeeDataList.get(finalI));
                    attendeesInfoFragment.setResultActionObjectList(actionList);
                    attendeesInfoFragment.setView(view);
                    new CalendarAttendeeInfoDialog().show(getActivity().getSupportFragmentManager(), "test");
                }
            });
        }
    }

    /**
     * Inflating with a null parent means the root's layout parameters from XML are dropped when
     * the view is added below.
     */
    private void addAttendeeIcon(List<EventAttendeeData> eventAttendeeData, int i) {
        if (getActivity() != null && isAdded()) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addedView = inflater.inflate(R.layout.searchsdk_calendar_attendee_icon_layout, null);
            ImageView attendeeImage = addedView.findViewById(R.id.attendee1_image);
            ImageView status = addedView.findViewById(R.id.status);
            // Index 4 only gets an icon when it is the last of exactly five attendees; with more,
            // that slot becomes the "+N" badge.
            if (i < 4 || (i == 4 && eventAttendeeData.size() == 5)) {

                // Group attendees get a generic icon and no status mark; others load their avatar
                // and a status icon chosen from their invitation status.
                if (eventAttendeeData.get(i).isGrpAttendee()) {
                    attendeeImage.setImageDrawable(getResources().getDrawable(R.drawable.searchsdk_calendar_attendees));
                    status.setVisibility(View.INVISIBLE);
                } else {
                    GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(String.valueOf(eventAttendeeData.get(i).getZuid())), attendeeImage, getActivity());
                    status.setImageDrawable(getResources().getDrawable(ImageUtils.loadRequestStatus(eventAttendeeData.get(i).getInvitationStatus())));
                    if (eventAttendeeData.get(i).getInvitationStatus() == 4) {
                        status.setColorFilter(getContext().getColor(R.color.searchsdk_calendar_event_host_icon));
                    }
                }
                attendeeParentLayout.addView(addedView);
                attendeeParentLayout.setVisibility(View.VISIBLE);
            }
        }
        // Runs on every call, so the badge is hidden on calls 0 to 3 and only the call for index 4
        // can show it. Example: 9 attendees give "+5", counting index 4 onward.
        if (i == 4 && eventAttendeeData.size() > 5) {
            moreAttendeeIcon.setVisibility(View.VISIBLE);
            moreAttendeeIcon.setText("+" + (eventAttendeeData.size() - 4));
        } else {
            moreAttendeeIcon.setVisibility(View.GONE);
        }
        // The listener is reset on each call and always receives the full attendee list, not just
        // the ones shown as icons.
        moreAttendeeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null && isAdded()) {
                    ExistingAttendeesViewModel existingAttendeesViewModel = new ViewModelProvider(getActivity()).get(ExistingAttendeesViewModel.class);
                    existingAttendeesViewModel.setEventAttendeeDataList(eventAttendeeData);
                    new ExistingAttendeesListDialog().show(getActivity().getSupportFragmentManager(), "test");
                }
            }
        });
    }

    /**
     * Splits each string at its first hyphen into date and time. With start "A-B" and end "C-D",
     * different dates give two rows "A B" and "C D"; equal dates give one row built as "A" + "B" +
     * " -" + "D". A start with no hyphen shows the date only; if either string is null the views
     * are left as they were.
     */
    private void setStartEndDates(CalendarCalloutViewModel calendarCalloutViewModel) {
        String startDate = calendarCalloutViewModel.getStartTimeMMDDYYY();
        String endDate = calendarCalloutViewModel.getEndTimeMMDDYY();
        if (startDate != null && endDate != null) {
            if (!getStartOrEndDate(startDate).equals(getStartOrEndDate(endDate))) {
                fromKey.setVisibility(View.VISIBLE);
                dateSecondRow.setVisibility(View.VISIBLE);
                eventStartDate.setText(getStartOrEndDate(startDate) + " " + getStartOrEndTime(startDate));
                endDateSecondRow.setText(getStartOrEndDate(endDate) + " " + getStartOrEndTime(endDate));
            } else {
                StringBuilder dateBuilder = new StringBuilder();
                dateBuilder.append(getStartOrEndDate(startDate));
                if (!getStartOrEndTime(startDate).isEmpty()) {
                    dateBuilder.append(getStartOrEndTime(startDate)).append(" -").append(getStartOrEndTime(endDate));
                }
                eventStartDate.setText(dateBuilder.toString());
                dateSecondRow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A non-empty rule is turned into readable text by RecurrenceDateUtill with localised strings;
     * otherwise the row is hidden.
     */
    private void setRecurrenceDetails(CalendarCalloutViewModel calendarCalloutViewModel) {
        if (calendarCalloutViewModel.getRecurenceRule() != null && !calendarCalloutViewModel.getRecurenceRule().isEmpty()) {
            RecurrenceDateUtill recurrenceDateUtill = new RecurrenceDateUtill(calendarCalloutViewModel.getRecurenceRule());
            StringsUtil stringsUtil = new StringsUtil(getContext());
            recurrenceLayout.setVisibility(View.VISIBLE);
            recurrenceText.setText(recurrenceDateUtill.getDescription(stringsUtil));
        } else {
            recurrenceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the text before the first hyphen, or the whole string if there is none; for "a-b-c"
     * it returns "a".
     */
    public static String getStartOrEndDate(String date) {
        return date.contains("-") ? date.split("-")[0] : date;
    }

    /**
     * Returns the second hyphen-separated segment, or "" without a hyphen; for "a-b-c" it returns
     * "b" and drops "c".
     */
    public static String getStartOrEndTime(String date) {
        return date.contains("-") ? date.split("-")[1] : "";
    }

    /**
     * Skips values that are blank after trimming or that equal the literal text "null";
     * Linkify.ALL makes web addresses, email addresses, phone numbers and map addresses in the
     * value clickable.
     */
    private void addDetails(int key, String value) {
        value = value.trim();
        if (!value.isEmpty() && !value.equals("null")) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addedView = inflater.inflate(R.layout.searchsdk_people_callout_details_view, null);
            TextView title = addedView.findViewById(R.id.title_key);
            TextView values = addedView.findViewById(R.id.value);
            title.setText(key);
            values.setText(value);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            values.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            Linkify.addLinks(values, Linkify.ALL);
            detailLayout.addView(addedView);
        }
        // The container becomes visible even when this value was skipped.
        detailLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Removing old rows first stops a repaint from stacking a second set under the first.
     */
    private void showData(CalendarCalloutViewModel calendarCalloutViewModel) {
        detailLayout.removeAllViews();
        keyValuePair.put(R.string.searchsdk_callout_calendar_status, calendarCalloutViewModel.getEventStatus());
        keyValuePair.put(R.string.searchsdk_callout_calendar_category, calendarCalloutViewModel.getCategory());
        keyValuePair.put(R.string.searchsdk_callout_calendar_location, calendarCalloutViewModel.getLocation());
        keyValuePair.put(R.string.searchsdk_callout_calendar_description, calendarCalloutViewModel.getDescription());
        keyValuePair.put(R.string.searchsdk_callout_calendar_priority, calendarCalloutViewModel.getPriority());
        keyValuePair.put(R.string.searchsdk_callout_calendar_reference_url, calendarCalloutViewModel.getUrl());
        keyValuePair.put(R.string.searchsdk_callout_calendar_your_role, calendarCalloutViewModel.getUserRole());
        keyValuePair.put(R.string.searchsdk_callout_calendar_duration, calendarCalloutViewModel.getDuration());
        keyValuePair.put(R.string.searchsdk_callout_calendar_host_email, calendarCalloutViewModel.getHostEmail());
        keyValuePair.put(R.string.searchsdk_callout_calendar_contact_email, calendarCalloutViewModel.getContactEmail());
        keyValuePair.put(R.string.searchsdk_callout_calendar_last_modified_by, calendarCalloutViewModel.getLastModifiedBy());
        for (Map.Entry<Integer, String> entry : keyValuePair.entrySet()) {
            addDetails(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Restores the labels and icons that loadUntilStatusUpdate cleared, choosing the selected or
     * plain icon from each button's selected state.
     */
    private void setButtonTextAndDrawables() {
        acceptEvent.setText(getResources().getString(R.string.searchsdk_callout_calendar_yes));
        if (acceptEvent.isSelected())
            acceptEvent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_calendar_yes_selected, 0, 0, 0);
        else
            acceptEvent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_calendar_yes, 0, 0, 0);
        declineEvent.setText(getResources().getString(R.string.searchsdk_callout_calendar_no));
        if (declineEvent.isSelected())
            declineEvent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_calendar_no_selected, 0, 0, 0);
        else
            declineEvent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_calendar_no, 0, 0, 0);
        tentative.setText(getResources().getString(R.string.searchsdk_callout_calendar_may_be));
        if (tentative.isSelected())
            tentative.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_calendar_maybe_selected, 0, 0, 0);
        else
            tentative.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_calendar_maybe, 0, 0, 0);
    }

    /**
     * Clicking the button that is already selected does nothing, so the same status is never sent
     * twice in a row.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.accept && !acceptEvent.isSelected()) {
            loadUntilStatusUpdate(acceptEvent);
            updateStatus("ACCEPTED", acceptEvent);
        } else if (view.getId() == R.id.maybe && !tentative.isSelected()) {
            loadUntilStatusUpdate(tentative);
            updateStatus("TENTATIVE", tentative);
        } else if (view.getId() == R.id.decline && !declineEvent.isSelected()) {
            loadUntilStatusUpdate(declineEvent);
            updateStatus("DECLINED", declineEvent);
        }
    }

    /**
     * Blanks the clicked button's label and icon and moves the spinner onto it; tentative gets a
     * run of spaces instead of empty text.
     */
    private void loadUntilStatusUpdate(Button view) {
        if (view.equals(tentative)) {
            view.setText("                   ");
        } else {
            view.setText("");
        }
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        loadingIcon.setVisibility(View.VISIBLE);
        // Constrain the progress indicator to the clicked button so it shows in its place
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) loadingIcon.getLayoutParams();
        constraintLayoutParams.leftToLeft = view.getId();
        constraintLayoutParams.rightToRight = view.getId();
        constraintLayoutParams.topToTop = view.getId();
        constraintLayoutParams.bottomToBottom = view.getId();
        constraintLayoutParams.startToStart = view.getId();
        constraintLayoutParams.endToEnd = view.getId();
        loadingIcon.setLayoutParams(constraintLayoutParams);
    }

    /**
     * Accepts both the names sent by onClick and the numeric codes from the model: "0" or
     * ACCEPTED, "1" or DECLINED, "2" or TENTATIVE. Any other value leaves the selection as it was
     * but still resets text and icons below.
     */
    private void showOptedStatus(String status) {
        switch (status) {
            case "ACCEPTED":
            case "0":
                acceptEvent.setSelected(true);
                declineEvent.setSelected(false);
                tentative.setSelected(false);
                acceptEvent.setBackground(getResources().getDrawable(R.drawable.searchsdk_event_status_accepted_background));
                acceptEvent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_calendar_yes_selected, 0, 0, 0);
                acceptEvent.setTextColor(getResources().getColor(com.zoho.searchsdk.R.color.design_dark_default_color_on_surface));
                resetOtherButtons(declineEvent, tentative);
                break;

            case "DECLINED":
            case "1":
                declineEvent.setSelected(true);
                acceptEvent.setSelected(false);
                tentative.setSelected(false);
                declineEvent.setBackground(getResources().getDrawable(R.drawable.searchsdk_event_status_declined_background));
                declineEvent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_calendar_no_selected, 0, 0, 0);
                declineEvent.setTextColor(getResources().getColor(com.zoho.searchsdk.R.color.design_dark_default_color_on_surface));
                resetOtherButtons(acceptEvent, tentative);
                break;

            case "TENTATIVE":
            case "2":
                tentative.setSelected(true);
                acceptEvent.setSelected(false);
                declineEvent.setSelected(false);
                tentative.setBackground(getResources().getDrawable(R.drawable.searchsdk_event_status_tentative_background));
                tentative.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_calendar_maybe_selected, 0, 0, 0);
                tentative.setTextColor(getResources().getColor(com.zoho.searchsdk.R.color.design_dark_default_color_on_surface));
                resetOtherButtons(acceptEvent, declineEvent);
                break;
        }
        // Runs after the selected flags are set, so the chosen button gets its selected icon.
        setButtonTextAndDrawables();
    }

    /**
     * Only restyles background and text; selected flags are set by the caller.
     */
    private void resetOtherButtons(Button button1, Button button2) {
        button1.setBackground(getResources().getDrawable(R.drawable.searchsdk_event_status_button_outline));
        button1.setTextColor(getResources().getColor(R.color.searchsdk_text_medium_color));
        button2.setBackground(getResources().getDrawable(R.drawable.searchsdk_event_status_button_outline));
        button2.setTextColor(getResources().getColor(R.color.searchsdk_text_medium_color));
    }

    /**
     * No connectivity and other failures get different messages and images; retry is visible in
     * both cases.
     */
    private void showErrorView() {
        progressLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        retry.setVisibility(View.VISIBLE);
        if (getContext() != null && isAdded()) {
            if (!NetworkUtil.isInternetAvailable(getContext())) {
                messageText.setText(R.string.searchsdk_error_no_network_connectivity);
                messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
                messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
            } else {
                messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong);
                messageText.setText(R.string.searchsdk_error_sorry_something_went_wrong);
                messageInfo.setText(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page);
                retry.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The spinner image keeps rotating until setUI or showErrorView hides the progress layout.
     */
    private void showLoadingView() {
        hideViewsWhileLoading();
        progressLayout.setVisibility(View.VISIBLE);
        Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
        loadingImage.startAnimation(rotation);
    }

    /**
     * The countdown is cancelled here so a hidden label does not keep ticking during a reload.
     */
    private void hideViewsWhileLoading() {
        scrollView.setVisibility(View.GONE);
        dateSecondRow.setVisibility(View.GONE);
        detailLayout.setVisibility(View.GONE);
        statusLayout.setVisibility(View.GONE);
        attendeesLayout.setVisibility(View.GONE);
        countDown.setVisibility(View.GONE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Posts the chosen status to a URL built from the model, the host email and the status;
     * nothing is sent when offline, and the button is restored at once.
     */
    private void updateStatus(String status, Button view) {
        if (NetworkUtil.isInternetAvailable(getContext())) {
            String url = URLGenerators.getEventStatusUpdateRequestURL(calendarCalloutViewModel, hostEmail, status);
            ParamRequests.fetchStringWithParams(url, null, new NetworkRequestCallBack() {

                @Override
                public void onSuccess(String response) {
                    // Sets the silent-refresh flag before refetching so createCalloutView skips
                    // the loading screen; the new choice is shown locally through showOptedStatus,
                    // whose cases include these status names.
                    if (!isAdded()) {
                        return;
                    }
                    etagRequest = true;
                    calloutViewModel.setCalloutResponse(null);
                    createCalloutView();
                    loadingIcon.setVisibility(View.GONE);
                    StatusBarUtils.displayStatusWithDismiss(scrollView, (CalendarCallOutFragment.this).getString(R.string.searchsdk_callout_calendar_invitation_status_updated), Toast.LENGTH_SHORT);
                    showOptedStatus(status);
                }

                @Override
                public void onFailure(ErrorDetails errorDetails) {
                    ExceptionLogger.logNonFatalException(errorDetails.toString());
                    etagRequest = false;
                    if (!isAdded()) {
                        return;
                    }
                    StatusBarUtils.displayStatusWithDismiss(scrollView, (CalendarCallOutFragment.this).getString(R.string.searchsdk_callout_calendar_invitation_status_update_failed), Toast.LENGTH_SHORT);
                    loadingIcon.setVisibility(View.GONE);
                    setButtonTextAndDrawables();
                    view.setSelected(false);
                }
            });
        } else {
            StatusBarUtils.displayStatus(scrollView, R.string.searchsdk_error_no_network_connectivity);
            loadingIcon.setVisibility(View.GONE);
            setButtonTextAndDrawables();
        }
    }

    /**
     * The outcome is an int stored under the request key itself; a missing key reads as 0, which
     * equals RESULT_CANCELED. OK and CANCELED both clear the cache and refetch with different
     * messages, and any other value only clears the flag.
     */
    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        etagRequest = false;
        if (result != null) {
            if (result.getInt(requestKey) == Activity.RESULT_OK) {
                StatusBarUtils.displayStatusWithDismiss(scrollView, getString(R.string.searchsdk_callout_calendar_edit_action_updated), Toast.LENGTH_SHORT);
                calloutViewModel.setCalloutResponse(null);
                createCalloutView();
            }
            if (result.getInt(requestKey) == Activity.RESULT_CANCELED) {
                StatusBarUtils.displayStatusWithDismiss(scrollView, getString(R.string.searchsdk_callout_calendar_edit_action_failed_e_tag), Toast.LENGTH_SHORT);
                calloutViewModel.setCalloutResponse(null);
                createCalloutView();
            }
        }
    }

    /**
     * Hands the full attendee list to ExistingAttendeesListDialog; the badge click scopes it to
     * the activity.
     */
    public static class ExistingAttendeesViewModel extends ViewModel {
        private List<EventAttendeeData> eventAttendeeDataList;

        public List<EventAttendeeData> getEventAttendeeDataList() {
            return eventAttendeeDataList;
        }

        public void setEventAttendeeDataList(List<EventAttendeeData> eventAttendeeDataList) {
            this.eventAttendeeDataList = eventAttendeeDataList;
        }
    }

    /**
     * Holds the tapped attendee, its action list and the tapped view for
     * CalendarAttendeeInfoDialog; it is scoped to the activity by the icon click handler.
     */
    public static class CalendarAttendeesInfoViewModel extends ViewModel {
        private EventAttendeeData eventAttendeeData;
        private List<ResultActionObject> resultActionObjectList;
        private View view;

        public EventAttendeeData getEventAttendeeData() {
            return eventAttendeeData;
        }

        public List<ResultActionObject> getResultActionObjectList() {
            return resultActionObjectList;
        }

        public View getView() {
            return view;
        }

        public void setEventAttendeeData(EventAttendeeData eventAttendeeData) {
            this.eventAttendeeData = eventAttendeeData;
        }

        public void setResultActionObjectList(List<ResultActionObject> resultActionObjectList) {
            this.resultActionObjectList = resultActionObjectList;
        }

        public void setView(View view) {
            this.view = view;
        }
    }
}
