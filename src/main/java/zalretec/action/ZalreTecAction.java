/*
 * Describes one request, either on the /api/v1/gsserviceaction path or as one of several record
 * URLs on the search server. Each nested builder gathers a few values through chained
 * with-methods, and its build() passes itself to the constructor overload for its type, which
 * copies only those values. The result becomes text through one of two routes. toRequestURI
 * extends the SearchRequestBase base URI according to actionName. Each build...Url method starts
 * from ServerUrls.getSearchServerUrl() and reads only fields that a single builder sets, so
 * callers must pair builder and method. Caught JSON or encoding failures are reported as
 * non-fatal, and the partial URL is still returned.
 */
package zalretec.action;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.search.util.ServerUrls;
import com.zoho.search.android.client.SearchRequestBase;
import com.zoho.search.android.client.analytics.NonFatalExceptionReporter;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for the /api/v1/gsserviceaction API.
 * <p>
 * Also generates the URLs used for mail, WorkDrive and record action requests.
 */


public class ZalreTecAction extends SearchRequestBase {

    /**
     * Each field is written only by the constructor overload matching the builder used, and any
     * field that builder lacks keeps null, 0 or false. actionName is switched on by toRequestURI,
     * sent as exportFormat by buildExportUrl and as action by buildCalloutUrl.
     */
    private String actionName;
    private String query;
    private String eventId;
    private String sessionId;
    private String calendarId;
    /**
     * Sent under a different parameter per reader: account_id in toRequestURI, connector_id in
     * buildCalloutUrl and portalId in buildMailItemUrl.
     */
    private String accountId;
    /**
     * Goes out as entityId in the record URLs but as msgId in buildCalloutUrl.
     */
    private String entityId;
    private int startIndex;
    private int limit;
    private String folderId;
    private String parentId;
    private boolean isRead;
    private String appId;
    /**
     * Becomes the actionname parameter of the export, mail action and WorkDrive URLs and also
     * picks which JSON payload those methods build.
     */
    private String actionType;
    private String name;
    private String labelId;
    private boolean isFavorite;
    private JSONObject eventData;

    private String portalId;
    /**
     * Path segment after /api/v4/records/ in the record URLs, and the service_name parameter in
     * buildCalloutUrl.
     */
    private String recordId;
    private String recurrenceId;
    private String entityToFetch;
    private String orgId;
    private String viewId;
    private String projectId;
    private String moduleName;
    private String startDate;
    private String endDate;
    private String ownerId;
    private String flag;
    private String milestoneId;
    private String assigneeId;
    private String status;
    private String dueDate;
    private String emailAddress;

    /**
     * Overloads differ only by builder type, so each build() binds to its own overload at compile
     * time; this one is what ZalreTecActionBuilder.build() calls after rejecting a null
     * actionName.
     */
    protected ZalreTecAction(String uri, ZalreTecActionBuilder builder) {
        super(uri);
        this.actionName = builder.actionName;
        this.query = builder.query;
        this.recurrenceId = builder.recurrenceId;
        this.startIndex = builder.startIndex;
        this.limit = builder.limit;
        this.eventId = builder.eventId;
        this.calendarId = builder.calendarId;
        this.sessionId = builder.sessionId;
        this.eventData = builder.eventData;
        this.accountId = builder.accountId;
    }

    /**
     * actionName here is markasread or markasunread once setRead has run, and null otherwise;
     * buildMailItemUrl reads actionName, entityId and accountId.
     */
    protected ZalreTecAction(String uri, MarkReadBuilder builder) {
        super(uri);
        this.actionName = builder.actionName;
        this.entityId = builder.entityId;
        this.accountId = builder.accountId;
        this.folderId = builder.folderId;
        this.parentId = builder.parentId;
        this.recordId = builder.recordId;
    }

    /**
     * Supplies recordId, portalId and projectId to buildProjectUsersUrl and
     * buildProjectPermissionUrl.
     */
    protected ZalreTecAction(String uri, ProjectUsersBuilder builder) {
        super(uri);
        this.portalId = builder.portalId;
        this.projectId = builder.projectId;
        this.recordId = builder.recordId;
    }

    /**
     * Supplies name and isFavorite for the rename and changeStatus payloads of buildWorkdriveUrl,
     * and labelId for buildMailActionUrl.
     */
    protected ZalreTecAction(String uri, MailActionBuilder builder) {
        super(uri);
        this.isFavorite = builder.isFavorite;
        this.entityId = builder.entityId;
        this.portalId = builder.portalId;
        this.actionType = builder.actionType;
        this.name = builder.name;
        this.labelId = builder.labelId;
    }

    /**
     * Copies every value buildCalloutUrl writes onto its query string.
     */
    protected ZalreTecAction(String uri, MailLabelBuilder builder) {
        super(uri);
        this.recordId = builder.recordId;
        this.entityId = builder.entityId;
        this.accountId = builder.accountId;
        this.appId = builder.appId;
        this.isRead = builder.isRead;
        this.actionName = builder.actionName;
    }

    /**
     * Same fields as the MailActionBuilder overload, plus recordId.
     */
    protected ZalreTecAction(String uri, MailFavoriteBuilder builder) {
        super(uri);
        this.isFavorite = builder.isFavorite;
        this.entityId = builder.entityId;
        this.portalId = builder.portalId;
        this.actionType = builder.actionType;
        this.name = builder.name;
        this.labelId = builder.labelId;
        this.recordId = builder.recordId;
    }

    /**
     * orgId and viewId end up inside the dataObject of buildPermissionUrl.
     */
    protected ZalreTecAction(String uri, ContactListBuilder builder) {
        super(uri);
        this.recordId = builder.recordId;
        this.portalId = builder.portalId;
        this.viewId = builder.viewId;
        this.orgId = builder.orgId;
    }

    /**
     * portalId is all buildLabelsUrl needs.
     */
    protected ZalreTecAction(String uri, PortalBuilder builder) {
        super(uri);
        this.portalId = builder.portalId;
    }

    /**
     * Copies the two values buildMailListUrl reads.
     */
    protected ZalreTecAction(String uri, ConnectorBuilder builder) {
        super(uri);
        this.portalId = builder.portalId;
        this.entityToFetch = builder.entityToFetch;
    }

    /**
     * actionName here is later sent as exportFormat when actionType is export.
     */
    protected ZalreTecAction(String uri, MailMessageBuilder builder) {
        super(uri);
        this.portalId = builder.portalId;
        this.orgId = builder.orgId;
        this.actionType = builder.actionType;
        this.actionName = builder.actionName;
        this.entityId = builder.entityId;
        this.recordId = builder.recordId;
        this.emailAddress = builder.emailAddress;
    }

    /**
     * Copies every edit value as given; buildEditRecordUrl skips the ones still null.
     */
    protected ZalreTecAction(String uri, RecordEditBuilder builder) {
        super(uri);
        this.portalId = builder.portalId;
        this.recordId = builder.recordId;
        this.projectId = builder.projectId;
        this.entityId = builder.entityId;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.ownerId = builder.ownerId;
        this.moduleName = builder.moduleName;
        this.flag = builder.flag;
        this.name = builder.name;
        this.milestoneId = builder.milestoneId;
        this.status = builder.status;
        this.assigneeId = builder.assigneeId;
        this.dueDate = builder.dueDate;
    }

    /**
     * Same three fields as the ProjectUsersBuilder overload, so either project URL method can read
     * them.
     */
    protected ZalreTecAction(String uri, ProjectFetchBuilder builder) {
        super(uri);
        this.portalId = builder.portalId;
        this.projectId = builder.projectId;
        this.recordId = builder.recordId;
    }

    /**
     * Builder for toRequestURI requests; the constructor hands its class to RequestBuilder2 and
     * sets the builder name that becomes the request URI.
     */
    public static class ZalreTecActionBuilder extends RequestBuilder2 {

        String actionName;
        String query;
        String recurrenceId;
        int startIndex;
        int limit;
        String eventId;
        String calendarId;
        String sessionId;
        JSONObject eventData;
        String accountId;

        public ZalreTecActionBuilder() {
            super(ZalreTecActionBuilder.class);
            builderName = "/api/v1/gsserviceaction";
        }

        /**
         * Rejects a null actionName here because toRequestURI switches on it and would otherwise
         * fail later with a NullPointerException.
         */
        public ZalreTecAction build() {
            if(actionName == null){
                throw new IllegalStateException("Invalid Action Request Params");
            }
            return new ZalreTecAction(builderName, this);
        }

        public ZalreTecActionBuilder withActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public ZalreTecActionBuilder withEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public ZalreTecActionBuilder withSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public ZalreTecActionBuilder withCalendarId(String calendarId) {
            this.calendarId = calendarId;
            return this;
        }

        public ZalreTecActionBuilder withAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        /**
         * Only the reference is stored and it is serialized when toRequestURI runs, so later
         * changes to the object still reach the request.
         */
        public ZalreTecActionBuilder withEventData(JSONObject eventData) {
            this.eventData = eventData;
            return this;
        }
    }

    /**
     * Builds the action read by buildMailItemUrl; setRead is the method here that fills
     * actionName.
     */
    public static class MarkReadBuilder extends RequestBuilder2 {

        String actionName;
        String folderId;
        String parentId;
        String entityId;
        String accountId;
        String recordId;

        public MarkReadBuilder() {
            super(MarkReadBuilder.class);
            builderName = "/api/v1/gsserviceaction";
        }

        public ZalreTecAction build() {
            return new ZalreTecAction(builderName, this);
        }

        public MarkReadBuilder withEntityId(String entityId) {
            this.entityId = entityId;
            return this;
        }

        /**
         * Unboxing makes a null argument throw a NullPointerException; true gives markasread,
         * false gives markasunread, and a later call overwrites an earlier one.
         */
        public MarkReadBuilder setRead(Boolean isRead) {
            if(isRead) {
                actionName = "markasread";
            }
            else {
                actionName = "markasunread";
            }
            return this;
        }

        public MarkReadBuilder withAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }
    }

    /**
     * Collects the values for buildCalloutUrl, where isRead is sent as the literal true or false.
     */
    public static class MailLabelBuilder extends RequestBuilder2 {
        String actionName;
        String entityId;
        String appId;
        String accountId;
        String recordId;
        boolean isRead;

        public MailLabelBuilder() {
            super(MailLabelBuilder.class);
            builderName = "/api/v1/gsserviceaction";
        }

        public MailLabelBuilder withActionName(String actionName){
            this.actionName = actionName;
            return this;
        }

        public ZalreTecAction build() {
            return new ZalreTecAction(builderName, this);
        }

        public MailLabelBuilder withEntityId(String entityId){
            this.entityId = entityId;
            return this;
        }

        public MailLabelBuilder withAppId(String appId){
            this.appId = appId;
            return this;
        }

        public MailLabelBuilder withAccountId(String accountId){
            this.accountId = accountId;
            return this;
        }

        public MailLabelBuilder withRecordId(String recordId){
            this.recordId = recordId;
            return this;
        }

        public MailLabelBuilder withRead(boolean read){
            this.isRead = read;
            return this;
        }
    }

    /**
     * Leaves builderName as RequestBuilder2 assigns it; buildMailListUrl, which this builder
     * feeds, starts from the search server URL instead.
     */
    public static class ConnectorBuilder extends RequestBuilder2{

        String entityToFetch;
        String portalId;

        public ConnectorBuilder() {
            super(ConnectorBuilder.class);
        }

        public ZalreTecAction build(){
            return new ZalreTecAction(builderName, this);
        }

        public ConnectorBuilder withEntityToFetch(String entityToFetch){
            this.entityToFetch = entityToFetch;
            return this;
        }

        public ConnectorBuilder withPortalId(String portalId){
            this.portalId = portalId;
            return this;
        }
    }

    /**
     * Feeds buildPermissionUrl.
     */
    public static class ContactListBuilder extends RequestBuilder2{
        String portalId;
        String recordId;
        String viewId;
        String orgId;

        public ContactListBuilder(){
            super(ContactListBuilder.class);
            builderName = "/api/v1/gsserviceaction";
        }

        public ZalreTecAction build(){
            return new ZalreTecAction(builderName, this);
        }

        public ContactListBuilder withPortalId(String portalId){
            this.portalId = portalId;
            return this;
        }

        public ContactListBuilder withRecordId(String recordId){
            this.recordId = recordId;
            return this;
        }

        public ContactListBuilder withViewId(String viewId){
            this.viewId = viewId;
            return this;
        }

        public ContactListBuilder withOrgId(String orgId){
            this.orgId = orgId;
            return this;
        }
    }

    public static class PortalBuilder extends RequestBuilder2{
        String portalId;

        public PortalBuilder(){
            super(PortalBuilder.class);
            builderName = "/api/v1/gsserviceaction";
        }

        public ZalreTecAction build(){
            return new ZalreTecAction(builderName, this);
        }

        public PortalBuilder withPortalId(String portalId){
            this.portalId = portalId;
            return this;
        }
    }

    /**
     * Feeds buildExportUrl, where actionType selects the export payload or the e-mail payload.
     */
    public static class MailMessageBuilder extends RequestBuilder2{

        String recordId;
        String portalId;
        String orgId;
        String actionType;
        String actionName;
        String entityId;
        String emailAddress;


        public MailMessageBuilder(){
            super(MailMessageBuilder.class);
            builderName = "/api/v1/gsserviceaction";
        }

        public ZalreTecAction build() {
            return new ZalreTecAction(builderName, this);
        }

        public MailMessageBuilder withRecordId(String recordId){
            this.recordId = recordId;
            return this;
        }

        public MailMessageBuilder withActionType(String actionType){
            this.actionType = actionType;
            return this;
        }

        public MailMessageBuilder withPortalId(String portalId){
            this.portalId = portalId;
            return this;
        }

        public MailMessageBuilder withOrgId(String orgId){
            this.orgId = orgId;
            return this;
        }

        public MailMessageBuilder withActionName(String actionName){
            this.actionName = actionName;
            return this;
        }

        public MailMessageBuilder withEntityId(String entityId){
            this.entityId = entityId;
            return this;
        }

        public MailMessageBuilder withEmailAddress(String emailAddress){
            this.emailAddress = emailAddress;
            return this;
        }
    }

    /**
     * Its with-methods cover action type, portal, entity and label, exactly the values
     * buildMailActionUrl reads.
     */
    public static class MailFavoriteBuilder extends RequestBuilder2{
        String recordId;
        String entityId;
        String portalId;
        String actionType;
        String name;
        String labelId;
        boolean isFavorite;

        public MailFavoriteBuilder(){
            super(MailFavoriteBuilder.class);
            builderName = "/api/v1/gsserviceaction";
        }

        public ZalreTecAction build() {
            return new ZalreTecAction(builderName, this);
        }

        public MailFavoriteBuilder withActionType(String actionType){
            this.actionType = actionType;
            return this;
        }

        public MailFavoriteBuilder withPortalId(String portalId){
            this.portalId = portalId;
            return this;
        }

        public MailFavoriteBuilder withEntityId(String entityId){
            this.entityId = entityId;
            return this;
        }

        public MailFavoriteBuilder withLabelId(String labelId){
            this.labelId = labelId;
            return this;
        }

    }

    /**
     * Every value is optional text; buildEditRecordUrl sends dates, ids and status exactly as
     * given, without parsing or formatting.
     */
    public static class RecordEditBuilder extends RequestBuilder2{
        String recordId;
        String portalId;
        String projectId;
        String entityId;
        String startDate;
        String endDate;
        String ownerId;
        String moduleName;
        String flag;
        String name;
        String milestoneId;
        String status;
        String assigneeId;
        String dueDate;

        public RecordEditBuilder(){
            super(RecordEditBuilder.class);
            builderName = "/api/v1/gsserviceaction";
        }

        public ZalreTecAction build() {
            return new ZalreTecAction(builderName, this);
        }

        public RecordEditBuilder withRecordId(String recordId){
            this.recordId = recordId;
            return this;
        }
        public RecordEditBuilder withPortalId(String portalId){
            this.portalId = portalId;
            return this;
        }

        public RecordEditBuilder withProjectId(String projectId){
            this.projectId = projectId;
            return this;
        }

        public RecordEditBuilder withEntityId(String entityId){
            this.entityId = entityId;
            return this;
        }

        public RecordEditBuilder withStartDate(String startDate){
            this.startDate = startDate;
            return this;
        }

        public RecordEditBuilder withEndDate(String endDate){
            this.endDate = endDate;
            return this;
        }

        public RecordEditBuilder withOwnerId(String ownerId){
            this.ownerId = ownerId;
            return this;
        }

        public RecordEditBuilder withModuleName(String moduleName){
            this.moduleName = moduleName;
            return this;
        }

        public RecordEditBuilder withFlag(String flag){
            this.flag = flag;
            return this;
        }

        public RecordEditBuilder withName(String name){
            this.name = name;
            return this;
        }

        public RecordEditBuilder withMilestoneId(String milestoneId){
            this.milestoneId = milestoneId;
            return this;
        }

        public RecordEditBuilder withAssigneeId(String assigneeId){
            this.assigneeId = assigneeId;
            return this;
        }

        public RecordEditBuilder withStatus(String status){
            this.status = status;
            return this;
        }

        public RecordEditBuilder withDueDate(String dueDate){
            this.dueDate = dueDate;
            return this;
        }

    }

    /**
     * Feeds buildProjectUsersUrl or buildProjectPermissionUrl.
     */
    public static class ProjectUsersBuilder extends RequestBuilder2{

        String portalId;
        String projectId;
        String recordId;

        public ProjectUsersBuilder(){
            super(ProjectUsersBuilder.class);
            builderName = "/api/v1/gsserviceaction";
        }

        public ZalreTecAction build() {
            return new ZalreTecAction(builderName, this);
        }

        public ProjectUsersBuilder withPortalId(String portalId){
            this.portalId = portalId;
            return this;
        }

        public ProjectUsersBuilder withProjectId(String projectId){
            this.projectId = projectId;
            return this;
        }

        public ProjectUsersBuilder withRecordId(String recordId){
            this.recordId = recordId;
            return this;
        }

    }

    /**
     * Feeds buildMailActionUrl and buildWorkdriveUrl; whether name, labelId or isFavorite matters
     * depends on actionType.
     */
    public static class MailActionBuilder extends RequestBuilder2 {
        String entityId;
        boolean isFavorite;
        String portalId;
        String actionType;
        String name;
        String labelId;

        public MailActionBuilder() {
            super(MailActionBuilder.class);
            builderName = "/api/v1/gsserviceaction";
        }

        public ZalreTecAction build() {
            return new ZalreTecAction(builderName, this);
        }

        public MailActionBuilder withActionType(String actionType) {
            this.actionType = actionType;
            return this;
        }

        public MailActionBuilder withEntityId(String entityId) {
            this.entityId = entityId;
            return this;
        }

        public MailActionBuilder withPortalId(String portalId) {
            this.portalId = portalId;
            return this;
        }

        public MailActionBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public MailActionBuilder withLabelId(String labelId) {
            this.labelId = labelId;
            return this;
        }

        public MailActionBuilder withFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
            return this;
        }
    }

    public static class ProjectFetchBuilder extends RequestBuilder2 {

        String portalId;
        String projectId;
        String recordId;

        public ProjectFetchBuilder() {
            super(ProjectFetchBuilder.class);
            builderName = "/api/v1/gsserviceaction";
        }

        public ZalreTecAction build() {
            return new ZalreTecAction(builderName, this);
        }

        public ProjectFetchBuilder withPortalId(String portalId) {
            this.portalId = portalId;
            return this;
        }

        public ProjectFetchBuilder withProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public ProjectFetchBuilder withRecordId(String recordId) {
            this.recordId = recordId;
            return this;
        }
    }

    /**
     * Returns the edit URL for one record: recordId sits in the path, portalId and entityId in the
     * query, and the changes travel as two encoded JSON objects, dataObject and actionObject.
     */
    public String buildEditRecordUrl() {

        StringBuilder builder = new StringBuilder();
        JSONObject actionObject = new JSONObject();
        JSONObject dataObject = new JSONObject();

        builder.append(ServerUrls.getSearchServerUrl())
                .append("/api/v4/records/")
                .append(recordId)
                .append("?actionname=edit");

        // String concatenation turns a null portalId or entityId into the text null rather than
        // leaving the parameter out.
        builder.append("&portalId=" + portalId);
        builder.append("&entityId=" + entityId);

        // Each put is guarded, so unset values never enter the JSON; setting only name "Q3 plan"
        // and projectId "12" gives actionObject {"name":"Q3 plan"} and dataObject
        // {"projectId":"12"}.
        try {
            if(name!=null)
                actionObject.put("name",name);
            if(milestoneId!=null)
                actionObject.put("milestoneId",milestoneId);
            if(flag!=null)
                actionObject.put("flag",flag);
            if(startDate!=null)
                actionObject.put("startDate",startDate);
            if(endDate!=null)
                actionObject.put("endDate",endDate);
            if(ownerId!=null)
                actionObject.put("ownerId",ownerId);
            if(assigneeId!=null)
                actionObject.put("assigneeId",assigneeId);
            // moduleName is sent under the key module and, like projectId, goes into dataObject
            // rather than actionObject.
            if(moduleName!=null)
                dataObject.put("module",moduleName);
            if(projectId!=null)
                dataObject.put("projectId",projectId);
            if(status!=null)
                actionObject.put("status",status);
            if(dueDate!=null)
                actionObject.put("dueDate",dueDate);

            // {"projectId":"12"} is encoded as %7B%22projectId%22%3A%2212%22%7D; dataObject comes
            // first, so a failure here leaves out both payloads.
            builder.append("&dataObject="+URLEncoder.encode(dataObject.toString(),"UTF-8"));
            builder.append("&actionObject="+URLEncoder.encode(actionObject.toString(),"UTF-8"));

                    
        } catch (JSONException e) {
            // Failures are reported without rethrowing, and the caller still gets the URL as far
            // as it was built.
            NonFatalExceptionReporter.reportNonFatal(e);
        } catch (UnsupportedEncodingException e) {
            NonFatalExceptionReporter.reportNonFatal(e);
        }

        return builder.toString();

    }

    /**
     * Returns the record URL that fetches project users: entityToFetch=users, the portal id, and
     * projectId wrapped in an encoded dataObject.
     */
    public String buildProjectUsersUrl(){

        StringBuilder builder = new StringBuilder();
        builder.append(ServerUrls.getSearchServerUrl());
        JSONObject dataObject = new JSONObject();

        builder.append("/api/v4/records/")
                .append(recordId);

        builder.append("?entityToFetch=users");
        builder.append("&portalId="+portalId);

        try {
            dataObject.put("projectId",projectId);
            builder.append("&dataObject="+URLEncoder.encode(dataObject.toString(),"UTF-8"));

        } catch (JSONException e) {
            // Only a fixed message is reported, and the URL comes back without dataObject.
            NonFatalExceptionReporter.reportNonFatalMessage("Failed to form json object");
        } catch (UnsupportedEncodingException e) {
            NonFatalExceptionReporter.reportNonFatalMessage("Failed to encode action object string");
        }

        return builder.toString();
    }

    /**
     * Same shape as buildProjectUsersUrl but with entityToFetch=permission, so it needs the same
     * recordId, portalId and projectId.
     */
    public String buildProjectPermissionUrl(){
        StringBuilder builder = new StringBuilder();

        builder.append(ServerUrls.getSearchServerUrl());

        JSONObject dataObject = new JSONObject();
        builder.append("/api/v4/records/")
                .append(recordId);

        builder.append("?entityToFetch=permission");
        builder.append("&portalId="+portalId);

        try {

            dataObject.put("projectId",projectId);

            builder.append("&dataObject="+URLEncoder.encode(dataObject.toString(),"UTF-8"));

        } catch (JSONException e) {
            NonFatalExceptionReporter.reportNonFatalMessage("Failed to form json object");
        } catch (UnsupportedEncodingException e) {
            NonFatalExceptionReporter.reportNonFatalMessage("Failed to encode action object string");
        }

        return builder.toString();
    }

    /**
     * Returns the record URL for actionType: export sends actionName as exportFormat, and any
     * other type sends emailAddress in a one-element emailID list.
     */
    public String buildExportUrl() {

        StringBuilder builder = new StringBuilder();
        JSONObject actionObject = new JSONObject();
        JSONObject dataObject = new JSONObject();

        builder.append(ServerUrls.getSearchServerUrl());
            builder.append("/api/v4/records/")
                    .append(recordId).append("?actionname=" + this.actionType);

            builder.append("&portalId=" + portalId);

            try {

                // actionType must be non-null, since equals is called on it and a
                // NullPointerException is not among the caught exceptions.
                if(actionType.equals("export"))
                    actionObject.put("exportFormat", actionName);
                else {
                    List<String> tempList = new ArrayList<>();
                    tempList.add(emailAddress);
                    actionObject.put("emailID", tempList);
                }
                builder.append("&actionObject=" + URLEncoder.encode(actionObject.toString(), "UTF-8"));

                // entityId is appended after both payloads, so a JSON or encoding failure also
                // leaves it off the URL.
                dataObject.put("orgId", orgId);
                builder.append("&dataObject=" + URLEncoder.encode(dataObject.toString(), "UTF-8"));
                builder.append("&entityId=" + entityId);

            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatalMessage("Failed to form json object");
            } catch (UnsupportedEncodingException e) {
                NonFatalExceptionReporter.reportNonFatalMessage("Failed to encode action object string");
            }
        return builder.toString();
    }

    /**
     * Returns the callout URL, mapping recordId to service_name, accountId to connector_id and
     * entityId to msgId.
     */
    public String buildCalloutUrl(){
        JSONObject dataObject = new JSONObject();
        StringBuilder url = new StringBuilder();
        url.append(ServerUrls.getSearchServerUrl());
        // Values are appended without URL encoding, so they must not contain characters such as &
        // or = that would split the query.
        url.append("/zgssearch/exconnector/getCalloutData").append("?action=" + actionName);
        url.append("&service_name=" + recordId);
        url.append("&connector_id="+ accountId);
        url.append("&msgId="+ entityId);
        url.append("&isRead="+ isRead);
        url.append("&app_id="+ appId);
        return url.toString();
    }

    /**
     * Returns the mail URL for actionName; after setRead(true) with entityId m1 and accountId a9
     * it ends in
     * /api/v4/records/mails?actionname=markasread&entityId=m1&portalId=a9&actionObject=%7B%7D.
     */
    public String buildMailItemUrl() {
        StringBuilder builder = new StringBuilder();
        JSONObject actionObject = new JSONObject();

        builder.append(ServerUrls.getSearchServerUrl());
            builder.append("/api/v4/records/mails")
                    .append("?actionname=" + this.actionName);

            builder.append("&entityId=" + entityId);
            builder.append("&portalId=" + accountId);

            try {
                // actionObject is never filled here, so its encoded value is always %7B%7D, the
                // empty object.
                builder.append("&actionObject=" + URLEncoder.encode(actionObject.toString(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                NonFatalExceptionReporter.reportNonFatalMessage("Failed to encode action object string");
            }
        return builder.toString();
    }

    /**
     * Returns the mail listing URL for entityToFetch, built by plain concatenation with no
     * encoding.
     */
    public String buildMailListUrl(){
        StringBuilder url = new StringBuilder();
        url.append(ServerUrls.getSearchServerUrl());
        url.append("/api/v4/records/mails").append("?entityToFetch=" + this.entityToFetch);
        url.append("&portalId=" + portalId);
        return url.toString();
    }

    /**
     * The entity to fetch is fixed as labels; only portalId varies.
     */
    public String buildLabelsUrl(){
        StringBuilder url = new StringBuilder();
        url.append(ServerUrls.getSearchServerUrl());
        url.append("/api/v4/records/workdrive"+"?entityToFetch=labels");
        url.append("&portalId=" + portalId);
        return url.toString();
    }

    /**
     * Returns a record's permission URL, sending orgId and viewId in the encoded dataObject; this
     * is the reader for ContactListBuilder.
     */
    public String buildPermissionUrl() {
        StringBuilder builder = new StringBuilder();
        JSONObject dataObject = new JSONObject();

        builder.append(ServerUrls.getSearchServerUrl());
            builder.append("/api/v4/records/")
                    .append(recordId);

            builder.append("?entityToFetch=permission");
            builder.append("&portalId="+portalId);

            try {
                dataObject.put("orgId",orgId);
                dataObject.put("viewId", viewId);
                builder.append("&dataObject="+URLEncoder.encode(dataObject.toString(),"UTF-8"));

            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatalMessage("Failed to form json object");
            } catch (UnsupportedEncodingException e) {
                NonFatalExceptionReporter.reportNonFatalMessage("Failed to encode action object string");
            }

        return builder.toString();
    }

    /**
     * Returns the mail URL whose actionname is actionType; addflag sends labelId under flagID, and
     * every other type sends it under labelID.
     */
    public String buildMailActionUrl() {
        StringBuilder builder = new StringBuilder();
        JSONObject actionObject = new JSONObject();

        builder.append(ServerUrls.getSearchServerUrl());
            builder.append("/api/v4/records/mails")
                    .append("?actionname=" + this.actionType);

            builder.append("&entityId=" + entityId);
            builder.append("&portalId=" + portalId);

            try {
                // A null actionType throws here, outside the caught exceptions.
                if(actionType.equals("addflag")) {
                    actionObject.put("flagID", labelId);
                } else {
                    actionObject.put("labelID", labelId);
                }
                builder.append("&actionObject=" + URLEncoder.encode(actionObject.toString(), "UTF-8"));

            } catch (JSONException e) {
                NonFatalExceptionReporter.reportNonFatalMessage("Failed to form json object");
            } catch (UnsupportedEncodingException e) {
                NonFatalExceptionReporter.reportNonFatalMessage("Failed to encode action object string");
            }
        return builder.toString();
    }

    /**
     * Returns the WorkDrive URL for actionType: rename sends name, changeStatus sends isFavorite
     * as isFav, and any other type sends labelId as labelID.
     */
    public String buildWorkdriveUrl(){
        StringBuilder builder = new StringBuilder();
        JSONObject actionObject = new JSONObject();

        builder.append(ServerUrls.getSearchServerUrl());
            builder.append("/api/v4/records/workdrive")
                    .append("?actionname=" + this.actionType);

            builder.append("&entityId=" + entityId);
            builder.append("&portalId=" + portalId);

            // As in the other typed methods, a null actionType throws a NullPointerException on
            // this comparison.
            if(actionType.equals("rename")){
                try {
                    actionObject.put("name", name);
                    builder.append("&actionObject=" + URLEncoder.encode(actionObject.toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    NonFatalExceptionReporter.reportNonFatalMessage("Failed to encode action object string");
                } catch (JSONException e) {
                    NonFatalExceptionReporter.reportNonFatalMessage("Failed to form json object");
                }


            } else if(actionType.equals("changeStatus")){
                try {
                    // isFavorite is primitive, so a builder that never set it sends
                    // {"isFav":false}.
                    actionObject.put("isFav", isFavorite);
                    builder.append("&actionObject=" + URLEncoder.encode(actionObject.toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    NonFatalExceptionReporter.reportNonFatalMessage("Failed to encode action object string");
                } catch (JSONException e) {
                    NonFatalExceptionReporter.reportNonFatalMessage("Failed to form json object");
                }

            } else {
                try {
                    actionObject.put("labelID", labelId);
                    builder.append("&actionObject=" + URLEncoder.encode(actionObject.toString(), "UTF-8"));
                } catch (JSONException e) {
                    NonFatalExceptionReporter.reportNonFatalMessage("Failed to form json object");
                } catch (UnsupportedEncodingException e) {
                    NonFatalExceptionReporter.reportNonFatalMessage("Failed to encode action object string");
                }
            }


        return builder.toString();
    }


    /**
     * Appends the action and its parameters to the base URI from SearchRequestBase; actions other
     * than the two contact fetches and the calendar update get only the action parameter.
     */
    public String toRequestURI() {
        StringBuilder requestURI = getBaseRequestURI();
        requestURI.append("&action=").append(actionName);
        // A switch on a null String throws a NullPointerException; ZalreTecActionBuilder is the
        // builder that checks actionName before building.
        switch (actionName) {

            case "fetchPersonalContacts":
            case"fetchOrgContacts":
                requestURI.append("&start=").append(startIndex);
                requestURI.append("&limit=").append(limit);
                // Blank queries are dropped, and others are UTF-8 encoded, so "ann lee" is sent as
                // query=ann+lee.
                if (query != null && !query.trim().isEmpty()) {
                    try {
                        requestURI.append("&query=").append(URLEncoder.encode(query, "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        NonFatalExceptionReporter.reportNonFatalMessage(e.toString());
                    }
                }
                break;
            case "updateCalendarEventDetails":
                requestURI.append("&eventId=").append(eventId);
                // A null or empty recurrenceId leaves the parameter out entirely.
                if(recurrenceId!=null && !recurrenceId.isEmpty())
                    requestURI.append("&recurrenceId=").append(recurrenceId);
                // sessionId must be non-null: 4 adds calendarId, 9 adds account_id from accountId,
                // and any other value adds neither before sId is written.
                if(sessionId.equals("4"))
                    requestURI.append("&calendarId=").append(calendarId);
                else if(sessionId.equals("9"))
                    requestURI.append("&account_id=").append(accountId);
                requestURI.append("&sId=").append(sessionId);
                // One-argument URLEncoder.encode uses the platform default charset, and a null
                // eventData throws here; eventId e1, sessionId 9, accountId acc and empty
                // eventData give
                // &action=updateCalendarEventDetails&eventId=e1&account_id=acc&sId=9&eventData=%7B%7D.
                requestURI.append("&eventData=").append(URLEncoder.encode(eventData.toString()));
                break;
        }
        return requestURI.toString();
    }

}
