/*
 * Turns a set of per-service identifiers into a callout request URL. A caller creates one of the
 * nested builders, whose constructor fixes the searchType and whose with... methods fill in the
 * fields that service reads. build() then passes the builder to the private constructor, which
 * copies each value into a final field. toRequestURI switches on searchType: some branches append
 * query parameters to the base URI from SearchRequestBase, and the others drop that base and start
 * again from the configured search server URL. getTranscriptUrl builds a separate URL from the
 * Cliq fields.
 */
package app.search.parse;

import app.search.util.AppLog;

import com.zoho.search.android.client.SearchClientResources;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.SearchRequestBase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Every field below is final and is set once, in the private constructor, from a RequestBuilder2.
 * A built request cannot be changed afterwards; the only way to get different values is to build
 * another one.
 */
@SuppressWarnings("WeakerAccess")
public class SearchRequest extends SearchRequestBase {

    /**
     * Chooses the branch in toRequestURI and must not be null, because a switch on a null String
     * throws NullPointerException. Every nested builder sets it in its constructor, but several
     * take it as a constructor argument, so the caller supplies the exact label such as "gdrive"
     * or "crm".
     */
    private final String searchType;
    private final String erecNo;                  // People
    /**
     * This field, threadId, lineLimit and cliqBasePath are read only by getTranscriptUrl, never by
     * toRequestURI.
     */
    private final String threadSuffix;            // Cliq
    private final String threadId;                //                 ---- continued
    private final String lineLimit;               //                 ---- continued
    private final String cliqBasePath;            // Cliq, base path of the transcript
    private final String msgId;                   // Mails
    private final String accId;                   // Mails
    private final String accType;                 // Mails
    private final String wikiId;                  // Wiki
    private final String docId;                   // Wiki
    private final String wikiCatId;               // Wiki
    private final String wikiType;                // Wiki
    private final String supportId;               // Support module
    private final String supportPortalId;         // Support module
    private final String portalKey;               // Support module
    private final String supportModule;           // Support module
    /**
     * This is the only support value that toRequestURI treats as optional; the mode parameter is
     * left out when it is null.
     */
    private final String supportMode;             // Support module: the ticket's channel
    /**
     * The three CRM fields are shared by the "crm" and "bigin" branches, which send the module
     * under different parameter names.
     */
    private final String crmModule;               // CRM
    private final String entityId;                 // CRM
    private final String orgId;                   // CRM
    private final String networkId;               // Connect
    private final String streamId;                // Connect
    private final String aId;                     // Website
    private final String websitePortalId;         // Website module
    private final String connectType;             // Connect
    private final String connectorDocId;          // Connector
    private final String connectorWikiId;         // Connector
    private final String connectorWikiCatId;      // Connector
    final private String calendarId;              // Calendar
    final private String eventId;                 // Calendar
    final private String accountId;               // Calendar
    final private String workdriveId;             //workdrive
    final private String sId;                     // Calendar
    final private String emailId;                 // Campaign
    final private String listKey;                 // Campaign
    final private String campaignModule;          // Campaign
    final private String version;                 // Campaign
    final private String campaignType;            // Campaign
    final private String campaignKey;             // Campaign
    /**
     * The inventory fields serve one shared branch for the "inventory", "books" and "invoice"
     * search types.
     */
    final private String inventoryId;
    final private String inventoryModule;
    final private String inventoryOrgId;
    /**
     * When this is null or the empty string, the requiredfields parameter is left out rather than
     * sent empty.
     */
    final private String requiredFields;
    /**
     * appId and connectorId are read by every branch that rebuilds the URL from the server
     * address, and by no other branch.
     */
    final private String appId;
    final private String connectorId;
    /**
     * Sent as "id" by the onedrive branch and as "file_id" by the box branch.
     */
    final private String fileId;
    /**
     * Read by the gdrive, onedrive and dropbox branches, each under its own parameter name.
     */
    final private String fileName;
    final private String recurrenceId;            // Calendar
    /**
     * Sent as "res_extn" by the gdrive and dropbox branches and as "extn" by the box branch.
     */
    final private String resExtn;
    /**
     * A primitive, so it is false unless the builder set it. The workdrive branch adds its flag
     * only when this is true and never sends a false value.
     */
    final private boolean filePropertiesNeeded;
    /**
     * Read by the gdrive and dropbox branches as "pkid"; onedrive and box identify the file
     * through fileId instead.
     */
    final private String pkId;
    final private String mimeType;
    final private String driveId;
    final private String projectsEntityId;        // Projects
    final private String projectsModuleId;        // Projects
    final private String projectsPortalId;        // Projects
    final private String projectId;               // Projects
    /**
     * Used by the o365mail and gmail branches. It is separate from msgId, which only the "mails"
     * branch reads.
     */
    final private String mailMessageId;
    final private String noteId;                  // Evernote

    /*Zendesk*/
    final private String ticketId;
    /**
     * The zendesk branch checks ticketId and userId independently, and each one that is non-null
     * adds its own action parameter.
     */
    final private String userId;

    /**
     * searchType is the only field with a public getter; every other value leaves the object only
     * as part of a built URL.
     */
    public String getSearchType() {
        return searchType;
    }

    /**
     * Starts from the inherited Cliq base URI, then appends cliqBasePath, the transcript path and
     * the line limit. For example, cliqBasePath "/c/5" and lineLimit "50" with no threadId give
     * base + "/c/5/transcript?upgrade=true&lineslimit=50". When threadId is set, threadId and then
     * threadSuffix are appended directly after "upgrade=true". A null lineLimit or threadSuffix is
     * written as "null".
     */
    public String getTranscriptUrl() {
        StringBuilder trResourcePathBuilder = getCliqBaseRequestURI();
        trResourcePathBuilder.append(this.cliqBasePath).append("/transcript?upgrade=true");
        if(threadId != null) {
            trResourcePathBuilder.append(threadId).append(threadSuffix);
        }
        trResourcePathBuilder.append("&").append("lineslimit").append("=").append(lineLimit);
        return trResourcePathBuilder.toString();
    }

    /**
     * Builds the request URL from the fields of the branch that searchType selects. Fields of
     * other branches are ignored even when set. Values go in as given, with no encoding except the
     * campaign email and the gdrive and onedrive file names. An unset field used by the chosen
     * branch is written as the text "null",
     * because that is how Java string concatenation renders a null reference.
     */
    @Override
    public String toRequestURI() {
        // The base URI from SearchRequestBase is kept by the in-place branches (wiki, support,
        // crm, etc.) and extended.
        StringBuilder resourcePathBuilder = getBaseRequestURI();
        // searchType is echoed as a query parameter before the switch. The branches that call
        // setLength(0) discard it together with the base URI.
        resourcePathBuilder.append("&searchType="+this.searchType);
        // A searchType that matches no case, such as "cliq", falls through the switch. The result
        // is then just the base URI plus the searchType parameter.
        switch (searchType) {
            // wikiType is sent under the plain name "type". None of the four values is checked for
            // null.
            case "wiki":
                resourcePathBuilder.append("&docId="+docId);
                resourcePathBuilder.append("&wikiId="+wikiId);
                resourcePathBuilder.append("&wikiCatId="+wikiCatId);
                resourcePathBuilder.append("&type="+wikiType);
                break;

            // portalId, id and module are written even when null, so they appear as "null"; mode
            // is the one optional parameter here.
            case "support":
                resourcePathBuilder.append("&portalId="+supportPortalId);
                resourcePathBuilder.append("&id="+supportId);
                resourcePathBuilder.append("&module="+supportModule);
                if (supportMode != null) resourcePathBuilder.append("&mode="+supportMode);
                break;

            // setLength(0) empties the builder, so the base URI and searchType are dropped. The
            // URL is rebuilt from the searchclientsdk_search_server_url string resource after
            // SearchClientSDK.getTransformedURL. This needs SearchClientSDK.getContext() to return
            // a usable context. The onedrive, dropbox, zendesk, o365mail, gmail, evernote and box
            // branches repeat the same start.
            case "gdrive":
                resourcePathBuilder.setLength(0);
                resourcePathBuilder.append(SearchClientSDK.getTransformedURL(SearchClientSDK.getContext().getResources().getString(SearchClientResources.searchclientsdk_search_server_url)));
                resourcePathBuilder.append("/zgssearch/exconnector/getCalloutData?");
                resourcePathBuilder.append("action=getUDGDrivePreviewUrl");
                resourcePathBuilder.append("&service_name=gdrive");
                resourcePathBuilder.append("&connector_id="+connectorId);
                resourcePathBuilder.append("&pkid="+this.pkId);
                resourcePathBuilder.append("&res_type=file");
                resourcePathBuilder.append("&res_extn="+resExtn);
                resourcePathBuilder.append("&mime_type="+this.mimeType);
                // encodeQueryValue applies form encoding. For example, the name "my file&1.pdf" is
                // sent as "my+file%261.pdf", so the ampersand does not start a new parameter.
                resourcePathBuilder.append("&file_name="+encodeQueryValue(fileName));
                resourcePathBuilder.append("&app_id="+appId);

                break;

            // Same shape as gdrive, but it names the file by fileId and driveId instead of pkId.
            // It also sends mimeType and name in camelCase.
            case "onedrive":
                resourcePathBuilder.setLength(0);
                resourcePathBuilder.append(SearchClientSDK.getTransformedURL(SearchClientSDK.getContext().getResources().getString(SearchClientResources.searchclientsdk_search_server_url)));
                resourcePathBuilder.append("/zgssearch/exconnector/getCalloutData?");
                resourcePathBuilder.append("action=getOneDrivePreviewUrl");
                resourcePathBuilder.append("&service_name=onedrive");
                resourcePathBuilder.append("&connector_id="+connectorId);
                resourcePathBuilder.append("&id="+this.fileId);
                resourcePathBuilder.append("&mimeType="+this.mimeType);
                resourcePathBuilder.append("&name="+encodeQueryValue(fileName));
                resourcePathBuilder.append("&driveId="+driveId);
                resourcePathBuilder.append("&app_id="+appId);
                break;

            // Mirrors the gdrive branch without a MIME type. fileName is appended exactly as given
            // here, not through encodeQueryValue.
            case "dropbox":
                resourcePathBuilder.setLength(0);
                resourcePathBuilder.append(SearchClientSDK.getTransformedURL(SearchClientSDK.getContext().getResources().getString(SearchClientResources.searchclientsdk_search_server_url)));
                resourcePathBuilder.append("/zgssearch/exconnector/getCalloutData?");
                resourcePathBuilder.append("action=getUDDropboxPreviewUrl");
                resourcePathBuilder.append("&service_name=dropbox");
                resourcePathBuilder.append("&connector_id="+connectorId);
                resourcePathBuilder.append("&pkid="+this.pkId);
                resourcePathBuilder.append("&res_type=file");
                resourcePathBuilder.append("&res_extn="+resExtn);
                resourcePathBuilder.append("&file_name="+fileName);
                resourcePathBuilder.append("&app_id="+appId);
                break;

            // The action is not fixed here: it comes from the ticketId and userId blocks below.
            // The query after "?" therefore begins with "&service_name". With both IDs set, the
            // URL carries two action parameters, the ticket one first. With neither set, it
            // carries none.
            case "zendesk":
                resourcePathBuilder.setLength(0);
                resourcePathBuilder.append(SearchClientSDK.getTransformedURL(SearchClientSDK.getContext().getResources().getString(SearchClientResources.searchclientsdk_search_server_url)));
                resourcePathBuilder.append("/zgssearch/exconnector/getCalloutData?");
                resourcePathBuilder.append("&service_name=zendesk");
                resourcePathBuilder.append("&connector_id="+connectorId);
                if(ticketId != null) {
                    resourcePathBuilder.append("&ticketId="+ticketId);
                    resourcePathBuilder.append("&action=getOneTimeZendeskURLCallout");
                    // domName repeats the same transformed server URL that opens the request,
                    // appended without encoding.
                    resourcePathBuilder.append("&domName="+SearchClientSDK.getTransformedURL(SearchClientSDK.getContext().getResources().getString(SearchClientResources.searchclientsdk_search_server_url)));
                    resourcePathBuilder.append("&isWDEnabled=false");
                }

                if(userId != null) {
                    resourcePathBuilder.append("&user_id="+userId);
                    resourcePathBuilder.append("&action=getZendeskUserInteractions");
                }

                resourcePathBuilder.append("&app_id="+appId);
                break;

            // Sends mailMessageId as msgId, together with the transformed server URL as domName
            // and a fixed isWDEnabled=false.
            case "o365mail":
                resourcePathBuilder.setLength(0);
                resourcePathBuilder.append(SearchClientSDK.getTransformedURL(SearchClientSDK.getContext().getResources().getString(SearchClientResources.searchclientsdk_search_server_url)));
                resourcePathBuilder.append("/zgssearch/exconnector/getCalloutData?");
                resourcePathBuilder.append("action=getO365MailOneTimeURL");
                resourcePathBuilder.append("&service_name=o365mail");
                resourcePathBuilder.append("&connector_id="+connectorId);
                // mailMessageId is filled only by O365MailRequestBuilder.withMsgId and
                // GmailRequestBuilder.withMsgId. It is not the msgId of the "mails" branch.
                resourcePathBuilder.append("&msgId="+mailMessageId);
                resourcePathBuilder.append("&domName="+SearchClientSDK.getTransformedURL(SearchClientSDK.getContext().getResources().getString(SearchClientResources.searchclientsdk_search_server_url)));
                resourcePathBuilder.append("&app_id="+appId);
                resourcePathBuilder.append("&isWDEnabled=false");
                break;

            // The connector identifiers go out under the same parameter names the wiki branch
            // uses, but are read from their own fields.
            case "connector":
                resourcePathBuilder.append("&docId="+this.connectorDocId);
                resourcePathBuilder.append("&wikiId="+this.connectorWikiId);
                resourcePathBuilder.append("&wikiCatId="+this.connectorWikiCatId);
                break;

            case "website":
                resourcePathBuilder.append("&aId="+aId);
                resourcePathBuilder.append("&portalId="+websitePortalId);
                break;

            // The "crm" branch sends the module as "crmMod", while "bigin" below sends the same
            // field as "module".
            case "crm":
                resourcePathBuilder.append("&entityId="+entityId);
                resourcePathBuilder.append("&crmMod="+crmModule);
                resourcePathBuilder.append("&orgId="+orgId);
                break;

            case "connect":
                resourcePathBuilder.append("&streamId="+streamId);
                resourcePathBuilder.append("&networkId="+networkId);
                resourcePathBuilder.append("&ctype="+connectType);
                break;

            // Reads exactly the fields the crm branch reads; only the module parameter name
            // differs.
            case "bigin":
                resourcePathBuilder.append("&entityId="+entityId);
                resourcePathBuilder.append("&module="+crmModule);
                resourcePathBuilder.append("&orgId="+orgId);
                break;

            // These three values come from MailsRequestBuilder through the static setters of
            // RequestBuilder2.
            case "mails":
                resourcePathBuilder.append("&msgId="+msgId);
                resourcePathBuilder.append("&accId="+accId);
                resourcePathBuilder.append("&accType="+accType);
                break;

            // The value is sent under the lowercase name "erecno".
            case "people":
                resourcePathBuilder.append("&erecno="+this.erecNo);
                break;

            // The projects fields are separate from entityId and the other CRM fields, so
            // ProjectsRequestBuilder and CrmRequestBuilder never overwrite each other.
            case "projects":
                resourcePathBuilder.append("&entityId="+projectsEntityId);
                resourcePathBuilder.append("&moduleId="+projectsModuleId);
                resourcePathBuilder.append("&projectId="+projectId);
                resourcePathBuilder.append("&portalId="+projectsPortalId);
                break;

            // The three labels fall through to one body, so all three send the same id, module and
            // orgId parameters.
            case "inventory":
            case "books":
            case "invoice":
                resourcePathBuilder.append("&id="+inventoryId);
                resourcePathBuilder.append("&module="+inventoryModule);
                resourcePathBuilder.append("&orgId="+inventoryOrgId);
                // An empty string is treated like null here, so a caller can clear the required
                // fields by passing "".
                if(requiredFields!=null&&!requiredFields.equals("")) {
                    resourcePathBuilder.append("&requiredfields="+requiredFields);
                }
                break;

            // The block is braced only to scope its statements; it still ends with break like the
            // other cases.
            case "workdrive": {
                resourcePathBuilder.append("&id="+workdriveId);
                if(filePropertiesNeeded) {
                    resourcePathBuilder.append("&filePropertiesNeeded=true");
                }
                break;
            }
            // Matches the o365mail branch except for the action and service_name values; both read
            // mailMessageId.
            case "gmail": {
                resourcePathBuilder.setLength(0);
                resourcePathBuilder.append(SearchClientSDK.getTransformedURL(SearchClientSDK.getContext().getResources().getString(SearchClientResources.searchclientsdk_search_server_url)));
                resourcePathBuilder.append("/zgssearch/exconnector/getCalloutData?");
                resourcePathBuilder.append("action=getGMailOneTimeURLCallout");
                resourcePathBuilder.append("&service_name=gmail");
                resourcePathBuilder.append("&connector_id="+connectorId);
                resourcePathBuilder.append("&msgId="+mailMessageId);
                resourcePathBuilder.append("&domName="+SearchClientSDK.getTransformedURL(SearchClientSDK.getContext().getResources().getString(SearchClientResources.searchclientsdk_search_server_url)));
                resourcePathBuilder.append("&app_id="+appId);
                resourcePathBuilder.append("&isWDEnabled=false");
                break;
            }
            // eventId and sId are always written, as "null" when unset. account_id, calendarId and
            // recurrenceId are added only when non-null and non-empty.
            case "calendar": {
                resourcePathBuilder.append("&eventId="+eventId);
                if(accountId != null && !accountId.isEmpty()) {
                    resourcePathBuilder.append("&account_id="+accountId);
                }
                if(calendarId != null && !calendarId.isEmpty()) {
                    resourcePathBuilder.append("&calendarId="+calendarId);
                }
                if(recurrenceId != null && !recurrenceId.isEmpty()) {
                    resourcePathBuilder.append("&recurrenceId="+recurrenceId);
                }
                resourcePathBuilder.append("&sId="+sId);
                break;
            }
            // campaignModule must be set, because equals is called on it. "Lists" adds listKey,
            // "Contacts" adds the encoded emailId, and "Campaigns" adds key, type and version. Any
            // other value sends only the module parameter.
            case "campaigns": {
                resourcePathBuilder.append("&module="+campaignModule);
                if(campaignModule.equals("Lists")) {
                    resourcePathBuilder.append("&listKey="+listKey);
                } else if(campaignModule.equals("Contacts")) {
                    try {
                        // This value is URL-encoded here. For example, a plus sign
                        // in the address becomes %2B and "@" becomes %40.
                        resourcePathBuilder.append("&emailid="+URLEncoder.encode(emailId, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java platform must support, so this handler
                        // only logs. If it ran, the URL would be returned without any emailid
                        // parameter.
                        AppLog.log(this.getClass().getSimpleName(), e.getMessage());
                    }
                } else if(campaignModule.equals("Campaigns")) {
                    // The three campaign values are written even when null, so each then appears
                    // as "null".
                    resourcePathBuilder.append("&campaignkey="+campaignKey);
                    resourcePathBuilder.append("&campaigntype="+campaignType);
                    resourcePathBuilder.append("&version="+version);
                }
                break;
            }
            // Same pattern as gmail, but the server URL is sent under the name "domain_url" and
            // the item is named by noteId.
            case "evernote": {
                resourcePathBuilder.setLength(0);
                resourcePathBuilder.append(SearchClientSDK.getTransformedURL(SearchClientSDK.getContext().getResources().getString(SearchClientResources.searchclientsdk_search_server_url)));
                resourcePathBuilder.append("/zgssearch/exconnector/getCalloutData?");
                resourcePathBuilder.append("action=getEvernotePreviewUrl");
                resourcePathBuilder.append("&service_name=evernote");
                resourcePathBuilder.append("&connector_id="+connectorId);
                resourcePathBuilder.append("&note_id="+noteId);
                resourcePathBuilder.append("&domain_url="+SearchClientSDK.getTransformedURL(SearchClientSDK.getContext().getResources().getString(SearchClientResources.searchclientsdk_search_server_url)));
                resourcePathBuilder.append("&app_id="+appId);
                resourcePathBuilder.append("&isWDEnabled=false");
                break;
            }

            // Box identifies the file by fileId and sends its extension as "extn", with no MIME
            // type or file name.
            case "box": {
                resourcePathBuilder.setLength(0);
                resourcePathBuilder.append(SearchClientSDK.getTransformedURL(SearchClientSDK.getContext().getResources().getString(SearchClientResources.searchclientsdk_search_server_url)));
                resourcePathBuilder.append("/zgssearch/exconnector/getCalloutData?");
                resourcePathBuilder.append("action=getBoxPreviewUrl");
                resourcePathBuilder.append("&service_name=box");
                resourcePathBuilder.append("&connector_id="+connectorId);
                resourcePathBuilder.append("&file_id="+fileId );
                resourcePathBuilder.append("&extn="+resExtn );
                resourcePathBuilder.append("&app_id="+appId);
                break;
            }
        }
        // Every branch appends to the same StringBuilder, so this single conversion produces the
        // result for all search types.
        String url = resourcePathBuilder.toString();
        return url;
    }

    /**
     * Returns null for null input, so concatenation writes "null" just as it does for unencoded
     * fields. Otherwise it form-encodes the value in UTF-8, and if encoding throws it returns the
     * value unchanged.
     */
    private static String encodeQueryValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }


    /*
     * This class generates a Request builder which will be used to build Request.
     * */
    public abstract static class RequestBuilder2 extends SearchRequestBase.RequestBuilder2 {
        /**
         * Fields up to connectorWikiCatId are private and are reached through the static accessors
         * below. The fields from emailId onward are public: subclass builders write them directly
         * and the SearchRequest constructor reads them directly.
         */
        private String searchType;
        private String erecNo;

        private String threadSuffix;
        private String threadId;
        private String lineLimit;
        private String cliqBasePath;

        private String msgId;
        private String accId;
        private String accType;

        private String wikiId;
        private String docId;
        private String wikiCatId;
        private String wikiType;

        private String supportId;
        private String supportModule;
        private String supportPortalId;
        private String portalKey;

        private String crmModule;
        private String entityId;
        private String orgId;

        private String networkId;
        private String streamId;

        private String aId;
        private String websitePortalId;

        private String connectType;

        private String connectorDocId;
        private String connectorWikiId;
        private String connectorWikiCatId;

        /**
         * Public so the nested builders and the outer constructor can read and write them without
         * accessor methods.
         */
        public String emailId;
        public String listKey;
        public String campaignModule;
        public String campaignKey;
        public String campaignType;
        public String version;


        public String eventId;
        public String calendarId;
        public String recurrenceId;
        public String sId;
        public String accountId;
        public String workdriveId;

        /**
         * Copied into the request's primitive field, so a builder that never calls
         * withFilePropertiesNeeded sends no flag.
         */
        public boolean filePropertiesNeeded = false;
        public String inventoryId;
        public String inventoryModule;
        public String inventoryOrgId;
        public String requiredFields;
        public String appId;
        public String connectorId;
        public String fileId;
        public String fileName;
        public String driveId;

        public String resExtn;
        public String pkId;

        public String mimeType;
        public String projectsEntityId;
        public String projectsModuleId;
        public String projectsPortalId;
        public String projectId;
        public String mailMessageId;

        public String noteId;
        public String ticketId;
        public String userId;
        public String supportMode;

        /**
         * Every nested builder runs this constructor. It passes RequestBuilder2.class to the base
         * builder and sets builderName to the callout path, which build() hands to SearchRequest
         * as its name.
         */
        public RequestBuilder2() {
            super(RequestBuilder2.class);
            this.builderName = "/api/v1/callout";
        }

        /**
         * Each static accessor takes the builder explicitly and returns one private field; the
         * SearchRequest constructor reads the private fields through them.
         */
        static String getSearchType(RequestBuilder2 builder) {
            return builder.searchType;
        }

        static String getErecNo(RequestBuilder2 builder) {
            return builder.erecNo;
        }

        static String getLineLimit(RequestBuilder2 builder) {
            return builder.lineLimit;
        }

        static String getThreadSuffix(RequestBuilder2 builder) {
            return builder.threadSuffix;
        }

        static String getThreadId(RequestBuilder2 builder) {
            return builder.threadId;
        }

        static String getMsgId(RequestBuilder2 builder) {
            return builder.msgId;
        }

        static String getAccId(RequestBuilder2 builder) {
            return builder.accId;
        }

        static String getAccType(RequestBuilder2 builder) {
            return builder.accType;
        }

        static String getWikiCatId(RequestBuilder2 builder) {
            return builder.wikiCatId;
        }

        static String getWikiId(RequestBuilder2 builder) {
            return builder.wikiId;
        }

        static String getDocId(RequestBuilder2 builder) {
            return builder.docId;
        }

        static String getWikiType(RequestBuilder2 builder) {
            return builder.wikiType;
        }

        static String getSupportId(RequestBuilder2 builder) {
            return builder.supportId;
        }

        static String getSupportModule(RequestBuilder2 builder) {
            return builder.supportModule;
        }

        static String getSupportPortalId(RequestBuilder2 builder) {
            return builder.supportPortalId;
        }

        static String getPortalKey(RequestBuilder2 builder) {
            return builder.portalKey;
        }

        static String getCrmModule(RequestBuilder2 builder) {
            return builder.crmModule;
        }

        static String getEntityId(RequestBuilder2 builder) {
            return builder.entityId;
        }

        static String getOrgId(RequestBuilder2 builder) {
            return builder.orgId;
        }

        static String getNetworkId(RequestBuilder2 builder) {
            return builder.networkId;
        }

        static String getStreamId(RequestBuilder2 builder) {
            return builder.streamId;
        }

        static String getWebsitePortalId(RequestBuilder2 builder) {
            return builder.websitePortalId;
        }

        static String getAId(RequestBuilder2 builder) {
            return builder.aId;
        }

        static String getConnectType(RequestBuilder2 builder) {
            return builder.connectType;
        }
        static String getConnectorDocId(RequestBuilder2 builder){
            return builder.connectorDocId;
        }
        static String getConnectorWikiId(RequestBuilder2 builder){
            return builder.connectorWikiId;
        }
        static String getConnectorWikiCatId(RequestBuilder2 builder){
            return builder.connectorWikiCatId;
        }
        static String getCliqBasePath(RequestBuilder2 builder) {
            return builder.cliqBasePath;
        }

        /**
         * The static setters are how subclasses fill the private fields; each stores its argument
         * as given, with no check.
         */
        static void setSearchType(RequestBuilder2 builder, String searchType) {
            builder.searchType = searchType;
        }

        /**
         * The argument is stored as erecNo, which the people branch sends as "erecno".
         */
        static void setErecNo(RequestBuilder2 builder, String peopleId) {
            builder.erecNo = peopleId;
        }

        static void setThreadSuffix(RequestBuilder2 builder, String threadSuffix) {
            builder.threadSuffix = threadSuffix;
        }

        static void setLineLimit(RequestBuilder2 builder, String lineLimit) {
            builder.lineLimit = lineLimit;
        }

        static void setThreadId(RequestBuilder2 builder, String threadId) {
            builder.threadId = threadId;
        }

        static void setMsgId(RequestBuilder2 builder, String msgId) {
            builder.msgId = msgId;
        }

        static void setAccId(RequestBuilder2 builder, String accId) {
            builder.accId = accId;
        }

        static void setAccType(RequestBuilder2 builder, String accType) {
            builder.accType = accType;
        }

        static void setWikiId(RequestBuilder2 builder, String wikiId) {
            builder.wikiId = wikiId;
        }

        static void setDocId(RequestBuilder2 builder, String docId) {
            builder.docId = docId;
        }

        static void setWikiCatId(RequestBuilder2 builder, String wikiCatId) {
            builder.wikiCatId = wikiCatId;
        }

        static void setWikiType(RequestBuilder2 builder, String wikiType) {
            builder.wikiType = wikiType;
        }

        static void setSupportId(RequestBuilder2 builder, String supportId) {
            builder.supportId = supportId;
        }

        static void setSupportModule(RequestBuilder2 builder, String supportModule) {
            builder.supportModule = supportModule;
        }

        static void setSupportPortalId(RequestBuilder2 builder, String supportPortalId) {
            builder.supportPortalId = supportPortalId;
        }

        static void setPortalKey(RequestBuilder2 builder, String portalKey) {
            builder.portalKey = portalKey;
        }

        static void setCrmModule(RequestBuilder2 builder, String crmModule) {
            builder.crmModule = crmModule;
        }

        static void setEntityId(RequestBuilder2 builder, String entityId) {
            builder.entityId = entityId;
        }

        static void setOrgId(RequestBuilder2 builder, String orgId) {
            builder.orgId = orgId;
        }

        /**
         * These three setters feed only the "connector" branch of toRequestURI.
         */
        static void setConnectorWikiCatId(RequestBuilder2 builder, String connectorWikiCatId) {
            builder.connectorWikiCatId = connectorWikiCatId;
        }

        static void setConnectorWikiId(RequestBuilder2 builder, String connectorWikiId) {
            builder.connectorWikiId = connectorWikiId;
        }

        static void setConnectorDocId(RequestBuilder2 builder, String connectorDocId) {
            builder.connectorDocId = connectorDocId;
        }

        static void setStreamId(RequestBuilder2 builder, String streamId) {
            builder.streamId = streamId;
        }

        static void setNetworkId(RequestBuilder2 builder, String networkId) {
            builder.networkId = networkId;
        }

        /**
         * Stored for getTranscriptUrl, which appends it right after the Cliq base URI.
         */
        static void setCliqBasePath(RequestBuilder2 builder, String cliqBasePath) {
            builder.cliqBasePath = cliqBasePath;
        }

        static void setConnectType(RequestBuilder2 builder, String connectType) {
            builder.connectType = connectType;
        }

        static void setWebsitePortalId(RequestBuilder2 builder, String websitePortalId) {
            builder.websitePortalId = websitePortalId;
        }

        static void setAId(RequestBuilder2 builder, String aId) {
            builder.aId = aId;
        }

        /**
         * The constructor copies each value into the new request, so later changes to this builder
         * do not change a request already built. Calling build again gives a new request with the
         * current values.
         */
        public SearchRequest build() {
            return new SearchRequest(builderName, this);
        }
    }

    /**
     * The constructor argument becomes searchType, so it must be "gdrive" to reach the gdrive
     * branch. The with... methods cover all six values that branch reads.
     */
    public static class GoogleDriveRequestBuilder extends RequestBuilder2 {

        public GoogleDriveRequestBuilder(String search) {
            setSearchType(this, search);
        }

        /**
         * Each with... method stores one value in the inherited public field and returns this, so
         * calls can be chained before build().
         */
        public GoogleDriveRequestBuilder withAppId(String appId) {
            this.appId = appId;
            return  this;
        }
        public GoogleDriveRequestBuilder withConnectorId(String connectorId) {
            this.connectorId = connectorId;
            return  this;
        }

        public GoogleDriveRequestBuilder withResExtn(String resExtn) {
            this.resExtn = resExtn;
            return  this;
        }
        public GoogleDriveRequestBuilder withFileName(String fileName) {
            this.fileName = fileName;
            return  this;
        }
        public GoogleDriveRequestBuilder withPkId(String pkId) {
            this.pkId = pkId;
            return  this;
        }
        public GoogleDriveRequestBuilder withMimeType(String mimeType) {
            this.mimeType = mimeType;
            return  this;
        }
    }

    /**
     * Pass "o365mail" for the matching branch. withMsgId stores the value in mailMessageId, which
     * that branch sends as msgId.
     */
    public static class O365MailRequestBuilder extends RequestBuilder2 {
        public O365MailRequestBuilder(String search) {
            setSearchType(this, search);
        }

        public O365MailRequestBuilder withAppId(String appId) {
            this.appId = appId;
            return  this;
        }
        public O365MailRequestBuilder withConnectorId(String connectorId) {
            this.connectorId = connectorId;
            return  this;
        }
        public O365MailRequestBuilder withMsgId(String msgId) {
            this.mailMessageId = msgId;
            return  this;
        }

    }


    /**
     * Pass "zendesk". Set withTicketId, withUserId, or both; each non-null one adds its own action
     * parameter to the URL.
     */
    public static class ZendeskRequestBuilder extends RequestBuilder2 {
        public ZendeskRequestBuilder(String search) {
            setSearchType(this, search);
        }

        public ZendeskRequestBuilder withAppId(String appId) {
            this.appId = appId;
            return  this;
        }
        public ZendeskRequestBuilder withConnectorId(String connectorId) {
            this.connectorId = connectorId;
            return  this;
        }
        public ZendeskRequestBuilder withTicketId(String ticketId) {
            this.ticketId = ticketId;
            return  this;
        }
        public ZendeskRequestBuilder withUserId(String userId) {
            this.userId = userId;
            return  this;
        }
    }

    /**
     * Pass "evernote". The evernote branch needs appId, connectorId and noteId, all of which this
     * builder sets.
     */
    public static class EvernoteRequestBuilder extends RequestBuilder2 {
        public EvernoteRequestBuilder(String search) {
            setSearchType(this, search);
        }

        public EvernoteRequestBuilder withAppId(String appId) {
            this.appId = appId;
            return  this;
        }
        public EvernoteRequestBuilder withConnectorId(String connectorId) {
            this.connectorId = connectorId;
            return  this;
        }
        public EvernoteRequestBuilder withNoteId(String noteId) {
            this.noteId = noteId;
            return  this;
        }
    }


    /**
     * Pass "gmail". As with O365MailRequestBuilder, withMsgId fills mailMessageId.
     */
    public static class GmailRequestBuilder extends RequestBuilder2 {
        public GmailRequestBuilder(String search) {
            setSearchType(this, search);
        }

        public GmailRequestBuilder withAppId(String appId) {
            this.appId = appId;
            return  this;
        }
        public GmailRequestBuilder withConnectorId(String connectorId) {
            this.connectorId = connectorId;
            return  this;
        }
        public GmailRequestBuilder withMsgId(String msgId) {
            this.mailMessageId = msgId;
            return  this;
        }

    }

    /**
     * Pass "onedrive". The onedrive branch reads all six values set here, and encodes fileName
     * before sending it.
     */
    public static class OneDriveRequestBuilder extends RequestBuilder2 {
        public OneDriveRequestBuilder(String search) {
            setSearchType(this, search);
        }

        public OneDriveRequestBuilder withAppId(String appId) {
            this.appId = appId;
            return  this;
        }
        public OneDriveRequestBuilder withFileId(String fileId) {
            this.fileId = fileId;
            return  this;
        }
        public OneDriveRequestBuilder withConnectorId(String connectorId) {
            this.connectorId = connectorId;
            return  this;
        }
        public OneDriveRequestBuilder withDriveId(String driveId) {
            this.driveId = driveId;
            return  this;
        }
        public OneDriveRequestBuilder withFileName(String fileName) {
            this.fileName = fileName;
            return  this;
        }
        public OneDriveRequestBuilder withMimeType(String mimeType) {
            this.mimeType = mimeType;
            return  this;
        }

    }
    /**
     * Pass "dropbox". The dropbox branch reads all five values set here.
     */
    public static class DropboxRequestBuilder extends RequestBuilder2 {
        public DropboxRequestBuilder(String search) {
            setSearchType(this, search);
        }

        public  DropboxRequestBuilder withAppId(String appId) {
            this.appId = appId;
            return  this;
        }
        public  DropboxRequestBuilder withFileName(String fileName) {
            this.fileName = fileName;
            return  this;
        }
        public DropboxRequestBuilder withConnectorId(String connectorId) {
            this.connectorId = connectorId;
            return  this;
        }
        public DropboxRequestBuilder withResExtn(String resExtn) {
            this.resExtn = resExtn;
            return  this;
        }
        public DropboxRequestBuilder withPkId(String pkId) {
            this.pkId = pkId;
            return  this;
        }

    }

    /**
     * Pass "inventory", "books" or "invoice"; all three share one branch. withRequiredFields is
     * optional because the branch skips a null or empty value.
     */
    public static class InventoryRequestBuilder extends RequestBuilder2 {

        public InventoryRequestBuilder(String search) {
            setSearchType(this, search);
        }

        public InventoryRequestBuilder withModule(String module) {
            this.inventoryModule = module;
            return this;
        }

        public InventoryRequestBuilder withOrgId(String orgId) {
            this.inventoryOrgId = orgId;
            return this;
        }

        public InventoryRequestBuilder withRequiredFields(String requiredFields) {
            this.requiredFields = requiredFields;
            return this;
        }

        public InventoryRequestBuilder withId(String id) {
            this.inventoryId = id;
            return this;
        }

    }

    /**
     * Pass "box". The box branch sends fileId as file_id and resExtn as extn.
     */
    public static class BoxRequestBuilder extends RequestBuilder2 {
        public BoxRequestBuilder(String search) {
            setSearchType(this, search);
        }

        public BoxRequestBuilder withAppId(String appId) {
            this.appId = appId;
            return  this;
        }
        public BoxRequestBuilder withFileId(String fileId) {
            this.fileId = fileId;
            return  this;
        }
        public BoxRequestBuilder withConnectorId(String connectorId) {
            this.connectorId = connectorId;
            return  this;
        }
        public BoxRequestBuilder withResExtn(String resExtn) {
            this.resExtn = resExtn;
            return  this;
        }
    }


    /**
     * Unlike the connector builders, this one fixes searchType itself and fills the private mail
     * fields through the static setters.
     */
    public static class MailsRequestBuilder extends RequestBuilder2 {
        public MailsRequestBuilder() {
            setSearchType(this, "mails");
        }

        public MailsRequestBuilder withMsgId(String msgId) {
            setMsgId(this, msgId);
            return this;
        }

        public MailsRequestBuilder withAccId(String accId) {
            setAccId(this, accId);
            return this;
        }

        public MailsRequestBuilder withAccType(String accType) {
            setAccType(this, accType);
            return this;
        }
    }


    /**
     * Fixes searchType to "people"; erecNo is the only value the people branch sends.
     */
    public static class PeopleRequestBuilder extends RequestBuilder2 {
        public PeopleRequestBuilder() {
            setSearchType(this, "people");
        }
        public PeopleRequestBuilder withErecNo(String erecNo) {
            setErecNo(this, erecNo);
            return this;
        }
    }

    /**
     * Only eventId and sId are always sent. The account, calendar and recurrence IDs are dropped
     * by toRequestURI when null or empty.
     */
    public static class CalendarRequestBuilder extends  RequestBuilder2 {
        public CalendarRequestBuilder() {
            setSearchType(this, "calendar");
        }

        public CalendarRequestBuilder withEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public CalendarRequestBuilder withAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public CalendarRequestBuilder withSId(String sid) {
            this.sId = sid;
            return this;
        }

        public CalendarRequestBuilder withCalendarId(String calendarId) {
            this.calendarId = calendarId;
            return this;
        }

        public CalendarRequestBuilder withRecurrenceId(String recurrenceId) {
            this.recurrenceId = recurrenceId;
            return this;
        }
    }

    /**
     * Fixes searchType to "workdrive". withId supplies the id parameter.
     */
    public static class WorkDriveRequestBuilder extends RequestBuilder2 {
        public WorkDriveRequestBuilder() {
            setSearchType(this, "workdrive");
        }

        public WorkDriveRequestBuilder withId(String id) {
            this.workdriveId = id;
            return this;
        }

        /**
         * The Boolean argument is unboxed into the primitive field, so passing null throws
         * NullPointerException.
         */
        public WorkDriveRequestBuilder withFilePropertiesNeeded(Boolean filePropertiesNeeded) {
            this.filePropertiesNeeded = filePropertiesNeeded;
            return this;
        }


    }

    /**
     * Fixes searchType to "wiki". The four values map to docId, wikiId, wikiCatId and type in the
     * URL.
     */
    public static class WikiRequestBuilder extends RequestBuilder2 {
        public WikiRequestBuilder() {
            setSearchType(this, "wiki");
        }

        public WikiRequestBuilder withWikiId(String wikiId) {
            setWikiId(this, wikiId);
            return this;
        }

        public WikiRequestBuilder withDocId(String docId) {
            setDocId(this, docId);
            return this;
        }

        public WikiRequestBuilder withWikiCatId(String wikiCatId) {
            setWikiCatId(this, wikiCatId);
            return this;
        }

        public WikiRequestBuilder withWikiType(String wikiType) {
            setWikiType(this, wikiType);
            return this;
        }
    }

    /**
     * The static setters are called through this. Java resolves such calls by the declared type,
     * so this behaves the same as the unqualified calls in the other builders.
     */
    public static class ConnectorRequestBuilder extends RequestBuilder2 {
        public ConnectorRequestBuilder() {
            this.setSearchType(this, "connector");
        }

        public ConnectorRequestBuilder withConnectorDocId(String connectorDocId){
            this.setConnectorDocId(this, connectorDocId);
            return this;
        }

        public ConnectorRequestBuilder withConnectorWikiId(String connectorWikiId){
            this.setConnectorWikiId(this, connectorWikiId);
            return this;
        }

        public ConnectorRequestBuilder withConnectorWikiCatId(String connectorWikiCatId){
            this.setConnectorWikiCatId(this, connectorWikiCatId);
            return this;
        }
    }


    /**
     * Fixes searchType to "website"; aId and websitePortalId are the two values that branch sends.
     */
    public static class WebsiteRequestBuilder extends RequestBuilder2 {
        public WebsiteRequestBuilder() {
            setSearchType(this, "website");
        }

        public WebsiteRequestBuilder withAId(String aId) {
            setAId(this, aId);
            return this;
        }

        public WebsiteRequestBuilder withWebsitePortalId(String websitePortalId) {
            setWebsitePortalId(this, websitePortalId);
            return this;
        }
    }

    /**
     * The argument is stored as searchType, not as crmModule, so it should be "crm" or "bigin".
     * The module value is set separately through withCrmModule.
     */
    public static class CrmRequestBuilder extends RequestBuilder2 {
        public CrmRequestBuilder(String crmModule) {
            setSearchType(this, crmModule);
        }

        public CrmRequestBuilder withEntityId(String entityId) {
            setEntityId(this, entityId);
            return this;
        }

        public CrmRequestBuilder withCrmModule(String crmModule) {
            setCrmModule(this, crmModule);
            return this;
        }

        public CrmRequestBuilder withOrgId(String orgId) {
            setOrgId(this, orgId);
            return this;
        }
    }

    /**
     * Fixes searchType to "connect". withConnectType fills connectType, which is sent as "ctype".
     */
    public static class ConnectRequestBuilder extends RequestBuilder2 {
        public ConnectRequestBuilder() {
            setSearchType(this, "connect");
        }

        public ConnectRequestBuilder withNetworkId(String networkId) {
            setNetworkId(this, networkId);
            return this;
        }

        public ConnectRequestBuilder withStreamId(String streamId) {
            setStreamId(this, streamId);
            return this;
        }

        public ConnectRequestBuilder withConnectType(String catype) {
            setConnectType(this, catype);
            return this;
        }
    }

    /**
     * Fixes searchType to "support". Set supportId, supportModule and supportPortalId for the
     * three parameters that are always sent.
     */
    public static class SupportRequestBuilder extends RequestBuilder2 {
        public SupportRequestBuilder() {
            setSearchType(this, "support");
        }

        public SupportRequestBuilder withSupportId(String supportId) {
            setSupportId(this, supportId);
            return this;
        }

        public SupportRequestBuilder withPortalKey(String portalKey) {
            setPortalKey(this, portalKey);
            return this;
        }

        public SupportRequestBuilder withSupportModule(String module) {
            setSupportModule(this, module);
            return this;
        }

        public SupportRequestBuilder withSupportPortalId(String supportPortalId) {
            setSupportPortalId(this, supportPortalId);
            return this;
        }

        /**
         * Unlike the other methods, this one is named setMode, but it also chains. It writes
         * supportMode directly because that field is public and has no static setter.
         */
        public SupportRequestBuilder setMode(String mode) {
            supportMode = mode;
            return this;
        }
    }

    /**
     * Fixes searchType to "campaigns". withCampaignModule must be called, because toRequestURI
     * compares campaignModule and would throw on null.
     */
    public static class CampaignRequestBuilder extends RequestBuilder2{
        public CampaignRequestBuilder() {
            this.setSearchType(this, "campaigns");
        }

        /**
         * The address is stored raw; the "Contacts" branch of toRequestURI URL-encodes it when the
         * URL is built.
         */
        public CampaignRequestBuilder withEmailId(String emailid){
            this.emailId = emailid;
            return this;
        }

        public CampaignRequestBuilder withListKey(String listkey){
            this.listKey = listkey;
            return this;
        }
        public CampaignRequestBuilder withCampaignModule(String cm_module){
            this.campaignModule = cm_module;
            return this;
        }
        public CampaignRequestBuilder withVersion(String version){
            this.version = version;
            return this;
        }
        public CampaignRequestBuilder withCampaignKey(String cmKey){
            this.campaignKey = cmKey;
            return this;
        }
        public CampaignRequestBuilder withCampaignType(String cmType){
            this.campaignType = cmType;
            return this;
        }

    }

    /** CLIQ */
    public static class CliqRequestBuilder extends RequestBuilder2 {
        /**
         * "cliq" has no case in toRequestURI, so these values matter only to getTranscriptUrl.
         */
        public CliqRequestBuilder() {
            setSearchType(this, "cliq");
        }

        public CliqRequestBuilder withCliqBasePath(String cliqBasePath) {
            setCliqBasePath(this, cliqBasePath);
            return this;
        }

        public CliqRequestBuilder withLineLimit(String lineLimit) {
            setLineLimit(this, lineLimit);
            return this;
        }

        public CliqRequestBuilder withThreadId(String threadId) {
            setThreadId(this, threadId);
            return this;
        }

        public CliqRequestBuilder withThreadSuffix(String threadSuffix) {
            setThreadSuffix(this, threadSuffix);
            return this;
        }
    }

    /**
     * Fixes searchType to "projects". Its methods fill the projects-specific fields, so
     * withEntityId here does not touch the CRM entityId.
     */
    public static class ProjectsRequestBuilder extends RequestBuilder2 {
        public ProjectsRequestBuilder() {
            setSearchType(this, "projects");
        }

        public ProjectsRequestBuilder withEntityId(String entityId) {
            this.projectsEntityId = entityId;
            return this;
        }

        public ProjectsRequestBuilder withModuleId(String moduleId) {
            this.projectsModuleId = moduleId;
            return this;
        }

        public ProjectsRequestBuilder withPortalId(String portalId) {
            this.projectsPortalId = portalId;
            return this;
        }

        public ProjectsRequestBuilder withProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }
    }

    /**
     * Copies every builder value into the matching final field and passes the builder's name to
     * SearchRequestBase. The private fields come through the static accessors and the public ones
     * are read directly.
     */
    private SearchRequest(String name, RequestBuilder2 builder) {
        super(name);
        this.searchType = RequestBuilder2.getSearchType(builder);
        this.erecNo = RequestBuilder2.getErecNo(builder);                                //People
        this.threadSuffix = RequestBuilder2.getThreadSuffix(builder);                //Cliq
        this.threadId = RequestBuilder2.getThreadId(builder);                      //continued
        this.lineLimit = RequestBuilder2.getLineLimit(builder);                       //continued
        this.cliqBasePath = RequestBuilder2.getCliqBasePath(builder);
        this.msgId = RequestBuilder2.getMsgId(builder);                           //Mails
        this.accId = RequestBuilder2.getAccId(builder);                               //continued
        this.accType = RequestBuilder2.getAccType(builder);                           //continued
        this.wikiId = RequestBuilder2.getWikiId(builder);                         //Wiki
        this.docId = RequestBuilder2.getDocId(builder);                            //continued
        this.wikiCatId = RequestBuilder2.getWikiCatId(builder);                       //continued
        this.wikiType = RequestBuilder2.getWikiType(builder);                         //continued
        this.supportId = RequestBuilder2.getSupportId(builder);                     //Support
        this.supportModule = RequestBuilder2.getSupportModule(builder);               //continued
        // Read directly because supportMode is a public builder field with no static getter.
        this.supportMode = builder.supportMode;
        this.supportPortalId = RequestBuilder2.getSupportPortalId(builder);           //continued
        this.portalKey = RequestBuilder2.getPortalKey(builder);                       //continued
        this.crmModule = RequestBuilder2.getCrmModule(builder);                         //Crm
        this.entityId = RequestBuilder2.getEntityId(builder);                   //continued
        this.orgId = RequestBuilder2.getOrgId(builder);                     //continued
        this.networkId = RequestBuilder2.getNetworkId(builder);                            //Connect
        this.streamId = RequestBuilder2.getStreamId(builder);                              //continued
        this.websitePortalId = RequestBuilder2.getWebsitePortalId(builder);
        this.aId = RequestBuilder2.getAId(builder);
        this.connectType = RequestBuilder2.getConnectType(builder);
        this.connectorDocId= RequestBuilder2.getConnectorDocId(builder);
        this.connectorWikiId = RequestBuilder2.getConnectorWikiId(builder);
        this.connectorWikiCatId = RequestBuilder2.getConnectorWikiCatId(builder);
        // From here on every value is a public builder field, copied unchanged, including nulls.
        this.emailId = builder.emailId;
        this.listKey = builder.listKey;
        this.campaignModule = builder.campaignModule;
        this.campaignKey = builder.campaignKey;
        this.campaignType = builder.campaignType;
        this.version = builder.version;
        this.eventId = builder.eventId;
        this.calendarId = builder.calendarId;
        this.sId = builder.sId;
        this.accountId = builder.accountId;
        this.workdriveId = builder.workdriveId;
        // Copies the primitive flag, which defaults to false when withFilePropertiesNeeded was
        // never called.
        this.filePropertiesNeeded = builder.filePropertiesNeeded;
        this.inventoryId = builder.inventoryId;
        this.inventoryModule = builder.inventoryModule;
        this.inventoryOrgId = builder.inventoryOrgId;
        this.requiredFields = builder.requiredFields;
        this.appId = builder.appId;
        this.userId = builder.userId;
        this.ticketId = builder.ticketId;
        this.projectsEntityId = builder.projectsEntityId;
        this.projectId = builder.projectId;
        this.projectsPortalId = builder.projectsPortalId;
        this.projectsModuleId = builder.projectsModuleId;
        this.connectorId  = builder.connectorId;
        this.driveId = builder.driveId;
        this.pkId = builder.pkId;
        this.resExtn = builder.resExtn;
        this.fileId = builder.fileId;
        this.mailMessageId = builder.mailMessageId;
        this.noteId = builder.noteId;
        this.mimeType = builder.mimeType;
        this.fileName = builder.fileName;
        // recurrenceId is read only by the calendar branch, and only when it is non-empty.
        this.recurrenceId = builder.recurrenceId;
    }
}
