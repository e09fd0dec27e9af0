/*
 * Turns the JSON body of a widgetdata reply into a WidgetDataResponse by handing the reply's
 * widget object to ServiceInfoParser. parse first gathers each service's data object along with
 * the service list and map, then copies them onto the response, dropping workdrive unless its
 * edition qualifies, and sets four feature flags last. It never throws JSONException: a failure is
 * reported as non-fatal, and the response is returned with whatever had been set before the
 * failure.
 */
package app.widgetdata;

import com.zoho.search.android.client.analytics.NonFatalExceptionReporter;
import com.zoho.search.android.client.model.widgetdata.Evernote.EverNoteWidgetData;
import com.zoho.search.android.client.model.widgetdata.OneDrive.OneDriveWidgetData;
import com.zoho.search.android.client.model.widgetdata.books.BooksWidgetData;
import com.zoho.search.android.client.model.widgetdata.box.BoxWidgetData;
import com.zoho.search.android.client.model.widgetdata.calendar.CalendarWidgetData;
import com.zoho.search.android.client.model.widgetdata.connect.ConnectWidgetData;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorWidgetData;
import com.zoho.search.android.client.model.widgetdata.crm.CRMWidgetData;
import com.zoho.search.android.client.model.widgetdata.desk.DeskWidgetData;
import com.zoho.search.android.client.model.widgetdata.dropbox.DropBoxWidgetData;
import com.zoho.search.android.client.model.widgetdata.gmail.GMailWidgetData;
import com.zoho.search.android.client.model.widgetdata.googledrive.GoogleDriveWidgetData;
import com.zoho.search.android.client.model.widgetdata.helppage.HelpPageWidgetData;
import com.zoho.search.android.client.model.widgetdata.mail.MailWidgetData;
import com.zoho.search.android.client.model.widgetdata.outlook.OutLookWidgetData;
import com.zoho.search.android.client.model.widgetdata.project.ProjectWidgetData;
import com.zoho.search.android.client.model.widgetdata.reports.ReportsWidgetData;
import com.zoho.search.android.client.model.widgetdata.wiki.WikiWidgetData;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveWidgetData;
import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskWidgetData;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract with only a static method, so it is used through parse and cannot be instantiated
 * directly.
 */
public abstract class WidgetDataResponseParser {

    public static WidgetDataResponse parse(JSONObject response) {
        WidgetDataResponse widgetDataResponse = new WidgetDataResponse();
        try {
            // getJSONObject throws JSONException when widget is missing or is not an object, which
            // leaves an empty response: null widget fields, a null list and map, and false flags.
            ServiceInfoParser serviceInfoParser = new ServiceInfoParser(response.getJSONObject("widget"));
            List allServices = serviceInfoParser.getAllServicesList();
            Map widgetMap = serviceInfoParser.getServiceInfoMap();
            // The map is stored before any widget getter runs, so it survives a later
            // JSONException, while the list and the widget fields do not.
            widgetDataResponse.setWidgetMap(widgetMap);

            MailWidgetData mail = serviceInfoParser.getMailWidgetData();
            DeskWidgetData desk = serviceInfoParser.getDeskWidgetData();
            ConnectWidgetData connect = serviceInfoParser.getConnectWidgetData();
            CRMWidgetData crm = serviceInfoParser.getCRMWidgetData();
            WikiWidgetData wiki = serviceInfoParser.getWikiWidgetData();
            ReportsWidgetData reports = serviceInfoParser.getReportsWidgetData();
            HelpPageWidgetData helpPage = serviceInfoParser.getHelpPageWidgetData();
            BooksWidgetData books = serviceInfoParser.getBooksWidgetData();
            BooksWidgetData booksSec = serviceInfoParser.getInvoiceWidgetData();
            BooksWidgetData booksTer = serviceInfoParser.getInventoryWidgetData();
            ConnectorWidgetData connector = serviceInfoParser.getConnectorWidgetData();
            WorkDriveWidgetData workDrive = serviceInfoParser.getWorkDriveWidgetData();
            CalendarWidgetData calendar = serviceInfoParser.getCalendarWidgetData();
            GoogleDriveWidgetData googleDrive = serviceInfoParser.getGoogleDriveWidgetData();
            BoxWidgetData box = serviceInfoParser.getBoxWidgetData();
            CRMWidgetData crmSecondary = serviceInfoParser.getBiginWidgetData();
            ProjectWidgetData project = serviceInfoParser.getProjectWidgetData();
            DropBoxWidgetData dropBox = serviceInfoParser.getDropBoxWidgetData();
            OneDriveWidgetData oneDrive = serviceInfoParser.getOneDriveWidgetData();
            OutLookWidgetData outlook = serviceInfoParser.getOutLookWidgetData();
            EverNoteWidgetData evernote = serviceInfoParser.getEverNoteWidgetData();
            GMailWidgetData gmail = serviceInfoParser.getGMailWidgetData();
            ZendeskWidgetData zendesk = serviceInfoParser.getZendeskWidgetData();

            // The setters run only after every getter above has succeeded, so the widget fields
            // end up either all set or all null.
            widgetDataResponse.setWidgetList(allServices);
            widgetDataResponse.setMail(mail);
            widgetDataResponse.setDesk(desk);
            widgetDataResponse.setConnect(connect);
            widgetDataResponse.setCrm(crm);
            widgetDataResponse.setWiki(wiki);
            widgetDataResponse.setReports(reports);
            widgetDataResponse.setHelpPage(helpPage);
            widgetDataResponse.setBooks(books);
            widgetDataResponse.setBooksSecondary(booksSec);
            widgetDataResponse.setBooksTertiary(booksTer);
            widgetDataResponse.setConnector(connector);
            // WorkDrive is kept only for team and enterprise editions
            if (workDrive != null && (workDrive.getEdition().equals("TEAM") || workDrive.getEdition().equals("ENTERPRISE"))) {
                widgetDataResponse.setWorkDrive(workDrive);
            } else {
                widgetMap.remove("workdrive");
                allServices.remove("workdrive");
            }

            widgetDataResponse.setCalendar(calendar);
            widgetDataResponse.setGoogleDrive(googleDrive);
            widgetDataResponse.setBox(box);
            widgetDataResponse.setCrmSecondary(crmSecondary);
            widgetDataResponse.setProject(project);
            widgetDataResponse.setOneDrive(oneDrive);
            widgetDataResponse.setOutlook(outlook);
            widgetDataResponse.setDropBox(dropBox);
            widgetDataResponse.setEvernote(evernote);
            widgetDataResponse.setGmail(gmail);
            widgetDataResponse.setZendesk(zendesk);

            // Each flag reads one ServiceInfoParser check in turn: sync from the dashboard check,
            // cache from the bot check, offline and debug from the two OFD checks. A JSONException
            // from one of them leaves the widget data in place and that flag and the later ones
            // false.
            boolean syncEnabled = serviceInfoParser.isDashboardEnabled();
            widgetDataResponse.setSyncEnabled(syncEnabled);

            boolean askZiaBotEnabled = serviceInfoParser.isAskZiaBotEnabled();
            widgetDataResponse.setCacheEnabled(askZiaBotEnabled);

            boolean offlineEnabled = serviceInfoParser.isOFDEnabled();
            widgetDataResponse.setOfflineEnabled(offlineEnabled);

            boolean debugEnabled = serviceInfoParser.isOFDSaveEnabled();
            widgetDataResponse.setDebugEnabled(debugEnabled);

        } catch (JSONException parsingExcep) {
            // The exception is reported and not rethrown, so WidgetDataClient still delivers this
            // response through onWidgetDataRequestCompleted as a success.
            parsingExcep.toString();
            NonFatalExceptionReporter.reportNonFatalWithMessage(parsingExcep, "on parsing widget data response");
        }
        // Never null; after a failure it is the partly filled object described above.
        return widgetDataResponse;
    }
}
