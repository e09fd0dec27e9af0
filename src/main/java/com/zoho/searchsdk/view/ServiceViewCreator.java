/*
 * Builds the Android row views that show one search result or one callout preview, with a separate
 * builder for each service. A public entry point picks a builder from the service key and checks
 * the model's runtime type. The builder inflates a layout through a createView helper, which binds
 * the shared static widget fields to that layout's children. It then fills those widgets from the
 * model, highlights the query in the title and returns the root view. releaseViews clears every
 * widget field afterwards, so builds must not overlap or nest. When no builder matches, the caller
 * gets null.
 */
package com.zoho.searchsdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zoho.search.android.client.model.callout.EventAttendeeData;
import com.zoho.search.android.client.model.search.results.ConnectResult;
import com.zoho.search.android.client.model.search.results.ZendeskResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.adapters.CrmResultAdapter;
import com.zoho.searchsdk.adapters.ReportsResultsAdapter;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.fragments.callout.CalendarCallOutFragment;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.DeepLinkingUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.ImageUtils;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.util.RecurrenceDateUtill;
import com.zoho.searchsdk.util.StringsUtil;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.callout.CalendarCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.CampaignsCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.CliqCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.ConnectCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.ConnectorCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.ContactTypeCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.CreatorCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.CrmCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.DeskCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.EverNoteCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.FileTypeCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.FinanceCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.GMailCallOutViewModel;
import com.zoho.searchsdk.viewmodel.callout.MailCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.NoteBookCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.OutLookCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.ProjectsCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.ReportsCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.WebsiteCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.WikiCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.ZendeskCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.BooksResultViewModel;
import com.zoho.searchsdk.viewmodel.search.CalendarResultViewModel;
import com.zoho.searchsdk.viewmodel.search.CampaignsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ChatResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ConnectResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ConnectorResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ContactTypeResultViewModel;
import com.zoho.searchsdk.viewmodel.search.CreatorResultViewModel;
import com.zoho.searchsdk.viewmodel.search.CrmResultViewModel;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.EverNoteResultViewModel;
import com.zoho.searchsdk.viewmodel.search.FileTypeResultViewModel;
import com.zoho.searchsdk.viewmodel.search.GMailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.NoteBookResultViewModel;
import com.zoho.searchsdk.viewmodel.search.OutLookResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ReportsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WebsiteResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WikiResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ZendeskResultViewModel;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * All members are static. The widget fields form one shared scratch state that each build borrows
 * and then gives back, so there is nothing per instance here.
 */
public class ServiceViewCreator {

    /**
     * The people callout builder replaces this with a new, empty, insertion-ordered map each time
     * it runs. releaseViews does not touch it, so it outlives a single build.
     */
    static LinkedHashMap<String, String> contactInfoMap;
    /**
     * During a build, these fields refer only to the widgets of the view being built, and they are
     * cleared when a public builder returns. An id that the
     * current layout lacks leaves its field null after rebinding, so a builder may touch only the
     * widgets its own layout defines. Since every build inflates a new view, any widget a builder
     * does not set keeps the value from the XML, not a value from an earlier row.
     */
    private static ZOSTextView title;
    private static ZOSTextView title2;
    private static ZOSTextView time;
    private static ZOSTextView subTitle;
    private static ZOSTextView subTitleCount;
    /**
     * image and textImage share the leading slot. Builders that switch this slot between an icon
     * and initials set both visibilities together, so only one of the two shows.
     */
    private static ImageView image;
    private static ZOSTextView textImage;
    /**
     * Only the calendar result builder shows this badge, and it hides the plain image first.
     */
    private static ZOSTextView dateTextImage;
    private static ImageView attachmentIcon;
    private static ZOSTextView thirdRowFirstText;
    private static ZOSTextView thirdRowSecondText;
    private static ZOSTextView thirdRowThirdText;
    /**
     * These are row containers. Hiding one hides all of its child texts at once, which is why
     * several builders toggle the row instead of each text.
     */
    private static RelativeLayout secondRowLayout;
    private static RelativeLayout thirdRowLayout;
    private static ZOSTextView resultType;
    private static ImageView secondRowIcon;
    private static ImageView thirdRowIcon;
    private static ImageView secondRowStatusIcon;
    private static ImageView flagIcon;
    private static LinearLayout detailLayout;
    private static ImageView startCall;
    private static ImageView startChat;
    private static ImageView startMail;
    /**
     * These attendee widgets exist only in the calendar callout layout. showAttendees and
     * addAttendeeIcon read them as static fields, so both must run inside that build and before
     * releaseViews.
     */
    private static LinearLayout attendeesLayout;
    private static LinearLayout attendeeParentLayout;
    private static ZOSTextView moreAttendeeIcon;
    private static ImageView recurrenceImage;
    private static String calendarStatusColor;
    private static ZOSTextView eventStatus;
    private static ImageView calendarstatusIcon;
    private static LinearLayout calendarstatusLayout;
    /**
     * These label-strip widgets are used by the two label-aware mail builders. While labels show,
     * labelTime carries the time and the normal time slot is hidden.
     */
    private static RelativeLayout labelLayout;
    private static LinearLayout labelTextLayout;
    private static ImageView labelImage;
    private static TextView moreLabel;
    private static TextView labelTime;
    private static ZOSTextView recurrenceText;
    private static LinearLayout recurrenceLayout;
    /**
     * These key/value rows are used only by the people callout builder. Each row is revealed only
     * when its value is non-null and non-empty.
     */
    private static LinearLayout employeeIdLayout;
    private static LinearLayout extentionLayout;
    private static LinearLayout locationLayout;
    private static TextView employeeIdKey;
    private static TextView employeeIdValue;
    private static TextView extensionKey;
    private static TextView extensionValue;
    private static TextView locationKey;
    private static TextView locationValue;
    private static View lineSeperator2;
    private static View lineSeperator1;


    /**
     * Entry point for search-result rows. The campaigns key is handled separately because its icon
     * depends on campaignType, which the model-based dispatch never receives. Every other key goes
     * through the switch on the model's own service name. service must be non-null, and for
     * campaigns the model must be a CampaignsResultViewModel or the cast throws. releaseViews
     * wraps the result, including a null one, so the static widget fields are cleared on every
     * path that does not throw.
     */
    public static View createServiceSpecificView(Context context, String service, String campaignType, ResultViewModel resultViewModel, boolean highlight) {
        if (service.equals("campaigns")) {
            return releaseViews(createCampaignView(context, campaignType, (CampaignsResultViewModel) resultViewModel, highlight));
        } else {
            return releaseViews(createServiceSpecificView(context, resultViewModel, highlight));
        }
    }

    /**
     * Callout counterpart of the entry point above, with the same campaigns split and the same
     * release step. Overload resolution on the declared model type, CalloutViewModel or
     * ResultViewModel, decides which dispatch a caller reaches.
     */
    public static View createServiceSpecificView(Context context, String service, String campaignType, CalloutViewModel calloutViewModel, boolean highlight) {
        if (service.equals("campaigns")) {
            return releaseViews(createCampaignView(context, campaignType, (CampaignsCalloutViewModel) calloutViewModel, highlight));
        } else {
            return releaseViews(createServiceSpecificView(context, calloutViewModel, highlight));
        }
    }

    /**
     *  A common method for Callout view creation, it maps the callout view model to the view of its service.
     * @param context
     * @param viewModel
     * @param highlight
     * @return the view for the service, or null if none matches
     */
    private static View createServiceSpecificView(Context context, CalloutViewModel viewModel, final boolean highlight) {
        // The builder is chosen by the key read from the model, not the one passed to the public
        // entry point. Each case also checks the model's runtime type. When key and type disagree,
        // the case breaks and the method returns null instead of failing on a cast.
        String serviceName = viewModel.getServiceName();
        switch (serviceName) {
            // Four file-storage keys share one builder. The key is passed on so that the builder
            // can vary the second row for one of them.
            case "gdrive":
            case "box":
            case "dropbox":
            case "onedrive":
                if (viewModel instanceof FileTypeCalloutViewModel) {
                    return createCloudAppFileResultView(context, (FileTypeCalloutViewModel) viewModel, highlight, serviceName);
                }
                break;
            case "workdrive":
                if (viewModel instanceof FileTypeCalloutViewModel) {
                    return createWorkDriveView(context, (FileTypeCalloutViewModel) viewModel, highlight);
                }
                break;
            case "mails":
                if (viewModel instanceof MailCalloutViewModel) {
                    return createMailView(context, (MailCalloutViewModel) viewModel, highlight);
                }
                break;
            case "calendar":
                if (viewModel instanceof CalendarCalloutViewModel) {
                    return createCalendarView(context, (CalendarCalloutViewModel) viewModel, highlight);
                }
                break;
            case "people":
                if (viewModel instanceof ContactTypeCalloutViewModel) {
                    return createPeopleView(context, (ContactTypeCalloutViewModel) viewModel, highlight);
                }
                break;
            case "creator":
                if (viewModel instanceof CreatorCalloutViewModel) {
                    return createCreatorView(context, (CreatorCalloutViewModel) viewModel, highlight);
                }
                break;
            case "books":
            case "inventory":
            case "invoice":
                if (viewModel instanceof FinanceCalloutViewModel) {
                    return createBooksView(context, (FinanceCalloutViewModel) viewModel, highlight);
                }
                break;
            // Here only personalContacts reaches the contact callout builder. This switch has no
            // orgContacts case, so that key returns null, while the result switch sends both
            // contact keys to its contact builder.
            case "personalContacts":
                if (viewModel instanceof ContactTypeCalloutViewModel) {
                    return createContactView(context, (ContactTypeCalloutViewModel) viewModel, highlight);
                }
                break;
            case "support":
                if (viewModel instanceof DeskCalloutViewModel) {
                    return createDeskView(context, (DeskCalloutViewModel) viewModel, highlight);
                }
                break;
            case "gmail":
                if (viewModel instanceof GMailCallOutViewModel) {
                    return createGmailView(context, (GMailCallOutViewModel) viewModel, highlight);
                }
            case "o365mail":
                if (viewModel instanceof OutLookCalloutViewModel) {
                    return createOutlookView(context, (OutLookCalloutViewModel) viewModel, highlight);
                }
                break;
            case "crm":
            case "bigin":
                if (viewModel instanceof CrmCalloutViewModel) {
                    return createCRMView(context, (CrmCalloutViewModel) viewModel, highlight);
                }
                break;
            case "wiki":
                if (viewModel instanceof WikiCalloutViewModel) {
                    return createWikiView(context, (WikiCalloutViewModel) viewModel, highlight);
                }
                break;
            case "connect":
                if (viewModel instanceof ConnectCalloutViewModel) {
                    return createConnectView(context, (ConnectCalloutViewModel) viewModel, highlight);
                }
                break;
            case "cliq":
                if (viewModel instanceof CliqCalloutViewModel) {
                    return createChatView(context, (CliqCalloutViewModel) viewModel, highlight);
                }
                break;
            case "connector":
                if (viewModel instanceof ConnectorCalloutViewModel) {
                    return createConnectorView(context, (ConnectorCalloutViewModel) viewModel, highlight);
                }
                break;
            case "website":
                if (viewModel instanceof WebsiteCalloutViewModel) {
                    return createWebsiteView(context, (WebsiteCalloutViewModel) viewModel, highlight);
                }
                break;
            case "reports":
                if (viewModel instanceof ReportsCalloutViewModel) {
                    return createReportsView(context, (ReportsCalloutViewModel) viewModel, highlight);
                }
                break;
            case "projects":
                if (viewModel instanceof ProjectsCalloutViewModel) {
                    return createProjectView(context, (ProjectsCalloutViewModel) viewModel, highlight);
                }
                break;
            case "notebook":
                if (viewModel instanceof NoteBookCalloutViewModel) {
                    return createNotebookView(context, (NoteBookCalloutViewModel) viewModel, highlight);
                }
                break;
            case "evernote":
                if (viewModel instanceof EverNoteCalloutViewModel) {
                    return createEverNoteView(context, (EverNoteCalloutViewModel) viewModel, highlight);
                }
                break;
            case "zendesk":
                if (viewModel instanceof ZendeskCalloutViewModel) {
                    return createZendeskView(context, (ZendeskCalloutViewModel) viewModel, highlight);
                }
                break;
            default:
                break;
        }
        // Reached for an unknown key or for a key whose model has the wrong type. The entry point
        // passes the null through releaseViews to its caller.
        return null;
    }

    /**
     * Maps the result view model to the specific UI components of its service.
     *
     * @param context
     * @param viewModel
     * @param highlight
     * @return the specific view for the specific service, or null if none matches.
     */
    private static View createServiceSpecificView(Context context, ResultViewModel viewModel, boolean highlight) {
        // Result-side dispatch with the same key-plus-type checks as the callout switch. It adds a
        // documents case for the docs builder and sends both orgContacts and personalContacts to
        // the contact builder.
        String serviceName = viewModel.getServiceName();
        switch (serviceName) {
            case "gdrive":
            case "box":
            case "dropbox":
            case "onedrive":
                if (viewModel instanceof FileTypeResultViewModel) {
                    // The key is passed again so that the builder can give one storage service a
                    // path-based subtitle.
                    return createCloudAppFileResultView(context, (FileTypeResultViewModel) viewModel, highlight, viewModel.getServiceName());
                }
                break;
            case "workdrive":
                if (viewModel instanceof FileTypeResultViewModel) {
                    return createWorkDriveView(context, (FileTypeResultViewModel) viewModel, highlight);
                }
                break;
            case "documents":
                if (viewModel instanceof FileTypeResultViewModel) {
                    return createDocsView(context, (FileTypeResultViewModel) viewModel, highlight);
                }
                break;
            case "mails":
                if (viewModel instanceof MailResultViewModel) {
                    return createMailView(context, (MailResultViewModel) viewModel, highlight);
                }
                break;
            case "calendar":
                if (viewModel instanceof CalendarResultViewModel) {
                    return createCalendarView(context, (CalendarResultViewModel) viewModel, highlight);
                }
                break;
            case "people":
                if (viewModel instanceof ContactTypeResultViewModel) {
                    return createPeopleView(context, (ContactTypeResultViewModel) viewModel, highlight);
                }
                break;
            case "creator":
                if (viewModel instanceof CreatorResultViewModel) {
                    return createCreatorView(context, (CreatorResultViewModel) viewModel, highlight);
                }
                break;
            case "books":
            case "inventory":
            case "invoice":
                if (viewModel instanceof BooksResultViewModel) {
                    return createBooksView(context, (BooksResultViewModel) viewModel, highlight);
                }
                break;
            case "orgContacts":
            case "personalContacts":
                if (viewModel instanceof ContactTypeResultViewModel) {
                    return createContactView(context, (ContactTypeResultViewModel) viewModel, highlight);
                }
                break;
            case "support":
                if (viewModel instanceof DeskResultViewModel) {
                    return createDeskView(context, (DeskResultViewModel) viewModel, highlight);
                }
                break;
            case "gmail":
                if (viewModel instanceof GMailResultViewModel) {
                    return createGmailView(context, (GMailResultViewModel) viewModel, highlight);
                }
            case "o365mail":
                if (viewModel instanceof OutLookResultViewModel) {
                    return createOutlookView(context, (OutLookResultViewModel) viewModel, highlight);
                }
                break;
            case "crm":
            case "bigin":
                if (viewModel instanceof CrmResultViewModel) {
                    return createCRMView(context, (CrmResultViewModel) viewModel, highlight);
                }
                break;
            case "wiki":
                if (viewModel instanceof WikiResultViewModel) {
                    return createWikiView(context, (WikiResultViewModel) viewModel, highlight);
                }
                break;
            case "cliq":
                if (viewModel instanceof ChatResultViewModel) {
                    return createChatView(context, (ChatResultViewModel) viewModel, highlight);
                }
                break;
            case "connect":
                if (viewModel instanceof ConnectResultViewModel) {
                    return createConnectView(context, (ConnectResultViewModel) viewModel, highlight);
                }
                break;
            case "connector":
                if (viewModel instanceof ConnectorResultViewModel) {
                    return createConnectorView(context, (ConnectorResultViewModel) viewModel, highlight);
                }
                break;
            case "website":
                if (viewModel instanceof WebsiteResultViewModel) {
                    return createWebsiteView(context, (WebsiteResultViewModel) viewModel, highlight);
                }
                break;
            case "reports":
                if (viewModel instanceof ReportsResultViewModel) {
                    return createReportsView(context, (ReportsResultViewModel) viewModel, highlight);
                }
                break;
            case "projects":
                if (viewModel instanceof ProjectsResultViewModel) {
                    return createProjectView(context, (ProjectsResultViewModel) viewModel, highlight);
                }
                break;
            case "notebook":
                if (viewModel instanceof NoteBookResultViewModel) {
                    return createNotebookView(context, (NoteBookResultViewModel) viewModel, highlight);
                }
                break;
            case "evernote":
                if (viewModel instanceof EverNoteResultViewModel) {
                    return createEverNoteView(context, (EverNoteResultViewModel) viewModel, highlight);
                }
                break;
            case "zendesk":
                if (viewModel instanceof ZendeskResultViewModel) {
                    return createZendeskView(context, (ZendeskResultViewModel) viewModel, highlight);
                }
                break;
            default:
                break;

        }
        // A null here means there is no row view for this result, and it is returned as is.
        return null;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param bookviewModel
     * @return view
     */
    private static View createBooksView(Context context, BooksResultViewModel bookviewModel, boolean highlight) {
        // Builds the finance row on the common layout. The module decides the second row: items
        // combine SKU, stock on hand and unit, while other modules show the subtitle with the
        // date. The third row names the module after a prefix string. The leading slot shows
        // either the model's drawable or initials.
        final View view = createView(context);


        title.checkAndSetText(bookviewModel.getName());


        // title2 is shown for any non-null right title, so an empty string still leaves it visible
        // but blank.
        if (bookviewModel.getTitleRight() != null) {
            title2.setVisibility(View.VISIBLE);
            title2.setText(bookviewModel.getTitleRight());
        } else {
            title2.setVisibility(View.GONE);
        }

        String module = bookviewModel.getModule();

        // The second row is made visible first so that the branches below only ever need to hide
        // it.
        secondRowLayout.setVisibility(View.VISIBLE);
        if (module.equals("items")) {

            // Worked case: SKU "A1", SOH "12" and unit "pcs" give "A1 | 12pcs". With an empty unit
            // it falls back to "A1". With an empty SKU but both other values set, it shows
            // "12pcs". SKU, SOH and unit must not be null, because isEmpty is called on them
            // directly.
            if (!bookviewModel.getSKU().isEmpty()) {
                if (!bookviewModel.getSOH().isEmpty() && !bookviewModel.getUnit().isEmpty()) {

                    subTitle.setText(bookviewModel.getSKU() + " | " + bookviewModel.getSOH() + bookviewModel.getUnit());
                } else {
                    subTitle.setText(bookviewModel.getSKU());
                }

            } else if (!bookviewModel.getSOH().isEmpty() && !bookviewModel.getUnit().isEmpty()) {
                subTitle.setText(bookviewModel.getSOH() + bookviewModel.getUnit());
            } else {
                secondRowLayout.setVisibility(View.GONE);
            }

        } else {
            // The row hides only when both date and subtitle are empty. Otherwise an empty
            // subtitle is replaced by the right title, and the date goes into the time slot even
            // when it is empty.
            if (bookviewModel.getDate().isEmpty() && bookviewModel.getSubTitle().isEmpty()) {
                secondRowLayout.setVisibility(View.GONE);
            } else {
                if (!bookviewModel.getSubTitle().isEmpty()) {
                    subTitle.setText(bookviewModel.getSubTitle());
                } else {
                    subTitle.setText(bookviewModel.getTitleRight());
                }
                time.setText(bookviewModel.getDate());
            }

        }
        thirdRowLayout.setVisibility(View.VISIBLE);
        // Both branches write the same prefix and the same module display name. Only items also
        // put the item type into the first text; other modules hide that text.
        if (module.equals("items")) {
            thirdRowFirstText.setText(bookviewModel.getItemType());
            thirdRowSecondText.setText(R.string.searchsdk_website_results_service_name_prefix);
            // COMPLEX_UNIT_SP makes the 16 size follow the user's font scale, like any sp size.
            thirdRowSecondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            thirdRowSecondText.applyBoldCustomFont(context);
            thirdRowThirdText.setText(FilterUtil.booksModuleDisplayName(module));
        } else {
            thirdRowFirstText.setVisibility(View.GONE);
            thirdRowSecondText.setText(R.string.searchsdk_website_results_service_name_prefix);
            thirdRowSecondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            thirdRowSecondText.applyBoldCustomFont(context);
            thirdRowThirdText.setText(FilterUtil.booksModuleDisplayName(module));

        }


        // Padding of UnitUtils.getInt(1, context) and a null color filter reset the image slot, so
        // no tint set by the layout remains on the drawable.
        int padding = UnitUtils.getInt(1, context);
        image.setPadding(padding, padding, padding, padding);
        image.setColorFilter(null);


        // -1 means the record has no drawable. In that case the slot shows initials of the
        // module's display name, colored from the result's position index rather than from a
        // random draw.
        if (bookviewModel.getImageResourceID() != -1) {
            image.setVisibility(View.VISIBLE);
            textImage.setVisibility(View.GONE);
            image.setImageResource(bookviewModel.getImageResourceID());

        } else {
            image.setVisibility(View.GONE);
            textImage.setVisibility(View.VISIBLE);
            textImage.setText(ZOSUtil.getImageText(FilterUtil.booksModuleDisplayName(bookviewModel.getModule())));
            textImage.setTextColor(ZOSUtil.getRandomColor(bookviewModel.getPositionIndex()));

        }


        // Highlighting comes last so that it works on the final title widget, while the static
        // title field is still bound.
        highLightTitle(bookviewModel.getName());

        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param deskResultViewModel
     * @return view
     */
    private static View createDeskView(Context context, DeskResultViewModel deskResultViewModel, boolean highlight) {
        // Module ids "1" to "4" choose the icon, and "3" and "4" also hide the time slot. Any
        // other id keeps the layout's default image and a visible time.
        final View view = createView(context);

        title.checkAndSetText(deskResultViewModel.getTitle());
        // In every builder that takes this flag, it only sets the title's line limit: 3 lines when
        // true and 1 when false.
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }


        subTitle.setText(deskResultViewModel.getSubtitle1());
        time.setText(deskResultViewModel.getModified_time());
        switch (deskResultViewModel.getModule_id()) {
            case "1":
                image.setImageResource(R.drawable.searchsdk_desk_request);
                break;
            case "2":
                image.setImageResource(R.drawable.searchsdk_desk_knowledge);
                break;
            case "3":
                time.setVisibility(View.GONE);
                image.setImageResource(R.drawable.searchsdk_desk_contacts);
                break;
            case "4":
                time.setVisibility(View.GONE);
                image.setImageResource(R.drawable.searchsdk_desk_accounts);
                break;
        }

        highLightTitle(deskResultViewModel.getTitle());

        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param gmailViewModel
     * @param highlight
     * @return view
     */
    private static View createGmailView(Context context, GMailResultViewModel gmailViewModel, Boolean highlight) {
        // Builds a mail row for a provider that has labels. Read state chooses the icon, its tint
        // and the title weight. When labels are present, they move the time into the label strip.
        final View view = createView(context);

        title.checkAndSetText(gmailViewModel.getSubject());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        subTitle.setText(gmailViewModel.getSender_name());

        time.setText(gmailViewModel.getTime());
        // Unread mail gets the accent color from ColorUtil.getAppColor as the icon tint and a bold
        // title. Read mail gets a fixed color literal and a regular title.
        if (!gmailViewModel.isMailRead()) {
            image.setImageResource(R.drawable.searchsdk_mail_unread);
            image.setColorFilter(context.getResources().getColor(ColorUtil.getAppColor()));
            title.applyBoldCustomFont(context);
        } else {
            image.setImageResource(R.drawable.searchsdk_mail_read);
            image.setColorFilter(Color.parseColor("#ADADAD"));
            title.applyRegularCustomFont(context);
        }


        // Labels are shown only for a non-null, non-empty list. In that case the time slot is
        // hidden and labelTime shows the same time, so the time never appears twice.
        if (gmailViewModel.getLabelsList() != null && gmailViewModel.getLabelsList().size() > 0) {
            time.setVisibility(View.GONE);
            labelTime.setText(gmailViewModel.getTime());
            labelLayout.setVisibility(View.VISIBLE);
            labelImage.setVisibility(View.VISIBLE);

            labelTextLayout.removeAllViews();

            // The cast applies to the width before the division, so this is integer division. A
            // screen 360 dp wide gives 360 / 125 = 2 label chips at most.
            int labelViewSize = (int) UnitUtils.getWidthInDP(context) / 125;
            // The count is clamped to the list size so the loop never reads past the end. With one
            // label on that screen, the count becomes 1.
            if (gmailViewModel.getLabelsList().size() <= labelViewSize) {
                labelViewSize = gmailViewModel.getLabelsList().size();
            }

            for (int i = 0; i < labelViewSize; i++) {
                // Each chip is inflated with a null root, so its root layout attributes are
                // dropped and labelTextLayout supplies default params when it is added.
                LayoutInflater mInflaterLabel = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                final View labelView = mInflaterLabel.inflate(R.layout.searchsdk_gmail_label_item, null);
                TextView labelName = labelView.findViewById(R.id.label_name);
                labelName.setText(gmailViewModel.getLabelsList().get(i).getLabelName());
                labelTextLayout.addView(labelView);

            }

            // Worked case: 5 labels on the 2-chip screen show 2 chips and "+3". With 2 or fewer
            // labels the counter is hidden.
            if (labelViewSize < gmailViewModel.getLabelsList().size()) {
                moreLabel.setVisibility(View.VISIBLE);
                moreLabel.setText("+" + String.valueOf(gmailViewModel.getLabelsList().size() - labelViewSize));
            } else {
                moreLabel.setVisibility(View.GONE);
            }

        } else {
            // Without labels, the time stays in the normal slot and the whole label strip, icon
            // included, is hidden.
            time.setText(gmailViewModel.getTime());
            labelLayout.setVisibility(View.GONE);
            labelImage.setVisibility(View.GONE);
        }


        highLightTitle(gmailViewModel.getSubject());

        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param outlookViewModel
     * @param highlight
     * @return view
     */
    private static View createOutlookView(Context context, OutLookResultViewModel outlookViewModel, Boolean highlight) {
        // Applies the same icon, tint and font treatment as the label-aware mail builder. The only
        // difference is that it keys on an unread flag instead of a read flag, and it has no label
        // strip.
        final View view = createView(context);

        title.checkAndSetText(outlookViewModel.getSubject());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        subTitle.setText(outlookViewModel.getSender_name());
        time.setText(outlookViewModel.getTime());
        if (outlookViewModel.isMailUnread()) {
            image.setImageResource(R.drawable.searchsdk_mail_unread);
            image.setColorFilter(context.getResources().getColor(ColorUtil.getAppColor()));
            title.applyBoldCustomFont(context);
        } else {
            image.setImageResource(R.drawable.searchsdk_mail_read);
            image.setColorFilter(Color.parseColor("#ADADAD"));
            title.applyRegularCustomFont(context);
        }


        highLightTitle(outlookViewModel.getSubject());

        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param everNoteResultViewModel
     * @param highlight
     * @return view
     */
    private static View createEverNoteView(Context context, EverNoteResultViewModel everNoteResultViewModel, Boolean highlight) {
        // The leading slot always shows black initials taken from the note name. The image is
        // hidden, so no icon is ever shown for these notes.
        final View view = createView(context);

        title.checkAndSetText(everNoteResultViewModel.getName());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        subTitle.setText(everNoteResultViewModel.getAuthor());
        time.setText(everNoteResultViewModel.getCreatedDate());

        image.setVisibility(View.GONE);
        textImage.setVisibility(View.VISIBLE);
        textImage.setTextColor(Color.BLACK);
        textImage.setText(ZOSUtil.getImageText(everNoteResultViewModel.getName()));


        highLightTitle(everNoteResultViewModel.getName());

        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param creatorResultViewModel
     * @param highlight
     * @return view
     */
    private static View createCreatorView(Context context, CreatorResultViewModel creatorResultViewModel, boolean highlight) {
        // Shows the owner in the subtitle and the time in the time slot. The leading slot shows
        // initials of the app name, colored from the position index.
        final View view = createView(context);

        title.checkAndSetText(creatorResultViewModel.getAppName());
        subTitle.setText(creatorResultViewModel.getOwnerName());
        time.setText(creatorResultViewModel.getTime());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        // Category 4 adds a trailing drawable to the title. Any other category passes zeros for
        // all four sides, which removes every compound drawable from the title.
        if (creatorResultViewModel.getCategory() == 4) {
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.searchsdk_creator_customapp, 0);
        } else {
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        image.setVisibility(View.GONE);
        textImage.setVisibility(View.VISIBLE);
        textImage.setTextColor(ZOSUtil.getRandomColor(creatorResultViewModel.getPositionIndex()));
        textImage.setText(ZOSUtil.getImageText(creatorResultViewModel.getAppName()));

        highLightTitle(creatorResultViewModel.getAppName());
        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param cloudAppResultViewModel
     * @param highlight
     * @param serviceName
     * @return view
     */
    private static View createCloudAppFileResultView(Context context, FileTypeResultViewModel cloudAppResultViewModel, boolean highlight, String serviceName) {
        // Builds a file row for the storage keys. For the one key compared below, the subtitle
        // shows the path and the time is optional. For the others, the subtitle shows the owner
        // and the time slot shows the last-modified time.
        final View view = createView(context);

        title.checkAndSetText(cloudAppResultViewModel.getTitle());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        // For the compared key, the time is set only when it is non-null, so a missing time leaves
        // the layout's own text in place.
        if (!serviceName.equals("dropbox")) {
            subTitle.setText(cloudAppResultViewModel.getFileOwner());
            time.setText(cloudAppResultViewModel.getLastModifiedTime());
        } else {
            subTitle.setText(cloudAppResultViewModel.getpath());
            if (cloudAppResultViewModel.gettime() != null)
                time.setText(cloudAppResultViewModel.gettime());
        }


        // getImageDrawable maps the file type to a drawable. -1 means there is no mapping, and the
        // layout's default image stays.
        int imagePref = FileTypeResultViewModel.getImageDrawable(cloudAppResultViewModel.getFileTypeForIcon());
        if (imagePref != -1)
            image.setImageResource(imagePref);

        highLightTitle(cloudAppResultViewModel.getTitle());

        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param wikiResultViewModel
     * @return view
     */
    private static View createWikiView(Context context, WikiResultViewModel wikiResultViewModel, boolean highlight) {
        // Type "1" chooses a file icon from the page name's extension. Any other type gets the
        // wiki icon.
        final View view = createView(context);

        title.checkAndSetText(wikiResultViewModel.getPage());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        subTitle.setText(wikiResultViewModel.getAuthorDisplayName());
        time.setText(wikiResultViewModel.getTime());
        if (wikiResultViewModel.getType().equals("1")) {
            String path = wikiResultViewModel.getPage();
            // Only exact lower-case or upper-case suffixes match. "report.PDF" gets the PDF icon,
            // but "report.Pdf" falls through to the unknown icon.
            if (path.endsWith(".pdf") || (path.endsWith(".PDF"))) {
                image.setImageResource(R.drawable.searchsdk_docs_pdf);
            } else if (path.endsWith(".png") || path.endsWith(".PNG") || path.endsWith(".jpg") || path.endsWith(".JPG") || path.endsWith(".jpeg") || path.endsWith(".JPEG")) {
                image.setImageResource(R.drawable.searchsdk_docs_image);
            } else {
                image.setImageResource(R.drawable.searchsdk_docs_unknown);
            }
        } else {
            image.setImageResource(R.drawable.searchsdk_wiki);
        }

        highLightTitle(wikiResultViewModel.getPage());

        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param docsResultViewModel
     * @return view
     */
    private static View createDocsView(Context context, FileTypeResultViewModel docsResultViewModel, boolean highlight) {
        // Reached only through the documents key in the result dispatch. It shows the owner, the
        // last-modified time and, when getImageDrawable finds one, a type icon.
        final View view = createView(context);

        title.checkAndSetText(docsResultViewModel.getTitle());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        subTitle.setText(docsResultViewModel.getFileOwner());
        time.setText(docsResultViewModel.getLastModifiedTime());
        int imagePref = FileTypeResultViewModel.getImageDrawable(docsResultViewModel.getFileTypeForIcon());
        if (imagePref != -1)
            image.setImageResource(imagePref);
        highLightTitle(docsResultViewModel.getTitle());

        return view;
    }

    /**
     * Builds the row for the workdrive key from a file model. It shows the owner, the
     * last-modified time and a type icon, with no path-based variant.
     */
    private static View createWorkDriveView(Context context, FileTypeResultViewModel workDriveViewModel, boolean highlight) {
        final View view = createView(context);

        title.checkAndSetText(workDriveViewModel.getTitle());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        subTitle.setText(workDriveViewModel.getFileOwner());
        time.setText(workDriveViewModel.getLastModifiedTime());
        int imagePref = FileTypeResultViewModel.getImageDrawable(workDriveViewModel.getFileTypeForIcon());
        if (imagePref != -1)
            image.setImageResource(imagePref);
        highLightTitle(workDriveViewModel.getTitle());

        return view;
    }

    /**
     * This view provides the result view for contact results, showing the mobile number in the third row when present.
     *
     * @param context
     * @param contactResultViewModel
     * @param highlight
     * @return view
     */
    private static View createContactView(Context context, ContactTypeResultViewModel contactResultViewModel, boolean highlight) {
        // Contacts have no time, so the time slot is hidden. The row shows name, email and photo,
        // and the mobile number when there is one.
        final View view = createView(context);
        title.checkAndSetText(contactResultViewModel.getFullName());
        time.setVisibility(View.GONE);
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        subTitle.setText(contactResultViewModel.getEmail());

        // The default user drawable is set before the image load is requested, so the slot starts
        // with it.
        image.setImageResource(R.drawable.searchsdk_user_image);

        // A non-empty photo URL is used directly. Otherwise URLGenerators builds a URL from the
        // contact's zuid.
        GlideImageLoader.loadCircularImage(contactResultViewModel.getPhoto() != null && !contactResultViewModel.getPhoto().isEmpty()
                ? contactResultViewModel.getPhoto()
                : URLGenerators.getContactsImageURL(contactResultViewModel.getZuid()), image, context);

        String mobile = contactResultViewModel.getMobile();
        // When a mobile number exists and the email is empty, the second row is hidden so the
        // phone row is not preceded by a blank row. getEmail must not return null here.
        if (isNotEmpty(mobile)) {
            if (contactResultViewModel.getEmail().isEmpty()) {
                secondRowLayout.setVisibility(View.GONE);
            } else {
                secondRowLayout.setVisibility(View.VISIBLE);
            }
            thirdRowFirstText.setVisibility(View.VISIBLE);
            thirdRowLayout.setVisibility(View.VISIBLE);

            thirdRowFirstText.setText(mobile);
            thirdRowFirstText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_mobile, 0, 0, 0);

            // New RelativeLayout params replace the text's own params, with only a left margin
            // from UnitUtils.getInt(4, context). Any RelativeLayout rules the XML set for this
            // text are dropped with the old params.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UnitUtils.getInt(4, context), 0, 0, 0);
            thirdRowFirstText.setLayoutParams(layoutParams);
        } else {
            thirdRowFirstText.setVisibility(View.GONE);
            secondRowLayout.setVisibility(View.VISIBLE);
        }
        // The second third-row text is hidden for every contact, whatever the model holds.
        thirdRowSecondText.setVisibility(View.GONE);

        highLightTitle(contactResultViewModel.getFullName());

        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param connectResultViewModel
     * @return view
     */
    private static View createConnectView(Context context, ConnectResultViewModel connectResultViewModel, boolean highlight) {
        // title2 labels the kind of post: the forums string for FORUMS posts and the feeds string
        // for every other type.
        final View view = createView(context);
        title.checkAndSetText(connectResultViewModel.getTitle());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        title2.setVisibility(View.VISIBLE);
        if (connectResultViewModel.getConnectType() == ConnectResult.PostType.FORUMS) {
            title2.setText(R.string.searchsdk_filter_connect_search_in_forums);
        } else {
            title2.setText(R.string.searchsdk_filter_connect_search_in_feeds);
        }
        subTitle.setText(connectResultViewModel.getAuthor());
        time.setText(connectResultViewModel.getTime());
        // The attachment icon follows the model's boolean directly, shown for true and gone for
        // false.
        if (connectResultViewModel.getHasAttachment()) {
            attachmentIcon.setVisibility(View.VISIBLE);
        } else {
            attachmentIcon.setVisibility(View.GONE);
        }
        // The default user drawable goes in first, then an avatar is requested from the URL built
        // for the author's zuid.
        image.setImageResource(R.drawable.searchsdk_user_image);
        GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(String.valueOf(connectResultViewModel.getZuid())), image, context);

        highLightTitle(connectResultViewModel.getTitle());

        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param chatNewResultViewModel
     * @param highlight
     * @return view
     */
    private static View createChatView(Context context, ChatResultViewModel chatNewResultViewModel, boolean highlight) {
        // iconPadding is read from an integer resource through the SDK's application context.
        // UnitUtils.getInt converts it for each use.
        final View view = createView(context);
        final int iconPadding = ZohoOneSearchSDK.getApplicationContext().getResources().getInteger(R.integer.searchsdk_icon_padding);

        title.checkAndSetText(chatNewResultViewModel.getTitle());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        subTitle.setText(chatNewResultViewModel.getSubTitle());
        time.setText(chatNewResultViewModel.getTime());
        // There are three image sources in order: a drawable from the model (-1 means none), then
        // an avatar for a non-null zuid, then the default chat icon. Only the two drawable cases
        // get the icon padding; the avatar keeps the layout's padding.
        int imageResource = chatNewResultViewModel.getImageResource();
        if (imageResource != -1) {
            int padding = UnitUtils.getInt(iconPadding, context);
            image.setPadding(padding, padding, padding, padding);
            image.setImageResource(imageResource);
        } else if (chatNewResultViewModel.getImageZuid() != null) {
            image.setImageResource(R.drawable.searchsdk_user_image);
            GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(chatNewResultViewModel.getImageZuid()), image, context);
        } else {
            image.setImageResource(R.drawable.searchsdk_cliq_chat);
            int padding = UnitUtils.getInt(iconPadding, context);
            image.setPadding(padding, padding, padding, padding);
        }

        int chatType = chatNewResultViewModel.getChatType();
        // The module label is looked up by resource key name. For example, chat type 2 looks up
        // "searchsdk_filter_cliq_module_2".
        title2.setText(ZOSUtil.getStringUsingKey("searchsdk_filter_cliq_module_" + chatType));
        title2.setVisibility(View.VISIBLE);

        highLightTitle(chatNewResultViewModel.getTitle());
        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param mailResultViewModel
     * @param highlight
     * @return view
     */
    private static View createMailView(Context context, MailResultViewModel mailResultViewModel, final boolean highlight) {
        // Besides the 3-line title, highlight here also paints the row background with the results
        // background color resource.
        final View view = createView(context);

        // ZOSTextView's two-argument setText receives the subject together with the no-subject
        // string resource.
        title.setText(mailResultViewModel.getSubject(), R.string.searchsdk_search_results_mail_no_subject);
        if (highlight) {
            title.setMaxLines(3);
            view.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_results_background_color));
        } else
        {
            title.setMaxLines(1);
        }
        subTitle.setText(mailResultViewModel.getSender_name());

        time.setText(mailResultViewModel.getTime());
        title2.setText(mailResultViewModel.getFolder_name());
        if (mailResultViewModel.hasAttachments()) {
            attachmentIcon.setVisibility(View.VISIBLE);
        } else {
            attachmentIcon.setVisibility(View.GONE);
        }
        // Flag id 0 means no flag, and the icon is hidden. Any other id becomes a color string
        // through FilterUtil, which Color.parseColor must be able to read.
        if (mailResultViewModel.getFlagId() != 0) {
            flagIcon.setVisibility(View.VISIBLE);
            flagIcon.setColorFilter(Color.parseColor(FilterUtil.getMailFlagColor(mailResultViewModel.getFlagId())));
        } else {
            flagIcon.setVisibility(View.GONE);
        }
        // Here unread state only switches the icon and the font weight. Unlike the other mail
        // builders, this one sets no tint.
        if (mailResultViewModel.isMailUnread()) {
            image.setImageResource(R.drawable.searchsdk_mail_unread);
            title.applyBoldCustomFont(context);
        } else {
            image.setImageResource(R.drawable.searchsdk_mail_read);
            title.applyRegularCustomFont(context);
        }

        highLightTitle(mailResultViewModel.getSubject());

        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param crmResultViewModel
     * @param highlight
     * @return view
     */
    private static View createCRMView(Context context, CrmResultViewModel crmResultViewModel, boolean highlight) {
        // In this row the time slot carries the module display name, not a time.
        final View view = createView(context);

        title.checkAndSetText(crmResultViewModel.getTitle());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        // The subtitle is written only when it is non-null and non-empty; otherwise the layout's
        // text stays.
        if (isNotEmpty(crmResultViewModel.getSub_title()))
            subTitle.setText(crmResultViewModel.getSub_title());
        // With no module name, nothing about the module is set, so the time slot and the image
        // keep their inflated state.
        if (crmResultViewModel.getModuleName() != null) {
            time.setText(crmResultViewModel.getModuleDisplayName());
            // The module name is lowercased before lookup, so "Leads" and "leads" resolve to the
            // same drawable. -1 switches the slot to initials of the display name, and those are
            // written only when the display name is non-null.
            int uimageID = CrmResultAdapter.moduleImageDrawable(crmResultViewModel.getModuleName().toLowerCase());
            if (uimageID != -1) {
                image.setImageResource(uimageID);
            } else {
                image.setVisibility(View.GONE);
                textImage.setVisibility(View.VISIBLE);
                if (crmResultViewModel.getModuleDisplayName() != null)
                    textImage.setText(ZOSUtil.getImageText(crmResultViewModel.getModuleDisplayName()));
            }
        }

        highLightTitle(crmResultViewModel.getTitle());

        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param calendarResultViewModel
     * @param highlight
     * @return view
     */
    private static View createCalendarView(Context context, CalendarResultViewModel calendarResultViewModel, boolean highlight) {
        // Shows the title, the calendar name and the start time in the event's color, plus an
        // optional recurrence icon, host and location. A date badge replaces the image.
        final View view = createView(context);

        title.checkAndSetText(calendarResultViewModel.getTitle());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        title2.setVisibility(View.VISIBLE);
        title2.setText(calendarResultViewModel.getCalendarServiceName());
        // getStartTimeMMDDYYY only decides whether a start time exists. The text shown comes from
        // getDisplayStartTime, and its color comes from getTextColor applied to the event color.
        if (isNotEmpty(calendarResultViewModel.getStartTimeMMDDYYY())) {
            // setCompoundDrawablePadding takes pixels, so the gap between the date icon and the
            // text is 12 raw pixels.
            subTitle.setCompoundDrawablePadding(12);
            subTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_calendar_date, 0, 0, 0);
            subTitle.setText(calendarResultViewModel.getDisplayStartTime());
            subTitle.setTextColor(calendarResultViewModel.getTextColor(calendarResultViewModel.getColor()));
        }
        // A non-null, non-empty recurring id reveals the recurrence icon. Otherwise the icon keeps
        // its XML visibility.
        if (calendarResultViewModel.getRecurringId() != null && !calendarResultViewModel.getRecurringId().isEmpty()) {
            recurrenceImage.setVisibility(View.VISIBLE);
            recurrenceImage.setImageDrawable(context.getDrawable(R.drawable.searchsdk_recurring_event_icon));
        }

        // The third row shows when either host or location passes DataUtil.isValid. Each text
        // below is then hidden on its own when its value does not pass.
        if (DataUtil.isValid(calendarResultViewModel.getHostName()) || DataUtil.isValid(calendarResultViewModel.getLocation())) {
            thirdRowLayout.setVisibility(View.VISIBLE);
        } else {
            thirdRowLayout.setVisibility(View.GONE);
        }
        if (DataUtil.isValid(calendarResultViewModel.getHostName())) {
            thirdRowFirstText.setVisibility(View.VISIBLE);
            thirdRowFirstText.setText(calendarResultViewModel.getHostName());
        } else {
            thirdRowFirstText.setVisibility(View.GONE);
        }
        if (DataUtil.isValid(calendarResultViewModel.getLocation())) {
            thirdRowSecondText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_calendar_location, 0, 0, 0);
            thirdRowSecondText.setText(calendarResultViewModel.getLocation());
        } else {
            thirdRowSecondText.setVisibility(View.GONE);
        }
        // The plain image is always hidden. The date badge appears only when the model returns
        // non-null text for it.
        image.setVisibility(View.GONE);
        if (calendarResultViewModel.getCalendarTextImage() != null) {
            dateTextImage.setVisibility(View.VISIBLE);
            dateTextImage.setText(calendarResultViewModel.getCalendarTextImage());
        }

        highLightTitle(calendarResultViewModel.getTitle());



        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param peopleResultViewModel
     * @param highlight
     * @return view
     */
    private static View createPeopleView(Context context, ContactTypeResultViewModel peopleResultViewModel, boolean highlight) {
        // Same structure as the contact builder, but the photo URL is used as given with no zuid
        // fallback. The department can also fill the second third-row text.
        final View view = createView(context);
        title.checkAndSetText(peopleResultViewModel.getFullName());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        time.setVisibility(View.GONE);
        subTitle.setText(peopleResultViewModel.getEmail());

        image.setImageResource(R.drawable.searchsdk_user_image);

        GlideImageLoader.loadCircularImage((peopleResultViewModel.getPhoto()), image, context);

        if (isNotEmpty(peopleResultViewModel.getMobile())) {
            thirdRowFirstText.setVisibility(View.VISIBLE);
            thirdRowLayout.setVisibility(View.VISIBLE);

            thirdRowFirstText.setText(peopleResultViewModel.getMobile());
            thirdRowFirstText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_mobile, 0, 0, 0);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The right margin of 12 from UnitUtils.getInt keeps the phone apart from the
            // department text that may sit beside it.
            layoutParams.setMargins(UnitUtils.getInt(4, context), 0, UnitUtils.getInt(12, context), 0);
            thirdRowFirstText.setLayoutParams(layoutParams);
        } else {
            thirdRowFirstText.setVisibility(View.GONE);
        }
        if (isNotEmpty(peopleResultViewModel.getDeptNme())) {
            thirdRowSecondText.setVisibility(View.VISIBLE);
            thirdRowLayout.setVisibility(View.VISIBLE);
            thirdRowSecondText.setText(peopleResultViewModel.getDeptNme());
            thirdRowSecondText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_department, 0, 0, 0);
        } else {
            thirdRowSecondText.setVisibility(View.GONE);
        }

        highLightTitle(peopleResultViewModel.getFullName());

        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param projectsResultViewModel
     * @return view
     */
    private static View createProjectView(Context context, ProjectsResultViewModel projectsResultViewModel, boolean highlight) {
        // Uses the projects layout, which carries the status icon, second-row icon, owner counter
        // and result-type widgets that this builder fills.
        View view = createProjectsView(context);

        title.setText(projectsResultViewModel.getProjectTitle());

        subTitle.checkAndSetText(projectsResultViewModel.getSubTitle());
        // getModuleID returns a boxed Integer: == 4 unboxes it, .equals(7) compares boxed values,
        // and the switch below unboxes it again. Module 4 shows a second-row icon in place of the
        // owner counter.
        if (projectsResultViewModel.getModuleID() == 4) {
            secondRowIcon.setImageResource(R.drawable.searchsdk_milestones);
            secondRowIcon.setVisibility(View.VISIBLE);

        } else {

            // An owner count of 3 shows "+2". A count of 0 or 1 hides the counter.
            if (projectsResultViewModel.getOwnerCount() > 1) {
                subTitleCount.setVisibility(View.VISIBLE);
                subTitleCount.setText("+" + (projectsResultViewModel.getOwnerCount() - 1));
            } else {
                subTitleCount.setVisibility(View.GONE);
            }

            secondRowIcon.setVisibility(View.GONE);
        }

        // For module 4 the time slot keeps its XML text. Every other module shows the status
        // there.
        if (projectsResultViewModel.getModuleID() != 4) {
            time.setText(projectsResultViewModel.getStatus());
        }
        // The status color string goes to Color.parseColor, which throws IllegalArgumentException
        // for text it cannot parse. The DataUtil.isValid check guards only what that helper
        // rejects.
        if (DataUtil.isValid(projectsResultViewModel.getStatusColorCode())) {
            secondRowStatusIcon.setVisibility(View.VISIBLE);
            secondRowStatusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.searchsdk_project_status));
            secondRowStatusIcon.setColorFilter(Color.parseColor(projectsResultViewModel.getStatusColorCode()));
        } else {
            secondRowStatusIcon.setVisibility(View.GONE);
        }
        thirdRowLayout.setVisibility(View.VISIBLE);

        thirdRowSecondText.setText(R.string.searchsdk_website_results_service_name_prefix);
        thirdRowThirdText.setText(projectsResultViewModel.getProjectName());
        resultType.setText(projectsResultViewModel.getModuleName());

        // Module 7 rows show a category with its icon. All other modules show a due date from
        // DateUtils with a clock icon. Either branch hides both the text and the icon when its
        // value is not valid.
        if (projectsResultViewModel.getModuleID().equals(7)) {
            if (DataUtil.isValid(projectsResultViewModel.getCategory())) {
                thirdRowFirstText.setVisibility(View.VISIBLE);
                thirdRowFirstText.setText(projectsResultViewModel.getCategory());
                thirdRowIcon.setVisibility(View.VISIBLE);
                thirdRowIcon.setImageResource(R.drawable.searchsdk_forum_category);
            } else {
                thirdRowIcon.setVisibility(View.GONE);
                thirdRowFirstText.setVisibility(View.GONE);
            }
        } else {
            if (DataUtil.isValid(projectsResultViewModel.getDueDate())) {
                thirdRowFirstText.setVisibility(View.VISIBLE);
                    thirdRowFirstText.setText(DateUtils.getDdMmYyyyFormatForProjects(projectsResultViewModel.getDueDate()));


                thirdRowIcon.setImageResource(R.drawable.searchsdk_time);
                thirdRowIcon.setVisibility(View.VISIBLE);
            } else {
                thirdRowIcon.setVisibility(View.GONE);
                thirdRowFirstText.setVisibility(View.GONE);
            }
        }
        // Module ids other than 3, 4, 5, 6, 7 and 9 keep the layout's default image.
        switch (projectsResultViewModel.getModuleID()) {
            case 3:
                image.setImageResource(R.drawable.searchsdk_milestone);
                break;
            case 4:
                image.setImageResource(R.drawable.searchsdk_tasklist);
                break;
            case 5:
                image.setImageResource(R.drawable.searchsdk_tasks);
                break;
            case 6:
                image.setImageResource(R.drawable.searchsdk_bugs);
                break;
            case 7:
                image.setImageResource(R.drawable.searchsdk_forum);
                break;
            case 9:
                image.setImageResource(R.drawable.searchsdk_crm_events);
                break;
        }
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        // title2 is made visible but gets no text here, so it shows whatever the projects layout
        // declares.
        title2.setVisibility(View.VISIBLE);

        highLightTitle(projectsResultViewModel.getProjectTitle().toString());
        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param connectorResultViewModel
     * @param highlight
     * @return view
     */
    private static View createConnectorView(Context context, ConnectorResultViewModel connectorResultViewModel, boolean highlight) {
        // The subtitle is limited to 2 lines. Inter-word justification is applied only on API 29
        // (Q) and later, and older devices keep the default alignment.
        final View view = createView(context);

        title.checkAndSetText(connectorResultViewModel.getTitle());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        if (DataUtil.isValid(connectorResultViewModel.getSubTitle())) {
            subTitle.setText(connectorResultViewModel.getSubTitle());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                subTitle.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
            subTitle.setMaxLines(2);
            secondRowLayout.setVisibility(View.VISIBLE);
        } else {
            secondRowLayout.setVisibility(View.GONE);
        }

        // Preview type 5 shows the default user drawable with zero padding. Every other preview
        // type shows initials of the connector name, colored from the position index.
        if (connectorResultViewModel.getPreviewType() == 5) {
            textImage.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            image.setImageResource(R.drawable.searchsdk_user_image);
            image.setPadding(0, 0, 0, 0);
        } else {
            image.setVisibility(View.GONE);
            textImage.setVisibility(View.VISIBLE);
            textImage.setTextColor(ZOSUtil.getRandomColor(connectorResultViewModel.getPositionIndex()));
            textImage.setText(ZOSUtil.getImageText(connectorResultViewModel.getConnectorName()));
        }

        thirdRowLayout.setVisibility(View.VISIBLE);
        // A phone number takes priority over an extension, and each uses its own drawable with the
        // same fresh margins. With neither, the first text is hidden.
        if (DataUtil.isValid(connectorResultViewModel.getContactPhoneNumber())) {
            thirdRowFirstText.setVisibility(View.VISIBLE);
            thirdRowFirstText.setText(connectorResultViewModel.getContactPhoneNumber());
            thirdRowFirstText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_mobile, 0, 0, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UnitUtils.getInt(4, context), 0, UnitUtils.getInt(12, context), 0);
            thirdRowFirstText.setLayoutParams(layoutParams);
        } else if (DataUtil.isValid(connectorResultViewModel.getContactExtension())) {
            thirdRowFirstText.setVisibility(View.VISIBLE);
            thirdRowFirstText.setText(connectorResultViewModel.getContactExtension());
            thirdRowFirstText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_extn, 0, 0, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UnitUtils.getInt(4, context), 0, UnitUtils.getInt(12, context), 0);
            thirdRowFirstText.setLayoutParams(layoutParams);
        } else {
            thirdRowFirstText.setVisibility(View.GONE);
        }
        // The prefix and the connector name fill the second and third texts, both at 16 sp. Only
        // the prefix is bold.
        thirdRowSecondText.setText(R.string.searchsdk_website_results_service_name_prefix);
        thirdRowSecondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        thirdRowSecondText.applyBoldCustomFont(context);

        thirdRowThirdText.setText(connectorResultViewModel.getConnectorName());
        thirdRowThirdText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        highLightTitle(connectorResultViewModel.getTitle());

        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param websiteResultViewModel
     * @param highlight
     * @return view
     */
    private static View createWebsiteView(Context context, WebsiteResultViewModel websiteResultViewModel, boolean highlight) {
        // The summary is parsed with Html.fromHtml, so markup in it renders as styled text. A null
        // or empty summary hides the whole second row.
        final View view = createView(context);

        title.checkAndSetText(websiteResultViewModel.getTitle());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        String desc = websiteResultViewModel.getSummary();
        if (desc != null && !desc.isEmpty()) {
            subTitle.setText(Html.fromHtml(desc));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                subTitle.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
            subTitle.setMaxLines(2);
            secondRowLayout.setVisibility(View.VISIBLE);
        } else {
            secondRowLayout.setVisibility(View.GONE);
        }

        // The leading slot always shows initials of the result's service name, colored from the
        // position index.
        image.setVisibility(View.GONE);
        textImage.setVisibility(View.VISIBLE);


        textImage.setTextColor(ZOSUtil.getRandomColor(websiteResultViewModel.getPositionIndex()));
        textImage.setText(ZOSUtil.getImageText(websiteResultViewModel.getResultServiceName()));

        // The third row uses its first two texts: the prefix string in bold at 16 sp, then the
        // service name at 16 sp.
        thirdRowLayout.setVisibility(View.VISIBLE);
        thirdRowFirstText.setText(R.string.searchsdk_website_results_service_name_prefix);
        thirdRowFirstText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        thirdRowFirstText.applyBoldCustomFont(context);

        thirdRowSecondText.setText(websiteResultViewModel.getResultServiceName());
        thirdRowSecondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        highLightTitle(websiteResultViewModel.getTitle());

        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param reportsViewModel
     * @param multiLine
     * @return view
     */
    private static View createReportsView(Context context, ReportsResultViewModel reportsViewModel, boolean multiLine) {
        // multiLine plays the same role as highlight in the other builders: 3 title lines when
        // true, 1 when false.
        final View view = createView(context);

        title.checkAndSetText(reportsViewModel.getViewName());

        subTitle.setText(reportsViewModel.getModifierName());
        time.setText(reportsViewModel.getTime());
        if (multiLine) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        // The icon always comes from ReportsResultsAdapter.getImageDrawable for the report's view
        // type.
        image.setImageResource(ReportsResultsAdapter.getImageDrawable(reportsViewModel.getViewType()));

        highLightTitle(reportsViewModel.getViewName());

        return view;
    }

    /**
     * This view provides the result view for result, here depending upon it module it show the specfic UI components.
     *
     * @param context
     * @param notebookResultViewModel
     * @param highlight
     * @return view
     */
    private static View createNotebookView(Context context, NoteBookResultViewModel notebookResultViewModel, boolean highlight) {
        // Notebook module ids "1" and "2" give two different row shapes. Any other id gets only
        // the title, its line limit and the highlight.
        final View view = createView(context);

        title.checkAndSetText(notebookResultViewModel.getTitle());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        // Module 1 puts the modified time in the time slot, shows the creator as a one-line
        // subtitle and hides the third row. The image slot holds either a circular cover or a lock
        // icon.
        if (notebookResultViewModel.getNotebookModuleId().equals("1")) {
            resultType.setVisibility(View.GONE);
            time.setText(notebookResultViewModel.getModifiedTime());
            subTitle.setMaxLines(1);
            subTitle.setText(notebookResultViewModel.getCreatorName());
            title2.setVisibility(View.GONE);
            textImage.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            subTitle.setText(notebookResultViewModel.getCreatorName());
            thirdRowLayout.setVisibility(View.GONE);
            if (!notebookResultViewModel.isLocked()) {
                GlideImageLoader.loadCircularImage(notebookResultViewModel.getCoverImageURL(), image, context);
            } else {
                // For locked notebooks the background is recolored white through its
                // GradientDrawable. searchsdk_nb_image_bg must inflate as a shape drawable, or
                // this cast throws.
                image.setBackground(context.getResources().getDrawable(R.drawable.searchsdk_nb_image_bg));
                image.setImageResource(R.drawable.searchsdk_notebook_locked_note);
                GradientDrawable bgShape = (GradientDrawable) image.getBackground();
                bgShape.setColor(Color.WHITE);
            }

        } else if (notebookResultViewModel.getNotebookModuleId().equals("2")) {

            // Module 2 moves the modified time into resultType and shows the third row for the
            // notebook name. The leading slot becomes a colored background with initials or a lock
            // icon.
            thirdRowLayout.setVisibility(View.VISIBLE);
            time.setVisibility(View.GONE);
            resultType.setText(notebookResultViewModel.getModifiedTime());
            resultType.setVisibility(View.VISIBLE);

            // getType is an int passed to setText(int), so a non-zero value is read as a string
            // resource id. 0 leaves title2 in its XML state.
            if (notebookResultViewModel.getType() != 0) {
                title2.setText(notebookResultViewModel.getType());
                title2.setVisibility(View.VISIBLE);
            }

            if (!notebookResultViewModel.isLocked()) {
                image.setVisibility(View.GONE);
                textImage.setVisibility(View.VISIBLE);
                textImage.setTextColor(Color.BLACK);
                textImage.setText(ZOSUtil.getImageText(notebookResultViewModel.getTitle()));
                textImage.setBackground(context.getResources().getDrawable(R.drawable.searchsdk_nb_image_bg));
                GradientDrawable bgShape = (GradientDrawable) textImage.getBackground();
                // The background color is parsed from getNotesColor with Color.parseColor, so that
                // string must be a color the parser accepts.
                bgShape.setColor(Color.parseColor(notebookResultViewModel.getNotesColor()));

                // Non-breaking spaces become ordinary spaces so trim() can drop them, since trim
                // removes only characters up to U+0020. A description of just "&nbsp;" thus ends
                // up empty and hides the subtitle.
                String notebokDesc = Html.fromHtml(notebookResultViewModel.getDescription()).toString().replace('\u00A0', ' ');
                if (!notebokDesc.trim().isEmpty()) {
                    subTitle.setVisibility(View.VISIBLE);
                    subTitle.setText(notebokDesc.trim());
                    subTitle.setMaxLines(2);
                } else {
                    subTitle.setVisibility(View.GONE);
                }
            } else {
                subTitle.setText(notebookResultViewModel.getCreatorName());
                textImage.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                image.setBackground(context.getResources().getDrawable(R.drawable.searchsdk_nb_image_bg));
                GradientDrawable bgShape = (GradientDrawable) image.getBackground();
                bgShape.setColor(Color.parseColor(notebookResultViewModel.getNotesColor()));
                image.setImageResource(R.drawable.searchsdk_notebook_locked_note);
            }
            // The posted-in label and the notebook name appear only when the name is non-empty.
            // geNoteBookName must not return null.
            if (!notebookResultViewModel.geNoteBookName().isEmpty()) {
                thirdRowFirstText.setText(R.string.searchsdk_callout_connect_posted_in);
                thirdRowSecondText.setText(notebookResultViewModel.geNoteBookName());
            }
        }


        highLightTitle(notebookResultViewModel.getTitle());

        return view;
    }

    /**
     * Builds the row for ticket and user records on the projects layout. hightLightRequired is a
     * boxed Boolean that is unboxed for the title's line limit.
     */
    private static View createZendeskView(Context context, ZendeskResultViewModel zendeskViewModel, Boolean hightLightRequired) {
        final View view = createProjectsView(context);

        title.setText(zendeskViewModel.getZendeskTitle());

        if (hightLightRequired) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        // On this layout resultType carries the updated time.
        resultType.setText(zendeskViewModel.getUpdatedTime());

        // The subtitle is hidden when null or empty. The unconditional setText after this block
        // writes the same value again.
        if (zendeskViewModel.getSubTitle() != null && !zendeskViewModel.getSubTitle().isEmpty()) {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(zendeskViewModel.getSubTitle());
        } else {
            subTitle.setVisibility(View.GONE);
        }

        subTitle.setText(zendeskViewModel.getSubTitle());
        // Projects-layout widgets that this row never fills are hidden up front. The time slot is
        // then reopened only for tickets.
        secondRowStatusIcon.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        subTitleCount.setVisibility(View.GONE);
        secondRowIcon.setVisibility(View.GONE);

        if (zendeskViewModel.getModule() == ZendeskResult.ZendeskModuleType.TICKET) {
            time.setVisibility(View.VISIBLE);
            if (zendeskViewModel.getCustomStatus() != null) {
                // The span colors the separating space and the status. The start index is the text
                // length minus the status length minus 1. With a 6-character label and status
                // "Open", the text is 11 characters and the span covers indices 6 to 11, " Open".
                String text = context.getString(R.string.searchsdk_zendesk_callout_status) + " " + zendeskViewModel.getCustomStatus();
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
                spannable.setSpan(new ForegroundColorSpan(ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_text_dark_color)), text.length() - zendeskViewModel.getCustomStatus().length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                time.setText(spannable);
            }
        } else   {
            time.setVisibility(View.GONE);
        }
        thirdRowLayout.setVisibility(View.VISIBLE);
        // Both organization texts show only for a non-empty name. Their text and color are written
        // either way.
        if (zendeskViewModel.getOrganizationName() != null && !zendeskViewModel.getOrganizationName().isEmpty()) {
            thirdRowFirstText.setVisibility(View.VISIBLE);
            thirdRowSecondText.setVisibility(View.VISIBLE);
        } else {
            thirdRowFirstText.setVisibility(View.GONE);
            thirdRowSecondText.setVisibility(View.GONE);
        }
        thirdRowFirstText.setText(context.getString(R.string.searchsdk_website_results_service_name_prefix));
        thirdRowSecondText.setTextColor(context.getResources().getColor(R.color.searchsdk_text_dark_color));
        thirdRowSecondText.setText(zendeskViewModel.getOrganizationName());

        // This is the subtitle's own params object, changed in place. The new width takes effect
        // when the freshly inflated view is first laid out.
        ViewGroup.LayoutParams layoutParams = subTitle.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        if (zendeskViewModel.getModule() == ZendeskResult.ZendeskModuleType.TICKET) {
            title2.setText(context.getString(R.string.searchsdk_result_zendesk_tickets));
            image.setImageResource(R.drawable.searchsdk_zendesk_ticket);
            // setPadding takes pixels, so the 24 here is used unconverted, unlike the UnitUtils
            // value used for user photos.
            image.setPadding(24, 24, 24, 24);
        } else if (zendeskViewModel.getModule() == ZendeskResult.ZendeskModuleType.USER) {
            title2.setText(context.getString(R.string.searchsdk_result_zendesk_users));
            if (zendeskViewModel.getPhoto() != null && !zendeskViewModel.getPhoto().isEmpty()) {
                int padding = UnitUtils.getInt(1, context);
                image.setPadding(padding, padding, padding, padding);
                // Glide loads the photo at its original size with no animation and crops it to a
                // circle. The user drawable shows as placeholder while loading and again on error.
                final RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL).dontAnimate();
                Glide.with(context)
                        .load(zendeskViewModel.getPhoto())
                        .apply(options)
                        .apply(RequestOptions.circleCropTransform())
                        .apply(new RequestOptions().placeholder(R.drawable.searchsdk_user_image).error(R.drawable.searchsdk_user_image))
                        .into(image);
            } else {
                image.setImageResource(R.drawable.searchsdk_desk_contacts);
                image.setPadding(24, 24, 24, 24);
            }
            // For users, the same params object, now with MATCH_PARENT width, is also set on the
            // root view.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);
        }

        highLightTitle(zendeskViewModel.getTitle());
        return view;
    }

    private static View createCampaignView(Context context, String type, CampaignsResultViewModel campaignsResultViewModel, boolean multiLine) {
        // Campaign type "1", "2" or "3" chooses the icon. Any other value keeps the layout's
        // default image.
        final View view = createView(context);

        title.checkAndSetText(campaignsResultViewModel.getTitle());
        if (multiLine) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        subTitle.setText(campaignsResultViewModel.getSubtitle());
        time.setText(campaignsResultViewModel.getTime());
        switch (type) {
            case "1":
                image.setImageResource(R.drawable.searchsdk_campaigns_campaignicon);
                break;
            case "2":
                image.setImageResource(R.drawable.searchsdk_campaigns_contacts);
                break;
            case "3":
                image.setImageResource(R.drawable.searchsdk_campaigns_list);
                break;
        }
        highLightTitle(campaignsResultViewModel.getTitle());

        return view;
    }


/**Callout methods */


    /**
     * The connector callout view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param calloutViewModel
     * @param highlight
     * @return view
     */
    private static View createConnectorView(Context context, ConnectorCalloutViewModel calloutViewModel, boolean highlight) {
        // Fills the same rows as the result connector builder. The initials color comes from a
        // SecureRandom integer from 0 to 99 instead of the position, so it can differ each time
        // the callout is built.
        final View view = createView(context);

        title.checkAndSetText(calloutViewModel.getTitle());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        if (DataUtil.isValid(calloutViewModel.getSubTitle())) {
            subTitle.setText(calloutViewModel.getSubTitle());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                subTitle.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
            subTitle.setMaxLines(2);
            secondRowLayout.setVisibility(View.VISIBLE);
        } else {
            secondRowLayout.setVisibility(View.GONE);
        }

        if (calloutViewModel.getPreviewType() == 5) {
            textImage.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            image.setImageResource(R.drawable.searchsdk_user_image);
            image.setPadding(0, 0, 0, 0);
        } else {
            image.setVisibility(View.GONE);
            textImage.setVisibility(View.VISIBLE);
            textImage.setTextColor(ZOSUtil.getRandomColor(new SecureRandom().nextInt(100)));
            textImage.setText(ZOSUtil.getImageText(calloutViewModel.getConnectorName()));
        }

        thirdRowLayout.setVisibility(View.VISIBLE);
        if (DataUtil.isValid(calloutViewModel.getContactPhoneNumber())) {
            thirdRowFirstText.setVisibility(View.VISIBLE);
            thirdRowFirstText.setText(calloutViewModel.getContactPhoneNumber());
            thirdRowFirstText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_mobile, 0, 0, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UnitUtils.getInt(4, context), 0, UnitUtils.getInt(12, context), 0);
            thirdRowFirstText.setLayoutParams(layoutParams);
        } else if (DataUtil.isValid(calloutViewModel.getContactExtension())) {
            thirdRowFirstText.setVisibility(View.VISIBLE);
            thirdRowFirstText.setText(calloutViewModel.getContactExtension());
            thirdRowFirstText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_extn, 0, 0, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UnitUtils.getInt(4, context), 0, UnitUtils.getInt(12, context), 0);
            thirdRowFirstText.setLayoutParams(layoutParams);
        } else {
            thirdRowFirstText.setVisibility(View.GONE);
        }
        thirdRowSecondText.setText(R.string.searchsdk_website_results_service_name_prefix);
        thirdRowSecondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        thirdRowSecondText.applyBoldCustomFont(context);

        thirdRowThirdText.setText(calloutViewModel.getConnectorName());
        thirdRowThirdText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        highLightTitle(calloutViewModel.getTitle());

        return view;
    }

    /**
     * The Callout CRM view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param crmCalloutViewModel
     * @param highlight
     * @return view
     */
    private static View createCRMView(Context context, CrmCalloutViewModel crmCalloutViewModel, boolean highlight) {
        // Follows the same module-driven rules as the CRM result builder. The name is lowercased
        // for the drawable lookup, -1 falls back to initials, and a null module name leaves image
        // and time as inflated.
        final View view = createView(context);

        title.checkAndSetText(crmCalloutViewModel.getTitle());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        if (isNotEmpty(crmCalloutViewModel.getSub_title()))
            subTitle.setText(crmCalloutViewModel.getSub_title());
        if (crmCalloutViewModel.getModuleName() != null) {
            time.setText(crmCalloutViewModel.getModuleDisplayName());
            int uimageID = CrmResultAdapter.moduleImageDrawable(crmCalloutViewModel.getModuleName().toLowerCase());
            if (uimageID != -1) {
                image.setImageResource(uimageID);
            } else {
                image.setVisibility(View.GONE);
                textImage.setVisibility(View.VISIBLE);
                if (crmCalloutViewModel.getModuleDisplayName() != null)
                    textImage.setText(ZOSUtil.getImageText(crmCalloutViewModel.getModuleDisplayName()));
            }
        }

        highLightTitle(crmCalloutViewModel.getTitle());

        return view;
    }

    /**
     * The Callout Wiki view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param wikiCalloutViewModel
     * @param highlight
     * @return view
     */
    private static View createWikiView(Context context, WikiCalloutViewModel wikiCalloutViewModel, boolean highlight) {
        // Applies the same extension rules as the wiki result builder to the callout page name:
        // exact lower-case or upper-case suffixes only, and the wiki icon for other types.
        final View view = createView(context);

        title.checkAndSetText(wikiCalloutViewModel.getPage());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        subTitle.setText(wikiCalloutViewModel.getAuthorDisplayName());
        time.setText(wikiCalloutViewModel.getTime());
        if (wikiCalloutViewModel.getType().equals("1")) {
            String path = wikiCalloutViewModel.getPage();
            if (path.endsWith(".pdf") || (path.endsWith(".PDF"))) {
                image.setImageResource(R.drawable.searchsdk_docs_pdf);
            } else if (path.endsWith(".png") || path.endsWith(".PNG") || path.endsWith(".jpg") || path.endsWith(".JPG") || path.endsWith(".jpeg") || path.endsWith(".JPEG")) {
                image.setImageResource(R.drawable.searchsdk_docs_image);
            } else {
                image.setImageResource(R.drawable.searchsdk_docs_unknown);
            }
        } else {
            image.setImageResource(R.drawable.searchsdk_wiki);
        }

        highLightTitle(wikiCalloutViewModel.getPage());

        return view;
    }

    /**
     * The Callout Desk view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param deskCalloutViewModel
     * @param highligh
     * @return view
     */
    private static View createDeskView(Context context, DeskCalloutViewModel deskCalloutViewModel, boolean highligh) {
        // Uses the same module-id icon table as the desk result builder. Ids outside "1" to "4"
        // keep the default image and a visible time.
        final View view = createView(context);

        title.checkAndSetText(deskCalloutViewModel.getTitle());
        if (highligh) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        subTitle.setText(deskCalloutViewModel.getSubtitle1());
        time.setText(deskCalloutViewModel.getModified_time());
        switch (deskCalloutViewModel.getModule_id()) {
            case "1":
                image.setImageResource(R.drawable.searchsdk_desk_request);
                break;
            case "2":
                image.setImageResource(R.drawable.searchsdk_desk_knowledge);
                break;
            case "3":
                time.setVisibility(View.GONE);
                image.setImageResource(R.drawable.searchsdk_desk_contacts);
                break;
            case "4":
                time.setVisibility(View.GONE);
                image.setImageResource(R.drawable.searchsdk_desk_accounts);
                break;
        }

        highLightTitle(deskCalloutViewModel.getTitle());

        return view;
    }

    /**
     * The Callout Cliq view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param cliqCalloutViewModel
     * @param hightlight
     * @return view
     */
    private static View createChatView(Context context, CliqCalloutViewModel cliqCalloutViewModel, boolean hightlight) {
        // Uses the same three-way image choice and title2 key lookup as the chat result builder,
        // applied to the callout model.
        final View view = createView(context);
        final int iconPadding = ZohoOneSearchSDK.getApplicationContext().getResources().getInteger(R.integer.searchsdk_icon_padding);

        title.checkAndSetText(cliqCalloutViewModel.getTitle());
        if (hightlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        subTitle.setText(cliqCalloutViewModel.getSubTitle());
        time.setText(cliqCalloutViewModel.getTime());
        int imageResource = cliqCalloutViewModel.getImageResource();
        if (imageResource != -1) {
            int padding = UnitUtils.getInt(iconPadding, context);
            image.setPadding(padding, padding, padding, padding);
            image.setImageResource(imageResource);
        } else if (cliqCalloutViewModel.getImageZuid() != null) {
            image.setImageResource(R.drawable.searchsdk_user_image);
            GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(cliqCalloutViewModel.getImageZuid()), image, context);
        } else {
            image.setImageResource(R.drawable.searchsdk_cliq_chat);
            int padding = UnitUtils.getInt(iconPadding, context);
            image.setPadding(padding, padding, padding, padding);
        }

        int chatType = cliqCalloutViewModel.getChatType();
        title2.setText(ZOSUtil.getStringUsingKey("searchsdk_filter_cliq_module_" + chatType));
        title2.setVisibility(View.VISIBLE);

        highLightTitle(cliqCalloutViewModel.getTitle());
        return view;
    }

    /**
     * The Callout Zendesk view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param zendeskCalloutViewModel
     * @param hightLightRequired
     * @return view
     */
    private static View createZendeskView(Context context, ZendeskCalloutViewModel zendeskCalloutViewModel, Boolean hightLightRequired) {
        // Callout twin of the ticket/user result builder, with identical visibility rules, status
        // span and layout-param handling, read from the callout model.
        final View view = createProjectsView(context);

        title.setText(zendeskCalloutViewModel.getZendeskTitle());

        if (hightLightRequired) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        resultType.setText(zendeskCalloutViewModel.getUpdatedTime());

        if (zendeskCalloutViewModel.getSubTitle() != null && !zendeskCalloutViewModel.getSubTitle().isEmpty()) {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(zendeskCalloutViewModel.getSubTitle());
        } else {
            subTitle.setVisibility(View.GONE);
        }

        subTitle.setText(zendeskCalloutViewModel.getSubTitle());
        secondRowStatusIcon.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        subTitleCount.setVisibility(View.GONE);
        secondRowIcon.setVisibility(View.GONE);

        if (zendeskCalloutViewModel.getModule() == ZendeskResult.ZendeskModuleType.TICKET) {
            time.setVisibility(View.VISIBLE);
            if (zendeskCalloutViewModel.getCustomStatus() != null) {
                String text = context.getString(R.string.searchsdk_zendesk_callout_status) + " " + zendeskCalloutViewModel.getCustomStatus();
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
                spannable.setSpan(new ForegroundColorSpan(ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_text_dark_color)), text.length() - zendeskCalloutViewModel.getCustomStatus().length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                time.setText(spannable);
            }
        } else   {
            time.setVisibility(View.GONE);
        }
        thirdRowLayout.setVisibility(View.VISIBLE);
        if (zendeskCalloutViewModel.getOrganizationName() != null && !zendeskCalloutViewModel.getOrganizationName().isEmpty()) {
            thirdRowFirstText.setVisibility(View.VISIBLE);
            thirdRowSecondText.setVisibility(View.VISIBLE);
        } else {
            thirdRowFirstText.setVisibility(View.GONE);
            thirdRowSecondText.setVisibility(View.GONE);
        }
        thirdRowFirstText.setText(context.getString(R.string.searchsdk_website_results_service_name_prefix));
        thirdRowSecondText.setTextColor(context.getResources().getColor(R.color.searchsdk_text_dark_color));
        thirdRowSecondText.setText(zendeskCalloutViewModel.getOrganizationName());

        ViewGroup.LayoutParams layoutParams = subTitle.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        if (zendeskCalloutViewModel.getModule() == ZendeskResult.ZendeskModuleType.TICKET) {
            title2.setText(context.getString(R.string.searchsdk_result_zendesk_tickets));
            image.setImageResource(R.drawable.searchsdk_zendesk_ticket);
            image.setPadding(24, 24, 24, 24);
        } else if (zendeskCalloutViewModel.getModule() == ZendeskResult.ZendeskModuleType.USER) {
            title2.setText(context.getString(R.string.searchsdk_result_zendesk_users));
            if (zendeskCalloutViewModel.getPhoto() != null && !zendeskCalloutViewModel.getPhoto().isEmpty()) {
                int padding = UnitUtils.getInt(1, context);
                image.setPadding(padding, padding, padding, padding);
                final RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL).dontAnimate();
                Glide.with(context)
                        .load(zendeskCalloutViewModel.getPhoto())
                        .apply(options)
                        .apply(RequestOptions.circleCropTransform())
                        .apply(new RequestOptions().placeholder(R.drawable.searchsdk_user_image).error(R.drawable.searchsdk_user_image))
                        .into(image);
            } else {
                image.setImageResource(R.drawable.searchsdk_desk_contacts);
                image.setPadding(24, 24, 24, 24);
            }
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);
        }

        highLightTitle(zendeskCalloutViewModel.getTitle());
        return view;
    }

    /**
     * The Callout Finance view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param financeCalloutViewModel
     * @param highlight
     * @return view
     */
    private static View createBooksView(Context context, FinanceCalloutViewModel financeCalloutViewModel, boolean highlight) {
        // Unlike the finance result builder, this sets subtitle and date first and then lets the
        // module branch override the text or hide the second row. The third row shows the raw
        // module key, not a prefix and display name.
        final View view = createView(context);

        title.checkAndSetText(financeCalloutViewModel.getName());

        if (financeCalloutViewModel.getTitleRight() != null) {
            title2.setVisibility(View.VISIBLE);
            title2.setText(financeCalloutViewModel.getTitleRight());
        } else {
            title2.setVisibility(View.GONE);
        }

        time.setText(financeCalloutViewModel.getDate());

        subTitle.setText(financeCalloutViewModel.getSubTitle());
        time.setText(financeCalloutViewModel.getDate());

        // For items the subtitle becomes SOH plus unit, so "12" and "pcs" give "12pcs". A null or
        // empty part hides the second row; this variant checks for null before isEmpty.
        if (financeCalloutViewModel.getModule().equals("items")) {
            if (financeCalloutViewModel.getSOH() != null && !financeCalloutViewModel.getSOH().isEmpty() && financeCalloutViewModel.getUnit() != null && !financeCalloutViewModel.getUnit().isEmpty()) {
                subTitle.setText(financeCalloutViewModel.getSOH() + financeCalloutViewModel.getUnit());
            } else {
                secondRowLayout.setVisibility(View.GONE);
            }
        } else {
            // Other modules hide the row only when the date or the subtitle is null. Empty strings
            // keep it visible.
            if (financeCalloutViewModel.getDate() != null && financeCalloutViewModel.getSubTitle() != null) {
                subTitle.setText(financeCalloutViewModel.getSubTitle());
                time.setText(financeCalloutViewModel.getDate());
            } else {
                secondRowLayout.setVisibility(View.GONE);
            }

        }

        thirdRowLayout.setVisibility(View.VISIBLE);


        thirdRowFirstText.setVisibility(View.VISIBLE);
        thirdRowFirstText.setText(financeCalloutViewModel.getModule());

        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }


        int padding = UnitUtils.getInt(1, context);
        image.setPadding(padding, padding, padding, padding);
        image.setColorFilter(null);


        if (financeCalloutViewModel.getImageResourceID() != -1) {
            image.setVisibility(View.VISIBLE);
            textImage.setVisibility(View.GONE);
            image.setImageResource(financeCalloutViewModel.getImageResourceID());

        } else {
            image.setVisibility(View.GONE);
            textImage.setVisibility(View.VISIBLE);
            textImage.setText(ZOSUtil.getImageText(FilterUtil.booksModuleDisplayName(financeCalloutViewModel.getModule())));
            // The initials color comes from a SecureRandom value from 0 to 99, so repeated builds
            // of the same callout can show different colors.
            textImage.setTextColor(ZOSUtil.getRandomColor(new SecureRandom().nextInt(100)));
        }


        highLightTitle(financeCalloutViewModel.getName());

        return view;
    }

    /**
     * The Callout project view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param projectsCalloutViewModel
     * @param highlight
     * @return view
     */
    private static View createProjectView(Context context, ProjectsCalloutViewModel projectsCalloutViewModel, boolean highlight) {
        // Same as the project result builder except that the time slot always shows the status,
        // including for module 4, and the due date uses the DdMmmYyyy formatter.
        View view = createProjectsView(context);

        title.setText(projectsCalloutViewModel.getProjectTitle());

        subTitle.checkAndSetText(projectsCalloutViewModel.getSubTitle());
        if (projectsCalloutViewModel.getModuleID() == 4) {
            secondRowIcon.setImageResource(R.drawable.searchsdk_milestones);
            secondRowIcon.setVisibility(View.VISIBLE);

        } else {

            if (projectsCalloutViewModel.getOwnerCount() > 1) {
                subTitleCount.setVisibility(View.VISIBLE);
                subTitleCount.setText("+" + (projectsCalloutViewModel.getOwnerCount() - 1));
            } else {
                subTitleCount.setVisibility(View.GONE);
            }

            secondRowIcon.setVisibility(View.GONE);
        }

        time.setText(projectsCalloutViewModel.getStatus());

        if (DataUtil.isValid(projectsCalloutViewModel.getStatusColorCode())) {
            secondRowStatusIcon.setVisibility(View.VISIBLE);
            secondRowStatusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.searchsdk_project_status));
            secondRowStatusIcon.setColorFilter(Color.parseColor(projectsCalloutViewModel.getStatusColorCode()));
        } else {
            secondRowStatusIcon.setVisibility(View.GONE);
        }
        thirdRowLayout.setVisibility(View.VISIBLE);

        thirdRowSecondText.setText(R.string.searchsdk_website_results_service_name_prefix);
        thirdRowThirdText.setText(projectsCalloutViewModel.getProjectName());
        resultType.setText(projectsCalloutViewModel.getModuleName());

        if (projectsCalloutViewModel.getModuleID().equals(7)) {
            if (DataUtil.isValid(projectsCalloutViewModel.getCategory())) {
                thirdRowFirstText.setVisibility(View.VISIBLE);
                thirdRowFirstText.setText(projectsCalloutViewModel.getCategory());
                thirdRowIcon.setVisibility(View.VISIBLE);
                thirdRowIcon.setImageResource(R.drawable.searchsdk_forum_category);
            } else {
                thirdRowIcon.setVisibility(View.GONE);
                thirdRowFirstText.setVisibility(View.GONE);
            }
        } else {
            if (DataUtil.isValid(projectsCalloutViewModel.getDueDate())) {
                thirdRowFirstText.setVisibility(View.VISIBLE);
                thirdRowFirstText.setText(DateUtils.getDdMmmYyyyFormatForProjects(projectsCalloutViewModel.getDueDate()));


                thirdRowIcon.setImageResource(R.drawable.searchsdk_time);
                thirdRowIcon.setVisibility(View.VISIBLE);
            } else {
                thirdRowIcon.setVisibility(View.GONE);
                thirdRowFirstText.setVisibility(View.GONE);
            }
        }
        switch (projectsCalloutViewModel.getModuleID()) {
            case 3:
                image.setImageResource(R.drawable.searchsdk_milestone);
                break;
            case 4:
                image.setImageResource(R.drawable.searchsdk_tasklist);
                break;
            case 5:
                image.setImageResource(R.drawable.searchsdk_tasks);
                break;
            case 6:
                image.setImageResource(R.drawable.searchsdk_bugs);
                break;
            case 7:
                image.setImageResource(R.drawable.searchsdk_forum);
                break;
            case 9:
                image.setImageResource(R.drawable.searchsdk_crm_events);
                break;
        }
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        title2.setVisibility(View.VISIBLE);

        highLightTitle(projectsCalloutViewModel.getProjectTitle().toString());
        return view;
    }

    /**
     * The Callout creator view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param creatorCalloutViewModel
     * @param highlight
     * @return view
     */
    private static View createCreatorView(Context context, CreatorCalloutViewModel creatorCalloutViewModel, boolean highlight) {
        // Same rows as the creator result builder. The initials color is drawn from SecureRandom,
        // from 0 to 99, instead of the position.
        final View view = createView(context);

        title.checkAndSetText(creatorCalloutViewModel.getAppName());
        subTitle.setText(creatorCalloutViewModel.getOwnerName());
        time.setText(creatorCalloutViewModel.getTime());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        if (creatorCalloutViewModel.getCategory() == 4) {
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.searchsdk_creator_customapp, 0);
        } else {
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        image.setVisibility(View.GONE);
        textImage.setVisibility(View.VISIBLE);
        textImage.setTextColor(ZOSUtil.getRandomColor(new SecureRandom().nextInt(100)));
        textImage.setText(ZOSUtil.getImageText(creatorCalloutViewModel.getAppName()));

        highLightTitle(creatorCalloutViewModel.getAppName());
        return view;
    }

    /**
     * The Callout Outlook view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param outLookCalloutViewModel
     * @param highlight
     * @return view
     */
    private static View createOutlookView(Context context, OutLookCalloutViewModel outLookCalloutViewModel, Boolean highlight) {
        // Reads the sender through getSenderName. Icon, tint and font follow the same unread rule
        // as the result builder.
        final View view = createView(context);

        title.checkAndSetText(outLookCalloutViewModel.getSubject());

        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        subTitle.setText(outLookCalloutViewModel.getSenderName());
        time.setText(outLookCalloutViewModel.getTime());

        if (outLookCalloutViewModel.isMailUnread()) {
            image.setImageResource(R.drawable.searchsdk_mail_unread);
            image.setColorFilter(context.getResources().getColor(ColorUtil.getAppColor()));
            title.applyBoldCustomFont(context);
        } else {
            image.setImageResource(R.drawable.searchsdk_mail_read);
            image.setColorFilter(Color.parseColor("#ADADAD"));
            title.applyRegularCustomFont(context);
        }


        highLightTitle(outLookCalloutViewModel.getSubject());

        return view;
    }

    /**
     * The Callout reports view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param reportsCalloutViewModel
     * @param highlight
     * @return view
     */
    private static View createReportsView(Context context, ReportsCalloutViewModel reportsCalloutViewModel, boolean highlight) {
        // Applies the same view-type icon lookup and line-limit rule as the reports result builder
        // to the callout model.
        final View view = createView(context);

        title.checkAndSetText(reportsCalloutViewModel.getViewName());

        subTitle.setText(reportsCalloutViewModel.getModifierName());
        time.setText(reportsCalloutViewModel.getTime());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        image.setImageResource(ReportsResultsAdapter.getImageDrawable(reportsCalloutViewModel.getViewType()));

        highLightTitle(reportsCalloutViewModel.getViewName());

        return view;
    }

    /**
     * The Callout website view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param calloutViewModel
     * @param highlight
     * @return view
     */
    private static View createWebsiteView(Context context, WebsiteCalloutViewModel calloutViewModel, boolean highlight) {
        // Uses the same HTML summary, justification and third-row prefix as the website result
        // builder. Only the initials color is random here.
        final View view = createView(context);

        title.checkAndSetText(calloutViewModel.getTitle());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        String desc = calloutViewModel.getSummary();
        if (desc != null && !desc.isEmpty()) {
            subTitle.setText(Html.fromHtml(desc));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                subTitle.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
            subTitle.setMaxLines(2);
            secondRowLayout.setVisibility(View.VISIBLE);
        } else {
            secondRowLayout.setVisibility(View.GONE);
        }

        image.setVisibility(View.GONE);
        textImage.setVisibility(View.VISIBLE);


        textImage.setTextColor(ZOSUtil.getRandomColor(new SecureRandom().nextInt(100)));
        textImage.setText(ZOSUtil.getImageText(calloutViewModel.getResultServiceName()));

        thirdRowLayout.setVisibility(View.VISIBLE);
        thirdRowFirstText.setText(R.string.searchsdk_website_results_service_name_prefix);
        thirdRowFirstText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        thirdRowFirstText.applyBoldCustomFont(context);

        thirdRowSecondText.setText(calloutViewModel.getResultServiceName());
        thirdRowSecondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        highLightTitle(calloutViewModel.getTitle());

        return view;
    }


    /**
     * this view is inflated inside the contact callout view, and set up to perform action related to the contact view
     *
     * @param context
     * @param contactsResult
     * @param highlightRequired
     */
    private static View createContactView(final Context context, final ContactTypeCalloutViewModel contactsResult, boolean highlightRequired) {
        // Built on the mini preview layout, which carries call, mail and chat buttons. Each button
        // is made visible only for a non-null value and otherwise keeps its XML visibility. The
        // title here is always bold.
        final View view = createContactsView(context);
        title.checkAndSetText(contactsResult.getFullName());
        title.applyBoldCustomFont(context);
        subTitle.setText(contactsResult.getEmail());
        image.setImageResource(R.drawable.searchsdk_user_image);
        GlideImageLoader.loadCircularImage((contactsResult.getPhoto()), image, context);
        if (contactsResult.getZuid() != null)
            startChat.setVisibility(View.VISIBLE);
        if (contactsResult.getEmail() != null)
            startMail.setVisibility(View.VISIBLE);
        if (contactsResult.getMobile() != null)
            startCall.setVisibility(View.VISIBLE);


        // Listeners are attached even to buttons left hidden. Each reads the captured model when
        // tapped.
        startChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeepLinkingUtil.openChatForZUID(context, view, contactsResult.getZuid());

            }
        });

        // Tapping the email text opens the same send-mail intent as the mail button, with the
        // email and full name and the last two arguments null.
        subTitle.setOnClickListener(view1 -> IntentActionHandler.startSendMailIntent(context, contactsResult.getEmail(), contactsResult.getFullName(), null, null));

        startMail.setOnClickListener(view1 -> IntentActionHandler.startSendMailIntent(context, contactsResult.getEmail(), contactsResult.getFullName(), null, null));

        // The call action casts context to Activity, so this view must be built with an Activity
        // context or the cast fails when the button is tapped.
        startCall.setOnClickListener(view12 -> IntentActionHandler.startCallIntent(context, (Activity) context, contactsResult.getMobile()));

        return view;
    }

    /**
     * this view is inflated inside the people callout, and set up to perform action related to the people callout view.
     *
     * @param context
     * @param peopleResult
     * @param highlightRequired
     */
    private static View createPeopleView(final Context context, final ContactTypeCalloutViewModel peopleResult, boolean highlightRequired) {
        // Uses the people mini preview layout. Its department, id, extension and location rows
        // stay in their XML state unless the model has a non-empty value for them.
        final View view = createPeopleView(context);
        contactInfoMap = new LinkedHashMap<>();

        title.checkAndSetText(peopleResult.getFullName());
        title.applyBoldCustomFont(context);
        if (highlightRequired) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        subTitle.setText(peopleResult.getEmail());
        subTitle.setOnClickListener(view1 -> {
            IntentActionHandler.startSendMailIntent(context, peopleResult.getEmail(), peopleResult.getFullName(), null, null);
        });

        image.setImageResource(R.drawable.searchsdk_user_image);

        GlideImageLoader.loadCircularImage((peopleResult.getPhoto()), image, context);


        // A non-empty department fills the third row and shows its icon. Otherwise the third row
        // is left as inflated.
        if (peopleResult.getDeptNme() != null && !peopleResult.getDeptNme().isEmpty()) {
            thirdRowLayout.setVisibility(View.VISIBLE);
            thirdRowIcon.setVisibility(View.VISIBLE);
            thirdRowIcon.setImageResource(R.drawable.searchsdk_department);
            thirdRowFirstText.setText(peopleResult.getDeptNme());

        }
        // Key labels come from string resources and values from the model. Each row is revealed
        // only when its value is non-null and non-empty.
        if (peopleResult.getEmpID() != null && !peopleResult.getEmpID().isEmpty()) {
            employeeIdLayout.setVisibility(View.VISIBLE);
            employeeIdKey.setText(context.getString(R.string.searchsdk_callout_people_employee_id));
            employeeIdValue.setText(peopleResult.getEmpID());
        }

        // The extension and location rows also reveal their own separator lines, lineSeperator1
        // and lineSeperator2 respectively.
        if (peopleResult.getExtn() != null && !peopleResult.getExtn().isEmpty()) {
            extentionLayout.setVisibility(View.VISIBLE);
            lineSeperator1.setVisibility(View.VISIBLE);
            extensionKey.setText(context.getString(R.string.searchsdk_callout_people_extension));
            extensionValue.setText(peopleResult.getExtn());

        }

        if (peopleResult.getLocation() != null && !peopleResult.getLocation().isEmpty()) {
            locationLayout.setVisibility(View.VISIBLE);
            lineSeperator2.setVisibility(View.VISIBLE);
            locationKey.setText(context.getString(R.string.searchsdk_callout_people_seat_location));
            locationValue.setText(peopleResult.getLocation());
        }

        highLightTitle(peopleResult.getFullName());

        return view;
    }


    /**
     * The Gmail callout view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param gmailCallOutViewModel
     * @param highlight
     * @return view
     */
    private static View createGmailView(Context context, GMailCallOutViewModel gmailCallOutViewModel, Boolean highlight) {
        // getLabelsList must not return null here because isEmpty is called on it directly.
        // Otherwise the read-state and label rules match the label-aware result builder.
        final View view = createView(context);

        title.checkAndSetText(gmailCallOutViewModel.getSubject());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        subTitle.setText(gmailCallOutViewModel.getSenderName());
        time.setText(gmailCallOutViewModel.getTime());
        if (!gmailCallOutViewModel.isMailRead()) {
            image.setImageResource(R.drawable.searchsdk_mail_unread);
            image.setColorFilter(context.getResources().getColor(ColorUtil.getAppColor()));
            title.applyBoldCustomFont(context);
        } else {
            image.setImageResource(R.drawable.searchsdk_mail_read);
            image.setColorFilter(Color.parseColor("#ADADAD"));
            title.applyRegularCustomFont(context);
        }


        if (!gmailCallOutViewModel.getLabelsList().isEmpty()) {
            time.setVisibility(View.GONE);
            labelTime.setText(gmailCallOutViewModel.getTime());
            labelLayout.setVisibility(View.VISIBLE);
            labelImage.setVisibility(View.VISIBLE);
            labelTextLayout.removeAllViews();
            int labelViewSize = (int) UnitUtils.getWidthInDP(context) / 125;

            // Math.min gives the same clamp as the if in the result builder. For example, a 360 dp
            // screen with 1 label gives 1.
            labelViewSize = Math.min(gmailCallOutViewModel.getLabelsList().size(), labelViewSize);

            for (int i = 0; i < labelViewSize; i++) {
                LayoutInflater mInflaterLabel = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                final View labelView = mInflaterLabel.inflate(R.layout.searchsdk_gmail_label_item, null);
                TextView labelName = labelView.findViewById(R.id.label_name);
                labelName.setText(gmailCallOutViewModel.getLabelsList().get(i).getLabelName());
                labelTextLayout.addView(labelView);

            }

            if (labelViewSize < gmailCallOutViewModel.getLabelsList().size()) {
                moreLabel.setVisibility(View.VISIBLE);
                moreLabel.setText("+" + String.valueOf(gmailCallOutViewModel.getLabelsList().size() - labelViewSize));
            } else {
                moreLabel.setVisibility(View.GONE);
            }

        } else {
            time.setText(gmailCallOutViewModel.getTime());
            labelLayout.setVisibility(View.GONE);
            labelImage.setVisibility(View.GONE);
        }


        highLightTitle(gmailCallOutViewModel.getSubject());

        return view;
    }

    /**
     * This view is inlated method for the connect callout view, it added the view to inflate and set values to UI components
     *
     * @param connectCalloutViewModel
     * @param highlightText
     */
    private static View createConnectView(Context context, ConnectCalloutViewModel connectCalloutViewModel, boolean highlightText) {
        // The attachment icon shows for any non-null attachments object, even an empty one.
        final View view = createView(context);
        title.checkAndSetText(connectCalloutViewModel.getTitle());
        if (highlightText) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }


        title2.setVisibility(View.VISIBLE);
        if (connectCalloutViewModel.getConnectType() == ConnectResult.PostType.FORUMS) {
            title2.setText(R.string.searchsdk_filter_connect_search_in_forums);
        } else {
            title2.setText(R.string.searchsdk_filter_connect_search_in_feeds);
        }
        subTitle.setText(connectCalloutViewModel.getAuthor());
        time.setText(connectCalloutViewModel.getTime());

        if (connectCalloutViewModel.getAttachments() != null) {
            attachmentIcon.setVisibility(View.VISIBLE);
        } else {
            attachmentIcon.setVisibility(View.GONE);
        }

        image.setImageResource(R.drawable.searchsdk_user_image);
        GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(String.valueOf(connectCalloutViewModel.getZuid())), image, context);

        highLightTitle(connectCalloutViewModel.getTitle());
        return view;
    }


    /**
     * The Callout Mail view view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param multiLine
     * @param mailCalloutViewModel
     * @return view
     */
    public static View createMailView(Context context, MailCalloutViewModel mailCalloutViewModel, boolean multiLine) {
        // This builder is public and can be called directly, and it releases the widget fields
        // itself before returning. When the dispatcher reaches it, the entry point's release runs
        // again and only re-nulls fields that are already null.
        final View view = createView(context);

        title.setText(mailCalloutViewModel.getSubject(), R.string.searchsdk_search_results_mail_no_subject);
        if (multiLine) {
            title.setMaxLines(3);
            view.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_results_background_color));
        } else {
            title.setMaxLines(1);
        }
        subTitle.setText(mailCalloutViewModel.getSenderName());

        time.setText(mailCalloutViewModel.getTime());
        title2.setText(mailCalloutViewModel.getFolderName());
        // Any non-null attachment object shows the icon. This builder sets no flag icon.
        if (mailCalloutViewModel.getMailAttachments() != null) {
            attachmentIcon.setVisibility(View.VISIBLE);
        } else {
            attachmentIcon.setVisibility(View.GONE);
        }
        if (mailCalloutViewModel.isMailUnread()) {
            image.setImageResource(R.drawable.searchsdk_mail_unread);
            title.applyBoldCustomFont(context);
        } else {
            image.setImageResource(R.drawable.searchsdk_mail_read);
            title.applyRegularCustomFont(context);
        }

        highLightTitle(mailCalloutViewModel.getSubject());

        return releaseViews(view);
    }



    /**
     * The Callout Evernote view view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param everNoteCalloutViewModel
     * @param highlight
     * @return view
     */
    private static View createEverNoteView(Context context, EverNoteCalloutViewModel everNoteCalloutViewModel, Boolean highlight) {
        // Always shows black initials of the note name in place of an image, with the author as
        // subtitle and the created date as time.
        final View view = createView(context);

        title.checkAndSetText(everNoteCalloutViewModel.getName());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        subTitle.setText(everNoteCalloutViewModel.getAuthor());
        time.setText(everNoteCalloutViewModel.getCreatedDate());

        image.setVisibility(View.GONE);
        textImage.setVisibility(View.VISIBLE);
        textImage.setTextColor(Color.BLACK);
        textImage.setText(ZOSUtil.getImageText(everNoteCalloutViewModel.getName()));


        highLightTitle(everNoteCalloutViewModel.getName());

        return view;
    }


    /**
     * The Callout CloudAppFile view view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param multiLine
     * @param cloudAppResultViewModel
     * @param serviceName
     * @return view
     */
    private static View createCloudAppFileResultView(Context context, FileTypeCalloutViewModel cloudAppResultViewModel, boolean multiLine, String serviceName) {
        // Same branching as the storage result builder. For the compared key it reads the path
        // through getPath, and the time only when it is non-null.
        final View view = createView(context);

        title.checkAndSetText(cloudAppResultViewModel.getTitle());
        if (multiLine) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        if (!serviceName.equals("dropbox")) {
            subTitle.setText(cloudAppResultViewModel.getFileOwner());
            time.setText(cloudAppResultViewModel.getLastModifiedTime());
        } else {
            subTitle.setText(cloudAppResultViewModel.getPath());
            if (cloudAppResultViewModel.gettime() != null)
                time.setText(cloudAppResultViewModel.gettime());
        }

        int imagePref = FileTypeResultViewModel.getImageDrawable(cloudAppResultViewModel.getFileTypeForIcon());
        if (imagePref != -1)
            image.setImageResource(imagePref);
        highLightTitle(cloudAppResultViewModel.getTitle());

        return view;
    }

    /**
     * The Callout Work Drive view view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param multiLine
     * @param workDriveCalloutViewModel
     * @return view
     */
    private static View createWorkDriveView(Context context, FileTypeCalloutViewModel workDriveCalloutViewModel, boolean multiLine) {
        // Shows the owner, the last-modified time and, when getImageDrawable returns something
        // other than -1, a type icon.
        final View view = createView(context);
        title.checkAndSetText(workDriveCalloutViewModel.getTitle());
        if (multiLine) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        subTitle.setText(workDriveCalloutViewModel.getFileOwner());
        time.setText(workDriveCalloutViewModel.getLastModifiedTime());
        int imagePref = FileTypeResultViewModel.getImageDrawable(workDriveCalloutViewModel.getFileTypeForIcon());
        if (imagePref != -1)
            image.setImageResource(imagePref);
        highLightTitle(workDriveCalloutViewModel.getTitle());
        return view;
    }

    /**
     * The Callout notebook view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param calloutViewModel
     * @param highlight
     * @return view
     */
    private static View createNotebookView(Context context, NoteBookCalloutViewModel calloutViewModel, boolean highlight) {
        // Produces the same two notebook row shapes, for module ids "1" and "2", as the notebook
        // result builder, read from the callout model.
        final View view = createView(context);

        title.checkAndSetText(calloutViewModel.getTitle());
        if (highlight) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        if (calloutViewModel.getNotebookModuleId().equals("1")) {
            resultType.setVisibility(View.GONE);
            time.setText(calloutViewModel.getModifiedTime());
            subTitle.setMaxLines(1);
            subTitle.setText(calloutViewModel.getCreatorName());
            title2.setVisibility(View.GONE);
            textImage.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            subTitle.setText(calloutViewModel.getCreatorName());
            thirdRowLayout.setVisibility(View.GONE);
            if (!calloutViewModel.isLocked()) {
                GlideImageLoader.loadCircularImage(calloutViewModel.getCoverImageURL(), image, context);
            } else {
                image.setBackground(context.getResources().getDrawable(R.drawable.searchsdk_nb_image_bg));
                image.setImageResource(R.drawable.searchsdk_notebook_locked_note);
                GradientDrawable bgShape = (GradientDrawable) image.getBackground();
                bgShape.setColor(Color.WHITE);
            }

        } else if (calloutViewModel.getNotebookModuleId().equals("2")) {

            thirdRowLayout.setVisibility(View.VISIBLE);
            time.setVisibility(View.GONE);
            resultType.setText(calloutViewModel.getModifiedTime());
            resultType.setVisibility(View.VISIBLE);

            if (calloutViewModel.getType() != 0) {
                title2.setText(calloutViewModel.getType());
                title2.setVisibility(View.VISIBLE);
            }

            if (!calloutViewModel.isLocked()) {
                image.setVisibility(View.GONE);
                textImage.setVisibility(View.VISIBLE);
                textImage.setTextColor(Color.BLACK);
                textImage.setText(ZOSUtil.getImageText(calloutViewModel.getTitle()));
                textImage.setBackground(context.getResources().getDrawable(R.drawable.searchsdk_nb_image_bg));
                GradientDrawable bgShape = (GradientDrawable) textImage.getBackground();
                bgShape.setColor(Color.parseColor(calloutViewModel.getNotesColor()));

                // Non-breaking spaces become ordinary spaces so trim() can drop them. A "&nbsp;"
                // description therefore counts as empty.
                String notebokDesc = Html.fromHtml(calloutViewModel.getDescription()).toString().replace('\u00A0', ' ');
                if (!notebokDesc.trim().isEmpty()) {
                    subTitle.setVisibility(View.VISIBLE);
                    subTitle.setText(notebokDesc.trim());
                    subTitle.setMaxLines(2);
                } else {
                    subTitle.setVisibility(View.GONE);
                }
            } else {
                subTitle.setText(calloutViewModel.getCreatorName());
                textImage.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                image.setBackground(context.getResources().getDrawable(R.drawable.searchsdk_nb_image_bg));
                GradientDrawable bgShape = (GradientDrawable) image.getBackground();
                bgShape.setColor(Color.parseColor(calloutViewModel.getNotesColor()));
                image.setImageResource(R.drawable.searchsdk_notebook_locked_note);
            }
            if (!calloutViewModel.geNoteBookName().isEmpty()) {
                thirdRowFirstText.setText(R.string.searchsdk_callout_connect_posted_in);
                thirdRowSecondText.setText(calloutViewModel.geNoteBookName());
            }
        }

        highLightTitle(calloutViewModel.getTitle());

        return view;
    }

    /**
     * Inflates the common row layout with no parent and binds the widget fields to it. Every
     * builder on this layout must call it before touching any field.
     */
    private static View createView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // A null root means the returned view has no layout params until a parent, or a builder,
        // assigns them.
        View view = mInflater.inflate(R.layout.searchsdk_common_adapter, null);
        return createView(view);
    }

    /**
     * Inflates the projects layout, used by the project and the ticket/user builders for its
     * status, counter and result-type widgets.
     */
    private static View createProjectsView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        final View view = mInflater.inflate(R.layout.searchsdk_project_adapter, null);
        return createView(view);
    }

    /**
     * Inflates the calendar callout layout, which carries the attendee strip, the recurrence row
     * and the status chip.
     */
    private static View createCalendarView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        final View view = mInflater.inflate(R.layout.searchsdk_mini_preview_calendar, null);
        return createView(view);
    }

    /**
     * Inflates the people callout layout, which has the employee id, extension and location rows
     * with their separators.
     */
    private static View createPeopleView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        final View view = mInflater.inflate(R.layout.searchsdk_minipreview_people, null);
        return createView(view);
    }

    /**
     * Inflates the mini preview layout, which holds the call, mail and chat buttons used by the
     * contact callout.
     */
    private static View createContactsView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        final View view = mInflater.inflate(R.layout.searchsdk_mini_preview_layout, null);
        return createView(view);
    }


    /**
     * Binds every widget field to this view with findViewById. An id the layout lacks sets its
     * field to null, so a field is usable only in builders whose layout defines it.
     * setClickable(true) makes the root itself clickable.
     */
    private static View createView(View view) {
        view.setClickable(true);
        title = view.findViewById(R.id.title);
        title2 = view.findViewById(R.id.foldername);
        subTitle = view.findViewById(R.id.subtitle);
        subTitleCount = view.findViewById(R.id.number);
        thirdRowFirstText = view.findViewById(R.id.subtitle2);
        // Some ids are written with the full R class name, which is the same R imported at the top
        // of the file.
        thirdRowSecondText = view.findViewById(com.zoho.searchsdk.R.id.subtitle2_extn);
        thirdRowThirdText = view.findViewById(com.zoho.searchsdk.R.id.subtitle3);
        thirdRowLayout = view.findViewById(com.zoho.searchsdk.R.id.third_row_layout);
        secondRowLayout = view.findViewById(R.id.subtitle_layout);
        time = view.findViewById(com.zoho.searchsdk.R.id.time);
        image = view.findViewById(R.id.image);
        textImage = view.findViewById(R.id.text_image);
        dateTextImage = view.findViewById(R.id.date_text_image);
        attachmentIcon = view.findViewById(R.id.attachment);

        resultType = view.findViewById(com.zoho.searchsdk.R.id.result_type);
        secondRowIcon = view.findViewById(R.id.compound_drawable_2);
        thirdRowIcon = view.findViewById(R.id.compound_drawable_3);
        secondRowStatusIcon = view.findViewById(R.id.second_row_status_icon);
        flagIcon = view.findViewById(R.id.icon_flag);
        detailLayout = view.findViewById(R.id.detail_layout);
        startCall = view.findViewById(R.id.call);
        startMail = view.findViewById(R.id.mail);
        startChat = view.findViewById(R.id.cliq);
        attendeesLayout = view.findViewById(R.id.attendees_layout);
        attendeeParentLayout = view.findViewById(R.id.attendee_parent_layout);
        moreAttendeeIcon = view.findViewById(R.id.more_attendee_image);
        recurrenceImage = view.findViewById(R.id.recurrence);
        eventStatus = view.findViewById(R.id.eventStatus);
        calendarstatusIcon = view.findViewById(R.id.status_icon);
        calendarstatusLayout = view.findViewById(R.id.eventStatusLayout);
        labelLayout = view.findViewById(R.id.label_layout);
        labelTextLayout = view.findViewById(R.id.label_text_layout);
        labelImage = view.findViewById(R.id.label_image);
        moreLabel = view.findViewById(R.id.more_label);
        labelTime = view.findViewById(R.id.label_time);
        recurrenceText = view.findViewById(R.id.recurrence_text);
        recurrenceLayout = view.findViewById(R.id.recurrence_layout);
        employeeIdLayout = view.findViewById(R.id.emp_id_layout);
        extentionLayout = view.findViewById(R.id.extension_layout);
        locationLayout = view.findViewById(R.id.location_layout);
        employeeIdKey = view.findViewById(R.id.empIdkey);
        employeeIdValue = view.findViewById(R.id.empIdvalue);
        extensionKey = view.findViewById(R.id.extension_key);
        extensionValue = view.findViewById(R.id.extension_value);
        locationKey = view.findViewById(R.id.location_key);
        locationValue = view.findViewById(R.id.location_value);
        lineSeperator1 = view.findViewById(R.id.line_separator1);
        lineSeperator2 = view.findViewById(R.id.line_seperator2);
        return view;
    }


    /**
     * Returns true only for a non-null, non-empty string, so a string of spaces counts as
     * non-empty.
     */
    private static boolean isNotEmpty(String value) {
        if (value != null && !value.isEmpty())
            return true;
        return false;
    }

    /**
     * Nulls every widget field and returns the view unchanged, so callers can wrap a builder call
     * with it. The inflated view keeps its widgets; only the static references are dropped.
     */
    private static View releaseViews(View view) {
        // Chained null assignment needs each chain to share one type. The fields are therefore
        // grouped into ZOSTextView, ImageView, RelativeLayout, LinearLayout, TextView and View
        // chains.
        title = title2 = time = subTitle = subTitleCount = textImage = dateTextImage = null;
        thirdRowFirstText = thirdRowSecondText = thirdRowThirdText = resultType = null;
        moreAttendeeIcon = eventStatus = recurrenceText = null;
        image = attachmentIcon = secondRowIcon = thirdRowIcon = secondRowStatusIcon = flagIcon = null;
        startCall = startChat = startMail = recurrenceImage = calendarstatusIcon = labelImage = null;
        secondRowLayout = thirdRowLayout = labelLayout = null;
        detailLayout = attendeesLayout = attendeeParentLayout = calendarstatusLayout = labelTextLayout = null;
        recurrenceLayout = employeeIdLayout = extentionLayout = locationLayout = null;
        moreLabel = labelTime = employeeIdKey = employeeIdValue = null;
        extensionKey = extensionValue = locationKey = locationValue = null;
        lineSeperator1 = lineSeperator2 = null;
        return view;
    }

    /**
     * Fills the attendee strip of the calendar callout. It uses the static attendee fields, so it
     * must run inside that build before releaseViews, and the list must not be null.
     */
    private static void showAttendees(final List<EventAttendeeData> list, final Context context) {

        attendeeParentLayout.removeAllViews();
        attendeesLayout.setVisibility(View.VISIBLE);
        // Example: a screen 360 dp wide gives 360 / 75 = 4. The loop calls addAttendeeIcon for
        // indices 0 to 4 and stops once i exceeds 4.
        int numberOfAttendees = (int) UnitUtils.getWidthInDP(context) / 75;
        for (int i = 0; i < list.size(); i++) {
            if (i > numberOfAttendees)
                break;
            addAttendeeIcon(list, i, context);
        }
        // Click handlers are wired after the loop because they are attached to the children that
        // now exist in attendeeParentLayout.
        showAttendeeInfoDialog(list, context);
    }

    /**
     * Handles one index. Below the limit it adds an icon. At the limit index it either adds the
     * final icon, when that attendee is the last one, or shows a "+N" counter instead.
     */
    private static void addAttendeeIcon(final List<EventAttendeeData> list, final int i, final Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        final View newView = mInflater.inflate(R.layout.searchsdk_calendar_attendee_icon_layout, null);

        ImageView attendeeImage = newView.findViewById(R.id.attendee1_image);
        ImageView attendeeStatus = newView.findViewById(R.id.status);
        // The limit is recomputed with the same formula as showAttendees, so both methods agree on
        // it.
        int numberOfAttendees = (int) UnitUtils.getWidthInDP(context) / 75;
        // && binds tighter than ||. With limit 4, 5 attendees show 5 icons and no counter. 7
        // attendees show icons 0 to 3 and "+3", since 7 - 4 = 3 attendees are left without an
        // icon.
        if (i < numberOfAttendees || i == numberOfAttendees && list.size() == (numberOfAttendees + 1)) {
            // Group attendees get the group drawable, and their status marker is INVISIBLE, so it
            // still takes its space.
            if (list.get(i).isGrpAttendee()) {
                attendeeImage.setImageResource(R.drawable.searchsdk_calendar_attendees);
                attendeeStatus.setVisibility(View.INVISIBLE);
            } else {
                GlideImageLoader.loadCircularImage((URLGenerators.getContactsImageURL(String.valueOf(list.get(i).getZuid()))), attendeeImage, context);
                attendeeStatus.setImageDrawable(context.getDrawable(ImageUtils.loadRequestStatus(list.get(i).getInvitationStatus())));
                // Invitation status 4 additionally tints the status icon with the
                // searchsdk_calendar_event_host_icon color.
                if (list.get(i).getInvitationStatus() == 4) {
                    attendeeStatus.setColorFilter(context.getColor(R.color.searchsdk_calendar_event_host_icon));
                }
            }
            attendeeParentLayout.addView(newView);
            attendeeParentLayout.setVisibility(View.VISIBLE);
        }
        // Each call resets the counter's visibility, so the last call decides. With fewer than
        // limit + 1 attendees, that last call hides it.
        if (i == numberOfAttendees && list.size() > (numberOfAttendees + 1)) {
            moreAttendeeIcon.setVisibility(View.VISIBLE);
            moreAttendeeIcon.setText("+" + (list.size() - (numberOfAttendees)));
        } else {
            moreAttendeeIcon.setVisibility(View.GONE);
        }

        // The listener is reattached on every call, and every copy captures the same list. On
        // click, context is cast to ViewModelStoreOwner and AppCompatActivity, so an
        // AppCompatActivity context is required. The list is stored in the activity-scoped model
        // before the dialog is shown.
        moreAttendeeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CalendarCallOutFragment.ExistingAttendeesViewModel model = new ViewModelProvider((ViewModelStoreOwner) context).get(CalendarCallOutFragment.ExistingAttendeesViewModel.class);
                model.setEventAttendeeDataList(list);
                ExistingAttendeesListDialog dialog = new ExistingAttendeesListDialog();
                dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "test");
            }
        });
    }

    /**
     * Children of attendeeParentLayout were added in list order from index 0 with no gaps, so
     * child i belongs to list item i.
     */
    private static void showAttendeeInfoDialog(final List<EventAttendeeData> list, final Context context) {

        for (int i = 0; i < attendeeParentLayout.getChildCount(); i++) {
            EventAttendeeData eventAttendeeData = new EventAttendeeData();
            // This attendee's actions are built once, when the icon is wired, not at click time.
            List cliqActionList = new ArrayList<>();
            // A mail action is added for a valid email and a chat action for a zuid that passes
            // isValidZUIDForCliqAction. Either, both or neither may be present.
            if (DataUtil.isValid(list.get(i).getEmail()))
                cliqActionList.add(ResultActionUtil.SEND_MAIL);
            String zuid = String.valueOf(list.get(i).getZuid());
            if (ZOSUtil.isValidZUIDForCliqAction(zuid))
                cliqActionList.add(ResultActionUtil.getStartChatUsingZohoCliq(zuid));
            final int finalI = i;
            eventAttendeeData = list.get(finalI);
            attendeeParentLayout.getChildAt(finalI).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity-scoped model receives the attendee, the actions and the tapped
                    // view before the dialog is shown.
                    CalendarCallOutFragment.CalendarAttendeesInfoViewModel model = new ViewModelProvider((ViewModelStoreOwner) context).get(CalendarCallOutFragment.CalendarAttendeesInfoViewModel.class);
                    model.setEventAttendeeData(list.get(finalI));
                    model.setResultActionObjectList(cliqActionList);
                    model.setView(view);
                    CalendarAttendeeInfoDialog dialog = new CalendarAttendeeInfoDialog();
                    dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "test");
                }
            });

        }
    }

    /**
     * The Callout calendar view provide the main view and secondary view, here depending upon it module it show the specfic UI and action components.
     *
     * @param context
     * @param calloutViewModel
     * @param isFutureEndTime
     */

    private static View createCalendarView(final Context context, final CalendarCalloutViewModel calloutViewModel, final boolean isFutureEndTime) {
        // Builds the calendar callout on its own layout: a bold title, the date range, recurrence
        // text, the attendee strip and a status chip colored from the event color. The dispatcher
        // passes its highlight flag as the third parameter, and it only sets the title's line
        // limit.
        final View view = createCalendarView(context);

        title.checkAndSetText(calloutViewModel.getTitle());
        title.applyBoldCustomFont(context);
        if (isFutureEndTime) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        // title2 receives the calendar name but stays hidden.
        title2.setVisibility(View.GONE);
        title2.setText(calloutViewModel.getCalendarServiceName());

        String startTime = calloutViewModel.getStartTimeMMDDYYY();
        String endTime = calloutViewModel.getEndTimeMMDDYY();
        // No date text is set at all when either time is null.
        if (startTime != null && endTime != null) {


            // When start and end dates differ, the start goes to the time slot and the end to the
            // third row. On the same date, the subtitle gets the date, then the start time, " -"
            // and the end time appended with no added space, and the third row is hidden.
            if (!CalendarCallOutFragment.getStartOrEndDate(startTime).equals(CalendarCallOutFragment.getStartOrEndDate(endTime))) {

                time.setText(CalendarCallOutFragment.getStartOrEndDate(startTime) + " " + CalendarCallOutFragment.getStartOrEndTime(startTime));
                thirdRowLayout.setVisibility(View.VISIBLE);
                thirdRowSecondText.setText(CalendarCallOutFragment.getStartOrEndDate(endTime) + " " + CalendarCallOutFragment.getStartOrEndTime(endTime));

            } else {
                StringBuilder dateTime = new StringBuilder();
                dateTime.append(CalendarCallOutFragment.getStartOrEndDate(startTime));
                // An empty start time leaves only the date in the subtitle.
                if (!(CalendarCallOutFragment.getStartOrEndTime(startTime).isEmpty())) {
                    dateTime.append(CalendarCallOutFragment.getStartOrEndTime(startTime));
                    dateTime.append(" -");
                    dateTime.append(CalendarCallOutFragment.getStartOrEndTime(endTime));
                }

                subTitle.setText(dateTime.toString());
                subTitle.setTextColor(context.getColor(R.color.searchsdk_text_medium_color));
                thirdRowLayout.setVisibility(View.GONE);
            }
        }
        // A non-empty recurrence rule becomes readable text through RecurrenceDateUtill with
        // strings from StringsUtil. Otherwise the recurrence row is hidden.
        if (calloutViewModel.getRecurenceRule() != null && !calloutViewModel.getRecurenceRule().isEmpty()) {
            recurrenceLayout.setVisibility(View.VISIBLE);
            RecurrenceDateUtill recurrenceUtill = new RecurrenceDateUtill(calloutViewModel.getRecurenceRule());
            StringsUtil stringUtill = new StringsUtil(context);
            recurrenceText.setVisibility(View.VISIBLE);
            recurrenceText.setText(recurrenceUtill.getDescription(stringUtill));
        } else {
            recurrenceLayout.setVisibility(View.GONE);
        }
        // Must run before the release step because it reads attendee fields. getEventAttendeesList
        // must not return null.
        showAttendees(calloutViewModel.getEventAttendeesList(), context);
        highLightTitle(calloutViewModel.getTitle());
        // The chip shows the display start time. Text and icon use getTextColor of the event
        // color, and the chip and icon backgrounds use getBackgroundColor of that same color.
        eventStatus.setText(calloutViewModel.getDisplayStartTime());
        eventStatus.setTextColor(calloutViewModel.getTextColor(calloutViewModel.getColor()));
        // The label drawable is set first because setBackgroundTintList tints whatever background
        // is current.
        calendarstatusLayout.setBackground(context.getDrawable(R.drawable.searchsdk_calendar_event_label));
        calendarstatusLayout.setBackgroundTintList(ColorStateList.valueOf(calloutViewModel.getBackgroundColor(calloutViewModel.getColor())));
        calendarstatusIcon.setBackgroundTintList(ColorStateList.valueOf(calloutViewModel.getBackgroundColor(calloutViewModel.getColor())));
        calendarstatusIcon.setColorFilter(calloutViewModel.getTextColor(calloutViewModel.getColor()));


        return view;
    }

    /**
     * This view is inlated method for the campaign callout view, it added the view to inflate and set values to UI components.
     *
     * @param campaignCalloutViewModel
     * @param multiLine
     */
    private static View createCampaignView(Context context, String type, CampaignsCalloutViewModel campaignCalloutViewModel, boolean multiLine) {
        // Campaign type "1", "2" or "3" chooses the icon, as in the campaign result builder. Other
        // values keep the default image.
        final View view = createView(context);


        title.checkAndSetText(campaignCalloutViewModel.getTitle());
        if (multiLine) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }
        subTitle.setText(campaignCalloutViewModel.getSubtitle());
        time.setText(campaignCalloutViewModel.getTime());
        switch (type) {
            case "1":
                image.setImageResource(R.drawable.searchsdk_campaigns_campaignicon);
                break;
            case "2":
                image.setImageResource(R.drawable.searchsdk_campaigns_contacts);
                break;
            case "3":
                image.setImageResource(R.drawable.searchsdk_campaigns_list);
                break;
        }
        highLightTitle(campaignCalloutViewModel.getTitle());

        return view;
    }

    /**
     * Highlights the query in the static title field, so it must be called after createView and
     * before releaseViews. With no stored query object, the title is left as the builder set it.
     */
    private static void highLightTitle(String text) {
        SearchQueryObject searchQueryObject = SearchResultsHolder.getInstance().getSearchQueryObject();
        if (searchQueryObject != null) {
            // Highlighter receives the given text, the current query string and the bound title
            // widget.
            Highlighter.highlightSearchResults(text, searchQueryObject.getQuery(), title);

        }
    }

}
