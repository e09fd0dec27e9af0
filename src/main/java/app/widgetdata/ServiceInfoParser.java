/*
 * Turns a settings response in JSON into typed widget models, one getter per service. The
 * constructor keeps the root object and its "servicesinfo" child. Each widget getter reads one
 * service entry and runs it through parseServiceInfo to get the ordered portal codes in "all". It
 * then looks each code up in the entry's "aD" object to build accounts, portals or organisations,
 * with private builders for nested arrays and module maps. The two fields are never changed after
 * construction and every call parses again, so the getters may be called in any order; a widget
 * getter returns null when its service is absent or when a JSONException occurs, which it reports
 * as non-fatal.
 */
package app.widgetdata;

import com.zoho.search.android.client.model.widgetdata.Evernote.EverNoteAccount;
import com.zoho.search.android.client.model.widgetdata.Evernote.EverNoteNoteBook;
import com.zoho.search.android.client.model.widgetdata.Evernote.EverNoteWidgetData;
import com.zoho.search.android.client.model.widgetdata.OneDrive.OneDriveAccount;
import com.zoho.search.android.client.model.widgetdata.OneDrive.OneDriveWidgetData;
import com.zoho.search.android.client.model.widgetdata.PortalInfo;
import com.zoho.search.android.client.model.widgetdata.ServiceInfo;
import com.zoho.search.android.client.model.widgetdata.books.BookOrganisation;
import com.zoho.search.android.client.model.widgetdata.books.BooksModule;
import com.zoho.search.android.client.model.widgetdata.books.BooksWidgetData;
import com.zoho.search.android.client.model.widgetdata.box.BoxAccount;
import com.zoho.search.android.client.model.widgetdata.box.BoxWidgetData;
import com.zoho.search.android.client.model.widgetdata.calendar.CalendarService;
import com.zoho.search.android.client.model.widgetdata.calendar.CalendarWidgetData;
import com.zoho.search.android.client.model.widgetdata.connect.ConnectNetwork;
import com.zoho.search.android.client.model.widgetdata.connect.ConnectWidgetData;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorModule;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorOrganisation;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorWidgetData;
import com.zoho.search.android.client.model.widgetdata.crm.CRMModule;
import com.zoho.search.android.client.model.widgetdata.crm.CRMOrganisation;
import com.zoho.search.android.client.model.widgetdata.crm.CRMWidgetData;
import com.zoho.search.android.client.model.widgetdata.desk.DeskDepartment;
import com.zoho.search.android.client.model.widgetdata.desk.DeskModule;
import com.zoho.search.android.client.model.widgetdata.desk.DeskPortal;
import com.zoho.search.android.client.model.widgetdata.desk.DeskWidgetData;
import com.zoho.search.android.client.model.widgetdata.dropbox.DropBoxAccount;
import com.zoho.search.android.client.model.widgetdata.dropbox.DropBoxWidgetData;
import com.zoho.search.android.client.model.widgetdata.gmail.GMailAccount;
import com.zoho.search.android.client.model.widgetdata.gmail.GMailWidgetData;
import com.zoho.search.android.client.model.widgetdata.googledrive.GoogleDriveAccount;
import com.zoho.search.android.client.model.widgetdata.googledrive.GoogleDriveWidgetData;
import com.zoho.search.android.client.model.widgetdata.helppage.HelpPageService;
import com.zoho.search.android.client.model.widgetdata.helppage.HelpPageWidgetData;
import com.zoho.search.android.client.model.widgetdata.mail.MailAccount;
import com.zoho.search.android.client.model.widgetdata.mail.MailFolder;
import com.zoho.search.android.client.model.widgetdata.mail.MailTag;
import com.zoho.search.android.client.model.widgetdata.mail.MailWidgetData;
import com.zoho.search.android.client.model.widgetdata.outlook.OutLookAccount;
import com.zoho.search.android.client.model.widgetdata.outlook.OutLookFolder;
import com.zoho.search.android.client.model.widgetdata.outlook.OutLookWidgetData;
import com.zoho.search.android.client.model.widgetdata.project.ProjectModule;
import com.zoho.search.android.client.model.widgetdata.project.ProjectObject;
import com.zoho.search.android.client.model.widgetdata.project.ProjectPortal;
import com.zoho.search.android.client.model.widgetdata.project.ProjectWidgetData;
import com.zoho.search.android.client.model.widgetdata.reports.ReportsWidgetData;
import com.zoho.search.android.client.model.widgetdata.reports.ReportsWorkspace;
import com.zoho.search.android.client.model.widgetdata.wiki.WikiPortal;
import com.zoho.search.android.client.model.widgetdata.wiki.WikiWidgetData;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveFolder;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveTeam;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveWidgetData;
import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskAccount;
import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskOrganisation;
import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskWidgetData;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.analytics.NonFatalExceptionReporter;
import app.search.util.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance wraps one response root. Nothing is cached, so each getter call walks the JSON
 * again and returns new model objects.
 */
class ServiceInfoParser {

    /**
     * The whole response. getAllServicesList and the four boolean flag methods read it; the
     * constructor uses it once to find "servicesinfo".
     */
    private JSONObject rootObject;

    /**
     * Child object keyed by service code. It is null when the root lacks "servicesinfo" or holds a
     * non-object there, and then every widget getter and getServiceInfoMap return null.
     */
    private JSONObject servicesInfo;

    /**
     * Tag passed to AppLog.log when parseServiceInfo catches a JSONException.
     */
    private static final String logTag = "xh.e";

    /**
     * Reads only optional fields, so it cannot throw JSONException: a missing "e" gives false, and
     * a missing "n" or "workdriveId" gives an empty string. parseServiceInfo calls it once per key
     * of "aD".
     */
    private PortalInfo createPortalInfo(String serviceCode,String portalCode,JSONObject portalInfoObj){
        PortalInfo portalInfo=new PortalInfo(serviceCode,portalCode);
        portalInfo.setEnabled(portalInfoObj.optBoolean("e"));
        portalInfo.setName(portalInfoObj.optString("n"));
        portalInfo.setWorkdriveId(portalInfoObj.optString("workdriveId"));
        return portalInfo;
    }

    /**
     * Turns a map from module code to module name into ProjectModule objects, with the code as the
     * integer id. Example: for {"5":"A","x":"B"}, if only "5" is in secondaryServiceCodes, the
     * result is one module with id 5 and name "A". The list is sized for every key but ends up
     * shorter when codes are filtered out, and its order follows keys().
     */
    private List buildProjectModules(JSONObject moduleInfoObj) {
        List moduleInfoOBJList = new ArrayList(moduleInfoObj.length());
        Iterator moduleKeys = moduleInfoObj.keys();
        while (moduleKeys.hasNext()) {
            String serviceCode = (String) moduleKeys.next();
            // only module codes known to the SDK are kept
            if (SearchClientSDK.secondaryServiceCodes.contains(serviceCode)) {
                ProjectModule projectModule = new ProjectModule();
                projectModule.setName(moduleInfoObj.optString(serviceCode));
                // Runs only for codes that passed the contains check above.
                projectModule.setId(Integer.parseInt(serviceCode));
                moduleInfoOBJList.add(projectModule);
            }
        }
        return moduleInfoOBJList;
    }

    /**
     * Each array element must be an object with "name", "id" and an object "modules". If one is
     * missing, JSONException propagates, and getProjectWidgetData turns it into a null result for
     * the whole service.
     */
    private List buildProjectObjects(JSONArray objectDataArr) throws JSONException {
        List projectObjectList = new ArrayList(objectDataArr.length());
        for (int i = 0; i < objectDataArr.length(); i++) {
            JSONObject projectObjectJson = objectDataArr.getJSONObject(i);
            ProjectObject projectObject = new ProjectObject();
            projectObject.setName(projectObjectJson.getString("name"));
            projectObject.setId(projectObjectJson.getString("id"));
            // Module filtering happens per project, so two projects can list different module
            // sets.
            projectObject.setModules(buildProjectModules(projectObjectJson.getJSONObject("modules")));
            projectObjectList.add(projectObject);
        }
        return projectObjectList;
    }

    /**
     * Fills a ServiceInfo from the optional keys "all", "s", "e", "aD" and "eO", reading each one
     * only if it is present, so an absent key leaves that field as ServiceInfo starts it. The keys
     * are read in that fixed order, and a JSONException stops the rest. For example, if "aD" holds
     * a non-object value, "eO" is never read. The error is only logged, and the partly filled
     * object is still returned, so callers cannot tell a full parse from a partial one.
     */
    private ServiceInfo parseServiceInfo(String serviceCode,JSONObject serviceInfoObj){
        ServiceInfo serviceInfo=new ServiceInfo(serviceCode);
        try {
            // Widget getters loop over this list, so its order sets the order of their output and
            // decides which "aD" entries are used at all.
            if(serviceInfoObj.has("all")) {
                JSONArray allJson = serviceInfoObj.getJSONArray("all");
                List portalCodes = new ArrayList();
                for (int count = 0; count < allJson.length(); count++) {
                    String portalCode = allJson.getString(count);
                    portalCodes.add(portalCode);
                }
                // Set only after every element has been read, so a bad element leaves the portal
                // list unset.
                serviceInfo.setAllPortalList(portalCodes);
            }
            if(serviceInfoObj.has("s")){
                serviceInfo.setSortValue(serviceInfoObj.getString("s"));
            }
            if(serviceInfoObj.has("e")){
                // getBoolean throws if "e" cannot be read as a boolean, which stops parsing before
                // "aD" and "eO".
                serviceInfo.setEnabled(serviceInfoObj.getBoolean("e"));
            }
            if(serviceInfoObj.has("aD")) {
                JSONObject portalInfoObjs = serviceInfoObj.getJSONObject("aD");
                Iterator<String> iterator = portalInfoObjs.keys();
                // Keyed by portal code. The map holds every "aD" entry, including any that are not
                // listed in "all".
                Map<String, PortalInfo> portalInfoMap = new HashMap<>();
                while (iterator.hasNext()) {
                    String portalCode = iterator.next();
                    // Every value in "aD" must be an object; a single non-object value aborts the
                    // loop, and setPortalInfoMap is not reached.
                    JSONObject portalInfoObj = portalInfoObjs.getJSONObject(portalCode);
                    PortalInfo portalInfo = createPortalInfo(serviceCode, portalCode, portalInfoObj);
                    portalInfoMap.put(portalCode, portalInfo);
                }
                serviceInfo.setPortalInfoMap(portalInfoMap);
            }
            if(serviceInfoObj.has("eO")){
                JSONArray enabledPortalData=serviceInfoObj.getJSONArray("eO");
                List enabledPortalList =new ArrayList();
                for(int count=0;count<enabledPortalData.length();count++){
                    enabledPortalList.add(enabledPortalData.getString(count));
                }
                // Kept separate from "all": it is filled from whatever codes "eO" lists, whether
                // or not they also appear in "all".
                serviceInfo.setEnabledPortalList(enabledPortalList);
            }
        } catch (JSONException e) {
            // The failure is logged and swallowed here; fields set before the failing key stay
            // set.
            AppLog.log(logTag,e.toString());
        }
        return serviceInfo;
    }

    /**
     * Each element must be an object with "id" and "n". getWorkDriveWidgetData uses it for TEAM
     * team folders, for ENTERPRISE team folders and for the ENTERPRISE "orgws" list.
     */
    private List buildWorkDriveFolders(JSONArray sharedWithData) throws JSONException {
        List sharedWithInfo = new ArrayList();
        for (int count = 0; count < sharedWithData.length(); count++) {
            JSONObject teamFolderInfo = sharedWithData.getJSONObject(count);
            WorkDriveFolder folderInfo = new WorkDriveFolder();
            folderInfo.setId(teamFolderInfo.getString("id"));
            folderInfo.setName(teamFolderInfo.getString("n"));
            sharedWithInfo.add(folderInfo);
        }
        return sharedWithInfo;
    }

    /**
     * Returns null rather than an empty list for a null or empty array, so an account whose
     * "modules" array is empty gets a null notebook list. Otherwise each element needs "name" and
     * "id".
     */
    private List buildEverNoteNoteBooks(JSONArray moduleData) throws JSONException {
        if (moduleData == null || moduleData.length() <= 0) {
            return null;
        }
        List everNoteNoteBooks = new ArrayList();
        for (int count = 0; count < moduleData.length(); count++) {
            EverNoteNoteBook nBook = new EverNoteNoteBook();
            JSONObject noteBookObj = moduleData.getJSONObject(count);
            nBook.setNoteBookName(noteBookObj.getString("name"));
            nBook.setNoteBookId(noteBookObj.getString("id"));
            everNoteNoteBooks.add(nBook);
        }
        return everNoteNoteBooks;
    }

    /**
     * The "orgData" object maps organisation id to name. For example, {"501":"North"} gives one
     * organisation with id "501" and name "North". Each value must be readable by getString, and
     * the output order follows keys().
     */
    private List buildZendeskOrganisations(JSONObject orgInfo) throws JSONException {
        List organisations = new ArrayList();
        Iterator keys = orgInfo.keys();
        while (keys.hasNext()) {
            String currentDynamicKey = (String) keys.next();
            ZendeskOrganisation organisation = new ZendeskOrganisation();
            organisation.setOrgName(orgInfo.getString(currentDynamicKey));
            organisation.setOrgID(currentDynamicKey);
            organisations.add(organisation);
        }
        return organisations;
    }

    /**
     * Maps fixed flag keys to module names and keeps only the flags that are true. For example,
     * {"Invoice":true,"Items":false,"Tax":true} gives a single BooksModule("invoices"): "Items" is
     * false and "Tax" is not one of the seven known keys. A known key whose value getBoolean
     * cannot read throws JSONException, while unknown keys are never read, so their values may be
     * anything. The books, inventory and invoice getters all share it.
     */
    private List buildBooksModules(JSONObject moduleData) throws JSONException {
        List bookModules = new ArrayList();
        Iterator keys = moduleData.keys();
        while (keys.hasNext()) {
            String next = (String) keys.next();
            // Each case breaks in both branches, so no case falls through to the next one.
            switch (next) {
                case "Recurring_Invoice":
                    if (moduleData.getBoolean(next)) {
                        bookModules.add(new BooksModule("recurring_invoices"));
                        break;
                    } else {
                        break;
                    }
                case "Items":
                    if (moduleData.getBoolean(next)) {
                        bookModules.add(new BooksModule("items"));
                        break;
                    } else {
                        break;
                    }
                case "Contact":
                    if (moduleData.getBoolean(next)) {
                        bookModules.add(new BooksModule("contacts"));
                        break;
                    } else {
                        break;
                    }
                case "Credit_Note":
                    if (moduleData.getBoolean(next)) {
                        bookModules.add(new BooksModule("creditnotes"));
                        break;
                    } else {
                        break;
                    }
                case "Estimate":
                    if (moduleData.getBoolean(next)) {
                        bookModules.add(new BooksModule("estimates"));
                        break;
                    } else {
                        break;
                    }
                case "Invoice":
                    if (moduleData.getBoolean(next)) {
                        bookModules.add(new BooksModule("invoices"));
                        break;
                    } else {
                        break;
                    }
                case "Payment_Received":
                    if (moduleData.getBoolean(next)) {
                        bookModules.add(new BooksModule("customerpayments"));
                        break;
                    } else {
                        break;
                    }
                default:
                    break;
            }
        }
        return bookModules;
    }

    /**
     * Despite the parameter name, getConnectorWidgetData passes the organisation's portal code
     * here, and every module records it through setPortalCode. Each element needs "display_name"
     * and "connector_id".
     */
    private List buildConnectorModules(String serviceCode,JSONArray moduleData) throws JSONException {
        List connectorModules = new ArrayList();
        for (int counter = 0; counter < moduleData.length(); counter++) {
            JSONObject connectorObj = moduleData.getJSONObject(counter);
            ConnectorModule connectorModule = new ConnectorModule();
            connectorModule.setDisplayName(connectorObj.getString("display_name"));
            connectorModule.setConnectorId(connectorObj.getString("connector_id"));
            connectorModule.setPortalCode(serviceCode);
            connectorModules.add(connectorModule);
        }
        return connectorModules;
    }

    /**
     * Each element needs "id" and "name". The id arrives as a string and is parsed to long, so
     * "7000" becomes 7000L.
     */
    private List buildDeskDepartments(JSONArray departmentData) throws JSONException {
        List deskDepartments = new ArrayList(departmentData.length());
        for (int counter = 0; counter < departmentData.length(); counter++) {
            JSONObject deptData = departmentData.getJSONObject(counter);
            long id = Long.parseLong(deptData.getString("id"));
            DeskDepartment department = new DeskDepartment();
            department.setId(id);
            department.setName(deptData.getString("name"));
            deskDepartments.add(department);
        }
        return deskDepartments;
    }

    /**
     * Builds one OutLookAccount per code in "all" and reads its details from the matching "aD"
     * entry. Mail id, app id and enabled flag are optional. A missing "aD" object, or a listed
     * code with no "aD" entry, throws and makes the whole result null. Folders are attached only
     * when "modules" exists.
     */
    public OutLookWidgetData getOutLookWidgetData() {
        OutLookWidgetData outLookWidgetData = null;
        if(servicesInfo!=null && servicesInfo.has("o365mail")){
            try {
                outLookWidgetData=new OutLookWidgetData();
                JSONObject outLookServiceInfoObj = servicesInfo.getJSONObject("o365mail");
                ServiceInfo outLookServiceInfo=parseServiceInfo("o365mail",outLookServiceInfoObj);
                // Read directly rather than from ServiceInfo's map. getJSONObject makes "aD"
                // mandatory here, even though parseServiceInfo treats it as optional; the other
                // widget getters do the same.
                JSONObject outlookPortalInfoObjs=outLookServiceInfoObj.getJSONObject("aD");
                // Presized to the portal count, since the loop adds exactly one account per code.
                List<OutLookAccount> outLookAccountList=new ArrayList<>(outLookServiceInfo.getAllPortalList().size());
                for(String portalCode:outLookServiceInfo.getAllPortalList()){
                    // Lookup by code from "all": "aD" entries that "all" does not list are
                    // skipped.
                    JSONObject outLookPortalInfoObj=outlookPortalInfoObjs.getJSONObject(portalCode);
                    OutLookAccount outLookAccount=new OutLookAccount();
                    outLookAccount.setAccountID(portalCode);
                    outLookAccount.setMailId(outLookPortalInfoObj.optString("n"));
                    outLookAccount.setAppID(outLookPortalInfoObj.optString("app_id"));
                    outLookAccount.setIsEnabled(outLookPortalInfoObj.optBoolean("e"));
                    if(outLookPortalInfoObj.has("modules")){
                        // buildOutLookFolders returns null for an empty array. The folders are
                        // therefore null when "modules" is empty, and not set at all when it is
                        // absent.
                        outLookAccount.setOutLookFolders(buildOutLookFolders(outLookPortalInfoObj.getJSONArray("modules")));
                    }
                    outLookAccountList.add(outLookAccount);
                }
                outLookWidgetData.setOutLookAccounts(outLookAccountList);
            } catch (JSONException e) {
                // Any failure discards the accounts built so far, so callers get null just as if
                // the service were absent.
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return outLookWidgetData;
    }

    /**
     * Each portal in "all" needs an "aD" entry with "n" and a "projectsData" array, while
     * "timezone", "d" and "e" are optional. Nested projects and their modules come from
     * buildProjectObjects and buildProjectModules, and any JSONException from them voids the whole
     * result.
     */
    public ProjectWidgetData getProjectWidgetData() {
        ProjectWidgetData projectWidgetData = null;
        if(servicesInfo!=null && servicesInfo.has("projects")){
            try {
                projectWidgetData=new ProjectWidgetData();
                JSONObject projectServiceInfoObj = servicesInfo.getJSONObject("projects");
                ServiceInfo projectServiceInfo=parseServiceInfo("projects",projectServiceInfoObj);
                JSONObject projectPortalInfoObjs=projectServiceInfoObj.getJSONObject("aD");
                List<ProjectPortal> projectPortalList=new ArrayList<>(projectServiceInfo.getAllPortalList().size());
                for(String portalCode:projectServiceInfo.getAllPortalList()){
                    JSONObject projectPortalInfoObj=projectPortalInfoObjs.getJSONObject(portalCode);
                    ProjectPortal projectPortal=new ProjectPortal();
                    projectPortal.setId(portalCode);
                    projectPortal.setTimeZone(projectPortalInfoObj.optString("timezone"));
                    projectPortal.setName(projectPortalInfoObj.getString("n"));
                    projectPortal.setIsDefault(projectPortalInfoObj.optBoolean("d"));
                    projectPortal.setIsEnabled(projectPortalInfoObj.optBoolean("e"));
                    // One bad project anywhere in any portal makes the whole project result null.
                    projectPortal.setProjectObjectList(buildProjectObjects(projectPortalInfoObj.getJSONArray("projectsData")));
                    projectPortalList.add(projectPortal);
                }
                projectWidgetData.setProjectPortalList(projectPortalList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return projectWidgetData;
    }

    /**
     * Follows the same pattern, but "aD" is fetched before parseServiceInfo runs, so a missing
     * "aD" fails before any parsing; the outcome is the same null. Each workspace needs "n", while
     * "d", "e" and "orgId" are optional.
     */
    public ReportsWidgetData getReportsWidgetData(){
        ReportsWidgetData reportsWidgetData = null;
        if (servicesInfo != null && servicesInfo.has("reports")) {
            try {
                reportsWidgetData =new ReportsWidgetData();
                JSONObject reportObj;
                reportObj = servicesInfo.getJSONObject("reports");
                JSONObject reportPortalObj = reportObj.getJSONObject("aD");
                ServiceInfo reportServiceInfo=parseServiceInfo("reports",reportObj);
                // Not presized, unlike most getters; the contents are the same either way.
                List<ReportsWorkspace> reportsWorkspaceList=new ArrayList<>();
                for(String portalCode:reportServiceInfo.getAllPortalList()){
                    JSONObject reportPortal = reportPortalObj.getJSONObject(portalCode);
                    ReportsWorkspace reportsWorkspace=new ReportsWorkspace();
                    reportsWorkspace.setWorkspaceId(portalCode);
                    reportsWorkspace.setName(reportPortal.getString("n"));
                    reportsWorkspace.setDefault(reportPortal.optBoolean("d"));
                    reportsWorkspace.setEnabled(reportPortal.optBoolean("e"));
                    reportsWorkspace.setOrgId(reportPortal.optString("orgId"));
                    reportsWorkspaceList.add(reportsWorkspace);
                }
                reportsWidgetData.setReportsWorkspaces(reportsWorkspaceList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return reportsWidgetData;
    }

    /**
     * rootObject must not be null. optJSONObject yields null when "servicesinfo" is missing or is
     * not an object, which turns off every widget getter and getServiceInfoMap.
     */
    public ServiceInfoParser(JSONObject rootObject){
        this.rootObject=rootObject;
        servicesInfo = rootObject.optJSONObject("servicesinfo");
    }

    /**
     * Returns null when the root has no "servicesinfo" object. Otherwise the map is keyed by
     * service code, with one ServiceInfo per entry. Each entry must be an object for parsing to
     * get past it.
     */
    public Map getServiceInfoMap(){
        Map serviceInfoMap=null;
        if(servicesInfo!=null){
            // A HashMap, so the order of services in the JSON is not kept in the returned map.
            serviceInfoMap=new HashMap();
            try {
                Iterator<String> iterator= servicesInfo.keys();
                while(iterator.hasNext()){
                    String serviceCode=iterator.next();
                    // parseServiceInfo swallows its own errors, so only the getJSONObject call
                    // here can end the loop early.
                    ServiceInfo serviceInfo=parseServiceInfo(serviceCode, servicesInfo.getJSONObject(serviceCode));
                    serviceInfoMap.put(serviceCode,serviceInfo);
                }
            } catch (JSONException e) {
                // the services parsed so far are still returned
            }
        }
        return serviceInfoMap;
    }

    /**
     * Unlike most getters, this one creates the result object before the try. The catch still
     * returns null, so the outcome is the same. Each wiki needs "n", while "d" and "e" default to
     * false.
     */
    public WikiWidgetData getWikiWidgetData() {
        WikiWidgetData wikiWidgetData = null;
        if(servicesInfo!=null && servicesInfo.has("wiki")) {
            wikiWidgetData = new WikiWidgetData();
            try {
                JSONObject wikiServiceInfoObj = servicesInfo.getJSONObject("wiki");
                ServiceInfo wikiServiceInfo=parseServiceInfo("wiki",wikiServiceInfoObj);
                JSONObject wikiPortalInfoObjs=wikiServiceInfoObj.getJSONObject("aD");
                List<WikiPortal> wikiPortalList=new ArrayList<>(wikiServiceInfo.getAllPortalList().size());
                for(String portalCode:wikiServiceInfo.getAllPortalList()){
                    JSONObject wikiPortalInfoObj = wikiPortalInfoObjs.getJSONObject(portalCode);
                    WikiPortal wikiPortal=new WikiPortal();
                    wikiPortal.setWikiID(portalCode);
                    wikiPortal.setWikiName(wikiPortalInfoObj.getString("n"));
                    wikiPortal.setIsDefault(wikiPortalInfoObj.optBoolean("d"));
                    wikiPortal.setIsEnabled(wikiPortalInfoObj.optBoolean("e"));
                    wikiPortalList.add(wikiPortal);
                }
                wikiWidgetData.setWikiPortals(wikiPortalList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return wikiWidgetData;
    }

    /**
     * Reads "other_info.edition" to pick how "aD" is laid out. TEAM: each code in "all" is a team
     * whose "aD" entry gives its name, a default flag and optional "teamfolders". ENTERPRISE: each
     * "aD" entry may carry "orgws" folders and a "teams" array of team objects. Any other edition
     * sets only the edition, and a missing "other_info" sets nothing; in both cases the result is
     * still non-null.
     */
    public WorkDriveWidgetData getWorkDriveWidgetData(){
        WorkDriveWidgetData workDriveWidgetData = null;
        if (servicesInfo != null && servicesInfo.has("workdrive")) {
            try {
                workDriveWidgetData = new WorkDriveWidgetData();
                JSONObject workdriveServiceInfoObj = servicesInfo.getJSONObject("workdrive");
                ServiceInfo workdriveServiceInfo=parseServiceInfo("workdrive",workdriveServiceInfoObj);
                JSONObject workdrivePortalInfoObjs = workdriveServiceInfoObj.getJSONObject("aD");
                // Without "other_info" an empty object is returned, but "aD" has already been
                // required above.
                if(workdriveServiceInfoObj.has("other_info")) {
                    JSONObject otherInfo = workdriveServiceInfoObj.getJSONObject("other_info");
                    // Required once "other_info" exists. The comparisons below are case-sensitive,
                    // so "team" matches neither branch.
                    String edition = otherInfo.getString("edition");
                    workDriveWidgetData.setEdition(edition);
                    if (edition.equals("TEAM")) {
                        List<WorkDriveTeam> workDriveTeamList = new ArrayList<>();
                        // When getAllPortalList() is null, the team list stays empty but is still
                        // set below.
                        if (workdriveServiceInfo.getAllPortalList() != null) {
                            for (String teamId : workdriveServiceInfo.getAllPortalList()) {
                                // In TEAM layout the portal code is the team id itself.
                                JSONObject workDriveTeamObj = workdrivePortalInfoObjs.getJSONObject(teamId);
                                WorkDriveTeam workDriveTeam = new WorkDriveTeam();
                                workDriveTeam.setTeamId(teamId);
                                workDriveTeam.setName(workDriveTeamObj.getString("n"));
                                // An explicit false default, the same as the one-argument
                                // optBoolean.
                                workDriveTeam.setDefault(workDriveTeamObj.optBoolean("d", false));
                                if (workDriveTeamObj.has("teamfolders")) {
                                    workDriveTeam.setTeamFolders(buildWorkDriveFolders(workDriveTeamObj.getJSONArray("teamfolders")));
                                }
                                workDriveTeamList.add(workDriveTeam);
                            }
                        }
                        workDriveWidgetData.setWorkDriveTeamList(workDriveTeamList);
                    } else if (edition.equals("ENTERPRISE")) {
                        // Each portal overwrites the org folder list and the team list. When
                        // several portals carry "orgws" or "teams", the last one in "all" order
                        // wins.
                        for (String teamId : workdriveServiceInfo.getAllPortalList()) {
                            JSONObject workDriveTeamObj = workdrivePortalInfoObjs.getJSONObject(teamId);
                            if (workDriveTeamObj.has("orgws")) {
                                workDriveWidgetData.setOrgFolderList(buildWorkDriveFolders(workDriveTeamObj.getJSONArray("orgws")));
                            }
                            if (workDriveTeamObj.has("teams")) {
                                List<WorkDriveTeam> workDriveTeams = new ArrayList<>();
                                JSONArray workDriveTeamArr = workDriveTeamObj.getJSONArray("teams");
                                for (int count = 0; count < workDriveTeamArr.length(); count++) {
                                    JSONObject workTeamObj = workDriveTeamArr.getJSONObject(count);
                                    WorkDriveTeam workDriveTeam = new WorkDriveTeam();
                                    // In this layout the team id comes from the element's "id",
                                    // not from a portal code.
                                    workDriveTeam.setTeamId(workTeamObj.getString("id"));
                                    workDriveTeam.setName(workTeamObj.getString("n"));
                                    workDriveTeam.setDefault(workTeamObj.optBoolean("d", false));
                                    // optJSONArray gives null when "teamfolders" is absent or is
                                    // not an array, and the team then keeps no folders.
                                    JSONArray workTeamFoldersData = workTeamObj.optJSONArray("teamfolders");
                                    if (workTeamFoldersData != null) {
                                        workDriveTeam.setTeamFolders(buildWorkDriveFolders(workTeamFoldersData));
                                    }
                                    workDriveTeams.add(workDriveTeam);
                                }
                                workDriveWidgetData.setWorkDriveTeamList(workDriveTeams);
                            }
                        }
                    }
                }
            }catch(JSONException e){
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return workDriveWidgetData;
    }

    /**
     * Accounts follow the order of "all", with optional "n", "app_id" and "e". Each account's
     * organisations come from its optional "orgData" object through buildZendeskOrganisations.
     */
    public ZendeskWidgetData getZendeskWidgetData(){
        ZendeskWidgetData zendeskWidgetData=null;
        if(servicesInfo!=null && servicesInfo.has("zendesk")){
            zendeskWidgetData=new ZendeskWidgetData("zendesk");
            try {
                JSONObject zendeskServiceInfoObj = servicesInfo.getJSONObject("zendesk");
                ServiceInfo zendeskServiceInfo=parseServiceInfo("zendesk",zendeskServiceInfoObj);
                JSONObject zendeskPortalInfoObjs=zendeskServiceInfoObj.getJSONObject("aD");
                // Presized to the portal count, since exactly one account is added per code.
                List<ZendeskAccount> zendeskAccountList=new ArrayList<>(zendeskServiceInfo.getAllPortalList().size());
                for(String portalCode:zendeskServiceInfo.getAllPortalList()) {
                    JSONObject zendeskPortalInfoObj = zendeskPortalInfoObjs.getJSONObject(portalCode);
                    ZendeskAccount zendeskAccount=new ZendeskAccount();
                    zendeskAccount.setAccountID(portalCode);
                    zendeskAccount.setMailId(zendeskPortalInfoObj.optString("n"));
                    zendeskAccount.setAppID(zendeskPortalInfoObj.optString("app_id"));
                    zendeskAccount.setEnabled(zendeskPortalInfoObj.optBoolean("e"));
                    if(zendeskPortalInfoObj.has("orgData")) {
                        zendeskAccount.setOrganisationList(buildZendeskOrganisations(zendeskPortalInfoObj.getJSONObject("orgData")));
                    }
                    zendeskAccountList.add(zendeskAccount);
                }
                zendeskWidgetData.setAccountsList(zendeskAccountList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return zendeskWidgetData;
    }

    /**
     * Returns null for a null or empty array. Otherwise each element is read as a string and split
     * into a numeric id and a name. getMailWidgetData calls it for "fArr".
     */
    public List buildMailFolders(JSONArray folderInfoArr) throws JSONException {
        if (folderInfoArr == null || folderInfoArr.length() <= 0) {
            return null;
        }
        List mailFolders = new ArrayList();
        for (int count = 0; count < folderInfoArr.length(); count++) {
            String folderInfo = folderInfoArr.getString(count);
            // each entry is "<folderId>,<folderName>"
            String[] folderInfoParts = folderInfo.split(",", 2);
            // "12,Inbox" gives id 12 and name "Inbox". All text after the first comma becomes the
            // name. An entry without a comma leaves folderInfoParts with one
            // element, and reading index 1 throws ArrayIndexOutOfBoundsException, which the
            // JSONException handler in getMailWidgetData does not catch.
            long folderId = Long.parseLong(folderInfoParts[0]);
            String folderName = folderInfoParts[1];
            MailFolder mailFolder = new MailFolder();
            mailFolder.setId(folderId);
            mailFolder.setName(folderName);
            mailFolders.add(mailFolder);
        }
        return mailFolders;
    }

    /**
     * Returns null for a null or empty array. Each element is an object with the upper-case keys
     * "ID", "NAME" and "COLOR", and all three are required. The id is a string parsed to long, so
     * "42" becomes 42L.
     */
    public List buildMailTags(JSONArray tagInfoArr) throws JSONException {
        if (tagInfoArr == null || tagInfoArr.length() <= 0) {
            return null;
        }
        List mailTags = new ArrayList();
        for (int count = 0; count < tagInfoArr.length(); count++) {
            JSONObject tagInfo = tagInfoArr.getJSONObject(count);
            long tagId = Long.parseLong(tagInfo.getString("ID"));
            String tagName = tagInfo.getString("NAME");
            String tagColor = tagInfo.getString("COLOR");
            MailTag mailTag = new MailTag();
            mailTag.setId(tagId);
            mailTag.setName(tagName);
            mailTag.setColor(tagColor);
            mailTags.add(mailTag);
        }
        return mailTags;
    }

    /**
     * Returns null for a null or empty array. Each element needs "name" and "id";
     * getOutLookWidgetData calls it for "modules".
     */
    public List buildOutLookFolders(JSONArray dataArr) throws JSONException {
        if(dataArr==null || dataArr.length()<=0){
            return null;
        }
        List outLookFolders=new ArrayList();
        for(int dataCount=0;dataCount<dataArr.length();dataCount++){
            OutLookFolder outLookFolder=new OutLookFolder();
            JSONObject dataObj= dataArr.getJSONObject(dataCount);
            outLookFolder.setFolderName(dataObj.getString("name"));
            outLookFolder.setFolderID(dataObj.getString("id"));
            outLookFolders.add(outLookFolder);
        }
        return outLookFolders;
    }

    /**
     * Reads the top-level "allserviceslist" array of service codes and keeps its order. Returns
     * null when the key is absent. Unlike the widget getters it catches nothing: a non-array value
     * or an element getString cannot read throws JSONException to the caller.
     */
    public List getAllServicesList() throws JSONException {
        if(rootObject.has("allserviceslist")){
            List allServicesList=new ArrayList();
            JSONArray servicesListArr=rootObject.getJSONArray("allserviceslist");
            for(int count=0;count<servicesListArr.length();count++){
                String serviceCode=servicesListArr.getString(count);
                allServicesList.add(serviceCode);
            }
            return allServicesList;
        }
        return null;
    }

    /**
     * Builds CRM organisations from the "bigin" entry into the same model that getCRMWidgetData
     * uses. Each organisation is keyed by a domain from "all" and needs "n" and a "moduleData"
     * array. Each module needs a long "id" and "modName". Here "modDispName", "modQueryName" and
     * "profile" are all optional, whereas the CRM getter requires "profile".
     */
    public CRMWidgetData getBiginWidgetData(){
        CRMWidgetData crmWidgetData=null;
        if (servicesInfo != null && servicesInfo.has("bigin")) {
            try {
                crmWidgetData=new CRMWidgetData();
                JSONObject biginInfoObj = servicesInfo.getJSONObject("bigin");
                ServiceInfo biginServiceInfo=parseServiceInfo("bigin",biginInfoObj);
                JSONObject biginPortalInfoObjs=biginInfoObj.getJSONObject("aD");
                List<CRMOrganisation> crmOrgList = new ArrayList<>();
                for (String orgdomain : biginServiceInfo.getAllPortalList()) {
                    JSONObject orgInfoObj = biginPortalInfoObjs.getJSONObject(orgdomain);
                    CRMOrganisation crmOrganisation = new CRMOrganisation();
                    crmOrganisation.setDomain(orgdomain);
                    crmOrganisation.setOrgName(orgInfoObj.getString("n"));
                    crmOrganisation.setDefault(orgInfoObj.optBoolean("d"));
                    crmOrganisation.setEnabled(orgInfoObj.optBoolean("e"));
                    // Required: an organisation without "moduleData" voids the whole Bigin result,
                    // not just that organisation.
                    JSONArray moduleData = orgInfoObj.getJSONArray("moduleData");
                    List<CRMModule> crmModuleList = new ArrayList<>();
                    for (int moduleCount = 0; moduleCount < moduleData.length(); moduleCount++) {
                        JSONObject moduleObj = moduleData.getJSONObject(moduleCount);
                        CRMModule crmModule = new CRMModule();
                        // getLong throws for a missing or unreadable id, and that voids the whole
                        // result.
                        crmModule.setId(moduleObj.getLong("id"));
                        crmModule.setModuleName(moduleObj.getString("modName"));
                        crmModule.setDisplayName(moduleObj.optString("modDispName"));
                        crmModule.setQueryName((moduleObj.optString("modQueryName")));
                        crmModule.setProfile(moduleObj.optString("profile"));
                        crmModuleList.add(crmModule);
                    }
                    crmOrganisation.setCrmModules(crmModuleList);
                    crmOrgList.add(crmOrganisation);
                }
                crmWidgetData.setCrmOrganisations(crmOrgList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return crmWidgetData;
    }

    /**
     * Organisations are keyed by portal codes from "all". Each needs "n" and a "moduleData"
     * object, whose true flags become modules through buildBooksModules. Apart from the service
     * key, the "books" label passed to BooksWidgetData is the only difference from the inventory
     * and invoice getters.
     */
    public BooksWidgetData getBooksWidgetData(){
        BooksWidgetData bookWidgetData=null;
        if (servicesInfo != null && servicesInfo.has("books")) {
            try {
                bookWidgetData=new BooksWidgetData("books");
                JSONObject booksInfoObj = servicesInfo.getJSONObject("books");
                ServiceInfo booksServiceInfo=parseServiceInfo("books",booksInfoObj);
                JSONObject booksPortalInfoObjs=booksInfoObj.getJSONObject("aD");
                List<BookOrganisation> booksOrgList=new ArrayList<>();
                for(String portalCode:booksServiceInfo.getAllPortalList()) {
                    JSONObject orgInfoObj = booksPortalInfoObjs.getJSONObject(portalCode);
                    BookOrganisation bookOrganisation=new BookOrganisation();
                    bookOrganisation.setOrgId(portalCode);
                    bookOrganisation.setName(orgInfoObj.getString("n"));
                    bookOrganisation.setDefault(orgInfoObj.optBoolean("d"));
                    bookOrganisation.setEnabled(orgInfoObj.optBoolean("e"));
                    JSONObject moduleData=orgInfoObj.getJSONObject("moduleData");
                    bookOrganisation.setModules(buildBooksModules(moduleData));
                    booksOrgList.add(bookOrganisation);
                }
                bookWidgetData.setDataList(booksOrgList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return bookWidgetData;
    }

    /**
     * One account per code in "all". Mail id from "n", app id from "app_id" and enabled from "e"
     * are all optional; only the "aD" entry itself is required.
     */
    public BoxWidgetData getBoxWidgetData(){
        BoxWidgetData boxWidgetData=null;
        if (servicesInfo != null && servicesInfo.has("box")) {
            try {
                boxWidgetData=new BoxWidgetData();
                JSONObject boxInfoObj = servicesInfo.getJSONObject("box");
                ServiceInfo boxServiceInfo=parseServiceInfo("box",boxInfoObj);
                JSONObject boxPortalInfoObjs=boxInfoObj.getJSONObject("aD");
                List<BoxAccount> boxAccountList=new ArrayList<>(boxServiceInfo.getAllPortalList().size());
                for(String portalCode:boxServiceInfo.getAllPortalList()){
                    JSONObject boxPortalInfoObj=boxPortalInfoObjs.getJSONObject(portalCode);
                    BoxAccount boxAccount=new BoxAccount();
                    boxAccount.setAccountID(portalCode);
                    boxAccount.setMailId(boxPortalInfoObj.optString("n"));
                    boxAccount.setAppID(boxPortalInfoObj.optString("app_id"));
                    boxAccount.setEnabled(boxPortalInfoObj.optBoolean("e"));
                    boxAccountList.add(boxAccount);
                }
                boxWidgetData.setBoxAccounts(boxAccountList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return boxWidgetData;
    }

    /**
     * Works like getBiginWidgetData, except that "profile" is read with getString here. A module
     * without it throws, and the whole CRM result becomes null.
     */
    public CRMWidgetData getCRMWidgetData(){
        CRMWidgetData crmWidgetData=null;
        if (servicesInfo != null && servicesInfo.has("crm")) {
            try {
                crmWidgetData=new CRMWidgetData();
                JSONObject crmInfoObj = servicesInfo.getJSONObject("crm");
                ServiceInfo crmServiceInfo=parseServiceInfo("crm",crmInfoObj);
                JSONObject crmPortalInfoObjs=crmInfoObj.getJSONObject("aD");
                List<CRMOrganisation> crmOrgList = new ArrayList<>();
                for (String orgdomain : crmServiceInfo.getAllPortalList()) {
                    JSONObject orgInfoObj = crmPortalInfoObjs.getJSONObject(orgdomain);
                    CRMOrganisation crmOrganisation = new CRMOrganisation();
                    crmOrganisation.setDomain(orgdomain);
                    crmOrganisation.setOrgName(orgInfoObj.getString("n"));
                    crmOrganisation.setDefault(orgInfoObj.optBoolean("d"));
                    crmOrganisation.setEnabled(orgInfoObj.optBoolean("e"));
                    JSONArray moduleData = orgInfoObj.getJSONArray("moduleData");
                    List<CRMModule> crmModuleList = new ArrayList<>();
                    for (int moduleCount = 0; moduleCount < moduleData.length(); moduleCount++) {
                        JSONObject moduleObj = moduleData.getJSONObject(moduleCount);
                        CRMModule crmModule = new CRMModule();
                        crmModule.setId(moduleObj.getLong("id"));
                        crmModule.setModuleName(moduleObj.getString("modName"));
                        crmModule.setProfile(moduleObj.getString("profile"));
                        crmModule.setDisplayName(moduleObj.optString("modDispName"));
                        crmModule.setQueryName((moduleObj.optString("modQueryName")));
                        crmModuleList.add(crmModule);
                    }
                    crmOrganisation.setCrmModules(crmModuleList);
                    crmOrgList.add(crmOrganisation);
                }
                crmWidgetData.setCrmOrganisations(crmOrgList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return crmWidgetData;
    }

    /**
     * Flattens the "serviceData" maps of all portals into one list of CalendarService, each
     * holding a key and its display name. For example, portals with {"a":"A"} and {"b":"B"} give
     * two entries, and the same key in two portals appears twice. Portals without "serviceData"
     * add nothing, and the list does not record which portal an entry came from.
     */
    public CalendarWidgetData getCalendarWidgetData(){
        CalendarWidgetData calendarWidgetData=null;
        if (servicesInfo != null && servicesInfo.has("calendar")) {
            try {
                calendarWidgetData=new CalendarWidgetData();
                JSONObject calendarInfoObj = servicesInfo.getJSONObject("calendar");
                ServiceInfo calendarServiceInfo=parseServiceInfo("calendar",calendarInfoObj);
                JSONObject calendarPortalInfoObjs=calendarInfoObj.getJSONObject("aD");
                List<CalendarService> calendarServiceList=new ArrayList<>();
                // A null portal list gives an empty service list rather than a null result.
                if(calendarServiceInfo.getAllPortalList()!=null){
                    for(String portalCode:calendarServiceInfo.getAllPortalList()) {
                        JSONObject calendarPortalInfoObj = calendarPortalInfoObjs.getJSONObject(portalCode);
                        if(calendarPortalInfoObj.has("serviceData")) {
                            JSONObject calendarServiceData=calendarPortalInfoObj.getJSONObject("serviceData");
                            Iterator<String> iterator=calendarServiceData.keys();
                            while(iterator.hasNext()){
                                String serviceCode=iterator.next();
                                CalendarService calendarService=new CalendarService();
                                // Each value must be readable by getString, or the whole calendar
                                // result is null.
                                calendarService.setServiceDisplayName(calendarServiceData.getString(serviceCode));
                                calendarService.setServiceKey(serviceCode);
                                calendarServiceList.add(calendarService);
                            }
                        }
                    }
                }
                calendarWidgetData.setCalendarServiceList(calendarServiceList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return calendarWidgetData;
    }

    /**
     * One network per code in "all". "n" is required, and "d" and "e" default to false.
     */
    public ConnectWidgetData getConnectWidgetData(){
        ConnectWidgetData connectWidgetData=null;
        if (servicesInfo != null && servicesInfo.has("connect")) {
            try {
                connectWidgetData=new ConnectWidgetData();
                JSONObject connectInfoObj = servicesInfo.getJSONObject("connect");
                ServiceInfo connectServiceInfo=parseServiceInfo("connect",connectInfoObj);
                JSONObject connectPortalInfoObjs=connectInfoObj.getJSONObject("aD");
                List<ConnectNetwork> connectNetworkList=new ArrayList<>();
                for(String portalCode:connectServiceInfo.getAllPortalList()){
                    JSONObject connectPortalInfoObj=connectPortalInfoObjs.getJSONObject(portalCode);
                    ConnectNetwork connectNetwork=new ConnectNetwork();
                    connectNetwork.setNetworkId(portalCode);
                    connectNetwork.setName(connectPortalInfoObj.getString("n"));
                    connectNetwork.setDefault(connectPortalInfoObj.optBoolean("d"));
                    connectNetwork.setEnabled(connectPortalInfoObj.optBoolean("e"));
                    connectNetworkList.add(connectNetwork);
                }
                connectWidgetData.setConnectNetworks(connectNetworkList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return connectWidgetData;
    }

    /**
     * Organisations are keyed by portal code. Each needs "n" and a "moduleData" array, and
     * buildConnectorModules tags that array's modules with the same code.
     */
    public ConnectorWidgetData getConnectorWidgetData(){
        ConnectorWidgetData connectorWidgetData=null;
        if (servicesInfo != null && servicesInfo.has("connector")) {
            try {
                connectorWidgetData=new ConnectorWidgetData();
                JSONObject connectorInfoObj = servicesInfo.getJSONObject("connector");
                ServiceInfo connectorServiceInfo=parseServiceInfo("connector",connectorInfoObj);
                JSONObject connectorPortalInfoObjs=connectorInfoObj.getJSONObject("aD");
                List<ConnectorOrganisation> connectorOrganisationList=new ArrayList<>();
                for(String portalCode:connectorServiceInfo.getAllPortalList()){
                    JSONObject connectorPortalInfoObj=connectorPortalInfoObjs.getJSONObject(portalCode);
                    ConnectorOrganisation connectorOrganisation=new ConnectorOrganisation();
                    connectorOrganisation.setOrgId(portalCode);
                    connectorOrganisation.setName(connectorPortalInfoObj.getString("n"));
                    connectorOrganisation.setEnabled(connectorPortalInfoObj.optBoolean("e"));
                    connectorOrganisation.setModules(buildConnectorModules(portalCode,connectorPortalInfoObj.getJSONArray("moduleData")));
                    connectorOrganisationList.add(connectorOrganisation);
                }
                connectorWidgetData.setOrganisationList(connectorOrganisationList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return connectorWidgetData;
    }

    /**
     * Keeps only the module codes "1" to "4" and drops every other key. For example,
     * {"1":"A","4":"B","9":"C"} gives modules 1 and 4. It does not declare JSONException, because
     * optString returns an empty string for a missing value. Output order follows keys().
     */
    public List buildDeskModules(JSONObject moduleDataObj){
        Iterator moduleKey=moduleDataObj.keys();
        List deskModuleList=new ArrayList();
        while(moduleKey.hasNext()){
            String deskModCode=(String)moduleKey.next();
            // The string comparison means the parseInt below only sees one of these four codes.
            if(deskModCode.equals("1") || deskModCode.equals("2")  || deskModCode.equals("3") || deskModCode.equals("4")) {
                DeskModule deskModule = new DeskModule();
                deskModule.setId(Integer.parseInt(deskModCode));
                deskModule.setName(moduleDataObj.optString(deskModCode));
                deskModuleList.add(deskModule);
            }
        }
        return deskModuleList;
    }

    /**
     * Reads the "support" entry. Portals are keyed by domain name from "all". Each needs "n", a
     * "deptData" array and a "moduleData" object, which become the departments and the filtered
     * module list.
     */
    public DeskWidgetData getDeskWidgetData(){
        DeskWidgetData deskWidgetData=null;
        if (servicesInfo != null && servicesInfo.has("support")) {
            try {
                deskWidgetData=new DeskWidgetData();
                JSONObject deskInfoObj = servicesInfo.getJSONObject("support");
                ServiceInfo deskServiceInfo=parseServiceInfo("support",deskInfoObj);
                JSONObject deskPortalInfoObjs=deskInfoObj.getJSONObject("aD");
                List<DeskPortal> deskPortalList = new ArrayList<>(deskServiceInfo.getAllPortalList().size());
                for(String domainName:deskServiceInfo.getAllPortalList()){
                    JSONObject deskPortalInfoObj=deskPortalInfoObjs.getJSONObject(domainName);
                    DeskPortal deskPortal = new DeskPortal();
                    deskPortal.setDomainName(domainName);
                    deskPortal.setPortalName(deskPortalInfoObj.getString("n"));
                    deskPortal.setDefault(deskPortalInfoObj.optBoolean("d"));
                    deskPortal.setEnabled(deskPortalInfoObj.optBoolean("e"));
                    // The departments must be an array and the modules an object; if either is the
                    // other shape, getJSONArray or getJSONObject throws.
                    deskPortal.setDeskDepartments(buildDeskDepartments(deskPortalInfoObj.getJSONArray("deptData")));
                    deskPortal.setDeskModules(buildDeskModules(deskPortalInfoObj.getJSONObject("moduleData")));
                    deskPortalList.add(deskPortal);
                }
                deskWidgetData.setDeskPortals(deskPortalList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return deskWidgetData;
    }

    /**
     * One account per code in "all", with optional "n", "app_id" and "e"; a listed code missing
     * from "aD" nulls the result.
     */
    public DropBoxWidgetData getDropBoxWidgetData(){
        DropBoxWidgetData dropBoxWidgetData=null;
        if(servicesInfo!=null && servicesInfo.has("dropbox")) {
            try {
                dropBoxWidgetData=new DropBoxWidgetData();
                JSONObject dropBoxInfoObj = servicesInfo.getJSONObject("dropbox");
                ServiceInfo dropBoxServiceInfo=parseServiceInfo("dropbox",dropBoxInfoObj);
                JSONObject dropBoxPortalInfoObjs=dropBoxInfoObj.getJSONObject("aD");
                List<DropBoxAccount> dropBoxAccountList=new ArrayList<>(dropBoxServiceInfo.getAllPortalList().size());
                for(String portalCode:dropBoxServiceInfo.getAllPortalList()){
                    JSONObject dropboxPortalInfoObj=dropBoxPortalInfoObjs.getJSONObject(portalCode);
                    DropBoxAccount dropBoxAccount=new DropBoxAccount();
                    dropBoxAccount.setAccountID(portalCode);
                    dropBoxAccount.setMailId(dropboxPortalInfoObj.optString("n"));
                    dropBoxAccount.setAppID((dropboxPortalInfoObj.optString("app_id")));
                    dropBoxAccount.setIsEnabled((dropboxPortalInfoObj.optBoolean("e")));
                    dropBoxAccountList.add(dropBoxAccount);
                }
                dropBoxWidgetData.setDropBoxAccounts(dropBoxAccountList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return dropBoxWidgetData;
    }

    /**
     * Accounts hold optional "n", "app_id" and "e". Notebooks are attached only when "modules"
     * exists, and an empty array gives null through buildEverNoteNoteBooks.
     */
    public EverNoteWidgetData getEverNoteWidgetData(){
        EverNoteWidgetData everNoteWidgetData =null;
        if (servicesInfo != null && servicesInfo.has("evernote")) {
            try {
                everNoteWidgetData =new EverNoteWidgetData();
                JSONObject everNoteInfoObj = servicesInfo.getJSONObject("evernote");
                ServiceInfo everNoteServiceInfo=parseServiceInfo("evernote",everNoteInfoObj);
                JSONObject everNotePortalInfoObjs=everNoteInfoObj.getJSONObject("aD");
                List<EverNoteAccount> everNoteAccountList=new ArrayList<>(everNoteServiceInfo.getAllPortalList().size());
                for(String portalCode:everNoteServiceInfo.getAllPortalList()) {
                    JSONObject everNotePortalInfoObj = everNotePortalInfoObjs.getJSONObject(portalCode);
                    EverNoteAccount everNoteAccount=new EverNoteAccount();
                    everNoteAccount.setAccountID(portalCode);
                    everNoteAccount.setMailId(everNotePortalInfoObj.optString("n"));
                    everNoteAccount.setAppID(everNotePortalInfoObj.optString("app_id"));
                    everNoteAccount.setEnabled(everNotePortalInfoObj.optBoolean("e"));
                    if(everNotePortalInfoObj.has("modules")) {
                        everNoteAccount.setEverNoteNoteBooks(buildEverNoteNoteBooks(everNotePortalInfoObj.getJSONArray("modules")));
                    }
                    everNoteAccountList.add(everNoteAccount);
                }
                everNoteWidgetData.setEverNoteAccount(everNoteAccountList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return everNoteWidgetData;
    }

    /**
     * Reads the "gdrive" entry. One account per code in "all", with optional "n", "app_id" and
     * "e".
     */
    public GoogleDriveWidgetData getGoogleDriveWidgetData(){
        GoogleDriveWidgetData googleDriveWidgetData=null;
        if(servicesInfo!=null && servicesInfo.has("gdrive")) {
            try {
                googleDriveWidgetData=new GoogleDriveWidgetData();
                JSONObject gdriveInfoObj = servicesInfo.getJSONObject("gdrive");
                ServiceInfo gdriveServiceInfo=parseServiceInfo("gdrive",gdriveInfoObj);
                JSONObject gdrivePortalInfoObjs=gdriveInfoObj.getJSONObject("aD");
                List<GoogleDriveAccount> googleDriveAccountList=new ArrayList<>(gdriveServiceInfo.getAllPortalList().size());
                for(String portalCode:gdriveServiceInfo.getAllPortalList()){
                    JSONObject gdrivePortalInfoObj=gdrivePortalInfoObjs.getJSONObject(portalCode);
                    GoogleDriveAccount googleDriveAccount=new GoogleDriveAccount();
                    googleDriveAccount.setAccountID(portalCode);
                    googleDriveAccount.setMailId(gdrivePortalInfoObj.optString("n"));
                    googleDriveAccount.setAppID(gdrivePortalInfoObj.optString("app_id"));
                    googleDriveAccount.setIsEnabled(gdrivePortalInfoObj.optBoolean("e"));
                    googleDriveAccountList.add(googleDriveAccount);
                }
                googleDriveWidgetData.setGDriveAccounts(googleDriveAccountList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return googleDriveWidgetData;
    }

    /**
     * Reads the "gmail" entry. It has the same shape as the Google Drive getter: one account per
     * code, with optional fields.
     */
    public GMailWidgetData getGMailWidgetData(){
        GMailWidgetData gMailWidgetData=null;
        if(servicesInfo!=null && servicesInfo.has("gmail")) {
            try {
                gMailWidgetData=new GMailWidgetData();
                JSONObject gmailInfoObj = servicesInfo.getJSONObject("gmail");
                ServiceInfo gmailServiceInfo=parseServiceInfo("gmail",gmailInfoObj);
                JSONObject gmailPortalInfoObjs=gmailInfoObj.getJSONObject("aD");
                List<GMailAccount> gMailAccountList=new ArrayList<>(gmailServiceInfo.getAllPortalList().size());
                for(String portalCode:gmailServiceInfo.getAllPortalList()){
                    JSONObject gmailPortalInfoObj=gmailPortalInfoObjs.getJSONObject(portalCode);
                    GMailAccount gMailAccount=new GMailAccount();
                    gMailAccount.setAccountID(portalCode);
                    gMailAccount.setMailId(gmailPortalInfoObj.optString("n"));
                    gMailAccount.setAppID(gmailPortalInfoObj.optString("app_id"));
                    gMailAccount.setIsEnabled(gmailPortalInfoObj.optBoolean("e"));
                    gMailAccountList.add(gMailAccount);
                }
                gMailWidgetData.setGMailAccounts(gMailAccountList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return gMailWidgetData;
    }

    /**
     * Reads the "website" entry. Each portal in "all" needs an "appsData" array. Every element
     * becomes a HelpPageService tagged with that portal code and holding "pN" and "dN", both
     * required. For example, two portals with two apps each give four services.
     */
    public HelpPageWidgetData getHelpPageWidgetData() {
        HelpPageWidgetData helpPageWidgetData=null;
        if (servicesInfo != null && servicesInfo.has("website")) {
            try {
                helpPageWidgetData=new HelpPageWidgetData();
                JSONObject websiteInfoObj=servicesInfo.getJSONObject("website");
                JSONObject websitePortalInfoObjs=websiteInfoObj.getJSONObject("aD");
                ServiceInfo serviceInfo=parseServiceInfo("website",websiteInfoObj);
                List<HelpPageService> helpPageServiceList=new ArrayList<>();
                for(String portalCode:serviceInfo.getAllPortalList()){
                    JSONObject portalsInfoObj=websitePortalInfoObjs.getJSONObject(portalCode);
                    JSONArray helPageAppsData=portalsInfoObj.getJSONArray("appsData");
                    for(int count=0;count<helPageAppsData.length();count++){
                        JSONObject appInfoObj=helPageAppsData.getJSONObject(count);
                        HelpPageService helpPageService=new HelpPageService(portalCode);
                        helpPageService.setPortalName(appInfoObj.getString("pN"));
                        helpPageService.setDisplayName(appInfoObj.getString("dN"));
                        helpPageServiceList.add(helpPageService);
                    }
                }
                // setHelpPageServices runs once, with the services of every portal.
                helpPageWidgetData.setHelpPageServices(helpPageServiceList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return helpPageWidgetData;
    }

    /**
     * Identical to getBooksWidgetData except for the "inventory" key and label.
     */
    public BooksWidgetData getInventoryWidgetData(){
        BooksWidgetData bookWidgetData=null;
        if (servicesInfo != null && servicesInfo.has("inventory")) {
            try {
                bookWidgetData=new BooksWidgetData("inventory");
                JSONObject inventoryInfoObj = servicesInfo.getJSONObject("inventory");
                ServiceInfo inventoryServiceInfo=parseServiceInfo("inventory",inventoryInfoObj);
                JSONObject inventoryPortalInfoObjs=inventoryInfoObj.getJSONObject("aD");
                List<BookOrganisation> booksOrgList=new ArrayList<>();
                for(String portalCode:inventoryServiceInfo.getAllPortalList()) {
                    JSONObject orgInfoObj = inventoryPortalInfoObjs.getJSONObject(portalCode);
                    BookOrganisation bookOrganisation=new BookOrganisation();
                    bookOrganisation.setOrgId(portalCode);
                    bookOrganisation.setName(orgInfoObj.getString("n"));
                    bookOrganisation.setDefault(orgInfoObj.optBoolean("d"));
                    bookOrganisation.setEnabled(orgInfoObj.optBoolean("e"));
                    JSONObject moduleData=orgInfoObj.getJSONObject("moduleData");
                    bookOrganisation.setModules(buildBooksModules(moduleData));
                    booksOrgList.add(bookOrganisation);
                }
                bookWidgetData.setDataList(booksOrgList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return bookWidgetData;
    }

    /**
     * Identical to getBooksWidgetData except for the "invoice" key and label.
     */
    public BooksWidgetData getInvoiceWidgetData(){
        BooksWidgetData bookWidgetData=null;
        if (servicesInfo != null && servicesInfo.has("invoice")) {
            try {
                bookWidgetData=new BooksWidgetData("invoice");
                JSONObject invoiceInfoObj = servicesInfo.getJSONObject("invoice");
                ServiceInfo invoiceServiceInfo=parseServiceInfo("invoice",invoiceInfoObj);
                JSONObject invoicePortalInfoObjs=invoiceInfoObj.getJSONObject("aD");
                List<BookOrganisation> booksOrgList=new ArrayList<>();
                for(String portalCode:invoiceServiceInfo.getAllPortalList()) {
                    JSONObject orgInfoObj = invoicePortalInfoObjs.getJSONObject(portalCode);
                    BookOrganisation bookOrganisation=new BookOrganisation();
                    bookOrganisation.setOrgId(portalCode);
                    bookOrganisation.setName(orgInfoObj.getString("n"));
                    bookOrganisation.setDefault(orgInfoObj.optBoolean("d"));
                    bookOrganisation.setEnabled(orgInfoObj.optBoolean("e"));
                    JSONObject moduleData=orgInfoObj.getJSONObject("moduleData");
                    bookOrganisation.setModules(buildBooksModules(moduleData));
                    booksOrgList.add(bookOrganisation);
                }
                bookWidgetData.setDataList(booksOrgList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return bookWidgetData;
    }

    /**
     * Returns false when "dashboard" is absent. A present value that getBoolean cannot read throws
     * JSONException to the caller.
     */
    public boolean isDashboardEnabled() throws JSONException {
        boolean isDashBoardEnabled=false;
        if(rootObject.has("dashboard")){
            isDashBoardEnabled= rootObject.getBoolean("dashboard");
        }
        return isDashBoardEnabled;
    }

    /**
     * The same rule for "isOFDEnabled": absent means false, and an unreadable value throws.
     */
    public boolean isOFDEnabled() throws JSONException {
        boolean isOFDEnabled = false;
        if (rootObject.has("isOFDEnabled")) {
            isOFDEnabled = rootObject.getBoolean("isOFDEnabled");
        }
        return isOFDEnabled;
    }

    /**
     * The same rule for "isOFDSaveEnabled".
     */
    public boolean isOFDSaveEnabled() throws JSONException {
        boolean isOFDSaveEnabled = false;
        if (rootObject.has("isOFDSaveEnabled")) {
            isOFDSaveEnabled = rootObject.getBoolean("isOFDSaveEnabled");
        }
        return isOFDSaveEnabled;
    }

    /**
     * The same rule, but the key read is "isAskZiaBotEnabledForMobile", not the method's own name.
     */
    public boolean isAskZiaBotEnabled() throws JSONException {
        boolean isAskZiaEnabled = false;
        if (rootObject.has("isAskZiaBotEnabledForMobile")) {
            isAskZiaEnabled = rootObject.getBoolean("isAskZiaBotEnabledForMobile");
        }
        return isAskZiaEnabled;
    }

    /**
     * Accounts are keyed by codes from "all", with optional "n", "e" and "d". Folders come from
     * the "fArr" strings and tags from the "lArr" objects, and either helper returns null for an
     * empty array.
     */
    public MailWidgetData getMailWidgetData() {
        MailWidgetData mailWidgetData=null;
        if(servicesInfo!=null && servicesInfo.has("mails")) {
            try {
                mailWidgetData=new MailWidgetData();
                JSONObject mailInfoObj = servicesInfo.getJSONObject("mails");
                ServiceInfo mailServiceInfo=parseServiceInfo("mails",mailInfoObj);
                JSONObject mailPortalInfoObjs=mailInfoObj.getJSONObject("aD");
                List<MailAccount> mailAccountList = new ArrayList<>(mailServiceInfo.getAllPortalList().size());
                for (String portalCode : mailServiceInfo.getAllPortalList()) {
                    JSONObject mailPortalInfoObj = mailPortalInfoObjs.getJSONObject(portalCode);
                    MailAccount mailAccount = new MailAccount();
                    mailAccount.setAccountId(portalCode);
                    mailAccount.setName(mailPortalInfoObj.optString("n"));
                    mailAccount.setEnabled(mailPortalInfoObj.optBoolean("e"));
                    mailAccount.setDefault(mailPortalInfoObj.optBoolean("d"));
                    // The account type is set to 1 only when getString returns "true" ignoring
                    // case, such as "TRUE". Otherwise the setter is not called and the account
                    // keeps its default.
                    if(mailPortalInfoObj.has("accountType") && mailPortalInfoObj.getString("accountType").equalsIgnoreCase("true")){
                        mailAccount.setAccountType(1);
                    }
                    // The account is added before its folders and tags are set. The list holds the
                    // same object, so the later setters still show through it; a JSONException in
                    // either helper still discards the whole result.
                    mailAccountList.add(mailAccount);
                    if (mailPortalInfoObj.has("fArr")) {
                        mailAccount.setFolders(buildMailFolders(mailPortalInfoObj.getJSONArray("fArr")));
                    }
                    if (mailPortalInfoObj.has("lArr")) {
                        mailAccount.setTags(buildMailTags(mailPortalInfoObj.getJSONArray("lArr")));
                    }
                }

                mailWidgetData.setDataList(mailAccountList);
            } catch (JSONException e) {
               NonFatalExceptionReporter.reportNonFatal(e);
               return null;
            }
        }
        return mailWidgetData;
    }

    /**
     * Reads the "onedrive" entry. One account per code in "all", with optional "n", "app_id" and
     * "e".
     */
    public OneDriveWidgetData getOneDriveWidgetData(){
        OneDriveWidgetData oneDriveWidgetData=null;
        if(servicesInfo!=null && servicesInfo.has("onedrive")) {
            try {
                oneDriveWidgetData=new OneDriveWidgetData();
                JSONObject onedriveInfoObj = servicesInfo.getJSONObject("onedrive");
                ServiceInfo onedriveServiceInfo=parseServiceInfo("onedrive",onedriveInfoObj);
                JSONObject onedrivePortalInfoObjs=onedriveInfoObj.getJSONObject("aD");
                List<OneDriveAccount> oneDriveAccountList=new ArrayList<>(onedriveServiceInfo.getAllPortalList().size());
                for(String portalCode:onedriveServiceInfo.getAllPortalList()){
                    JSONObject onedrivePortalInfoObj=onedrivePortalInfoObjs.getJSONObject(portalCode);
                    OneDriveAccount oneDriveAccount=new OneDriveAccount();
                    oneDriveAccount.setAccountID(portalCode);
                    oneDriveAccount.setMailId(onedrivePortalInfoObj.optString("n"));
                    oneDriveAccount.setAppID(onedrivePortalInfoObj.optString("app_id"));
                    oneDriveAccount.setEnabled(onedrivePortalInfoObj.optBoolean("e"));
                    oneDriveAccountList.add(oneDriveAccount);
                }
                oneDriveWidgetData.setOneDriveAccounts(oneDriveAccountList);
            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatal(e);
                return null;
            }
        }
        return oneDriveWidgetData;
    }
}
