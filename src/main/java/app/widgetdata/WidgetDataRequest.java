/*
 * Describes one request to the search backend's widget and metadata endpoints and turns it into a
 * URL string. A caller picks a builder subclass, which fixes the endpoint path and sometimes
 * searchType, sets the action with setValue along with the fields that action uses, and calls
 * build. toRequestURI then appends only the query parameters that the chosen action needs.
 * WidgetDataClient reads getAction to choose how the reply is parsed, so the action string drives
 * both the URL and the handling of the response.
 */
package app.widgetdata;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.search.util.RequestUtils;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.SearchRequestBase;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetDataRequest extends SearchRequestBase {

    /**
     * Sent as the searchType parameter for every action except updateconfigdata, widgetdata and
     * the two module data actions; PeopleFilterBuilder, ProjectsFilterBuilder and
     * ZendeskFilterBuilder set it.
     */
    private final String searchType;
    /**
     * Copied from the builder's value field; null or empty means the bare base URI with no query
     * parameters at all.
     */
    private final String action;
    private final String emailId;
    private final String portalId;
    private final String zuid;
    private final String accountId;
    private final String accountType;
    private final String operation;
    private final String messageId;
    private final int start;
    private final int limit;
    /**
     * This is the builder's own list object, not a copy, so services added to that builder after
     * build also appear here.
     */
    private List services;
    private List filters;
    private final String module;
    private final String projectPortalId;
    private final String projectId;
    private final String connectorId;
    private final String appId;
    private final String zendeskModule;
    /**
     * -1 means no cloud_app_id parameter is sent; the builder starts at -1.
     */
    private long cloudAppId;

    public String getAction() {
        return action;
    }

    /**
     * Example: a fetchPeopleDept request with start 0 and limit 20 gives the base URI followed by
     * &action=fetchPeopleDept&searchType=people&start=0&limit=20. Each block below tests the
     * action on its own, so one action can add parameters in several blocks.
     */
    public String toRequestURI() {
        StringBuilder requestUri = super.getBaseRequestURI();

        if (action == null || action.isEmpty()) {
            return requestUri.toString();
        }

        // Module data requests start their own query string on the full request URI
        if (action.equals("getprojectsmoduledata")) {
            // Example: portal 7, project 9 and module tasks give
            // ?portal_id=7&project_id=9&module=tasks, and the action block below then adds
            // &action=getprojectsmoduledata; the base URI built above is discarded.
            requestUri = super.getRequestURI();
            requestUri.append("?portal_id=").append(projectPortalId);
            requestUri.append("&project_id=").append(projectId);
            requestUri.append("&module=").append(module);
        } else if (action.equals("getzendeskmoduledata")) {
            requestUri = super.getRequestURI();
            requestUri.append("?connector_id=").append(connectorId);
            requestUri.append("&app_id=").append(appId);
            requestUri.append("&module=").append(zendeskModule);
        }

        // updateconfigdata is the one action sent without an action parameter.
        if (!action.equals("updateconfigdata")) {
            requestUri.append("&action=").append(action);
        }

        if (action.equals("widgetdata")) {
            // With a null or empty service list, a widgetdata request carries only its action
            // parameter.
            if (services != null && !services.isEmpty()) {
                if (cloudAppId != -1) {
                    requestUri.append("&cloud_app_id=").append(cloudAppId);
                }

                requestUri.append("&services_list=");
                // count is 0 only for the first service, so commas fall between names: services a
                // and b give services_list=a,b.
                int count = 0;

                for (Iterator iterator = services.iterator(); iterator.hasNext(); ++count) {
                    String service = (String) iterator.next();
                    if (count != 0) {
                        requestUri.append(',');
                    }
                    requestUri.append(service);
                }

                try {
                    // widgetIds is a JSON object that maps calendar to the joined primary service
                    // codes, URL-encoded as UTF-8 so that its braces and quotes fit in a query. If
                    // building or encoding it throws, the exception is swallowed and the rest of
                    // the URL is still built.
                    JSONObject paramJson = new JSONObject();
                    paramJson.put("calendar", RequestUtils.joinSet(SearchClientSDK.primaryServiceCodes));
                    requestUri.append("&widgetIds=")
                            .append(
                                    URLEncoder.encode(
                                            paramJson.toString(), "UTF-8"
                                    )
                            );
                } catch (JSONException | UnsupportedEncodingException ignored) {}
            }
        }

        // Only these four actions leave out searchType; any other, such as fetchUserAvailability,
        // carries it.
        if (!action.equals("updateconfigdata")
                && !action.equals("widgetdata")
                && !action.equals("getprojectsmoduledata")
                && !action.equals("getzendeskmoduledata")) {
            requestUri.append("&searchType=").append(searchType);
        }

        // Per-action extras are appended last; actions with no case here, such as widgetdata, add
        // nothing.
        switch (action) {
            case "fetchPeopleDept":
                requestUri.append("&start=").append(start).append("&limit=").append(limit);
                break;

            case "fetchDeskModuleDetails":
                requestUri.append("&portalId=").append(portalId);
                break;

            case "fetchMailLabelDetails":
            case "fetchMailFolderDetails":
                requestUri.append("&accId=").append(accountId);
                break;

            case "markAsReadUnread":
                // Only emailId is URL-encoded; the message id, account and operation values are
                // appended as they are.
                requestUri.append("&emailid=").append(URLEncoder.encode(emailId))
                        .append("&msgId=").append(messageId)
                        .append("&accId=").append(accountId)
                        .append("&accType=").append(accountType)
                        .append("&oper=").append(operation);
                break;

            case "fetchUserAvailability":
                requestUri.append("&zuid=").append(zuid);
                break;

            default:
                break;
        }

        return requestUri.toString();
    }

    /**
     * Private, so requests come from RequestBuilder.build, which passes its own endpoint path as
     * requestURIType.
     */
    private WidgetDataRequest(String requestURIType, RequestBuilder builder) {
        super(requestURIType);
        this.searchType = builder.searchType;
        this.action = builder.value;
        this.emailId = builder.emailId;
        this.portalId = builder.portalId;
        this.zuid = builder.zuid;
        this.accountId = builder.accountId;
        this.accountType = builder.accountType;
        this.operation = builder.operation;
        this.messageId = builder.messageId;
        this.start = builder.start;
        this.limit = builder.limit;
        this.services = RequestBuilder.getServices(builder);
        this.filters = RequestBuilder.getFilters(builder);
        this.module = builder.module;
        this.projectPortalId = builder.projectPortalId;
        this.projectId = builder.projectId;
        this.connectorId = builder.connectorId;
        this.appId = builder.appId;
        this.zendeskModule = builder.zendeskModule;
        this.cloudAppId = RequestBuilder.getCloudAppId(builder);
    }

    /**
     * Fields stay at Java defaults (null, 0) unless a subclass constructor or a setter fills them,
     * while cloudAppId starts at -1 so that no cloud_app_id is sent by default.
     */
    public static class RequestBuilder extends SearchRequestBase.RequestBuilder2 {
        private final List services = new ArrayList();
        private final List filters = new ArrayList();
        protected String searchType;
        protected String emailId;
        protected String portalId;
        protected String zuid;
        protected String accountId;
        protected String accountType;
        protected String operation;
        protected String messageId;
        protected int start;
        protected int limit;
        protected String module;
        protected String projectPortalId;
        protected String projectId;
        protected String connectorId;
        protected String appId;
        protected String zendeskModule;
        private long cloudAppId = -1;
        protected String value;

        public RequestBuilder() {
            super(RequestBuilder.class);
            // The no-argument builder targets the getmetadata endpoint; subclasses pass their own
            // path through the other constructor.
            builderName = "/api/v4/getmetadata";
        }

        public RequestBuilder(String builderName) {
            super(RequestBuilder.class);
            this.builderName = builderName;
        }

        /**
         * These accessors return the builder's own list and value, not copies, to the request
         * constructor.
         */
        static List getServices(RequestBuilder builder) {
            return builder.services;
        }

        static List getFilters(RequestBuilder builder) {
            return builder.filters;
        }

        static long getCloudAppId(RequestBuilder builder) {
            return builder.cloudAppId;
        }

        /**
         * Sets the action that both toRequestURI and WidgetDataClient switch on.
         */
        public WidgetDataRequest.RequestBuilder setValue(String value) {
            this.value = value;
            return this;
        }

        public WidgetDataRequest.RequestBuilder addServices(List services) {
            // Adds to any services already present, so repeated calls accumulate and duplicates
            // are kept.
            this.services.addAll(services);
            return this;
        }

        public WidgetDataRequest build() {
            return new WidgetDataRequest(builderName, this);
        }
    }

    /**
     * Abstract base for requests to the servicedata endpoint; PeopleFilterBuilder extends it.
     */
    public abstract static class ServiceDataBuilder extends RequestBuilder {
        public ServiceDataBuilder() {
            super("/api/v1/widgetdata/servicedata");
        }

        @Override
        public WidgetDataRequest.RequestBuilder setValue(String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Targets the gsUpdateSettings endpoint with the action passed to setValue.
     */
    public static class UpdateSettingsBuilder extends RequestBuilder {
        public UpdateSettingsBuilder() {
            super("/api/v1/gsUpdateSettings");
        }

        @Override
        public WidgetDataRequest.RequestBuilder setValue(String value) {
            this.value = value;
            return this;
        }
    }

    public static class PeopleFilterBuilder extends WidgetDataRequest.ServiceDataBuilder {
        public PeopleFilterBuilder() {
            // Fixes searchType to people; toRequestURI sends start and limit only for
            // fetchPeopleDept and zuid only for fetchUserAvailability.
            this.searchType = "people";
        }

        public WidgetDataRequest.PeopleFilterBuilder withLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public WidgetDataRequest.PeopleFilterBuilder withStart(int start) {
            this.start = start;
            return this;
        }

        public WidgetDataRequest.PeopleFilterBuilder withZuid(String zuid) {
            this.zuid = zuid;
            return this;
        }
    }

    public static class ProjectsFilterBuilder extends WidgetDataRequest.RequestBuilder {
        public ProjectsFilterBuilder() {
            // Shares the gsfilters path with ZendeskFilterBuilder; module, projectPortalId and
            // projectId are sent only for the getprojectsmoduledata action.
            super("/api/v3/gsfilters");
            this.searchType = "projects";
        }

        public WidgetDataRequest.ProjectsFilterBuilder withModule(String module) {
            this.module = module;
            return this;
        }

        public WidgetDataRequest.ProjectsFilterBuilder withProjectPortalId(String portalId) {
            this.projectPortalId = portalId;
            return this;
        }

        public WidgetDataRequest.ProjectsFilterBuilder withProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }
    }

    public static class ZendeskFilterBuilder extends WidgetDataRequest.RequestBuilder {
        public ZendeskFilterBuilder() {
            // connectorId, appId and zendeskModule are sent only for the getzendeskmoduledata
            // action, as connector_id, app_id and module.
            super("/api/v3/gsfilters");
            this.searchType = "zendesk";
        }

        public WidgetDataRequest.ZendeskFilterBuilder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WidgetDataRequest.ZendeskFilterBuilder withZendeskModule(String zendeskModule) {
            this.zendeskModule = zendeskModule;
            return this;
        }

        public WidgetDataRequest.ZendeskFilterBuilder withConnectorId(String connectorId) {
            this.connectorId = connectorId;
            return this;
        }
    }
}
