/*
 * Holds the query fields for the settings-data, service-data and settings-update requests, and
 * turns them into a request URI. A builder fills the fields. The base builder defaults to the
 * settings-data path, the mail, desk and people builders fix a service name in their constructors,
 * and the settings-update builder adds update data. build() passes the builder's path as the API
 * name and copies every builder field into a new params object. toRequestURI starts from the
 * parent's base URI and appends fields according to the action string, so a field set on the
 * builder but not selected by the action never reaches the query.
 */
package com.zoho.search.android.client.widgetdata;

import com.zoho.search.android.client.APIRequestParams;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

/**
 * Parameters for the widget-data, service-data and settings endpoints. toRequestURI uses the
 * action string to decide which of these fields go into the query; update data, once set, goes
 * in with any action.
 */
public class WidgetDataRequestParams extends APIRequestParams {
    private String action;
    /**
     * Set only by the mail, desk and people builders; for other builders it stays null, and is
     * still appended as searchType for actions other than updateconfigdata and widgetdata.
     */
    private final String serviceName;
    private String mailID;
    private String deskPortalID;
    private String peopleZuid;
    /**
     * The constructor replaces this with the builder's own set rather than a copy, so addServices
     * on the same builder after build() also changes this object's services list.
     */
    private Set<String> serviceSet = new HashSet<>();
    private String mailAccType;
    private String mailAccId;
    private String mailReadUnreadOper;
    private String mailMsgId;
    /**
     * Like peopleDeptLimit, this is 0 unless the people builder sets it, and it is sent only for
     * the fetchPeopleDept action.
     */
    private int peopleDeptStart;
    private int peopleDeptLimit;
    /**
     * Appended as appsdata for any non-empty action, including updateconfigdata, which sends no
     * action parameter of its own.
     */
    private String updateData;

    /**
     * apiName is the builder's apiPath, so the endpoint is decided by which builder constructor
     * ran.
     */
    private WidgetDataRequestParams(String apiName, WidgetDataRequestParamsBuilder builder) {
        super(apiName);
        this.serviceName = builder.serviceName;
        this.action = builder.action;

        this.mailID = builder.mailID;
        this.deskPortalID = builder.deskPortalID;
        this.peopleZuid = builder.peopleZuid;
        this.mailAccId = builder.mailAccountId;
        this.mailAccType = builder.mailAcctype;
        this.mailReadUnreadOper = builder.mailReadUnreadOperation;
        this.mailMsgId = builder.mailMessageId;
        this.peopleDeptStart = builder.peopleDeptStart;
        this.peopleDeptLimit = builder.peopleDeptLimit;
        this.serviceSet = builder.serviceSet;
        this.updateData = builder.updateData;
    }

    public static class WidgetDataRequestParamsBuilder extends Builder<WidgetDataRequestParamsBuilder> {
        protected String serviceName;
        protected String action;
        /**
         * Services accumulate across addServices calls, and duplicates collapse because it is a
         * HashSet; passing a null set throws NullPointerException from addAll.
         */
        private final Set<String> serviceSet = new HashSet<>();
        protected String mailID;
        protected String deskPortalID;
        protected String peopleZuid;
        protected String mailAccountId;
        protected String mailAcctype;
        protected String mailReadUnreadOperation;
        protected String mailMessageId;
        protected String mailId;
        protected String updateData;
        protected int peopleDeptStart;
        protected int peopleDeptLimit;


        /**
         * With no path given, requests go to the settings-data endpoint.
         */
        public WidgetDataRequestParamsBuilder() {
            super(WidgetDataRequestParamsBuilder.class);
            this.apiPath = "/api/v1/getsettingsdata";
        }

        public WidgetDataRequestParamsBuilder(String apiPath) {
            super(WidgetDataRequestParamsBuilder.class);
            this.apiPath = apiPath;
        }

        public WidgetDataRequestParamsBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        public WidgetDataRequestParamsBuilder addServices(Set<String> services) {
            this.serviceSet.addAll(services);
            return this;
        }

        @Override
        public WidgetDataRequestParams build() {
            return new WidgetDataRequestParams(this.apiPath, this);
        }
    }

    /**
     * Points requests at the service-data endpoint; serviceName stays null unless a mail, desk or
     * people subclass sets it.
     */
    public static class ServiceDataRequestParamsBuilder extends WidgetDataRequestParamsBuilder {
        public ServiceDataRequestParamsBuilder() {
            super("/api/v1/widgetdata/servicedata");
        }

        /**
         * The return type is the base builder, so subclass setters such as setMailID must be
         * chained before setAction, not after it.
         */
        @Override
        public WidgetDataRequestParamsBuilder setAction(String action) {
            this.action = action;
            return this;
        }
    }

    public static class SettingsUpdateRequestParamsBuilder extends WidgetDataRequestParamsBuilder {
        public SettingsUpdateRequestParamsBuilder() {
            super("/api/v1/gsUpdateSettings");
        }

        //use setAction(String) to specify the action
        public SettingsUpdateRequestParamsBuilder setUpdateData(String data) {
            // Only URL-encoded when toRequestURI runs with a non-empty action; with a null or
            // empty action it is dropped.
            this.updateData = data;
            return this;
        }

        @Override
        public WidgetDataRequestParamsBuilder setAction(String action) {
            this.action = action;
            return this;
        }
    }

    public static class MailServiceDataRequestParamsBuilder extends ServiceDataRequestParamsBuilder {
        public MailServiceDataRequestParamsBuilder() {
            // "mails" is what toRequestURI sends as searchType for this builder's actions.
            this.serviceName = "mails";
        }

        public MailServiceDataRequestParamsBuilder setMailAccId(String accId) {
            this.mailAccountId = accId;
            return this;
        }

        public MailServiceDataRequestParamsBuilder setMailAccType(String accType) {
            this.mailAcctype = accType;
            return this;
        }

        public MailServiceDataRequestParamsBuilder setMailID(String mailID) {
            this.mailID = mailID;
            return this;
        }

        public MailServiceDataRequestParamsBuilder setMailMessageId(String msgId) {
            this.mailMessageId = msgId;
            return this;
        }

        public MailServiceDataRequestParamsBuilder setMailReadUnreadOperation(String oper) {
            this.mailReadUnreadOperation = oper;
            return this;
        }
    }

    public static class DeskServiceDataRequestParamsBuilder extends ServiceDataRequestParamsBuilder {
        public DeskServiceDataRequestParamsBuilder() {
            this.serviceName = "support";
        }

        public DeskServiceDataRequestParamsBuilder setDeskPortalID(String portalID) {
            this.deskPortalID = portalID;
            return this;
        }
    }

    public static class PeopleServiceDataRequestParamsBuilder extends ServiceDataRequestParamsBuilder {
        public PeopleServiceDataRequestParamsBuilder() {
            this.serviceName = "people";
        }

        public PeopleServiceDataRequestParamsBuilder setPeopleZuid(String zuid) {
            this.peopleZuid = zuid;
            return this;
        }

        public PeopleServiceDataRequestParamsBuilder setPeopleDeptStart(int start) {
            this.peopleDeptStart = start;
            return this;
        }

        public PeopleServiceDataRequestParamsBuilder setPeopleDeptLimit(int limit) {
            this.peopleDeptLimit = limit;
            return this;
        }
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getAction() {
        return action;
    }

    public String getMailID() {
        return mailID;
    }

    public String getDeskPortalID() {
        return deskPortalID;
    }

    @Override
    public String toRequestURI() {
        StringBuilder requestURI = super.getBaseRequestURI();
        // A null or empty action returns the bare base URI, skipping every field including update
        // data.
        if ((this.action != null) && (!this.action.isEmpty())) {
            if (!this.action.equals("updateconfigdata")) {
                requestURI.append("&action=").append(this.action);
            }
            // The settings-update builder's data goes out as appsdata, URL-encoded.
            if (this.updateData != null) {
                requestURI.append("&appsdata=").append(URLEncoder.encode(this.updateData));
            }
            if (this.action.equals("widgetdata")) {
                // adding the list of services for which the user wants the widget data
                if (this.serviceSet != null && !this.serviceSet.isEmpty()) {
                    requestURI.append("&services_list=");
                    // The counter puts a comma before every service except the first.
                    int i = 0;
                    for (String service : this.serviceSet) {
                        if (i != 0) {
                            requestURI.append(',');
                        }
                        requestURI.append(service);
                        i++;
                    }
                }
            }

            if (!this.action.equals("updateconfigdata") && !this.action.equals("widgetdata")) {
                requestURI.append("&searchType=").append(this.serviceName);
            }
            // The action is first mapped to a code and the code to parameters, so the two folder
            // and label actions can share the accId branch; any other action stays -1 and adds
            // nothing here.
            int actionType = -1;
            switch (this.action) {
                case "fetchMailFolderDetails":
                    actionType = 0;
                    break;
                case "fetchMailLabelDetails":
                    actionType = 1;
                    break;
                case "markAsReadUnread":
                    actionType = 2;
                    break;
                case "fetchDeskModuleDetails":
                    actionType = 3;
                    break;
                case "fetchUserAvailability":
                    actionType = 4;
                    break;
                case "fetchPeopleDept":
                    actionType = 5;
                    break;
            }
            switch (actionType) {
                case 0:
                case 1:
                    requestURI.append("&accId=").append(this.mailAccId);
                    break;
                case 2:
                    // mailID must be set for this action, because URLEncoder.encode throws
                    // NullPointerException on null. The other values are appended unencoded, and a
                    // null one appears as the text "null".
                    requestURI.append("&emailid=").append(URLEncoder.encode(this.mailID)).append("&msgId=").append(this.mailMsgId).append("&accId=").append(this.mailAccId).append("&accType=").append(this.mailAccType).append("&oper=").append(this.mailReadUnreadOper);
                    break;
                case 3:
                    requestURI.append("&portalId=").append(this.deskPortalID);
                    break;
                case 4:
                    requestURI.append("&zuid=").append(this.peopleZuid);
                    break;
                case 5:
                    // Unset start and limit are sent as 0.
                    requestURI.append("&start=").append(this.peopleDeptStart).append("&limit=").append(this.peopleDeptLimit);
                    break;
            }
        }
        return requestURI.toString();
    }
}
