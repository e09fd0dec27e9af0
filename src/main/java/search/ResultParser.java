/*
 * Turns a JSON search response into typed result and metadata objects, grouped by service and then
 * by account. parseServiceResults walks a service's account array and hands each entry to
 * parseAccountResults, which calls parsePortalResults. For most modules that method reads the
 * first "account_results" entry; for "campaigns" it reads every entry. It builds metadata with the
 * static parseMetaData, then builds the result list with parseResultObjects, passing that metadata
 * along. Both methods switch on the module key to pick a per-module parser, and the CRM, Cliq and
 * website result parsers cast the metadata to the type their metadata parser builds, so the two
 * switches must stay in step.
 */
package search;

import com.zoho.search.android.client.analytics.NonFatalExceptionReporter;
import com.zoho.search.android.client.model.callout.ProjectContact;
import com.zoho.search.android.client.model.search.metadata.BooksMetaData;
import com.zoho.search.android.client.model.search.metadata.CRMMetaData;
import com.zoho.search.android.client.model.search.metadata.CRMModuleMetaData;
import com.zoho.search.android.client.model.search.metadata.CRMSearchDisplayField;
import com.zoho.search.android.client.model.search.metadata.CalendarMetaData;
import com.zoho.search.android.client.model.search.metadata.CampaignMetaData;
import com.zoho.search.android.client.model.search.metadata.CliqMetaData;
import com.zoho.search.android.client.model.search.metadata.ConnectMetaData;
import com.zoho.search.android.client.model.search.metadata.ConnectorMetaData;
import com.zoho.search.android.client.model.search.metadata.DeskMetaData;
import com.zoho.search.android.client.model.search.metadata.ExCloudAppsMetaData;
import com.zoho.search.android.client.model.search.metadata.MailMetaData;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.metadata.ReportsMetaData;
import com.zoho.search.android.client.model.search.metadata.SpecificChatMetaData;
import com.zoho.search.android.client.model.search.metadata.WebsiteMetaData;
import com.zoho.search.android.client.model.search.metadata.WikiMetaData;
import com.zoho.search.android.client.model.search.results.BooksResult;
import com.zoho.search.android.client.model.search.results.CalendarResult;
import com.zoho.search.android.client.model.search.results.CampaignsResult;
import com.zoho.search.android.client.model.search.results.CliqResult;
import com.zoho.search.android.client.model.search.results.ConnectResult;
import com.zoho.search.android.client.model.search.results.ConnectorResult;
import com.zoho.search.android.client.model.search.results.ContactTypeResult;
import com.zoho.search.android.client.model.search.results.CreatorResult;
import com.zoho.search.android.client.model.search.results.CrmResult;
import com.zoho.search.android.client.model.search.results.EvernoteResult;
import com.zoho.search.android.client.model.search.results.FileTypeResult;
import com.zoho.search.android.client.model.search.results.GMailResult;
import com.zoho.search.android.client.model.search.results.GmailResultLabels;
import com.zoho.search.android.client.model.search.results.MailResult;
import com.zoho.search.android.client.model.search.results.NoteBookResult;
import com.zoho.search.android.client.model.search.results.OutLookRecipients;
import com.zoho.search.android.client.model.search.results.OutLookResult;
import com.zoho.search.android.client.model.search.results.PortalResults;
import com.zoho.search.android.client.model.search.results.ProjectResult;
import com.zoho.search.android.client.model.search.results.ReportsResult;
import com.zoho.search.android.client.model.search.results.SearchResults;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.model.search.results.SupportResult;
import com.zoho.search.android.client.model.search.results.WebsiteResult;
import com.zoho.search.android.client.model.search.results.WikisResult;
import com.zoho.search.android.client.model.search.results.ZendeskResult;

import app.search.util.AppLog;
import app.search.util.HtmlUnescaper;
import app.search.util.RequestUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each parse method works only on the JSON passed to it as arguments, so one instance can be
 * reused across services and accounts.
 */
public class ResultParser {
	private final JSONObject response;

	private static final String LOG_TAG = "vh.f";

	public ResultParser(JSONObject response) {
		this.response = response;
	}

	/**
	 * Builds one MailResult per entity, keyed by the array index and "message_id". The ids
	 * "account_id" and "folder_id" arrive as strings and go through Long.parseLong, so a present
	 * but non-numeric value throws NumberFormatException. That is not a JSONException, so
	 * parseServiceResults does not catch it.
	 */
	private List parseMailResults(JSONArray entities, String portalID) throws JSONException {
		List resultObjectList = new ArrayList();
		for (int i = 0; i < entities.length(); i++) {
			JSONObject entityObject = entities.getJSONObject(i);
			MailResult result = new MailResult(portalID, i, entityObject.optString("message_id"));
			result.setPortalID(portalID);
			String from_address = entityObject.optString("from_address");
			// Without a sender name, fall back to the local part of the address
			if ((!from_address.isEmpty()) && (!entityObject.has("sender_name"))) {
				// split("@")[0] keeps the text before the first "@", or the whole address when it
				// has no "@".
				result.setSenderName(from_address.split("@")[0]);
			}
			else {
				// Also reached when the address is empty; a missing "sender_name" then gives
				// optString's default instead of throwing.
				result.setSenderName(entityObject.optString("sender_name"));
			}

			result.setFromAddress(from_address);

			result.setSenderZuid(entityObject.optString("zuid"));
			if (entityObject.has("account_id")) {
				result.setAccountID(Long.parseLong(entityObject.optString("account_id")));
			}
			// The subject is HTML-unescaped; the summary and folder name are stored as they
			// arrive.
			result.setSubject(HtmlUnescaper.unescape(entityObject.optString("subject")));
			result.setSummary(entityObject.optString("mail_summary"));
			result.setFolderName(entityObject.optString("folder_name"));
			result.setFlagId(entityObject.optInt("flag_info"));
			result.setFlagId(entityObject.optInt("flag_info"));
			if (entityObject.has("folder_id"))
				result.setFolderId(Long.parseLong(entityObject.optString("folder_id")));

			// Each of these typed getters runs only after has(), but a value of the wrong type
			// still throws JSONException, which aborts the whole service in parseServiceResults.
			if (entityObject.has("received_time")) {
				result.setReceivedTime(entityObject.getLong("received_time"));
			}

			if (entityObject.has("is_mail_unread")) {
				result.setMailUnread(entityObject.getBoolean("is_mail_unread"));
			}

			if (entityObject.has("has_attachment")) {
				result.setHasAttachment(entityObject.getBoolean("has_attachment"));
			}

			if (entityObject.has("account_type")) {
				result.setAccountType(entityObject.getString("account_type"));
			}
			
			// Label ids come from the "ID" field of each label object. The list is set only when
			// the array is non-empty, so an empty array leaves the result's label list as the
			// constructor left it.
			if(entityObject.has("labels_on_mail")) {
			    ArrayList<String> labelsOnMailArrayList = new ArrayList<String>();
			    JSONArray labelsOnMailArray = entityObject.getJSONArray("labels_on_mail");
			    
                if ((labelsOnMailArray != null) && (labelsOnMailArray.length() > 0)) {
                    for (int j = 0; j < labelsOnMailArray.length(); j++) {
                        JSONObject labelJson = labelsOnMailArray.getJSONObject(j);
                        labelsOnMailArrayList.add(labelJson.optString("ID"));
                    }
                    result.setSelectedLabelIdList(labelsOnMailArrayList);
                }
            }
			
			resultObjectList.add(result);
		}
		return resultObjectList;
	}

	/**
	 * Returns null when input is null or holds no JSON object under "meta_data", including when
	 * that key holds some other type. Otherwise the module key picks the metadata class. Several
	 * keys share one parser: the three books keys keep their key in BooksMetaData, and the
	 * external keys pass their key to ExCloudAppsMetaData.
	 */
	public static MetaDataObject parseMetaData(String module, String accountID, JSONObject input) throws JSONException {
		JSONObject metaData = null;

		if ((input != null) && (input.has("meta_data")))
			metaData = input.optJSONObject("meta_data");

		if (metaData == null) {
			return null;
		}
		// Result modules with no case here, such as "people", "documents", "notebook", "creator"
		// and "workdrive", fall through to the default branch.
		switch (module) {
			case "inventory":
			case "books":
			case "invoice":
				return parseBooksMetaData(module, accountID, metaData);
			case "support":
				return parseDeskMetaData(accountID, metaData);
			case "gdrive":
			case "zendesk":
			case "o365mail":
			case "box":
			case "gmail":
			case "evernote":
			case "dropbox":
			case "onedrive":
				return parseExCloudAppsMetaData(accountID, metaData, module);
			case "projects":
				return parseProjectMetaData(accountID, metaData);
			case "connector":
				return parseConnectorMetaData(accountID, metaData);
			case "calendar":
				return parseCalendarMetaData(accountID, metaData);
			case "campaigns":
				return parseCampaignMetaData(accountID, metaData);
			case "crm":
			case "bigin":
				return parseCrmMetaData(accountID, metaData);
			case "cliq":
				return parseCliqMetaData(accountID, metaData);
			case "wiki":
				return parseWikiMetaData(accountID, metaData);
			case "mails":
				return parseMailMetaData(accountID, metaData);
            case "connect":
                return parseConnectMetaData(accountID, metaData);
            case "reports":
			    return parseReportsMetaData(accountID, metaData);
			case "website":
				return parseWebsiteMetaData(accountID, metaData);
			default:
				// Fallback that carries only the module key and the "total_no_of_results" count,
				// which is 0 when missing.
				MetaDataObject result = new MetaDataObject(module,metaData.optInt("total_no_of_results"));
				return result;
		}
	}

	/**
	 * Compares exactly and case-sensitively against the "result_type" text; any other value,
	 * including a missing key read with optString, gives UNKNOWN.
	 */
	public static ZendeskResult.ZendeskModuleType toZendeskModuleType(String resultType) {
		if (resultType.equals("ticket")) {
			return ZendeskResult.ZendeskModuleType.TICKET;
		}
		if (resultType.equals("user")) {
			return ZendeskResult.ZendeskModuleType.USER;
		}
		return ZendeskResult.ZendeskModuleType.UNKNOWN;
	}

    /**
     * Besides the count and account id, keeps the department id and name, and takes the
     * displayable name from "account_name"; missing fields get opt* defaults.
     */
    private static DeskMetaData parseDeskMetaData(String accountID, JSONObject metaData) {
        DeskMetaData deskMetaData = new DeskMetaData();
        deskMetaData.setNoOfResults(metaData.optInt("total_no_of_results"));
        deskMetaData.setDeptId(metaData.optString("department_id"));
        deskMetaData.setDeptName(metaData.optString("department_name"));
        deskMetaData.setPortalID(accountID);
        deskMetaData.setDisplayablePortalName(metaData.optString("account_name"));
        return deskMetaData;
    }

	/**
	 * Projects use a plain MetaDataObject tagged "projects" that holds only the count and the
	 * account id.
	 */
	private static MetaDataObject parseProjectMetaData(String accountID, JSONObject metaData) {
		MetaDataObject projectMetaData = new MetaDataObject("projects");
		projectMetaData.setNoOfResults(metaData.optInt("total_no_of_results"));
		projectMetaData.setPortalID(accountID);
		return projectMetaData;
	}

	/**
	 * Keeps the count, the account id and the "account_name" display name.
	 */
	private static ReportsMetaData parseReportsMetaData(String accountID, JSONObject metaData) {
	    ReportsMetaData reportsMetaData = new ReportsMetaData();
	    reportsMetaData.setNoOfResults(metaData.optInt("total_no_of_results"));
	    reportsMetaData.setPortalID(accountID);
	    reportsMetaData.setDisplayablePortalName(metaData.optString("account_name"));
	    return  reportsMetaData;
	}

	/**
	 * Unlike the other metadata parsers, this one takes the portal id from the metadata's own
	 * "pId" field, not from the accountID argument. It also keeps the rendering and opening
	 * domains from "rD" and "oD".
	 */
	private static WebsiteMetaData parseWebsiteMetaData(String accountID, JSONObject metaData) {
		WebsiteMetaData websiteMetaData = new WebsiteMetaData();
		websiteMetaData.setNoOfResults(metaData.optInt("total_no_of_results"));
		websiteMetaData.setRenderingDomain(metaData.optString("rD"));
		websiteMetaData.setOpeningDomain(metaData.optString("oD"));
		websiteMetaData.setPortalID(metaData.optString("pId"));
        return websiteMetaData;
	}

	/**
	 * The metaData argument is cast to WebsiteMetaData and attached to every result, so it must be
	 * the object parseWebsiteMetaData built, or null; any other metadata type throws
	 * ClassCastException.
	 */
	private List parseWebsiteResults(JSONArray resultArray, String portalID, MetaDataObject metaData) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			WebsiteResult websiteResult = new WebsiteResult(portalID, i);
			websiteResult.setPortalID(portalID);
			websiteResult.setPath(jsonObject.optString("path"));
			websiteResult.setResultServiceName(jsonObject.optString("service_name"));
			websiteResult.setSummary(jsonObject.optString("sm"));
			websiteResult.setTitle(jsonObject.optString("title"));
			websiteResult.setArticleId(jsonObject.optString("article_id"));
			websiteResult.setVideoURL(jsonObject.optString("vURL"));
			websiteResult.setWebsiteMetaData((WebsiteMetaData) metaData);
			list.add(websiteResult);
		}
		return list;
	}

	/**
	 * The display name comes from "CONNECTOR_NAME", and the "cursor" string is kept with the
	 * count. The module key passed to the constructor tells the external services apart.
	 */
	private static ExCloudAppsMetaData parseExCloudAppsMetaData(String accountID, JSONObject metaData,String module) {
		ExCloudAppsMetaData exCloudAppsMetaData = new ExCloudAppsMetaData(module);
		exCloudAppsMetaData.setPortalID(accountID);
		exCloudAppsMetaData.setNoOfResults(metaData.optInt("total_no_of_results"));
		exCloudAppsMetaData.setDisplayablePortalName(metaData.optString("CONNECTOR_NAME"));
		exCloudAppsMetaData.setCursor(metaData.optString("cursor"));
		return exCloudAppsMetaData;
	}
	/**
	 * Fills every field only when "account_name" is present; otherwise it returns a MailMetaData
	 * with nothing set, not even the count or account id. The account name also serves as the mail
	 * id.
	 */
	private static MailMetaData parseMailMetaData(String accountID, JSONObject metaData) throws JSONException {
		MailMetaData mailMetaData = new MailMetaData();
		if (metaData.has("account_name")) {
			mailMetaData.setNoOfResults(metaData.optInt("total_no_of_results"));
			mailMetaData.setPortalID(accountID);
			mailMetaData.setDisplayablePortalName(metaData.getString("account_name"));
			mailMetaData.setMailId(metaData.getString("account_name"));
			mailMetaData.setDefault(metaData.optBoolean("isDefault"));
			mailMetaData.setAccountType(metaData.optString("accountType"));
		}
		return mailMetaData;
	}

    /**
     * The entity id is "notecard_id" when present, else "ld_id" read with getString, so an entity
     * with neither throws JSONException. "ld_id" is also stored as both the ld id and the notebook
     * id.
     */
    public List parseNotebookResults(JSONArray entities, String portalID) throws JSONException {
        List resultObjectList = new ArrayList();

        for (int i = 0; i < entities.length(); i++) {

            JSONObject entityObject = entities.getJSONObject(i);
            NoteBookResult result = null;
            if(entityObject.has("notecard_id")){
                result = new NoteBookResult(portalID, i, entityObject.getString("notecard_id"));
            } else {
                result = new NoteBookResult(portalID, i, entityObject.getString("ld_id"));
            }
            result.setPortalID(portalID);

            result.setLdId(entityObject.optString("ld_id"));

            // Whether "nb_data" arrives as a nested object or as JSON text, optString yields text
            // that the JSONObject constructor parses. If the key is missing or not JSON, the
            // constructor throws JSONException and the service parse fails.
            JSONObject nb_Data = new JSONObject(entityObject.optString("nb_data"));
            result.setColor(nb_Data.optString("color"));
            result.setCoverImageID(nb_Data.optString("cover_image_id"));
            result.setDescription(nb_Data.optString("description"));
            result.setLocked(nb_Data.optBoolean("is_locked"));
            result.setLockedByParent(nb_Data.optBoolean("locked_by_parent"));
            result.setType(nb_Data.optString("type"));
            result.setNameInDescription(nb_Data.optString("name"));
            result.setNoteBookName(nb_Data.optString("nbN"));
            result.setIsshared(nb_Data.optBoolean("is_shared"));

            result.setCreatorZuid(entityObject.optString("ZUID"));
            result.setNoteBookID(entityObject.optString("ld_id"));
            result.setNoteCardID(entityObject.optString("notecard_id"));
            result.setNotesCount(entityObject.optInt("notecards_count"));
            result.setCreatedTime(entityObject.optString("CREATED_TIME"));
            result.setFav(entityObject.optBoolean("favorite"));
            result.setModifiedTime(entityObject.optString("LAST_MODIFIED_TIME"));
            result.setName(entityObject.optString("NAME"));
            result.setModuleId(entityObject.optString("module_id"));
            result.setParentid(entityObject.optString("PARENT_ID"));

            resultObjectList.add(result);
        }
        return resultObjectList;
    }

	// Reads the first content entry of the insight for the given module and portal
	private String extractContent(JSONObject json, String module, String portal) throws JSONException {
		// Each step except the last uses a get* call, so a missing module or account key, or an
		// empty outer or inner array, throws JSONException. Only the final "content" field falls
		// back to optString's default.
		return json.getJSONObject(module).getJSONObject(portal).getJSONArray("content").getJSONArray(0).getJSONObject(0).optString("content");
	}

	/**
	 * Every result is tagged "documents", and "document_id" is required. The icon type comes from
	 * "file_extension" when it exists, else from "service"; the extension field itself is set only
	 * in the first case.
	 */
	public List parseDocumentResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			FileTypeResult fileTypeResult = new FileTypeResult("documents", portalID, i, jsonObject.getString("document_id"));
			fileTypeResult.setPortalID(portalID);
			fileTypeResult.setFileName(jsonObject.optString("document_name"));
			fileTypeResult.setOwner(jsonObject.optString("author"));
			fileTypeResult.setFolderFromString(jsonObject.optString("document_type"));
			fileTypeResult.setService(jsonObject.optString("service"));
			fileTypeResult.setTime(jsonObject.optString("last_modified_time"));
			if(jsonObject.has("file_extension")) {
			    fileTypeResult.setFileTypeForIcon(jsonObject.optString("file_extension"));
			    fileTypeResult.setFileExtn(jsonObject.optString("file_extension"));  
			}
			else {
			    fileTypeResult.setFileTypeForIcon(jsonObject.optString("service"));
			}
			list.add(fileTypeResult);
		}
		return list;
	}

	/**
	 * The entity id is "zuid" read with optString, so a missing one does not throw.
	 */
	public List parseContactResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			ContactTypeResult contactTypeResult = new ContactTypeResult("people", portalID, i, jsonObject.optString("zuid"));
			contactTypeResult.setPortalID(portalID);
			// The full name is the first and last names joined by one space, so a missing last
			// name leaves a trailing space: "Ann" and nothing gives "Ann ".
			contactTypeResult.setFullname(jsonObject.optString("empFname") + " " + jsonObject.optString("empLname"));
			contactTypeResult.setEmail(jsonObject.optString("mailid"));
			contactTypeResult.setExtn(jsonObject.optString("extn"));
			contactTypeResult.setPhoto(jsonObject.optString("photo"));
			contactTypeResult.setZuid(jsonObject.optString("zuid"));
			contactTypeResult.setEmpID(jsonObject.optString("empid"));
			contactTypeResult.setDeptNme(jsonObject.optString("deptname"));
			contactTypeResult.setDesignation(jsonObject.optString("desgname"));
			contactTypeResult.setLocation(jsonObject.optString("location"));
			contactTypeResult.setMobile(jsonObject.optString("mobile"));
			contactTypeResult.setGender(jsonObject.optString("gender"));
			contactTypeResult.setSameOrg(jsonObject.optBoolean("issameorg"));
			contactTypeResult.setReportingFirstName(jsonObject.optString("reportFname"));
			contactTypeResult.setReportingLastName(jsonObject.optString("reportLname"));
			contactTypeResult.setDepartmentEmail(jsonObject.optString("deptmail"));
			contactTypeResult.setPkId(jsonObject.optString("id"));
			list.add(contactTypeResult);
		}
		return list;
	}

	/**
	 * Builds one PortalResults for an account. Without "account_results", only insights are read.
	 * Insights are looked up in the separate insight object under the module key and then the
	 * account id.
	 */
	public PortalResults parsePortalResults(String portalID, String module, JSONObject object, JSONObject insight) throws JSONException {
		PortalResults portalResult = new PortalResults(portalID, module);
		if (object.has("response_code")) {
			// getLong also accepts a numeric string; any other value throws JSONException.
			portalResult.setRespCode(object.getLong("response_code"));
		}
		if (object.has("account_results")) {
			JSONArray resultArray = object.getJSONArray("account_results");
			// Campaigns can return several blocks per account, each with its own metadata and
			// results. Each block becomes a SearchResults added to the portal, instead of the
			// portal holding one list directly.
			if (module.equals("campaigns")) {
				for (int j = 0; j < resultArray.length(); j++) {
					SearchResults searchResult = new SearchResults(portalID, module);
					JSONObject resultObj = resultArray.getJSONObject(j);
					// Metadata is parsed before the results because parseResultObjects receives it
					// and some module parsers read from it.
					searchResult.setMetaDataObject(parseMetaData(module, portalID, resultObj));
					searchResult.setSearchResults(parseResultObjects(module, portalID, resultObj,searchResult.getMetaDataObject()));
					if (insight != null && insight.has(module)) {
						// Every block reads the same module and account path, so all campaign
						// blocks of one account get the same insight text.
						searchResult.setInsights(extractContent(insight, module, portalID));
					}
					portalResult.addSearchResult(searchResult);
				}
			} else {
				// Only entry 0 is read, so further entries are ignored, and an empty
				// "account_results" array throws JSONException here.
				JSONObject resultObj = resultArray.getJSONObject(0);
				portalResult.setMetaDataObject(parseMetaData(module, portalID, resultObj));
				portalResult.setSearchResults(parseResultObjects(module, portalID, resultObj,portalResult.getMetaDataObject()));
				if (insight != null && insight.has(module)) {
					portalResult.setInsights(extractContent(insight, module, portalID));
				}
				return portalResult;
			}
		} else if (insight != null && insight.has(module)) {
			portalResult.setInsights(extractContent(insight, module, portalID));
		}
		return portalResult;
	}

	/**
	 * Returns null, not an empty list, when result is null, when it has no "result_objects", when
	 * that value is not an array, or when the module key is unknown. Some keys share a parser:
	 * "orgContacts" with "personalContacts", "crm" with "bigin", and the three books keys.
	 */
	public List parseResultObjects(String module, String portalID, JSONObject result,MetaDataObject metaData) throws JSONException {
		List list = null;
		JSONArray resultArray = null;
		if ((result != null) && (result.has("result_objects"))) {
			try {
				resultArray = result.getJSONArray("result_objects");
			} catch (JSONException e) {
				// The error is logged and swallowed, so a malformed result array counts as no
				// results and does not fail the account.
				AppLog.log(LOG_TAG, "Error while parsing search results" + e);
			}
		}
		if (resultArray == null)
			return list;
		switch (module) {
			case "support":
				list = parseSupportResults(resultArray, portalID);
				break;
			case "zendesk":
				list = parseZendeskResults(resultArray, portalID);
				break;
			case "evernote":
				list = parseEvernoteResults(resultArray, portalID);
				break;
			case "onedrive":
				list = parseOneDriveResults(resultArray, portalID);
				break;
			case "people":
				list = parseContactResults(resultArray, portalID);
				break;
			case "orgContacts":
			case "personalContacts":
				list = parsePersonalContactResults(resultArray, portalID);
				break;
			case "crm":
			case "bigin":
				list = parseCrmResults(module, resultArray, portalID, metaData);
				break;
			case "connect":
				list = parseConnectResults(resultArray, portalID);
				break;
			case "creator":
				list = parseCreatorResults(resultArray, portalID);
				break;
			case "documents":
				list = parseDocumentResults(resultArray, portalID);
				break;
			case "connector":
				list = parseConnectorResults(resultArray, portalID);
				break;
			case "projects":
				list = parseProjectResults(resultArray, portalID);
				break;
			case "dropbox":
				list = parseDropboxResults(resultArray, portalID);
				break;
			case "gdrive":
				list = parseGDriveResults(resultArray, portalID);
				break;
			case "campaigns":
				list = parseCampaignsResults(resultArray, portalID);
				break;
			case "box":
				list = parseBoxResults(resultArray, portalID);
				break;
			case "cliq":
				list = parseCliqResults(resultArray, portalID,metaData);
				break;
			case "inventory":
			case "books":
			case "invoice":
				list = parseBooksResults(module, resultArray, portalID);
				break;
			case "gmail":
				list = parseGmailResults(resultArray, portalID);
				break;
			case "o365mail":
				list = parseOutlookResults(resultArray, portalID);
				break;
			case "calendar":
				list = parseCalendarResults(resultArray, portalID);
				break;
			case "wiki":
				list = parseWikisResults(resultArray, portalID);
				break;
			case "mails":
				list = parseMailResults(resultArray, portalID);
				break;
			case "notebook":
				list = parseNotebookResults(resultArray, portalID);
				break;
			case "reports":
			    list = parseReportsResults(resultArray, portalID);
				break;
			case "website":
				list = parseWebsiteResults(resultArray, portalID, metaData);
				break;
			case "workdrive":
				list = parseWorkDriveResults(resultArray, portalID);
				break;
			default:
				break;
		}
		return list;
	}

	/**
	 * A null or empty array yields an empty ServiceResults, not null. Accounts are parsed in order
	 * into the one ServiceResults; other exceptions, such as NumberFormatException or
	 * ClassCastException from the module parsers, are not caught here.
	 */
	public ServiceResults parseServiceResults(String serviceName, JSONArray accountResults, JSONObject insights) {
		ServiceResults serviceResults = new ServiceResults(serviceName);
		if (accountResults == null || accountResults.length() == 0) {
			return serviceResults;
		}
		for (int i = 0; i < accountResults.length(); i++) {
			try {
				JSONObject accountObject = accountResults.getJSONObject(i);
				parseAccountResults(serviceName, accountObject, serviceResults, insights);
			} catch (JSONException e) {
				NonFatalExceptionReporter.reportInvalidResponse(e);
				// On the first JSONException the call returns null, so accounts parsed in earlier
				// iterations are discarded as well.
				return null;
			}
		}
		return serviceResults;
	}

	/**
	 * Entries without "account_id" are skipped without any error. The account id is read with
	 * getString, and the insights object is passed through unchanged.
	 */
	public void parseAccountResults(String serviceName, JSONObject accountObject, ServiceResults serviceResults, JSONObject insights) throws JSONException {
		if (accountObject.has("account_id")) {
			String accountID = accountObject.getString("account_id");
			PortalResults portalResults = parsePortalResults(accountID, serviceName, accountObject, insights);
			// The portal is marked as having results only when its list is non-empty: the result
			// list, or for campaigns the list of module blocks. Its PortalResults is stored either
			// way, including null lists.
			List found = portalResults.getSearchResults() != null ? portalResults.getSearchResults() : portalResults.getSearchResultsList();
			if (found != null && !found.isEmpty()) {
				serviceResults.addResultsContainedPortal(accountID);
			}
			serviceResults.putPortalResults(accountID, portalResults);
		}
	}

	/**
	 * The entity id is "entity_id" read as a long and turned back into text. The numeric module id
	 * picks the field layout: 1 ticket, 2 solution, 3 contact, 4 account. Any other id keeps only
	 * the common fields set before the switch.
	 */
	public List parseSupportResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			SupportResult supportResult = new SupportResult(portalID, i, jsonObject.getLong("entity_id") + "");
			supportResult.setPortalID(portalID);
			// "module_id" must be a numeric string, or Integer.parseInt throws
			// NumberFormatException. The value is stored back as the parsed number, so "01"
			// becomes "1".
			int moduleId = Integer.parseInt(jsonObject.getString("module_id"));
			supportResult.setModuleId(moduleId + "");
			supportResult.setModifiedTime(jsonObject.optString("MODIFIEDTIME"));
			supportResult.setCreatedTime(jsonObject.optString("CREATEDTIME"));

			// optLong gives 0 when "ZSOID" is missing.
			supportResult.setOrgID(jsonObject.optLong("ZSOID"));

			switch (moduleId) {
				case 1:
					supportResult.setModuleName("Ticket");
					supportResult.setTitle(jsonObject.optString("CASESUBJECT"));
					supportResult.setSubtitle1(jsonObject.optString("CONTACTNAME"));
					supportResult.setSubtitle2(jsonObject.optString("STATUS"));
					supportResult.setDepartmentIDList(RequestUtils.parseIds(jsonObject.optString("DEP_ID")));
					supportResult.setMode(jsonObject.optString("MODE"));
					supportResult.setEmail(jsonObject.optString("EMAIL"));
					break;

				case 2:
					supportResult.setModuleName("Solution");
					supportResult.setTitle(jsonObject.optString("SOLUTIONTITLE"));
					supportResult.setSubtitle1(jsonObject.optString("TOPIC_NAME"));
					supportResult.setSubtitle2(jsonObject.optString("STATUS"));
					supportResult.setDepartmentIDList(RequestUtils.parseIds(jsonObject.optString("DEP_ID")));
					break;

				case 3:
					supportResult.setModuleName("Contact");
					supportResult.setTitle(jsonObject.optString("CONTACTNAME"));
					supportResult.setPhone(jsonObject.optString("PHONE"));
					supportResult.setEmail(jsonObject.optString("EMAIL"));
					supportResult.setSubtitle1(jsonObject.optString("EMAIL"));
					supportResult.setMobile(jsonObject.optString("MOBILE"));
					supportResult.setModifiedTime(jsonObject.optString("CREATEDTIME"));

					break;

				case 4:
					String title = jsonObject.optString("ACCOUNTNAME");
					String subtitle1 = jsonObject.optString("PHONE");
					String subtitle2 = jsonObject.optString("EMAIL");
					String email = jsonObject.optString("MOBILE");
					String modifiedTime = jsonObject.optString("CREATEDTIME");
					// For accounts, a fresh SupportResult with a null entity id is built through
					// populateFields and used in place of the object set up above.
					supportResult = new SupportResult(portalID, i, null).populateFields(moduleId + "", title, subtitle1, email, subtitle2, "Account", modifiedTime, i);
					break;
			}
			list.add(supportResult);
		}
		return list;
	}

	/**
	 * "wiki_id" is required, so a missing one throws JSONException. The page title is
	 * HTML-unescaped; the author zuid defaults to 0 when absent.
	 */
	public List parseWikisResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			WikisResult wikisResult = new WikisResult(portalID, i, jsonObject.getString("wiki_id"));
			wikisResult.setPortalID(portalID);
			wikisResult.setAuthor(jsonObject.optString("author_name"));
			wikisResult.setPage(HtmlUnescaper.unescape(jsonObject.optString("page")));
			wikisResult.setTime(jsonObject.optString("last_modified_time"));
			wikisResult.setWikiCategoryId(jsonObject.optString("wiki_category_id"));
			wikisResult.setPageId(jsonObject.optString("page_id"));
			wikisResult.setType(jsonObject.optString("type"));
			wikisResult.setAuthorZUID(jsonObject.optLong("author_zuid"));
			wikisResult.setAuthorDisplayName(jsonObject.optString("author_display_name"));
			wikisResult.setLastModifierDisplayName(jsonObject.optString("lm_author_display_name"));
			list.add(wikisResult);
		}
		return list;
	}

	/**
	 * metaData is cast to CliqMetaData, so it must be the object parseCliqMetaData built, or null.
	 * Per-chat metadata comes from its map of chat entries, looked up by the result's entity id.
	 */
	public List parseCliqResults(JSONArray resultArray, String portalID,MetaDataObject metaData) throws JSONException {
		CliqMetaData cliqMetaData = (CliqMetaData) metaData;
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			CliqResult cliqTypeResult = new CliqResult(portalID, i, jsonObject.getString("chid"));
			if(cliqMetaData != null)
				cliqTypeResult.setChatMetaData(cliqMetaData.getChatMetaData(cliqTypeResult.getEntityID()));
			cliqTypeResult.setPortalID(portalID);
			cliqTypeResult.setMessage(HtmlUnescaper.unescape(jsonObject.optString("message")));
			// "ctype" is required through getInt, and "time" goes through Long.parseLong, so a
			// missing or non-numeric time throws NumberFormatException.
			cliqTypeResult.setChatType(jsonObject.getInt("ctype"));
			cliqTypeResult.setMsgTime(Long.parseLong(jsonObject.optString("time")));
			cliqTypeResult.setSenderName(jsonObject.optString("sender_name"));
			cliqTypeResult.setFName(jsonObject.optString("fname"));
			cliqTypeResult.setFComment(jsonObject.optString("fcomment"));
			cliqTypeResult.setChannelType(jsonObject.optInt("channeltype"));
			list.add(cliqTypeResult);
		}
		return list;
	}

	/**
	 * Serves both "orgContacts" and "personalContacts", but every result is tagged
	 * "personalContacts". The zuid field is filled from "account_id", and "contact_id" is
	 * required.
	 */
	public List parsePersonalContactResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			ContactTypeResult contactTypeResult = new ContactTypeResult("personalContacts", portalID, i, jsonObject.getString("contact_id"));
			contactTypeResult.setPortalID(portalID);
			contactTypeResult.setFullname(jsonObject.optString("full_name"));
			contactTypeResult.setZuid(jsonObject.optString("account_id"));
			contactTypeResult.setEmail(jsonObject.optString("email_address"));
			contactTypeResult.setPhoto(jsonObject.optString("photo"));
			contactTypeResult.setMobile(jsonObject.optString("mobile_number"));
			list.add(contactTypeResult);
		}
		return list;
	}

	/**
	 * "id" is required and is stored both as the entity id and through setId. Labels are read only
	 * when "labelIds" exists, and each one except "Starred" becomes a GmailResultLabels with its
	 * id and name.
	 */
	private List parseGmailResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			GMailResult result = new GMailResult(portalID, i, jsonObject.getString("id"));
			result.setPortalID(portalID);
			result.setDate(jsonObject.optString("Date"));
			result.setFrom(jsonObject.optString("From"));
			result.setSubject(jsonObject.optString("Subject"));
			result.setTo(jsonObject.optString("To"));
			result.setId(jsonObject.optString("id"));
			result.setInternalDate(jsonObject.optLong("internalDate"));
			result.setRead(jsonObject.optBoolean("isRead"));
			result.setSnippet(jsonObject.optString("snippet"));
			result.setUnFormattedDate(jsonObject.optString("unformattedDate"));
			result.setWebLink(jsonObject.optString("webLink"));
			if (jsonObject.has("labelIds")) {
				List labels = new ArrayList();
				JSONArray labelIds = jsonObject.optJSONArray("labelIds");
				for (int j = 0; j < labelIds.length(); j++) {
					GmailResultLabels gmailResult = new GmailResultLabels();
					JSONObject labelObj = labelIds.getJSONObject(j);
					// The "Starred" label marks the mail instead of being listed
					if (labelObj.optString("name").equals("Starred")) {
						result.setStarred(true);
					} else {
						gmailResult.setLabelId(labelObj.optString("id"));
						gmailResult.setLabelName(labelObj.optString("name"));
						labels.add(gmailResult);
					}
				}
				// The label list is set even when empty, for example when "Starred" was the only
				// label.
				result.setGmailResultLabels(labels);
			}
			list.add(result);
		}
		return list;
	}

	/**
	 * "id" is required. "time_ms" is stored as the date text, and the attachment flag comes from
	 * "hasAtt".
	 */
	private List parseOutlookResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			OutLookResult outlookResult = new OutLookResult(portalID, i, jsonObject.getString("id"));
			outlookResult.setPortalID(portalID);
			outlookResult.setDate(jsonObject.optString("time_ms"));
			outlookResult.setSubject(jsonObject.optString("subject"));
			outlookResult.setWebLink(jsonObject.optString("webLink"));
			outlookResult.setImportance(jsonObject.optString("importance"));
			outlookResult.setIsDraft(jsonObject.optBoolean("isDraft"));
			outlookResult.setIsRead(jsonObject.optBoolean("isRead"));
			outlookResult.setSenderName(jsonObject.optString("sender_name"));
			outlookResult.setFolderId(jsonObject.optString("folderId"));
			outlookResult.setConnectorId(jsonObject.optString("CONNECTOR_ID"));
			outlookResult.setId(jsonObject.optString("id"));
			outlookResult.setSenderMail(jsonObject.optString("sender_mail"));
			outlookResult.setFolderName(jsonObject.optString("folderName"));
			outlookResult.setHasAttachment(jsonObject.optBoolean("hasAtt"));
			// The recipients list is always set: it is empty when "toRecipients" is missing, not
			// an array, or empty. Names and addresses come from each entry's nested "emailAddress"
			// object.
			JSONArray toRecipientsArray = jsonObject.optJSONArray("toRecipients");
			List recipientsList = new ArrayList();
			if ((toRecipientsArray != null) && (toRecipientsArray.length() > 0)) {
				for (int j = 0; j < toRecipientsArray.length(); j++) {
					OutLookRecipients recipients = new OutLookRecipients();
					JSONObject recipient = toRecipientsArray.getJSONObject(j);
					JSONObject emailAddress = recipient.optJSONObject("emailAddress");
					recipients.setAddress(emailAddress.optString("address"));
					recipients.setName(emailAddress.optString("name"));
					recipientsList.add(recipients);
				}
			}
			outlookResult.setOutLookRecipients(recipientsList);
			list.add(outlookResult);
		}
		return list;
	}

	/**
	 * The same "id" fills the entity id, file id and resource id, and "createdBy" fills both
	 * creator and owner. Results are tagged "onedrive".
	 */
	private List parseOneDriveResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			FileTypeResult fileTypeResult = new FileTypeResult("onedrive", portalID, i, jsonObject.getString("id"));
			fileTypeResult.setPortalID(portalID);
			fileTypeResult.setFileName(jsonObject.optString("name"));
			fileTypeResult.setAccountId(jsonObject.optString("account_id"));
			fileTypeResult.setDeepLinkingUrl(jsonObject.optString("webUrl"));
			// replace removes every occurrence of "zgs19_", not just a leading one, so "zgs19_pdf"
			// becomes "pdf" before it is used as the icon type.
			fileTypeResult.setFileTypeForIcon(jsonObject.optString("servImg").replace("zgs19_", ""));
			fileTypeResult.setFileID(jsonObject.optString("id"));
			fileTypeResult.setCreatedBy(jsonObject.optString("createdBy"));
			fileTypeResult.setOwner(jsonObject.optString("createdBy"));
			fileTypeResult.setTime(jsonObject.optString("lmtime"));
			fileTypeResult.setDriveId(jsonObject.optString("driveId"));
			fileTypeResult.setMimeType(jsonObject.optString("mimeType"));
			fileTypeResult.setResourceid(jsonObject.optString("id"));
			// The preview flag is set only when the key exists, so the FileTypeResult default
			// stays otherwise.
			if (jsonObject.has("is_preview"))
				fileTypeResult.setPreview(jsonObject.optBoolean("is_preview"));
			list.add(fileTypeResult);
		}
		return list;
	}

	/**
	 * Both "id" and "author" are read with getString, so either one missing throws JSONException
	 * and fails the service parse.
	 */
	private List parseEvernoteResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			EvernoteResult evernoteResult = new EvernoteResult(portalID, i, jsonObject.getString("id"));
			evernoteResult.setPortalID(portalID);
			evernoteResult.setId(jsonObject.optString("id"));
			evernoteResult.setAuthor(jsonObject.getString("author"));
			evernoteResult.setCreatedDate(jsonObject.optString("created"));
			evernoteResult.setName(jsonObject.optString("name"));
			evernoteResult.setNbId(jsonObject.optString("nbId"));
			evernoteResult.setNbName(jsonObject.optString("nbName"));
			evernoteResult.setDeepLinkingUrl(jsonObject.optString("openUrl"));
			evernoteResult.setLastmodifiedDate(jsonObject.optString("updated"));
			list.add(evernoteResult);
		}
		return list;
	}

	/**
	 * Name, subject and photo are HTML-unescaped. "result_type" is stored twice: as the enum from
	 * toZendeskModuleType and as the raw user type text.
	 */
	private List parseZendeskResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			ZendeskResult zendeskResult = new ZendeskResult("zendesk", portalID, i, jsonObject.getString("id"));
			zendeskResult.setPortalID(portalID);
			zendeskResult.setId(jsonObject.optString("id"));
			zendeskResult.setName(HtmlUnescaper.unescape(jsonObject.optString("name")));
			zendeskResult.setAssigneeName(jsonObject.optString("assignee_name"));
			zendeskResult.setCustomStatus(jsonObject.optString("custom_status"));
			zendeskResult.setPriority(jsonObject.optString("priority"));
			zendeskResult.setDescription(jsonObject.optString("description"));
			zendeskResult.setOrganizationID(jsonObject.optString("organization_id"));
			zendeskResult.setOrganizationName(jsonObject.optString("organization_name"));
			zendeskResult.setRequesterImageURL(jsonObject.optString("requester_image_url"));
			zendeskResult.setRequesterName(jsonObject.optString("requester_name"));
			zendeskResult.setZendeskModuleType(toZendeskModuleType(jsonObject.optString("result_type")));
			zendeskResult.setStatus(jsonObject.optString("status"));
			zendeskResult.setSubject(HtmlUnescaper.unescape(jsonObject.optString("subject")));
			zendeskResult.setEmail(jsonObject.optString("email"));
			zendeskResult.setRole(jsonObject.optString("role"));
			zendeskResult.setUpdatedTime(jsonObject.optString("updated_at"));
			zendeskResult.setUserType(jsonObject.optString("result_type"));
			zendeskResult.setActive(jsonObject.optBoolean("active"));
			zendeskResult.setPhoto(HtmlUnescaper.unescape(jsonObject.optString("photo")));
			zendeskResult.setDeepLinkingUrl(jsonObject.optString("external_url"));
			list.add(zendeskResult);
		}
		return list;
	}

	/**
	 * "aId" is required. The other fields use short keys read with opt* defaults, so a missing
	 * time or zuid becomes 0.
	 */
	private List parseCreatorResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			CreatorResult creatorResult = new CreatorResult(portalID, i, jsonObject.getString("aId"));
			creatorResult.setPortalID(portalID);
			creatorResult.setAppName(jsonObject.optString("aN"));
			creatorResult.setCategory(jsonObject.optInt("cg"));
			creatorResult.setLinkName(jsonObject.optString("lN"));
			creatorResult.setOwnerName(jsonObject.optString("auth"));
			creatorResult.setScopeName(jsonObject.optString("sN"));
			creatorResult.setTime(jsonObject.optLong("time"));
			creatorResult.setZuid(jsonObject.optLong("zuid"));
			list.add(creatorResult);
		}
		return list;
	}

	/**
	 * "hasAttach" is required through getBoolean, and "zuid" goes through Long.parseLong, so a
	 * missing or non-numeric zuid throws NumberFormatException.
	 */
	private List parseConnectResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			ConnectResult connectResult = new ConnectResult(portalID, i, jsonObject.getString("id"));
			connectResult.setPortalID(portalID);
			// The title is unescaped first, then every run of whitespace is collapsed to one
			// space, so "a\n\n  b" becomes "a b".
			connectResult.setTitle(HtmlUnescaper.unescape(jsonObject.optString("title")).replaceAll("\\s+", " "));
			connectResult.setAuthor(jsonObject.optString("author"));
			connectResult.setStreamModifiedTime(jsonObject.optLong("streamModifiedTime"));
			connectResult.setHasAttach(jsonObject.getBoolean("hasAttach"));
			connectResult.setUrl(jsonObject.optString("url"));
			connectResult.setZuid(Long.parseLong(jsonObject.optString("zuid")));
			connectResult.setPname(jsonObject.optString("pname"));
			String type = jsonObject.optString("type");
			// "BLOG" and "FORUMS" both map to the FORUMS post type; other types leave whatever the
			// constructor set.
			if ((type.equals("BLOG")) || (type.equals("FORUMS"))) {
				connectResult.setPostType(ConnectResult.PostType.FORUMS);
			}
			list.add(connectResult);
		}
		return list;
	}

	/**
	 * The id key decides the kind of entry: "campaign_key" gives module id "1", "contacts_id"
	 * gives "2", and "listkey" gives "3". The keys are checked in that order, so an entry with
	 * several keys takes the first match.
	 */
	private List parseCampaignsResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			CampaignsResult result = null;
			if (jsonObject.has("campaign_key")) {
				result = new CampaignsResult(portalID, i, jsonObject.getString("campaign_key"));
				result.setModuleID("1");
				result.setPortalID(portalID);
				result.setMailTitle(jsonObject.optString("email_name"));
				result.setStatus(jsonObject.optString("campaign_status"));
				result.setTime(jsonObject.optString("campaign_created_time"));
				result.setCampaignPreview(jsonObject.optString("campaign_preview"));
				result.setCampaignType(jsonObject.optString("campaigntype"));
			} else if (jsonObject.has("contacts_id")) {
				result = new CampaignsResult(portalID, i, jsonObject.getString("contacts_id"));
				result.setModuleID("2");
				result.setPortalID(portalID);
				result.setEmail(jsonObject.optString("contact_email"));
				result.setFirstName(jsonObject.optString("firstname"));
				result.setLastName(jsonObject.optString("lastname"));
				result.setPhone(jsonObject.optString("phone"));
			} else if (jsonObject.has("listkey")) {
				result = new CampaignsResult(portalID, i, jsonObject.getString("listkey"));
				result.setModuleID("3");
				result.setPortalID(portalID);
				result.setListOwner(jsonObject.optString("owner"));
				result.setListName(jsonObject.optString("listname"));
				result.setCreatedTime(jsonObject.optString("created_time"));
			}
			list.add(result);
		}

		return list;
	}

	/**
	 * "object_id" and "zs_preview_type" are required. Fields for the preview type are set first,
	 * then the common ones; "description" is set again after type 5 from the same key.
	 */
	private List parseConnectorResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			ConnectorResult connectorResult = new ConnectorResult(portalID, i, jsonObject.getString("object_id"));
			connectorResult.setPortalID(portalID);
			connectorResult.setConnectorName(jsonObject.optString("display_name"));
			connectorResult.setConnectorId(jsonObject.optString("connector_id"));
			int scope = jsonObject.getInt("zs_preview_type");
			connectorResult.setPreviewType(scope);
			// Preview types: 5 contact, 2 wiki, 8 department
			if (scope == 5) {
				connectorResult.setContactName(jsonObject.optString("contact_name"));
				connectorResult.setContactDepartment(jsonObject.optString("department"));
				connectorResult.setContactEmailID(jsonObject.optString("email"));
				connectorResult.setDescription(jsonObject.optString("description"));
				connectorResult.setContactExtension(jsonObject.optString("contact_extension"));
				connectorResult.setContactPhoneNumber(jsonObject.optString("contact_number"));
				connectorResult.setContactTelephoneNum(jsonObject.optString("telephone_no"));
				connectorResult.setContactLocation(jsonObject.optString("location"));
			} else if (scope == 2) {
				connectorResult.setWiki(true);
				connectorResult.setWikiId(jsonObject.optString("wikiid"));
				connectorResult.setWikiName(jsonObject.optString("wikiname"));
				connectorResult.setWikiCatId(jsonObject.optString("wikicatid"));
			} else if (scope == 8) {
				connectorResult.setDeptName(jsonObject.optString("department"));
				connectorResult.setDeptCliqChannelURL(jsonObject.optString("cliqchannel"));
				connectorResult.setDeptMailID(jsonObject.optString("deptmailalias"));
				connectorResult.setDeptSupportMail(jsonObject.optString("supportmailalias"));
				connectorResult.setDeptSupportExtn(jsonObject.optString("supportextn"));
			}

			connectorResult.setUrl(jsonObject.optString("url"));
			connectorResult.setDescription(jsonObject.optString("description"));

			// The summary is set only when present; it is unescaped and its whitespace collapsed
			// in the same way as a connect title.
			if(jsonObject.has("summary")) {
                connectorResult.setSummary(HtmlUnescaper.unescape(jsonObject.getString("summary")).replaceAll("\\s+", " "));
            }
            
			connectorResult.setTitle(jsonObject.optString("title"));
			connectorResult.setDocId(jsonObject.optString("docid"));
			list.add(connectorResult);
		}
		return list;
	}

	/**
	 * Results are tagged "box". The account id comes from "CONNECTOR_ID", and "servImg" is used as
	 * the icon type unchanged, with no "zgs19_" stripping as in the onedrive and dropbox parsers.
	 */
	private List parseBoxResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			FileTypeResult fileTypeResult = new FileTypeResult("box", portalID, i, jsonObject.getString("id"));
			fileTypeResult.setPortalID(portalID);
			fileTypeResult.setFileName(jsonObject.optString("name"));
			fileTypeResult.setAccountId(jsonObject.optString("CONNECTOR_ID"));
			fileTypeResult.setOwner(jsonObject.optString("owner"));
			fileTypeResult.setFileExtension(jsonObject.optString("extn"));
			fileTypeResult.setShared(jsonObject.optBoolean("stm"));
			fileTypeResult.setDeepLinkingUrl(jsonObject.optString("url"));
			fileTypeResult.setFileTypeForIcon(jsonObject.optString("servImg"));
			fileTypeResult.setMimeType(jsonObject.optString("mtype"));
			fileTypeResult.setResourceType(jsonObject.optString("rtype"));
			fileTypeResult.setTime(jsonObject.optString("time_ms"));
			fileTypeResult.setFileID(jsonObject.getString("id"));
			if (jsonObject.has("is_preview")) {
				fileTypeResult.setPreview(jsonObject.optBoolean("is_preview"));
			}
			list.add(fileTypeResult);
		}
		return list;
	}

	/**
	 * Same layout as the box parser, plus the downloadable flag from "is_down" and a photo URL;
	 * "id" is required.
	 */
	private List parseGDriveResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			FileTypeResult fileTypeResult = new FileTypeResult("gdrive", portalID, i, jsonObject.getString("id"));
			fileTypeResult.setPortalID(portalID);
			fileTypeResult.setFileName(jsonObject.optString("name"));
			fileTypeResult.setAccountId(jsonObject.optString("CONNECTOR_ID"));
			fileTypeResult.setOwner(jsonObject.optString("owner"));
			fileTypeResult.setDownloadable(jsonObject.optBoolean("is_down"));
			fileTypeResult.setFileExtension(jsonObject.optString("extn"));
			fileTypeResult.setPhotoUrl(jsonObject.optString("photo"));
			fileTypeResult.setShared(jsonObject.optBoolean("stm"));
			fileTypeResult.setDeepLinkingUrl(jsonObject.optString("url"));
			fileTypeResult.setFileTypeForIcon(jsonObject.optString("servImg"));
			fileTypeResult.setMimeType(jsonObject.optString("mtype"));
			fileTypeResult.setResourceType(jsonObject.optString("rtype"));
			fileTypeResult.setTime(jsonObject.optString("time_ms"));
			if (jsonObject.has("is_preview")) {
				fileTypeResult.setPreview(jsonObject.optBoolean("is_preview"));
			}
			list.add(fileTypeResult);
		}
		return list;
	}

	/**
	 * "id" is required and fills both the entity id and the file id. The account id comes from
	 * "account_id", not "CONNECTOR_ID".
	 */
	private List parseDropboxResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			FileTypeResult fileTypeResult = new FileTypeResult("dropbox", portalID, i, jsonObject.getString("id"));
			fileTypeResult.setPortalID(portalID);
			fileTypeResult.setFileName(jsonObject.optString("name"));
			fileTypeResult.setAccountId(jsonObject.optString("account_id"));
			fileTypeResult.setDeepLinkingUrl(jsonObject.optString("url"));
			fileTypeResult.setFileTypeForIcon(jsonObject.optString("servImg").replace("zgs19_", ""));
			fileTypeResult.setResourceType(jsonObject.optString("rtype"));
			fileTypeResult.setFileID(jsonObject.getString("id"));
			// Path, preview flag and time are set only when their keys exist, so absent keys keep
			// the FileTypeResult defaults.
			if(jsonObject.has("path"))
				fileTypeResult.setPath(jsonObject.optString("path"));
			fileTypeResult.setFileExtension(jsonObject.optString("extn"));
			if (jsonObject.has("is_preview"))
				fileTypeResult.setPreview(jsonObject.optBoolean("is_preview"));
			if (jsonObject.has("time_ms")) {
				fileTypeResult.setTime(jsonObject.optString("time_ms"));
			}

			list.add(fileTypeResult);
		}
		return list;
	}

	/**
	 * The entity id comes from the required "documentId", while the file id is set from a separate
	 * "fId" field. The folder and share flags default to false.
	 */
	private List parseWorkDriveResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			FileTypeResult fileTypeResult = new FileTypeResult("workdrive", portalID, i, jsonObject.getString("documentId"));
			fileTypeResult.setPortalID(portalID);
			fileTypeResult.setFileName(jsonObject.optString("documentName"));
			fileTypeResult.setTime(jsonObject.optString("time"));
			fileTypeResult.setOwner(jsonObject.optString("author"));
			fileTypeResult.setFileTypeForIcon(jsonObject.optString("icon"));
			fileTypeResult.setFileType(jsonObject.optString("fileType"));
			fileTypeResult.setFileExtension(jsonObject.optString("fileExtn"));
			fileTypeResult.setFolder(jsonObject.optBoolean("isFolder"));
			fileTypeResult.setCreatorZUID(jsonObject.optString("zuid"));
			fileTypeResult.setTeamID(jsonObject.optString("teamId"));
			fileTypeResult.setFileID(jsonObject.optString("fId"));
			fileTypeResult.setCanShare(jsonObject.optBoolean("canShare"));

			list.add(fileTypeResult);
		}
		return list;
	}

	/**
	 * Shared by "inventory", "books" and "invoice". The module key goes to the constructor, while
	 * the item's own "modules" field is stored with setModule.
	 */
	private List parseBooksResults(String module, JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			BooksResult booksResult = new BooksResult(module, portalID, i, jsonObject.getString("id"));
			booksResult.setPortalID(portalID);
			booksResult.setModule(jsonObject.optString("modules"));
			booksResult.setName(jsonObject.optString("name"));
			booksResult.setAmount(jsonObject.optString("amt"));
			booksResult.setDate(jsonObject.optString("date"));
			booksResult.setEmail(jsonObject.optString("email"));
			booksResult.setMobile(jsonObject.optString("mobile"));
			booksResult.setPhone(jsonObject.optString("phone"));
			booksResult.setRefName(jsonObject.optString("refname"));
			booksResult.setRefNum(jsonObject.optString("ref_no"));
			booksResult.setStatus(jsonObject.optString("status"));
			booksResult.setSoh(jsonObject.optString("stock_on_hand_formatted"));
			booksResult.setSku(jsonObject.optString("sku"));
			booksResult.setUnit(jsonObject.optString("unit"));
			booksResult.setItemType(jsonObject.optString("itemtype"));
			// When "rate_or_source" exists, it overwrites the amount already taken from "amt".
			if (jsonObject.has("rate_or_source"))
				booksResult.setAmount(jsonObject.optString("rate_or_source"));
			list.add(booksResult);
		}
		return list;
	}

	/**
	 * metaData is cast to CRMMetaData, so it must be the object parseCrmMetaData built, or null.
	 * "crm" and "bigin" both use this parser, and the module key tags each result.
	 */
	private List parseCrmResults(String module, JSONArray resultArray, String portalID, MetaDataObject metaData) throws JSONException {
		List list = new ArrayList();

		CRMMetaData crmMetaData = (CRMMetaData) metaData;

		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			CrmResult crmResult = new CrmResult(module, portalID, i, jsonObject.getString("id"));
			crmResult.setPortalID(portalID);
			String moduleName = jsonObject.optString("mod");
			crmResult.setModuleName(moduleName);
			Iterator<String> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				// Every field other than "id" and "mod" is copied as an extra field, so the result
				// carries whatever columns the module returned.
				if (!key.equals("id") && !key.equals("mod")) {
                    crmResult.putExtraField(key, jsonObject.getString(key));
                }
			}
            // The "mod" name of each result selects that module's metadata, which holds the
            // display columns parseCrmMetaData read.
            if(crmMetaData != null)
                crmResult.setCrmModuleMetaData(crmMetaData.getModuleMetaData(moduleName));
			list.add(crmResult);
		}
		return list;
	}

	/**
	 * Every read uses opt*, so no field here throws when missing. The entity id and event type go
	 * to the constructor and are also set through setters.
	 */
	private List parseCalendarResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			CalendarResult calendarResult = new CalendarResult(portalID, i, jsonObject.optString("eventId"), jsonObject.optString("eventType"));
			calendarResult.setPortalID(portalID);
			calendarResult.setStartTime(jsonObject.optString("st"));
			calendarResult.setEventId(jsonObject.optString("eventId"));
			calendarResult.setColor(jsonObject.optString("color"));
			calendarResult.setHostName(jsonObject.optString("name"));
			calendarResult.setStartTimeMMDDYYYY(jsonObject.optString("startTime"));
			calendarResult.setEventType(jsonObject.optString("eventType"));
			calendarResult.setTitle(jsonObject.optString("title"));
			calendarResult.setServiceId(jsonObject.optString("sId"));
			calendarResult.setEndTime(jsonObject.optString("et"));
			calendarResult.setCalendarId(jsonObject.optString("calendarId"));
			calendarResult.setZsoid(jsonObject.optString("zsoid"));
			calendarResult.setAllDay(jsonObject.optBoolean("allDay"));
			calendarResult.setLocation(jsonObject.optString("location"));
			calendarResult.setRecurringId(jsonObject.optString("recId"));
			calendarResult.setEventUrl(jsonObject.optString("eventUrl"));
			calendarResult.setSpn(jsonObject.optString("spn"));
			list.add(calendarResult);
		}
		return list;
	}

	/**
	 * "id" is required. The owner name and zuid are also read from the top-level "name" and "zuid"
	 * fields, apart from the owner list.
	 */
	private List parseProjectResults(JSONArray resultArray, String portalID) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject jsonObject = resultArray.getJSONObject(i);
			ProjectResult projectResult = new ProjectResult("projects", portalID, i, jsonObject.getString("id"));
			projectResult.setPortalID(portalID);
			projectResult.setTitle(jsonObject.optString("title"));
			projectResult.setDueDateMS(jsonObject.optLong("due_date_ms"));
			projectResult.setDueDateFormatted(jsonObject.optString("due_date"));
			projectResult.setUpdatedTimeMS(jsonObject.optString("updated_time_ms"));
			projectResult.setUpdatedTimeFormatted(jsonObject.optString("updated_time"));
			projectResult.setStatusColorCodeString(jsonObject.optString("status_color_code"));
			// optInt gives 0 when "mod_id" is missing, which matches none of the special cases
			// below.
			int modID = jsonObject.optInt("mod_id");
			projectResult.setModuleID(modID);
			// 6 adds a bug id, and 5 adds the task and task-list ids.
			if (modID == 6) {
				projectResult.setBugId(jsonObject.optString("bug_id"));
			} else if (modID == 5) {
				projectResult.setTaskId(jsonObject.optString("task_id"));
				projectResult.setTaskListId(jsonObject.optString("task_list_id"));
			}
			// This check is separate from the chain above. For 4, the status is derived from
			// "task_list_completed" instead of read from "status", so true gives "completed" and
			// false or missing gives "active".
			if (modID == 4) {
				if (jsonObject.optBoolean("task_list_completed")) {
					projectResult.setStatus("completed");
				} else {
					projectResult.setStatus("active");
				}
			} else {
				projectResult.setStatus(jsonObject.optString("status"));
			}
			projectResult.setProjectId(jsonObject.optString("project_id"));
			projectResult.setCategory(jsonObject.optString("category"));
			projectResult.setMilestone(jsonObject.optString("milestone"));
			projectResult.setModuleName(jsonObject.optString("module"));
			projectResult.setProjectName(jsonObject.optString("project_name"));
			if (jsonObject.has("milestoneId")) {
				projectResult.setMilestoneId(jsonObject.optString("milestoneId"));
				projectResult.setFlag(jsonObject.optString("flag"));
			}
			if (jsonObject.has("owner")) {
				Object object = jsonObject.get("owner");
				List contactsList = new ArrayList();
				// An object holds contacts under arbitrary keys, each with a name and zuid; a
				// plain string is used as both name and id. Other value types leave the owner list
				// empty, but it is still set.
				if (object instanceof JSONObject) {
					JSONObject contacts = jsonObject.getJSONObject("owner");
					Iterator<String> iterator = contacts.keys();
					while (iterator.hasNext()) {
						String s = iterator.next();
						JSONObject eachContact = contacts.getJSONObject(s);
						String name = eachContact.optString("name");
						long zuid = eachContact.optLong("zuid");
						// optLong gives 0 for a missing zuid, so such a contact gets the id "0".
						contactsList.add(new ProjectContact(name, String.valueOf(zuid)));
					}
				} else if (object instanceof String) {
					contactsList.add(new ProjectContact(object.toString(), object.toString()));
				}
				projectResult.setOwnerList(contactsList);
			}
			projectResult.setOwnerName(jsonObject.optString("name"));
			projectResult.setOwnerZuid(jsonObject.optString("zuid"));
			list.add(projectResult);
		}
		return list;
	}

	/**
	 * "vId" is required. A missing "ty" gives UNKNOWN, and a present one is mapped by
	 * toReportsViewType.
	 */
	private List parseReportsResults(JSONArray resultArray, String portalID) throws JSONException {
        List list = new ArrayList();
        for (int i = 0; i < resultArray.length(); i++) {
            JSONObject jsonObject = resultArray.getJSONObject(i);
            ReportsResult reportsResult = new ReportsResult(portalID, i, jsonObject.getString("vId"));
            reportsResult.setPortalID(portalID);
            reportsResult.setViewName(jsonObject.optString("vN"));
            if (jsonObject.has("ty")) {
                reportsResult.setViewType(toReportsViewType(jsonObject.optString("ty")));
            } else {
                reportsResult.setViewType(ReportsResult.ReportsViewType.UNKNOWN);
            }
            // "mT" goes through Long.parseLong, so a non-numeric value throws
            // NumberFormatException. With only "mDT", the time is -1; with neither, it is left
            // unset.
            if (jsonObject.has("mT")) {
                reportsResult.setLastModifiedTime(Long.parseLong(jsonObject.optString("mT")));
            } else if(jsonObject.has("mDT")) {
                reportsResult.setLastModifiedTime(-1L);
            }
            // Explicit defaults give an empty author and email when missing, and -1 for the zuid.
            reportsResult.setModifierName(jsonObject.optString("auth", ""));
            reportsResult.setModifierEmail(jsonObject.optString("mBy", ""));
            reportsResult.setModifierZUID(jsonObject.optLong("mZUID", -1L));
            list.add(reportsResult);
        }
        return list;
    }

    /**
     * Builds the per-chat map that parseCliqResults reads. The account id is not stored in this
     * metadata.
     */
    private static CliqMetaData parseCliqMetaData(String accountID, JSONObject metaData) throws JSONException {
        CliqMetaData searchPlatformMetaData = new CliqMetaData();
        searchPlatformMetaData.setNoOfResults(metaData.optInt("total_no_of_results"));
        // getJSONObject throws JSONException when "chidVsMeta" is missing or is not an object.
        JSONObject chidVsMeta = metaData.getJSONObject("chidVsMeta");
        if(chidVsMeta != null){
            Iterator<String> itr = chidVsMeta.keys();
            while(itr.hasNext()){
                 String chid = itr.next();
                 // Each key is a chat id. Only object values give a SpecificChatMetaData with
                 // owner, participant count and title; other value types are skipped.
                 if(chidVsMeta.get(chid) instanceof JSONObject){
                     JSONObject chatDataJSON = chidVsMeta.getJSONObject(chid);
                     SpecificChatMetaData specificChatMetaData = new SpecificChatMetaData();
                     specificChatMetaData.setOwnerId(chatDataJSON.optLong("owner"));
                     specificChatMetaData.setParticipantCount(chatDataJSON.optInt("pcount"));
                     specificChatMetaData.setTitle(chatDataJSON.optString("title"));
                     searchPlatformMetaData.addChatMetaData(chid,specificChatMetaData);
                 }
            }
        }
        return searchPlatformMetaData;
    }

	/**
	 * Matches the "ty" text exactly and case-sensitively, so "AnalysisView" gives CHARTVIEW and
	 * "report" in lower case gives UNKNOWN.
	 */
	private ReportsResult.ReportsViewType toReportsViewType(String string) {
		ReportsResult.ReportsViewType viewType = ReportsResult.ReportsViewType.UNKNOWN;

		switch (string) {
			case "Report":
				viewType = ReportsResult.ReportsViewType.TABULARREPORT;
				break;

			case "Pivot":
				viewType = ReportsResult.ReportsViewType.PIVOTVIEW;
				break;

			case "Table":
				viewType = ReportsResult.ReportsViewType.TABLE;
				break;

			case "AnalysisView":
				viewType = ReportsResult.ReportsViewType.CHARTVIEW;
				break;

			case "SummaryView":
				viewType = ReportsResult.ReportsViewType.SUMMARYVIEW;
				break;

			case "Dashboard":
				viewType = ReportsResult.ReportsViewType.DASHBOARD;
				break;

			case "QueryTable":
				viewType = ReportsResult.ReportsViewType.QUERYTABLE;
				break;
			default:
				break;
		}
        
		return viewType;
	}

	/**
	 * Stores the account id with setAccountId rather than setPortalID, and keeps the "network_id"
	 * with the count and display name.
	 */
	private static ConnectMetaData parseConnectMetaData(String accountID, JSONObject metaData) {
		ConnectMetaData connectMetaData = new ConnectMetaData();
		connectMetaData.setNoOfResults(metaData.optInt("total_no_of_results"));
		connectMetaData.setAccountId(accountID);
		connectMetaData.setNetworkId(metaData.optString("network_id"));
		connectMetaData.setDisplayablePortalName(metaData.optString("account_name"));
		return connectMetaData;
	}

	/**
	 * The count is passed to the constructor, and only the account id is set besides it.
	 */
	private static ConnectorMetaData parseConnectorMetaData(String accountID, JSONObject metaData) {
        ConnectorMetaData connectorMetaData = new ConnectorMetaData(metaData.optInt("total_no_of_results"));
        connectorMetaData.setPortalID(accountID);
        return connectorMetaData;
    }

	/**
	 * Keeps the count and the "modId" module id; nothing else from the metadata is read.
	 */
	private static CampaignMetaData parseCampaignMetaData(String accountID, JSONObject metaData) {
		CampaignMetaData campaignMetaData =
				new CampaignMetaData(metaData.optInt("total_no_of_results"));
		campaignMetaData.setModuleID(metaData.optString("modId"));
		return campaignMetaData;
	}

	/**
	 * Besides the total, keeps the completed and upcoming counts from "completed_no_of_results"
	 * and "future_no_of_results", plus the timezone text.
	 */
	private static CalendarMetaData parseCalendarMetaData(String accountID, JSONObject metaData) {
		CalendarMetaData calendarMetaData = new CalendarMetaData();
		calendarMetaData.setPortalID(accountID);
		calendarMetaData.setNoOfResults(metaData.optInt("total_no_of_results"));
		calendarMetaData.setNoOfCompletedResults(metaData.optInt("completed_no_of_results"));
		calendarMetaData.setNoOfUpcomingResults(metaData.optInt("future_no_of_results"));
		calendarMetaData.setTimeZone(metaData.optString("timezone"));
		return calendarMetaData;
	}

	/**
	 * Builds the per-module table that parseCrmResults reads by each result's "mod" name.
	 * getJSONObject throws JSONException when "modules_metadata" is missing or is not an object.
	 */
	private static CRMMetaData parseCrmMetaData(String accountID, JSONObject metaData) throws JSONException {
        CRMMetaData crmMetaData = new CRMMetaData();
        crmMetaData.setPortalID(accountID);
        crmMetaData.setNoOfResults(metaData.optInt("total_no_of_results"));
        JSONObject modulesMetaData = metaData.getJSONObject("modules_metadata");
        if(modulesMetaData != null){
            Iterator<String> itr = modulesMetaData.keys();
            while(itr.hasNext()){
                String moduleName = itr.next();
                // Only module entries whose value is an object are kept; other value types are
                // skipped.
                if(modulesMetaData.get(moduleName) instanceof JSONObject){
                    JSONObject moduleMetaData = modulesMetaData.getJSONObject(moduleName);
                    // A missing "mand_col" gives an empty string rather than throwing.
                    CRMModuleMetaData crmModuleMetaData = new CRMModuleMetaData(moduleName,moduleMetaData.optString("mand_col",""));
                    if(moduleMetaData.has("search_data_type_columns")){
                        JSONObject searchDataTypeColumns = moduleMetaData.getJSONObject("search_data_type_columns");
                        Iterator<String> itr1 = searchDataTypeColumns.keys();
                        while (itr1.hasNext()){
                            String fieldName = itr1.next();
                            CRMSearchDisplayField crmSearchDisplayField = new CRMSearchDisplayField(fieldName);
                            // Each key of "search_data_type_columns" becomes one display field,
                            // and its data type is the key's value, or "unknown" when the value is
                            // null.
                            crmSearchDisplayField.setDataType(searchDataTypeColumns.optString(fieldName,"unknown"));
                            crmModuleMetaData.addSearchDisplayColumn(crmSearchDisplayField);
                        }
                    }
                    crmMetaData.addModuleMetaData(moduleName,crmModuleMetaData);
                }
            }
        }
        return crmMetaData;
    }

    /**
     * Keeps the count, the "account_name" display name and the account id.
     */
    private static WikiMetaData parseWikiMetaData(String accountID, JSONObject metaData) {
        WikiMetaData metaDataObject = new WikiMetaData();
        metaDataObject.setNoOfResults(metaData.optInt("total_no_of_results"));
        metaDataObject.setDisplayablePortalName(metaData.optString("account_name"));
        metaDataObject.setPortalID(accountID);
        return metaDataObject;
    }

	/**
	 * The module key goes to the constructor, while setModule takes the metadata's own "module"
	 * field, so the two can differ.
	 */
	private static BooksMetaData parseBooksMetaData(String module, String accountID,
			JSONObject metaData) {
		BooksMetaData metaDataObject = new BooksMetaData(module);
		metaDataObject.setNoOfResults(metaData.optInt("total_no_of_results"));
		metaDataObject.setPortalID(accountID);
		metaDataObject.setDisplayablePortalName(metaData.optString("account_name"));
		metaDataObject.setModule(metaData.optString("module"));
		return metaDataObject;
	}
}
