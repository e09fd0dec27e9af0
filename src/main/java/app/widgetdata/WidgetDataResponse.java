/*
 * Holds the result of a widget data call: a data object for each service, the full list and map of
 * services, four feature flags and, for actions other than widgetdata, a SearchData.
 * WidgetDataResponseParser fills the widget fields, list, map and flags from a widgetdata reply.
 * WidgetDataClient sets only serviceData on other actions, so on that path every widget field
 * stays null and every flag stays false. The timeout that WidgetDataClient sets is inherited from
 * LongSettingHolder. Getters return the stored objects themselves, so a change to a returned list
 * or map changes this response.
 */
package app.widgetdata;

import com.zoho.search.android.client.LongSettingHolder;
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

public class WidgetDataResponse extends LongSettingHolder {
    /**
     * The flags default to false and stay false when the parser stops before reaching them,
     * because it sets them last.
     */
    private boolean syncEnabled;
    private boolean cacheEnabled;
    /**
     * The parser sets syncEnabled from isDashboardEnabled, offlineEnabled from isOFDEnabled and
     * debugEnabled from isOFDSaveEnabled.
     */
    private boolean offlineEnabled;
    private boolean debugEnabled;
    /**
     * Service info keyed as ServiceInfoParser builds it; the workdrive key is removed unless the
     * workdrive widget's edition is TEAM or ENTERPRISE.
     */
    private Map widgetMap;
    /**
     * The services as ServiceInfoParser lists them, minus workdrive under the same edition rule as
     * widgetMap.
     */
    private List widgetList;
    /**
     * Set by WidgetDataClient only when the action is neither null nor widgetdata.
     */
    private SearchData serviceData;
    /**
     * If a JSONException comes from building ServiceInfoParser or from any widget getter, none of
     * the widget fields from here down is set and all of them stay null.
     */
    private MailWidgetData mail;
    private DeskWidgetData desk;
    private ConnectWidgetData connect;
    private CRMWidgetData crm;
    private WikiWidgetData wiki;
    private ReportsWidgetData reports;
    private HelpPageWidgetData helpPage;
    /**
     * books, booksSecondary and booksTertiary share one type but are filled from three separate
     * getters: the books, invoice and inventory ones.
     */
    private BooksWidgetData books;
    private BooksWidgetData booksSecondary;
    private BooksWidgetData booksTertiary;
    private ConnectorWidgetData connector;
    /**
     * Set only for the TEAM or ENTERPRISE edition; otherwise it stays null even when the reply
     * contained it.
     */
    private WorkDriveWidgetData workDrive;
    private CalendarWidgetData calendar;
    private GoogleDriveWidgetData googleDrive;
    private BoxWidgetData box;
    /**
     * Same type as crm, but filled from a separate ServiceInfoParser getter.
     */
    private CRMWidgetData crmSecondary;
    private ProjectWidgetData project;
    private DropBoxWidgetData dropBox;
    private OneDriveWidgetData oneDrive;
    private OutLookWidgetData outlook;
    private EverNoteWidgetData evernote;
    private GMailWidgetData gmail;
    private ZendeskWidgetData zendesk;

    public GMailWidgetData getGmail() {
        return gmail;
    }

    public boolean isSyncEnabled() {
        return this.syncEnabled;
    }

    public boolean isOfflineEnabled() {
        return this.offlineEnabled;
    }

    public boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public void setWidgetList(List widgetList) {
        this.widgetList = widgetList;
    }

    public void setCrmSecondary(CRMWidgetData crmSecondary) {
        this.crmSecondary = crmSecondary;
    }

    public void setBooks(BooksWidgetData books) {
        this.books = books;
    }

    public void setBox(BoxWidgetData box) {
        this.box = box;
    }

    public void setCalendar(CalendarWidgetData calendar) {
        this.calendar = calendar;
    }

    public void setConnect(ConnectWidgetData connect) {
        this.connect = connect;
    }

    public void setConnector(ConnectorWidgetData connector) {
        this.connector = connector;
    }

    public void setCrm(CRMWidgetData crm) {
        this.crm = crm;
    }

    public void setSyncEnabled(boolean syncEnabled) {
        this.syncEnabled = syncEnabled;
    }

    public void setDesk(DeskWidgetData desk) {
        this.desk = desk;
    }

    public void setDropBox(DropBoxWidgetData dropBox) {
        this.dropBox = dropBox;
    }

    public void setEvernote(EverNoteWidgetData evernote) {
        this.evernote = evernote;
    }

    public void setGoogleDrive(GoogleDriveWidgetData googleDrive) {
        this.googleDrive = googleDrive;
    }

    public void setHelpPage(HelpPageWidgetData helpPage) {
        this.helpPage = helpPage;
    }

    public void setBooksTertiary(BooksWidgetData booksTertiary) {
        this.booksTertiary = booksTertiary;
    }

    public void setBooksSecondary(BooksWidgetData booksSecondary) {
        this.booksSecondary = booksSecondary;
    }

    public void setMail(MailWidgetData mail) {
        this.mail = mail;
    }

    public void setOfflineEnabled(boolean offlineEnabled) {
        this.offlineEnabled = offlineEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void setOneDrive(OneDriveWidgetData oneDrive) {
        this.oneDrive = oneDrive;
    }

    public void setOutlook(OutLookWidgetData outlook) {
        this.outlook = outlook;
    }

    public void setProject(ProjectWidgetData project) {
        this.project = project;
    }

    /**
     * Returns the list object that the parser edited, not a copy.
     */
    public List getWidgetList() {
        return widgetList;
    }

    public void setReports(ReportsWidgetData reports) {
        this.reports = reports;
    }

    public CRMWidgetData getCrmSecondary() {
        return crmSecondary;
    }

    public void setServiceData(SearchData serviceData) {
        this.serviceData = serviceData;
    }

    public BooksWidgetData getBooks() {
        return books;
    }

    public void setWidgetMap(Map widgetMap) {
        this.widgetMap = widgetMap;
    }

    public BoxWidgetData getBox() {
        return box;
    }

    public void setWiki(WikiWidgetData wiki) {
        this.wiki = wiki;
    }

    public CalendarWidgetData getCalendar() {
        return calendar;
    }

    public void setWorkDrive(WorkDriveWidgetData workDrive) {
        this.workDrive = workDrive;
    }

    public ConnectWidgetData getConnect() {
        return connect;
    }

    public void setZendesk(ZendeskWidgetData zendesk) {
        this.zendesk = zendesk;
    }

    public ConnectorWidgetData getConnector() {
        return connector;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public CRMWidgetData getCrm() {
        return crm;
    }

    public void setGmail(GMailWidgetData gmail) {
        this.gmail = gmail;
    }

    public DeskWidgetData getDesk() {
        return desk;
    }

    public DropBoxWidgetData getDropBox() {
        return dropBox;
    }

    public EverNoteWidgetData getEvernote() {
        return evernote;
    }

    public GoogleDriveWidgetData getGoogleDrive() {
        return googleDrive;
    }

    public HelpPageWidgetData getHelpPage() {
        return helpPage;
    }

    public BooksWidgetData getBooksTertiary() {
        return booksTertiary;
    }

    public BooksWidgetData getBooksSecondary() {
        return booksSecondary;
    }

    public MailWidgetData getMail() {
        return mail;
    }

    public OneDriveWidgetData getOneDrive() {
        return oneDrive;
    }

    public OutLookWidgetData getOutlook() {
        return outlook;
    }

    public ProjectWidgetData getProject() {
        return project;
    }

    public ReportsWidgetData getReports() {
        return reports;
    }

    /**
     * WidgetDataClient fills this only for actions other than widgetdata, so it is null on a
     * parsed widgetdata reply.
     */
    public SearchData getServiceData() {
        return serviceData;
    }

    /**
     * May lack a workdrive entry even when the server sent one, because of the edition rule
     * applied during parsing.
     */
    public Map getWidgetMap() {
        return widgetMap;
    }

    public WikiWidgetData getWiki() {
        return wiki;
    }

    public WorkDriveWidgetData getWorkDrive() {
        return workDrive;
    }

    /**
     * Like the other widget getters, returns null on a response that carries only serviceData.
     */
    public ZendeskWidgetData getZendesk() {
        return zendesk;
    }
}
