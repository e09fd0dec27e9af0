/*
 * Turns one search result's JSON object into a typed callout object for the service that produced
 * it. A CalloutParser wraps that object, and parseCallout picks one private builder by module key.
 * Each builder creates its callout type and copies fields. optString, optInt, optLong and
 * optBoolean fall back to empty or zero defaults, while the get methods mark keys whose absence
 * throws JSONException. Small helpers turn nested arrays and maps into lists of contacts,
 * attachments, custom fields and field data, and the static parseCliqMessages works on a raw JSON
 * array string instead of the stored object.
 */
package app.search.parse;

import com.zoho.search.android.client.model.callout.AbstractCalloutResult;
import com.zoho.search.android.client.model.callout.CRMCallout;
import com.zoho.search.android.client.model.callout.CRMFieldData;
import com.zoho.search.android.client.model.callout.CalendarCallout;
import com.zoho.search.android.client.model.callout.CampaignsCallout;
import com.zoho.search.android.client.model.callout.ChatCallout;
import com.zoho.search.android.client.model.callout.CliqMessageData;
import com.zoho.search.android.client.model.callout.ConnectAttachment;
import com.zoho.search.android.client.model.callout.ConnectCallout;
import com.zoho.search.android.client.model.callout.ConnectComment;
import com.zoho.search.android.client.model.callout.ConnectForumCategory;
import com.zoho.search.android.client.model.callout.ConnectLink;
import com.zoho.search.android.client.model.callout.ConnectorCallOut;
import com.zoho.search.android.client.model.callout.ContactCallout;
import com.zoho.search.android.client.model.callout.CreatorCallout;
import com.zoho.search.android.client.model.callout.DeskCallout;
import com.zoho.search.android.client.model.callout.EventAttendeeData;
import com.zoho.search.android.client.model.callout.EverNoteCallOut;
import com.zoho.search.android.client.model.callout.ExternalConnectorsCallout;
import com.zoho.search.android.client.model.callout.FinanceAddressCallout;
import com.zoho.search.android.client.model.callout.FinanceCallout;
import com.zoho.search.android.client.model.callout.FinanceContact;
import com.zoho.search.android.client.model.callout.FinanceRecurringInvoice;
import com.zoho.search.android.client.model.callout.GMailCallOut;
import com.zoho.search.android.client.model.callout.MailAttachment;
import com.zoho.search.android.client.model.callout.MailCallout;
import com.zoho.search.android.client.model.callout.MailExternalImage;
import com.zoho.search.android.client.model.callout.NoteBookCallout;
import com.zoho.search.android.client.model.callout.OutLookCallOut;
import com.zoho.search.android.client.model.callout.ProjectCallout;
import com.zoho.search.android.client.model.callout.ProjectContact;
import com.zoho.search.android.client.model.callout.ProjectCustomField;
import com.zoho.search.android.client.model.callout.ProjectStatus;
import com.zoho.search.android.client.model.callout.ReportsCallout;
import com.zoho.search.android.client.model.callout.TaskListDetails;
import com.zoho.search.android.client.model.callout.UserInteraction;
import com.zoho.search.android.client.model.callout.WebsiteKBCallout;
import com.zoho.search.android.client.model.callout.WikiCallout;
import com.zoho.search.android.client.model.callout.WorkDriveCallout;
import com.zoho.search.android.client.model.callout.WorkDriveFileInfo;
import com.zoho.search.android.client.model.callout.WorkDriveLabel;
import com.zoho.search.android.client.model.callout.ZendeskCallout;
import com.zoho.search.android.client.model.search.metadata.SpecificChatMetaData;
import com.zoho.search.android.client.model.search.results.ConnectResult;
import com.zoho.search.android.client.model.search.results.GmailResultLabels;
import com.zoho.search.android.client.model.search.results.OutLookRecipients;
import com.zoho.search.android.client.model.search.results.ReportsResult;
import com.zoho.search.android.client.model.widgetdata.crm.CRMOwner;

import app.search.util.HtmlUnescaper;
import search.ResultParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Builds the service specific callout result from a result's JSON
public class CalloutParser
{
	/**
	 * The result object every builder reads. Only the constructor sets it, so one parser serves
	 * one result, and parseCallout can be called again on the same data.
	 */
	private JSONObject json;

	/**
	 * The object is stored without a null check. A null object is accepted here, and parseCallout
	 * then returns null for every module key instead of calling a builder.
	 */
	public CalloutParser(JSONObject jsonObject)
	{
		this.json = jsonObject;
	}

	/**
	 * Maps each array element, in order, through toProjectContact; both project owners and
	 * followers use it. Every element must be a JSON object or getJSONObject throws, and an empty
	 * array gives an empty list.
	 */
	private List toContactList(JSONArray array) throws JSONException {
  		List<ProjectContact> assigneeList = new ArrayList<ProjectContact>();
  		for(int i=0;i<array.length();i++)
		 {
			JSONObject assignee = array.getJSONObject(i);
			assigneeList.add(toProjectContact(assignee));
  		}
  		return assigneeList;
	}

	/**
	 * When vId is present it replaces the entity ID just read from entity_id. The title is set
	 * only when vN exists, while the view name is always set, to an empty string if vN is missing.
	 */
	private ReportsCallout buildReportsCallout(){
			ReportsCallout calloutResult = new ReportsCallout();
			calloutResult.setEntityID(json.optString("entity_id"));
			calloutResult.setPortalID(json.optString("account_id"));
			if(json.has("vId")){
				calloutResult.setEntityID(json.optString("vId"));
			}
			if(json.has("vN")){
				calloutResult.setTitle(json.optString("vN"));
			}
			calloutResult.setViewName(json.optString("vN"));
			// A missing ty gives UNKNOWN directly. A present one goes through toReportsViewType,
			// which also returns UNKNOWN for any string it does not list.
			if(json.has("ty")){
				calloutResult.setViewType(toReportsViewType(json.optString("ty")));
			}else{
				calloutResult.setViewType(ReportsResult.ReportsViewType.UNKNOWN);
			}
			// There are three outcomes. mT is parsed as a decimal long, so a non-numeric value
			// throws NumberFormatException. With only mDT the time is marked -1, and with neither
			// key the setter is not called at all.
			if(json.has("mT")){
				calloutResult.setLastModifiedTime(Long.parseLong(json.optString("mT")));
			}else if(json.has("mDT")){
				calloutResult.setLastModifiedTime(-1);
			}
			calloutResult.setModifierName(json.optString("auth",""));
			calloutResult.setModifierEmail(json.optString("mBy",""));
			// A missing mZUID yields -1 rather than optLong's usual zero. The name and email fall
			// back to empty strings.
			calloutResult.setModifierZUID(json.optLong("mZUID",-1));
			return calloutResult;
	}

	/**
	 * The match is exact and case-sensitive: "Pivot" gives PIVOTVIEW and "AnalysisView" gives
	 * CHARTVIEW. "pivot", or any name not listed, leaves the initial UNKNOWN. The last case needs
	 * no break because nothing follows it.
	 */
	private ReportsResult.ReportsViewType toReportsViewType(String viewType){
		ReportsResult.ReportsViewType reportsViewType =  ReportsResult.ReportsViewType.UNKNOWN;
		switch(viewType){
			case "Report":
				reportsViewType = ReportsResult.ReportsViewType.TABULARREPORT;
				break;
			case "SummaryView":
				reportsViewType = ReportsResult.ReportsViewType.SUMMARYVIEW;
				break;
			case "Pivot":
				reportsViewType = ReportsResult.ReportsViewType.PIVOTVIEW;
				break;
			case "AnalysisView":
				reportsViewType = ReportsResult.ReportsViewType.CHARTVIEW;
				break;
			case "Table":
				reportsViewType = ReportsResult.ReportsViewType.TABLE;
				break;
			case "Dashboard":
				reportsViewType = ReportsResult.ReportsViewType.DASHBOARD;
				break;
			case "QueryTable":
				reportsViewType = ReportsResult.ReportsViewType.QUERYTABLE;
		}
		return reportsViewType ;
	}

	/**
	 * Every key here is optional; a missing one leaves an empty string in the callout.
	 */
	private WebsiteKBCallout buildWebsiteKBCallout(){
		WebsiteKBCallout calloutResult = new WebsiteKBCallout();
		calloutResult.setEntityID(json.optString("entity_id"));
		calloutResult.setPortalID(json.optString("account_id"));
		calloutResult.setAnswer( json.optString("answer"));
		calloutResult.setOpeningURL(json.optString("oURL"));
		calloutResult.setPath(json.optString("path"));
		calloutResult.setResultServiceName(json.optString("service_name"));
		calloutResult.setSummary(json.optString("sm"));
		calloutResult.setTitle(json.optString("title"));
		calloutResult.setArticleId(json.optString("article_id"));
		calloutResult.setVideoURL(json.optString("vURL"));
		calloutResult.setRenderingDomain( json.optString("rD"));
		return calloutResult;
	}


	/**
	 * actualContent is the one required key, read with getString, so a result without it makes
	 * parseCallout throw JSONException. The page name is HTML-unescaped before it is stored, and a
	 * missing author_zuid gives zero.
	 */
	private WikiCallout buildWikiCallout() throws JSONException{
		WikiCallout calloutResult = new WikiCallout();
		calloutResult.setEntityID(json.optString("entity_id"));
		calloutResult.setPortalID(json.optString("account_id"));
		calloutResult.setContent(json.getString("actualContent"));
		calloutResult.setWorkSpaceName(json.optString("wsName"));
		calloutResult.setAuthor(json.optString("author_name"));
		calloutResult.setPage(HtmlUnescaper.unescape(json.optString("page")));
		calloutResult.setTime(json.optString("last_modified_time"));
		calloutResult.setWikiCategoryId(json.optString("wiki_category_id"));
		calloutResult.setPageId(json.optString("page_id"));
		calloutResult.setType(json.optString("type"));
		calloutResult.setAuthorZUID(json.optLong("author_zuid"));
		calloutResult.setAuthorDisplayName(json.optString("author_display_name"));
		calloutResult.setLastModifierDisplayName(json.optString("lm_author_display_name"));
		return calloutResult;
	}

	/**
	 * Both the title and the document name come from documentName, and both the file owner and the
	 * owner come from author. The permission flags are false when their keys are missing.
	 */
	private WorkDriveCallout buildWorkDriveCallout() throws JSONException {
		WorkDriveCallout calloutResult = new WorkDriveCallout();
		calloutResult.setEntityID(json.optString("entity_id"));
		calloutResult.setPortalID(json.optString("account_id"));
		calloutResult.setDocumentName(json.optString("documentName"));
		calloutResult.setTitle(json.optString("documentName"));
		calloutResult.setDocumentId(json.optString("documentId"));
		calloutResult.setPreviewWebURL(json.optString("preview_web_url"));
		calloutResult.setPreviewDataURL(json.optString("preview_data_url"));
		calloutResult.setVideoStreamURL(json.optString("video_stream_url"));
		calloutResult.setPreviewStatus( json.optInt("status"));
		calloutResult.setFileType(json.optString("fileType"));
		calloutResult.setFileExtension( json.optString("fileExtn"));
		calloutResult.setCreatorZUID(json.optString("zuid"));
		calloutResult.setFileOwner(json.optString("author"));
		calloutResult.setOwner(json.optString("author"));
		calloutResult.setTime( json.optString("time"));
		calloutResult.setFileTypeForIcon(json.optString("icon"));
		calloutResult.setPreviewStatus( json.optInt("status"));
		calloutResult.setCanLabel( json.optBoolean("canLabel"));
		calloutResult.setCanDownload( json.optBoolean("canDownload"));
		calloutResult.setCanRename( json.optBoolean("canRename"));
		calloutResult.setCanShare( json.optBoolean("canShare"));

		// The nested file info is built only when fileInfo exists. Both millisecond times go
		// through Long.parseLong on the optString value, so a missing createdTimeMS or
		// modifiedTimeMS becomes "" and throws NumberFormatException. A fileInfo that is not an
		// object makes optJSONObject return null, and the first read then fails.
		if(json.has("fileInfo")){
			JSONObject fileInfoJSON = json.optJSONObject("fileInfo");
			WorkDriveFileInfo workDriveFileInfo = new WorkDriveFileInfo();
			workDriveFileInfo.setCreatedTime( Long.parseLong(fileInfoJSON.optString("createdTimeMS")));
			workDriveFileInfo.setModifiedTime( Long.parseLong(fileInfoJSON.optString("modifiedTimeMS")));
			workDriveFileInfo.setDownloadURL( fileInfoJSON.optString("downLoadURL"));
			workDriveFileInfo.setDescription( fileInfoJSON.optString("description"));
			workDriveFileInfo.setAuthor( fileInfoJSON.optString("createdBy"));
			workDriveFileInfo.setName( fileInfoJSON.optString("name"));
			workDriveFileInfo.setModifiedby( fileInfoJSON.optString("modifiedBy"));
			workDriveFileInfo.setPermalink( fileInfoJSON.optString("permalink"));
			workDriveFileInfo.setFav( fileInfoJSON.optBoolean("isFav"));

			// The storage figures stay strings exactly as received; nothing is converted to a
			// number here.
			if(fileInfoJSON.has("storageInfo")){
				JSONObject storageInfoJSON = fileInfoJSON.optJSONObject("storageInfo");
				workDriveFileInfo.setSize( storageInfoJSON.optString("size"));
				workDriveFileInfo.setFileCount( storageInfoJSON.optString("filesCount"));
				workDriveFileInfo.setFolderCount( storageInfoJSON.optString("foldersCount"));
				workDriveFileInfo.setSizeInBytes( storageInfoJSON.optString("sizeInBytes"));
			}

			// labels must be an array when present, since getJSONArray throws otherwise. Each
			// label's id goes into a label object and also into the flat selected-ID list, in the
			// same order: two labels with ids "7" and "9" give the selected list ["7","9"]. An
			// empty array sets neither list.
			if(fileInfoJSON.has("labels")){
				List<WorkDriveLabel> workDriveLabelList = new ArrayList<WorkDriveLabel>();
				ArrayList<String> selectedLabelList = new ArrayList<>();
				JSONArray labelsJSONArray = fileInfoJSON.getJSONArray("labels");
				if(labelsJSONArray != null && labelsJSONArray.length() > 0 ){
					for(int k=0;k<labelsJSONArray.length();k++){
						WorkDriveLabel workDriveLabel = new WorkDriveLabel();
						JSONObject labelJSON = labelsJSONArray.getJSONObject(k);
						workDriveLabel.setColor(labelJSON.optString("color"));
						workDriveLabel.setId(labelJSON.optString("id"));
						workDriveLabel.setName(labelJSON.optString("n"));
						selectedLabelList.add(labelJSON.optString("id"));
						workDriveLabelList.add(workDriveLabel);
					}
					calloutResult.setSelectedLabelList(selectedLabelList);
					workDriveFileInfo.setWorkDriveLabelList(workDriveLabelList);
				}
			}
			calloutResult.setWorkDriveFileInfo(workDriveFileInfo);
		}
		return calloutResult;
	}

	/**
	 * The interaction list is built only when a response object exists. It is then always set,
	 * empty if response has no interactions. Each interaction is created through the constructor
	 * in its parameter order, with the subject HTML-unescaped.
	 */
	private ZendeskCallout buildZendeskCallout() throws JSONException{
		ZendeskCallout calloutResult = new ZendeskCallout();
		if (json.has("response")) {
			JSONObject responseJson = json.getJSONObject("response");
			calloutResult.setUrl(responseJson.optString("url"));
			List<UserInteraction> userInteractionList = new ArrayList<UserInteraction>();
			if(responseJson.has("interactions")){
				JSONArray interactionsArray = responseJson.getJSONArray("interactions");
				for(int k=0;k<interactionsArray.length();k++){
					JSONObject interactioJSON =  interactionsArray.getJSONObject(k);
					UserInteraction userInteraction = new UserInteraction(interactioJSON.optString("custom_status"),interactioJSON.optString("external_url"),
							interactioJSON.optString("id"),interactioJSON.optString("status"),HtmlUnescaper.unescape(interactioJSON.optString("subject")),interactioJSON.optString("updated_at"));
					userInteractionList.add(userInteraction);
				}
			}
			calloutResult.setUserInteractions(userInteractionList);
		}
		// The portal ID comes from connector_id, not account_id, and the same value is stored
		// again as the connector ID. Name, subject and photo are HTML-unescaped, and the module
		// type is derived from result_type by ResultParser.
		calloutResult.setEntityID(json.optString("entity_id"));
		calloutResult.setPortalID(json.optString("connector_id"));
		calloutResult.setResultType(json.optString("result_type"));
		calloutResult.setRole(json.optString("role"));
		calloutResult.setActive(json.optBoolean("active"));
		calloutResult.setOrganizationName(json.optString("organization_name"));
		calloutResult.setUpdatedTime(json.optString("updated_at"));
		calloutResult.setOrganizationID(json.optString("organization_id"));
		calloutResult.setConnectorID( json.optString("connector_id"));
		calloutResult.setName(HtmlUnescaper.unescape(json.optString("name")));
		calloutResult.setId(json.optString("id"));
    calloutResult.setEmail(json.optString("email"));
    calloutResult.setSubject(HtmlUnescaper.unescape(json.optString("subject")));
		calloutResult.setRequesterImageURL(json.optString("requester_image_url"));
    calloutResult.setRequesterName(json.optString("requester_name"));
		calloutResult.setCustomStatus(json.optString("custom_status"));
		calloutResult.setPriority(json.optString("priority"));
    calloutResult.setAssigneeName(json.optString("assignee_name"));
    calloutResult.setStatus(json.optString("status"));
		calloutResult.setDeepLinkingUrl(json.optString("external_url"));
    calloutResult.setPhoto(HtmlUnescaper.unescape(json.optString("photo")));
		calloutResult.setZendeskModuleType(ResultParser.toZendeskModuleType(json.optString("result_type")));
    return  calloutResult;
	}

  /**
   * Each key becomes the first constructor argument and its value the second. Every value must be
   * a JSON string because it is cast to String; a number or nested object in the map throws
   * ClassCastException.
   */
  private List toCrmFieldDataList(JSONObject fieldData) throws JSONException {
    List<CRMFieldData> fieldDataList  = new ArrayList<CRMFieldData>();
		Iterator<String> keys= fieldData.keys();
		while( keys.hasNext() ) {
			String key = keys.next();
      String valuesString = (String) fieldData.get(key);
      fieldDataList.add(new CRMFieldData(key,valuesString));
		}
		return fieldDataList;
  }


  /**
   * Each element needs fileId, name and size, read with getString. fileId must also be a decimal
   * number for Long.parseLong, so a missing or non-numeric one aborts the whole callout. The list
   * is sized to the array length up front.
   */
  private List toConnectAttachments(JSONArray attachments) throws JSONException {
    List<ConnectAttachment> attachmentList = new ArrayList<ConnectAttachment>(attachments.length());
    for(int i=0;i<attachments.length();i++)
    {
      JSONObject cattch = attachments.getJSONObject(i);
      ConnectAttachment attachment = new ConnectAttachment();
      attachment.setFileId(Long.parseLong(cattch.getString("fileId")));
			attachment.setName(cattch.getString("name"));
			attachment.setSize(cattch.getString("size"));
			attachmentList.add(attachment);
    }
    return attachmentList;
  }

	/**
	 * The preview URL comes from the nested response object when there is one. The remaining reads
	 * are flat and optional, with url used as the deep link.
	 */
	private ExternalConnectorsCallout buildBoxCallout() throws JSONException {
		ExternalConnectorsCallout calloutResult = new ExternalConnectorsCallout();
		if (json.has("response")) {
			JSONObject responseJson = json.getJSONObject("response");
			calloutResult.setPreviewURL(responseJson.optString("url"));
		}
		calloutResult.setEntityID(json.optString("entity_id"));
		calloutResult.setPortalID(json.optString("account_id"));
		calloutResult.setFileName(json.optString("name"));
		calloutResult.setOwner(json.optString("owner"));
		calloutResult.setFileExtension(json.optString("extn"));
		calloutResult.setStm(json.optBoolean("stm"));
		calloutResult.setDeepLinkingUrl(json.optString("url"));
		calloutResult.setFileTypeForIcon(json.optString("servImg"));
		calloutResult.setMimeType(json.optString("mtype"));
		calloutResult.setResourceType(json.optString("rtype"));
		calloutResult.setTime(json.optString("time"));
		calloutResult.setFileID(json.optString("id"));

		return calloutResult;
	}

    /**
     * extFields starts as an empty list, so the title search further down still runs when
     * extraFields is absent. In that case nothing can match and the title stays unset.
     */
    private CRMCallout buildCrmCallout() throws JSONException {
		CRMCallout calloutResult = new CRMCallout();
    List<CRMFieldData> extFields = new ArrayList<CRMFieldData>();
		if(json.has("entity_id")){
				calloutResult.setEntityID(json.getString("entity_id"));
		}
		if(json.has("account_id")){
				calloutResult.setPortalID(json.getString("account_id"));
		}
    if(json.has("impFields"))
    {
      calloutResult.setImpFields( toCrmFieldDataList(json.getJSONObject("impFields")) );
    }
    if(json.has("extraFields"))
    {
      extFields = toCrmFieldDataList(json.getJSONObject("extraFields"));
      calloutResult.setExtFields( extFields );
    }
    // The owner ID must be a decimal string for Long.parseLong; name and email are optional.
    if(json.has("Owner"))
    {
      JSONObject ownerData = json.getJSONObject("Owner");
      CRMOwner crmOwner = new CRMOwner(Long.parseLong(ownerData.getString("id")),ownerData.optString("name"));
      crmOwner.setEmail(ownerData.optString("email"));
      calloutResult.setCrmOwner(crmOwner);
    }
    calloutResult.setModuleName(json.optString("mod"));


    String mandatoryFieldValue = json.optString("mandatoryCol");
    calloutResult.setMandatoryColumn(mandatoryFieldValue);
    String mandatoryfieldName = null;

		// apiNames maps field keys to API names. The first scan stores the key whose value is
		// exactly "Owner" and stops; if no value matches, no owner key is set.
		if(json.has("apiNames")){
			JSONObject apiNames = json.getJSONObject("apiNames");
			Iterator<?> keys = apiNames.keys();
			while( keys.hasNext() ) {
					String key = (String)keys.next();
	        String value = apiNames.getString(key);
	        if(value.equals("Owner")){
						calloutResult.setOwnerFiledKey(key);
						break;
					}
			}
			// A fresh iterator is needed because the first scan has used up, or stopped partway
			// through, the previous one. This second scan runs only for a non-empty mandatoryCol
			// and finds the key whose API name equals it.
			keys = apiNames.keys();
			if(!mandatoryFieldValue.isEmpty()){
					while( keys.hasNext() ) {
							String key = (String)keys.next();
			        String value = apiNames.getString(key);
			        if(value.equals(mandatoryFieldValue)){
									mandatoryfieldName = key;
									break;
							}
					}
			}
		}
		// The key found for the mandatory column is compared with the display labels of the extra
		// fields to choose the title. For example, mandatoryCol "Last_Name" with apiNames {"Last
		// Name":"Last_Name"} gives the key "Last Name". An extra field labelled "Last Name" with
		// value "Rao" then makes the title "Rao". Without apiNames, or with no matching label, the
		// title is left unset.
		if(mandatoryfieldName != null && !mandatoryfieldName.isEmpty()){
			for(CRMFieldData fieldData : extFields)
			{
				if(fieldData.getDisplayLabel().equals(mandatoryfieldName))
				{
					calloutResult.setTitle(fieldData.getDisplayValue());
					break;
				}
			}
		}
		return calloutResult;
	}

    /**
     * The event's flat fields are copied first, then three optional nested parts: the user's own
     * response status, the times in the user's chosen time zone, and the attendee list. The event
     * ID is filled from the same entity_id as the entity ID.
     */
    private CalendarCallout buildCalendarCallout() throws JSONException
    {

		CalendarCallout calloutResult = new CalendarCallout();
        calloutResult.setEntityID(json.optString("entity_id"));
        calloutResult.setPortalID(json.optString("account_id"));
        calloutResult.setUserHasEditPermission(json.optBoolean("hasEditPermission"));
        calloutResult.setETag(json.optString("etag"));
        calloutResult.setStartDateTime(json.optString("SDT"));
        calloutResult.setTimeZone(json.optString("timezone"));
        calloutResult.setPriority(json.optString("Priority"));
        calloutResult.setTitle(json.optString("Title"));
        calloutResult.setEventStatus(json.optString("Status"));
        calloutResult.setCategory(json.optString("Category"));
        calloutResult.setContactEmail(json.optString("Contact_Email"));
        calloutResult.setHostName(json.optString("Host"));
        calloutResult.setDuration(json.optString("Duration"));
        calloutResult.setHostEmail(json.optString("Host_Email"));
        calloutResult.setStartDateTimeMS(json.optLong("STM"));
        calloutResult.setEventEndDateTimeMS(json.optLong("ETM"));
        calloutResult.setHostZuid(json.optLong("zuid"));
        calloutResult.setEventID(json.optString("entity_id"));
        calloutResult.setServiceId(json.optString("sId"));
        calloutResult.setCalendarId(json.optString("cId"));
        calloutResult.setZsoid(json.optString("zsoid"));
        calloutResult.setAllDay( json.optBoolean("allDay") );
        calloutResult.setEndDateTime(json.optString("EDT"));
        calloutResult.setLastModifiedBy(json.optString("Last_Modified_By"));
        calloutResult.setUserRole( json.optString("Your_Role") );
        calloutResult.setLocation(json.optString("Location"));
        calloutResult.setDescription(json.optString("Description"));
        calloutResult.setUrl(json.optString("Url"));
        calloutResult.setCurrentDateStartMS(json.optLong("TTM"));
        calloutResult.setPrivilege(json.optInt("privilege"));
        calloutResult.setColor(json.optString("color"));
        calloutResult.setEventUrl(json.optString("eventUrl"));
        calloutResult.setRRule(json.optString("rrule"));
        calloutResult.setRecurrenceID(json.optString("recurrenceId"));

        JSONObject userStatus = json.optJSONObject("userStatus");

        // A non-empty userStatus without a status key is recorded as "3". An empty or missing
        // userStatus leaves the user status unset. A present status is read as an int and stored
        // as its decimal string.
        if(userStatus != null && userStatus.length() > 0)
        {
            if(userStatus.has("status"))
              calloutResult.setUserStatus(String.valueOf(userStatus.getInt("status")));
            else
              calloutResult.setUserStatus(String.valueOf(3));
        }

        // The user-specified time zone and times are set only when dateandtime is a non-empty
        // object.
        JSONObject dateandtime = json.optJSONObject("dateandtime");
        if(dateandtime != null && dateandtime.length() > 0 )
        {
            calloutResult.setUserSpecifiedTimeZone(dateandtime.optString("timezone"));
            calloutResult.setStartTimeForUserSpecifiedTimeZone(dateandtime.optString("start"));
            calloutResult.setEndTimeForUserSpecifiedTimeZone(dateandtime.optString("end"));
        }

        JSONArray attendees = json.optJSONArray("Attendees");
        // When attendees exist, the host goes first, built from the host values copied above, so
        // those setters must run before this block. The host always carries invitation status 4,
        // so three attendees in the JSON produce a list of four.
        if(attendees != null && attendees.length() > 0 ) {
            List<EventAttendeeData> eventAttendeesObjectList = new ArrayList<EventAttendeeData>(attendees.length());

            EventAttendeeData hostAsAttendee = new EventAttendeeData();
            hostAsAttendee.setEmail(calloutResult.getHostEmail());
            hostAsAttendee.setZuid(calloutResult.getHostZuid());
            hostAsAttendee.setAttendeeName(calloutResult.getHostName());
            hostAsAttendee.setInvitationStatus(4);
            eventAttendeesObjectList.add(hostAsAttendee);

            for (int i = 0; i < attendees.length(); i++) {
                JSONObject eventAttendeeObj = attendees.getJSONObject(i);
                EventAttendeeData eventAttendeeData = new EventAttendeeData();

                // An attendee with an id key is treated as a group, and only its group name and
                // group ID are kept. Any other attendee is a person whose invitation status
                // defaults to 3 when status is missing.
                if(eventAttendeeObj.has("id")) {
                    eventAttendeeData.setGrpAttendee(true);
                    eventAttendeeData.setGroupName(eventAttendeeObj.optString("grpName"));
                    eventAttendeeData.setGrpId(eventAttendeeObj.optLong("id"));
                }
                else {
									eventAttendeeData.setAttendeeName(eventAttendeeObj.optString("name"));
    							eventAttendeeData.setEmail(eventAttendeeObj.optString("email"));
    							eventAttendeeData.setSameOrg(eventAttendeeObj.optBoolean("issameorg"));
    							if(eventAttendeeObj.has("status")){
                    eventAttendeeData.setInvitationStatus(eventAttendeeObj.getInt("status"));
    							}else{
                    eventAttendeeData.setInvitationStatus(3);
    							}
                  eventAttendeeData.setZuid(eventAttendeeObj.optLong("zuid"));
                }
                eventAttendeesObjectList.add(eventAttendeeData);
            }
            calloutResult.setEventAttendeesList(eventAttendeesObjectList);
        }
        else
        {
            // A missing or empty Attendees array gives an empty list, never null, and no host
            // entry is added in that case.
            calloutResult.setEventAttendeesList(new ArrayList<EventAttendeeData>());
        }
        return calloutResult;
    }

    /**
     * One result can describe a list, an email campaign or a contact, and the branch decides both
     * the fields read and the module ID string. A CS object carrying no_of_active gives "3".
     * Otherwise an ES key gives "1", and anything else gives "2". The first two branches return
     * early; the last falls through to the shared return.
     */
    private AbstractCalloutResult buildCampaignsCallout()
    {

      JSONObject listCount =  json.optJSONObject("CS");

			CampaignsCallout calloutResult = new CampaignsCallout();
      calloutResult.setEntityID(json.optString("entity_id"));
      calloutResult.setPortalID(json.optString("account_id"));

      if(listCount != null && listCount.has("no_of_active"))
      {
          calloutResult.setNoOfActiveContacts(listCount.optInt("no_of_active"));
          calloutResult.setNoOfBounces(listCount.optInt("no_of_bounce"));
          calloutResult.setNoOfUnSubscribers(listCount.optInt("no_of_unsub"));
          calloutResult.setSentCountCampaigns(listCount.optInt("sent_count"));
          calloutResult.setModuleID("3");
          calloutResult.setListOwner(json.optString("oNam"));
          calloutResult.setListName(json.optString("title"));
          calloutResult.setCreatedTime(json.optString("ct"));
          return calloutResult;
      }
      else if(json.has("ES"))
      {
        calloutResult.setEmailSubject(json.optString("ES"));
        calloutResult.setEmailSubjectA(json.optString("AES"));
        calloutResult.setEmailSubjectB(json.optString("BES"));
        calloutResult.setFromAddress(json.optString("EF"));
        calloutResult.setPreviewURL(json.optString("campaign_preview"));
        calloutResult.setReplyAddress(json.optString("RT"));
        calloutResult.setSenderName(json.optString("SN"));
        calloutResult.setModifiedDate(json.optString("MD"));
        calloutResult.setModifiedTime(json.optString("MT"));
        calloutResult.setModuleID("1");
        calloutResult.setMailTitle(json.optString("title"));
        calloutResult.setStatus(json.optString("campaign_status"));
        calloutResult.setTime(json.optString("campaign_created_time"));
        calloutResult.setCampaignPreview(json.optString("campaign_preview"));
        calloutResult.setCampaignType(json.optString("campaigntype"));
        return calloutResult;
      }
      else
      {
        // In this branch CS is read as a plain string score. If CS is an object without
        // no_of_active, optString yields that object's JSON text instead.
        calloutResult.setNote(json.optString("NO"));
        calloutResult.setState(json.optString("ST"));
        calloutResult.setAddress(json.optString("AD"));
        calloutResult.setCampaignScore(json.optString("CS"));
        calloutResult.setCity(json.optString("CI"));
        calloutResult.setCompanyName(json.optString("CN"));
        calloutResult.setCountry(json.optString("CO"));
        calloutResult.setEmail(json.optString("CE"));
        calloutResult.setFbHandle(json.optString("FH"));
        calloutResult.setJobTitle(json.optString("JT"));
        calloutResult.setLinkedInHandle(json.optString("LH"));
        calloutResult.setMobile(json.optString("MO"));
        calloutResult.setPhone(json.optString("PH"));
        calloutResult.setSecondaryEmail(json.optString("SE"));
        calloutResult.setTwitterHandle(json.optString("TH"));
        calloutResult.setWebsite(json.optString("WE"));
        calloutResult.setZipCode(json.optString("ZC"));
        calloutResult.setModuleID("2");
        calloutResult.setEmail(json.optString("CE"));
        calloutResult.setFirstName(json.optString("firstname"));
        calloutResult.setLastName(json.optString("lastname"));
        calloutResult.setPhone(json.optString("PH"));
      }
      return calloutResult;
    }

    /**
     * chid overwrites the entity ID read from entity_id just before it. optString gives "" for a
     * missing chid, so the entity ID ends up empty when chid is absent.
     */
    private ChatCallout buildChatCallout() throws JSONException {
		ChatCallout calloutResult = new ChatCallout();
    calloutResult.setEntityID(json.optString("entity_id"));
    calloutResult.setPortalID(json.optString("account_id"));
    calloutResult.setEntityID(json.optString("chid"));
    calloutResult.setChatType(json.optInt("ctype"));
    calloutResult.setMessage(json.optString("message"));
    calloutResult.setFName(json.optString("fname"));
    calloutResult.setFComment(json.optString("fcomment"));
    calloutResult.setChannelType(json.optInt("channeltype"));
    calloutResult.setSenderName(json.optString("sender_name"));
    // chidVsMeta must hold an entry under the current chid, or get throws JSONException. That
    // entry is used only when it is an object, and its title also becomes the callout title.
    if(json.has("chidVsMeta")){
			JSONObject chidMetaWrapperObject = json.getJSONObject("chidVsMeta");
			String chid = json.optString("chid");
			if(chidMetaWrapperObject.get(chid) instanceof JSONObject)
			{
    		JSONObject chidMetaObject = chidMetaWrapperObject.getJSONObject(chid);
				SpecificChatMetaData specificChatMetaData = new SpecificChatMetaData();
				specificChatMetaData.setOwnerId(chidMetaObject.optLong("owner"));
				specificChatMetaData.setParticipantCount(chidMetaObject.optInt("pcount"));
				specificChatMetaData.setTitle(chidMetaObject.optString("title"));
				calloutResult.setTitle(chidMetaObject.optString("title"));
				calloutResult.setSpecificChatMetaData(specificChatMetaData);
			}
		}
		return calloutResult;
  }

    /**
     * Static, so no parser instance is needed. It parses a raw JSON array string into a callout
     * that carries only the message list, and text that is not a JSON array throws JSONException.
     */
    public static ChatCallout parseCliqMessages(String jsonResponse) throws JSONException
    {
      ChatCallout fullConversationChatResult = new ChatCallout();
      List<CliqMessageData> cliqMessageDataList = new ArrayList<CliqMessageData>();

            JSONArray cliqMsgDataArray = new JSONArray(jsonResponse);
            // Every array element becomes a message, in order. An empty array yields an empty
            // list, and a one-element array yields one message.
            for(int i = 0; i < cliqMsgDataArray.length(); i++) {
                CliqMessageData cliqMessageData;
                if(cliqMsgDataArray.get(i) != null)
                {
                    // Each element is turned to text and parsed again as an object, so an element
                    // that is not an object throws JSONException and stops the whole parse.
                    JSONObject cliqMsgDataJson = new JSONObject(String.valueOf(cliqMsgDataArray.get(i)));
                    cliqMessageData = new CliqMessageData();
                    cliqMessageData.setMessage(cliqMsgDataJson.opt("msg"));
                    cliqMessageData.setSender(cliqMsgDataJson.optString("sender"));
                    cliqMessageData.setSenderName(cliqMsgDataJson.optString("dname"));
                    cliqMessageData.setMId(cliqMsgDataJson.optString("msguid"));
                    cliqMessageData.setMsgID(cliqMsgDataJson.optString("msgid"));
                  //cliq thread details start
                    if(cliqMsgDataJson.has("thread_information")) {
                      JSONObject thread_obj = cliqMsgDataJson.optJSONObject("thread_information");
                      if(thread_obj != null && thread_obj.has("message_count"))
                            cliqMessageData.setThreadCount(thread_obj.optInt("message_count"));
                      if(thread_obj != null && thread_obj.has("chat_id"))
                            cliqMessageData.setThreadID(thread_obj.optString("chat_id"));
                    }
                    else{
                      cliqMessageData.setThreadCount(0);
                    }
                    // origin_time is preferred for the stored time; time is used only when
                    // origin_time is missing.
                    if(cliqMsgDataJson.has("origin_time"))
                      cliqMessageData.setTime(cliqMsgDataJson.optString("origin_time"));
                    else
                      cliqMessageData.setTime(cliqMsgDataJson.optString("time"));
                  //cliq thread details end
                    cliqMessageData.setMode(cliqMsgDataJson.optString("mode"));

                  // time and mode are read again so that the view-more type is applied only when
                  // both are non-empty. The check uses the raw time even when the stored time came
                  // from origin_time.
                  String time = cliqMsgDataJson.optString("time");
                  String mode = cliqMsgDataJson.optString("mode");
                  if (!time.isEmpty() && !mode.isEmpty())
                  {
                      cliqMessageData.applyViewMoreType(mode, time);
                  }

                    cliqMessageData.setMessageTypeFromCode(cliqMsgDataJson.optString("mtype"));
										cliqMessageData.setMeta(cliqMsgDataJson.optJSONObject("meta"));
                    cliqMessageDataList.add(cliqMessageData);
                }
            }
            fullConversationChatResult.setCliqMessageDataList(cliqMessageDataList);
        return fullConversationChatResult;
    }

    /**
     * content is required and read with getString, so a post without it throws JSONException.
     */
    private ConnectCallout buildConnectCallout() throws JSONException
    {
     ConnectCallout calloutResult = new ConnectCallout();
     calloutResult.setContent(json.getString("content"));
     calloutResult.setEntityID(json.optString("entity_id"));
     calloutResult.setPortalID(json.optString("account_id"));

     if(json.has("comment")) {
      // Once a comment array is present, each entry needs id, content, name, zuid and time, and id
      // and zuid must be decimal strings for Long.parseLong. The list is set only for a non-empty
      // array, so an empty or missing array leaves comments unset rather than empty.
      JSONArray comments = json.getJSONArray("comment");
      if(comments.length() > 0) {
        List<ConnectComment> commentList = new ArrayList<ConnectComment>(comments.length());
        for(int i=0;i<comments.length();i++)
        {
          JSONObject commentObj = comments.getJSONObject(i);
          ConnectComment comment = new ConnectComment();
          comment.setCommentID(Long.parseLong(commentObj.getString("id")));
          comment.setCommentText(commentObj.getString("content"));
          comment.setAuthorDisplayName(commentObj.getString("name"));
          comment.setAuthorZUID(Long.parseLong(commentObj.getString("zuid")));
          comment.setDisplayTime(commentObj.getString("time"));
          commentList.add(comment);
        }
        calloutResult.setComments(commentList);
      }
     }

     if(json.has("categories")) {
      // Categories follow the same rule as comments: id, name and bgColor are required, id must be
      // a decimal string, and an empty array leaves the categories unset.
      JSONArray categories = json.getJSONArray("categories");
      if(categories.length() > 0) {
        List<ConnectForumCategory> categoryList = new ArrayList<ConnectForumCategory>(categories.length());
        for(int i=0;i<categories.length();i++)
        {
          JSONObject connectCategory = categories.getJSONObject(i);
          ConnectForumCategory category = new ConnectForumCategory();
          category.setId(Long.parseLong(connectCategory.getString("id")));
          category.setName(connectCategory.getString("name"));
          category.setBgColor(connectCategory.getString("bgColor"));
          category.setType(connectCategory.optString("type"));
          category.setUrl(connectCategory.optString("url"));
          categoryList.add(category);
        }
        calloutResult.setCategories(categoryList);
      }
     }
     List<ConnectAttachment> attachmentList = new ArrayList<ConnectAttachment>();
     if(json.has("attachments")) {
    	 JSONArray attachments = json.getJSONArray("attachments");
    	 if(attachments.length() > 0){
    		 attachmentList.addAll(toConnectAttachments(attachments));
         }
     }

     // When both attachments and images are present, the images follow the attachments in one list.
     if(json.has("images")) {
     	JSONArray images = json.getJSONArray("images");
     	if(images.length() > 0){
     		attachmentList.addAll(toConnectAttachments(images));
         }
     }
     // The combined list is stored only when at least one attachment or image was read.
     if(!attachmentList.isEmpty()) {
    	 calloutResult.setAttachments(attachmentList);
     }
     if(json.has("link"))
     {
      JSONObject linkObj = json.getJSONObject("link");
      ConnectLink link = new ConnectLink();
      link.setTitle(linkObj.getString("title"));
      link.setLinkUrl(linkObj.getString("linkurl"));
      link.setDescription(linkObj.optString("desc"));
      // A single link is wrapped in a one-element immutable list. Its title and linkurl are
      // required, while desc is optional.
      calloutResult.setLinks(Collections.singletonList(link));
     }
     if(json.has("author"))
     {
        calloutResult.setAuthor(json.getString("author"));
     }
     if(json.has("zuid"))
     {
        // zuid must be a decimal string here, while streamModifiedTime is read directly as a long.
        calloutResult.setZuid(Long.parseLong(json.getString("zuid")));
     }
     if(json.has("streamModifiedTime"))
     {
        calloutResult.setTime(json.getLong("streamModifiedTime"));
     }
     if( json.has("url") )
     {
       calloutResult.setUrl( json.getString("url") );
     }
     if( json.has("pname") )
     {
       calloutResult.setPName( json.optString("pname"));
     }
     if(json.has("type"))
     {
      String modType = json.optString("type");
      // BLOG and FORUMS both map to the FORUMS post type. Any other type leaves the post type
      // unset.
      if(modType.equals("BLOG") || modType.equals("FORUMS")) {
        calloutResult.setPostType(ConnectResult.PostType.FORUMS);
      }
     }
     // These repeat the entity and portal reads with getString, so the values from the start of
     // the method are replaced only when the keys exist.
     if(json.has("entity_id"))
     {
      calloutResult.setEntityID(json.getString("entity_id"));
     }
     if(json.has("account_id"))
     {
      calloutResult.setPortalID(json.getString("account_id"));
     }
     if(json.has("title")){
       calloutResult.setTitle(json.getString("title"));
     }
      return calloutResult;
    }

    /**
     * zs_preview_type is required and read with getInt, so a result without it throws
     * JSONException. Types 5, 2 and 8 add contact, wiki and department fields respectively. Any
     * other type gets only the shared fields before and after the branch.
     */
    private ConnectorCallOut buildConnectorCallout() throws JSONException {

    ConnectorCallOut calloutResult = new ConnectorCallOut();
    calloutResult.setEntityID(json.optString("entity_id"));
    calloutResult.setObjectId(json.optString("entity_id"));

    calloutResult.setPortalID(json.optString("account_id"));
    calloutResult.setContent(json.optString("actualContent"));
    calloutResult.setWorkSpaceName(json.optString("wsName"));
    calloutResult.setConnectorName(json.optString("display_name"));
    calloutResult.setConnectorId(json.optString("connector_id"));
    int previewType = json.getInt("zs_preview_type");
    calloutResult.setPreviewType(previewType);

    if( previewType == 5 ){
    calloutResult.setContactName(json.optString("contact_name"));
    calloutResult.setContactDepartment(json.optString("department"));
    calloutResult.setContactEmailID(json.optString("email"));
    calloutResult.setDescription(json.optString("description"));
    calloutResult.setContactExtension(json.optString("contact_extension"));
    calloutResult.setContactPhoneNumber(json.optString("contact_number"));
    calloutResult.setContactTelephoneNum(json.optString("telephone_no"));
    calloutResult.setContactLocation(json.optString("location"));

    }else if( previewType == 2 ) {

      calloutResult.setWiki(true);
      calloutResult.setWikiId( json.optString("wikiid") );
      calloutResult.setWikiName( json.optString("wikiname") );
      calloutResult.setWikiCatId( json.optString("wikicatid") );

  }else if( previewType == 8 ){

     calloutResult.setDeptName( json.optString("department"));
     calloutResult.setDeptCliqChannelURL( json.optString("cliqchannel"));
     calloutResult.setDeptMailID( json.optString("deptmailalias"));
     calloutResult.setDeptSupportMail( json.optString("supportmailalias"));
     calloutResult.setDeptSupportExtn( json.optString("supportextn"));
  }

   calloutResult.setUrl(json.optString("url"));
   calloutResult.setDescription(json.optString("description"));
   if(json.has("summary"))
   {
      // The summary is HTML-unescaped, then every run of whitespace, newlines included, collapses
      // to one space. For example, "Line one\n\n  two" becomes "Line one two".
      calloutResult.setSummary(HtmlUnescaper.unescape(json.getString("summary")).replaceAll("\\s+", " "));
   }
   calloutResult.setTitle(json.optString("title"));
   calloutResult.setDocId(json.optString("docid"));
    return calloutResult;
    }

    /**
     * account_id is used twice, as the portal ID and as the contact's ZUID.
     */
    private  ContactCallout buildPersonalContactCallout(){
      ContactCallout calloutResult = new ContactCallout();
      calloutResult.setEntityID(json.optString("entity_id"));
      calloutResult.setPortalID(json.optString("account_id"));
      calloutResult.setFullname(json.optString("full_name"));
      calloutResult.setZuid(json.optString("account_id"));
        calloutResult.setEmail(json.optString("email_address"));
        calloutResult.setPhoto(json.optString("photo"));
        calloutResult.setMobile(json.optString("mobile_number"));
      return calloutResult;
    }

    /**
     * Category is read as an int, and time and ZUID as longs, so missing keys give zero rather
     * than an empty string.
     */
    private CreatorCallout buildCreatorCallout(){
        CreatorCallout calloutResult = new CreatorCallout();
        calloutResult.setEntityID(json.optString("entity_id"));
        calloutResult.setPortalID(json.optString("account_id"));
        calloutResult.setAppName(json.optString("aN"));
        calloutResult.setCategory(json.optInt("cg"));
        calloutResult.setLinkName(json.optString("lN"));
        calloutResult.setOwnerName(json.optString("auth"));
        calloutResult.setScopeName(json.optString("sN"));
        calloutResult.setTime(json.optLong("time"));
        calloutResult.setZuid(json.optLong("zuid"));
        return calloutResult;
    }

  /**
   * Each element must be an object; a missing label_name or value becomes an empty string in the
   * custom field.
   */
  private List toProjectCustomFields(JSONArray customfields) throws JSONException {
    List<ProjectCustomField> entityId  = new ArrayList<ProjectCustomField>();
    for(int i=0;i<customfields.length();i++)
    {
      JSONObject owner = customfields.getJSONObject(i);
      String labelName = owner.optString("label_name");
      String value = owner.optString("value");

      ProjectCustomField cutomfield = new ProjectCustomField(labelName, value);
      entityId.add(cutomfield);
    }
    return entityId;
  }

    /**
     * The numeric module field picks a ticket, solution, contact or account layout. Any other
     * number keeps only the fields set before the switch.
     */
    private DeskCallout buildDeskCallout() throws JSONException
    {
        DeskCallout calloutResult = new DeskCallout();
        int moduleID;
      	JSONObject result = json.optJSONObject("result");
        // Content comes from the first source that exists: top-level actualContent, then
        // Description inside result, then Answer inside result, and finally an empty string.
        // result may be absent, so each nested read checks it for null first.
        String commentObject = json.has("actualContent") ? json.getString("actualContent") : ((result != null && result.has(
            "Description")) ? result.getString("Description")
                            : (result != null && result.has("Answer"))
                                  ? result.getString("Answer") : "");
        calloutResult.setContent(commentObject);
        calloutResult.setEntityID(json.optString("entity_id"));
        calloutResult.setPortalID(json.optString("account_id"));

        // These defaults give every module an email, case owner and modifier. The ticket and
        // contact cases set the email again, and the solution case can replace the modifier from
        // result.
        calloutResult.setEmail(json.optString("EMAIL", ""));
        calloutResult.setCaseOwner(json.optString("Case Owner", ""));
        calloutResult.setModifiedBy(json.optString("Modified By", ""));

      	// module must hold a decimal integer: a missing key gives "", and Integer.parseInt throws
      	// NumberFormatException. The parsed number is stored back as a string, so "03" is stored
      	// as "3".
      	moduleID = Integer.parseInt(json.optString("module"));
        calloutResult.setModuleId(""+moduleID);
        calloutResult.setModifiedTime(json.optString("MODIFIEDTIME"));
        calloutResult.setCreatedTime(json.optString("CREATEDTIME"));
        calloutResult.setZsoid(json.optLong("ZSOID"));

        switch(moduleID){

          case 1:
            calloutResult.setModuleName("Ticket");
            calloutResult.setTitle(json.optString("CASESUBJECT"));
            calloutResult.setSecondaryInfo(json.optString("CONTACTNAME"));
            if( result != null ) calloutResult.setStatus(result.optString("STATUS"));
            if( result != null ) result.optString("DEP_ID");
            calloutResult.setMode(json.optString("MODE"));
          	calloutResult.setEmail(json.optString("EMAIL"));
            break;

          case 2:
            calloutResult.setModuleName("Solution");
            calloutResult.setTitle(json.optString("SOLUTIONTITLE"));
            calloutResult.setSecondaryInfo(json.optString("TOPIC_NAME"));
            calloutResult.setStatus(json.optString("STATUS"));
            // For solutions, the modifier comes from result when result exists, replacing the
            // top-level value set earlier.
            if(result != null) calloutResult.setModifiedBy(result.optString("Modified By", ""));
            break;

          case 3:
            calloutResult.setModuleName("Contact");
            calloutResult.setTitle(json.optString("CONTACTNAME"));
            calloutResult.setPhone(json.optString("PHONE"));
          	calloutResult.setEmail(json.optString("EMAIL"));
          	calloutResult.setSecondaryInfo(json.optString("EMAIL"));
            calloutResult.setMobile(json.optString("MOBILE"));

            // For contacts, the modified time is taken from CREATEDTIME, replacing the
            // MODIFIEDTIME value set before the switch.
            calloutResult.setModifiedTime(json.optString("CREATEDTIME"));

            break;

          case 4:
            String companyName = json.optString("ACCOUNTNAME");
	          String phoneNumber = json.optString("PHONE");
	          String email = json.optString("EMAIL");
	          String mobileNumber = json.optString("MOBILE");
	          String createdTime = json.optString("CREATEDTIME");
	          // Account results go through one combined setter, with module ID "4" and the literal
	          // module name "Account". No title is set in this case.
	          calloutResult.setAccountDetails(""+moduleID, companyName, phoneNumber, mobileNumber, email, "Account", createdTime);
            break;
        }

        return calloutResult;
    }
    /**
     * The portal ID comes from connector_id, while account_id is kept separately as the account
     * ID. Path and time are set only when their keys exist.
     */
    private ExternalConnectorsCallout buildDropboxCallout() throws JSONException
    {
     ExternalConnectorsCallout calloutResult = new ExternalConnectorsCallout();
        if (json.has("response")) {
            JSONObject responseJson = json.getJSONObject("response");
            calloutResult.setPreviewURL(responseJson.optString("url"));
        }
        calloutResult.setEntityID(json.optString("entity_id"));

        calloutResult.setPortalID(json.optString("connector_id"));
        calloutResult.setFileName(json.optString("name"));
        calloutResult.setAccountId(json.optString("account_id"));
        calloutResult.setDeepLinkingUrl(json.optString("url"));
        // Every occurrence of the literal text "zgs19_" is removed from the icon name: "zgs19_pdf"
        // becomes "pdf", and a value without it is unchanged.
        calloutResult.setFileTypeForIcon(json.optString("servImg").replace("zgs19_",""));
        calloutResult.setResourceType(json.optString("rtype"));
        calloutResult.setFileID(json.optString("id"));
        if(json.has("path")){
          calloutResult.setPath(json.optString("path"));
        }
        if(json.has("time")){
          calloutResult.setTime(json.optString("time"));
        }
        calloutResult.setFileExtension(json.optString("extn"));
        return calloutResult;
    }

    /**
     * The preview URL and status come only from the nested response object. Both the portal ID and
     * the connector ID come from connector_id.
     */
    private EverNoteCallOut buildEverNoteCallout() throws JSONException
    {
        EverNoteCallOut calloutResult = new EverNoteCallOut();
        if (json.has("response")) {
            JSONObject responseJson = json.getJSONObject("response");
            calloutResult.setPreviewURL(responseJson.optString("url"));
            calloutResult.setStatus(responseJson.optString("status"));
        }
        calloutResult.setEntityID(json.optString("entity_id"));
        calloutResult.setPortalID(json.optString("connector_id"));
        calloutResult.setConnectorID(json.optString("connector_id"));
        calloutResult.setAppID(json.optString("app_id"));
      	calloutResult.setAuthor(json.optString("author"));
      	calloutResult.setCreatedDate(json.optString("created"));
      	calloutResult.setNbId(json.optString("nbId"));
      	calloutResult.setName(json.optString("name"));
      	calloutResult.setNbName(json.optString("nbName"));
        calloutResult.setDeepLinkingUrl(json.optString("openUrl"));
      	calloutResult.setUpdatedDate(json.optString("updated"));
        return calloutResult;
    }

    /**
     * module_name selects the layout. A missing name gives "", which, like any unlisted name,
     * matches no case and leaves only the entity ID, portal ID and module name set.
     */
    private FinanceCallout buildFinanceCallout()throws JSONException{
    	FinanceCallout calloutResult = new FinanceCallout();
      calloutResult.setEntityID(json.optString("entity_id"));
      calloutResult.setPortalID(json.optString("account_id"));
      String module = json.optString("module_name");
      calloutResult.setModuleName(module);
      switch (module) {
				case "contacts":
					FinanceContact financeContact = new FinanceContact();
					calloutResult.setName(json.optString("name"));
					financeContact.setName(json.optString("name"));
					financeContact.setNotes(json.optString("notes"));
					financeContact.setCurrencyCode(json.optString("currCode"));
					financeContact.setPortalLanguage(json.optString("langCode"));
					financeContact.setOutStandingReceivables(json.optString("outstanding"));
					financeContact.setCreditsReceivables(json.optString("credits"));
					financeContact.setOutStandingPayables(json.optString("outstanding_payable"));
					financeContact.setCreditsPayables(json.optString("credits_payable"));
					financeContact.setPaymentTerms(json.optString("payTerms"));
					// Each address is built only when its key exists, and shipping and billing
					// addresses read the same set of keys.
					if(json.has("shipAddr")){
						JSONObject shippingAddressJSON = json.getJSONObject("shipAddr");
						FinanceAddressCallout shippingAddress = new FinanceAddressCallout();
						shippingAddress.setZip(shippingAddressJSON.optString("zip"));
						shippingAddress.setCountry(shippingAddressJSON.optString("country"));
						shippingAddress.setAddress(shippingAddressJSON.optString("address"));
						shippingAddress.setCity(shippingAddressJSON.optString("city"));
						shippingAddress.setPhone(shippingAddressJSON.optString("phone"));
						shippingAddress.setAttention(shippingAddressJSON.optString("attetntion"));
						shippingAddress.setStreet2(shippingAddressJSON.optString("street2"));
						shippingAddress.setState(shippingAddressJSON.optString("state"));
						financeContact.setShippingAddress(shippingAddress);
					}
					if(json.has("billAddr")){
						JSONObject billingAddress = json.getJSONObject("billAddr");
						FinanceAddressCallout billingAddressCallout = new FinanceAddressCallout();
						billingAddressCallout.setZip(billingAddress.optString("zip"));
						billingAddressCallout.setCountry(billingAddress.optString("country"));
						billingAddressCallout.setAddress(billingAddress.optString("address"));
						billingAddressCallout.setCity(billingAddress.optString("city"));
						billingAddressCallout.setPhone(billingAddress.optString("phone"));
						billingAddressCallout.setAttention(billingAddress.optString("attetntion"));
						billingAddressCallout.setStreet2(billingAddress.optString("street2"));
						billingAddressCallout.setState(billingAddress.optString("state"));
						financeContact.setBillingAddress(billingAddressCallout);
					}
					// contPerson is optional. Each element must be an object, because
					// optJSONObject returns null otherwise and the next read fails.
					// is_primary_contact is required through getBoolean. The primary contact goes
					// through setPrimaryContact and stays out of the list, and the list is always
					// set, possibly empty.
					JSONArray contactPersons = json.optJSONArray("contPerson");
					List<FinanceContact.FinanceContactPerson> contactPersonList = new ArrayList<FinanceContact.FinanceContactPerson>();
					if( contactPersons != null ){
						for(int i=0;i<contactPersons.length();i++){
							FinanceContact.FinanceContactPerson contactPerson = new FinanceContact.FinanceContactPerson();
							JSONObject contactPersonJSON = contactPersons.optJSONObject(i);
							contactPerson.setFirstName(contactPersonJSON.optString("first_name"));
							contactPerson.setLastName(contactPersonJSON.optString("last_name"));
							contactPerson.setMobile(contactPersonJSON.optString("mobile"));
							contactPerson.setSalutation(contactPersonJSON.optString("salutation"));
							contactPerson.setPhone(contactPersonJSON.optString("phone"));
							contactPerson.setEmail(contactPersonJSON.optString("email"));
							boolean isPrimaryContact = contactPersonJSON.getBoolean("is_primary_contact");
							if(isPrimaryContact){
								financeContact.setPrimaryContact(contactPerson);
							}else{
								contactPersonList.add(contactPerson);
							}

						}
					}
					financeContact.setContacts(contactPersonList);
					calloutResult.setFinanceContactResult(financeContact);
      				calloutResult.setDate(json.optString("nextInvoice"));
					break;
				case "estimates":
				case "creditnotes":
				case "items":
				case "invoices":
				case "customerpayments":

                // Five module names share this branch. Items read their name, stock, SKU, unit and
                // rate, while the other four take the customer name.
                calloutResult.setOrgId(json.optString("orgId"));
					if(module.equals("items")){
						calloutResult.setName(json.optString("name"));
						calloutResult.setSoh(json.optString("stock_on_hand_formatted"));
						calloutResult.setSku(json.optString("sku"));
						calloutResult.setUnit(json.optString("unit"));
						calloutResult.setAmount(json.optString("rate_or_source"));
            calloutResult.setItemType(json.optString("itemtype"));
					}else{
						calloutResult.setName(json.optString("custName"));
					}
					// Items keep the rate set above, and every other module in this group takes
					// total as its amount.
					if(!module.equals("items"))
						calloutResult.setAmount(json.optString("total"));
					calloutResult.setDate(json.optString("nextInvoice"));
					calloutResult.setEmail(json.optString("email"));
					calloutResult.setMobile(json.optString("mobile"));
					calloutResult.setPhone(json.optString("phone"));
					calloutResult.setRefName(json.optString("refname"));
					calloutResult.setRefNumber(json.optString("ref_no"));
					calloutResult.setStatus(json.optString("status"));
					calloutResult.setHtmlString(json.optString("html_string"));
					break;
				// The customer name, status and total are copied both onto the callout and into
				// the recurring invoice object. The order number comes from refNumber.
				case "recurring_invoices":
					FinanceRecurringInvoice recurringInvoice = new FinanceRecurringInvoice();
					recurringInvoice.setCname(json.optString("cname"));
					calloutResult.setName(json.optString("cname"));
					calloutResult.setStatus(json.optString("status"));
					calloutResult.setAmount(json.optString("total"));
					recurringInvoice.setUnpaidInvoices(json.optString("unpaidInvoices"));
					recurringInvoice.setFrequency(json.optString("frequency"));
					recurringInvoice.setChildInvoice(json.optString("childInvoice"));
					recurringInvoice.setStartDate(json.optString("startDate"));
					recurringInvoice.setEndDate(json.optString("endDate"));
					recurringInvoice.setOrderNumber(json.optString("refNumber"));
					recurringInvoice.setPaymentTerms(json.optString("paymentTerms"));
					recurringInvoice.setSalesPerson(json.optString("salesPersonName"));
					recurringInvoice.setTotal(json.optString("total"));
					recurringInvoice.setRName(json.optString("rName"));
					recurringInvoice.setMobile(json.optString("mobile"));
					recurringInvoice.setPhone(json.optString("phone"));
					recurringInvoice.setNotes(json.optString("notes"));
					recurringInvoice.setNextInvoice(json.optString("nextInvoice"));
					recurringInvoice.setStatus(json.optString("status"));
					recurringInvoice.setCompanyName(json.optString("companyName"));
					if(json.has("shipAddr")){
						JSONObject shippingAddressJSON = json.getJSONObject("shipAddr");
						FinanceAddressCallout shippingAddress = new FinanceAddressCallout();
						shippingAddress.setZip(shippingAddressJSON.optString("zip"));
						shippingAddress.setCountry(shippingAddressJSON.optString("country"));
						shippingAddress.setAddress(shippingAddressJSON.optString("address"));
						shippingAddress.setCity(shippingAddressJSON.optString("city"));
						shippingAddress.setPhone(shippingAddressJSON.optString("phone"));
						shippingAddress.setAttention(shippingAddressJSON.optString("attetntion"));
						shippingAddress.setStreet2(shippingAddressJSON.optString("street2"));
						shippingAddress.setState(shippingAddressJSON.optString("state"));
						recurringInvoice.setShippingAddress(shippingAddress);
					}
					if(json.has("billAddr")){
						JSONObject billingAddress = json.getJSONObject("billAddr");
						FinanceAddressCallout billingAddressCallout = new FinanceAddressCallout();
						billingAddressCallout.setZip(billingAddress.optString("zip"));
						billingAddressCallout.setCountry(billingAddress.optString("country"));
						billingAddressCallout.setAddress(billingAddress.optString("address"));
						billingAddressCallout.setCity(billingAddress.optString("city"));
						billingAddressCallout.setPhone(billingAddress.optString("phone"));
						billingAddressCallout.setAttention(billingAddress.optString("attetntion"));
						billingAddressCallout.setStreet2(billingAddress.optString("street2"));
						billingAddressCallout.setState(billingAddress.optString("state"));
						recurringInvoice.setBillingAddress(billingAddressCallout);
					}
					calloutResult.setFinanceRecurringInvoiceResult(recurringInvoice);
      				calloutResult.setDate(json.optString("nextInvoice"));
      				break;
			}
    	return calloutResult;
    }

    /**
     * IDs and the preview URL are read from response first, but the entity and portal setters are
     * called again right after with the top-level keys. Only the preview URL therefore comes from
     * response alone.
     */
    private ExternalConnectorsCallout buildGoogleDriveCallout() throws JSONException
    {
        ExternalConnectorsCallout calloutResult = new ExternalConnectorsCallout();
        if (json.has("response")) {
            JSONObject responseJson = json.getJSONObject("response");
            calloutResult.setEntityID(responseJson.optString("entity_id"));
            calloutResult.setPortalID(responseJson.optString("account_id"));
            calloutResult.setPreviewURL(responseJson.optString("url"));
        }

        calloutResult.setEntityID(json.optString("entity_id"));
        calloutResult.setPortalID(json.optString("account_id"));
        calloutResult.setTitle(json.optString("name"));
        calloutResult.setFileName(json.optString("name"));
        calloutResult.setAppID(json.optString("app_id"));
        calloutResult.setFileExtension(json.optString("extn"));
        calloutResult.setOwner(json.optString("owner"));
        calloutResult.setDown(json.optBoolean("is_down"));
        calloutResult.setPhotoUrl( json.optString("photo"));
        calloutResult.setStm(json.optBoolean("stm"));
        calloutResult.setDeepLinkingUrl(json.optString("url"));
        calloutResult.setFileTypeForIcon(json.optString("servImg"));
        calloutResult.setMimeType(json.optString("mtype"));
        calloutResult.setResourceType(json.optString("rtype"));
        calloutResult.setTime(json.optString("time"));
        calloutResult.setConnectorID(json.optString("CONNECTOR_ID"));
        return calloutResult;
    }

    /**
     * labelIds must be an array when present, since optJSONArray returns null otherwise and
     * length() fails. Each label must be an object. A label named exactly "Starred" only sets the
     * starred flag and is left out of the list. Other labels keep their order, and the list is set
     * whenever labelIds exists, possibly empty.
     */
    private GMailCallOut buildGmailCallout() throws JSONException
    {

      GMailCallOut calloutResult = new GMailCallOut();
      if (json.has("response")) {
          JSONObject responseJson = json.getJSONObject("response");
          calloutResult.setPreviewURL(responseJson.optString("url"));
      }
      calloutResult.setEntityID(json.optString("entity_id"));
      calloutResult.setPortalID(json.optString("connector_id"));
      calloutResult.setDate(json.optString("Date"));

      calloutResult.setFrom(json.optString("From"));
      calloutResult.setSubject(json.optString("Subject"));
      calloutResult.setTo(json.optString("To"));
      calloutResult.setId(json.optString("id"));
      calloutResult.setInternalDate( json.optLong("internalDate") );
      calloutResult.setRead( json.optBoolean("isRead"));
      calloutResult.setSnippet(json.optString("snippet"));
      calloutResult.setUnFormattedDate(json.optString("unformattedDate"));
      calloutResult.setWebLink( json.optString("webLink"));
      if(json.has("labelIds")){
				List<GmailResultLabels> resultLabels = new ArrayList<>();
        JSONArray labels = json.optJSONArray("labelIds");
                for(int i=0;i<labels.length();i++){
                    GmailResultLabels l = new GmailResultLabels();
                    JSONObject label = labels.getJSONObject(i);
                    String generatedLabelName =label.optString("name");
										if(generatedLabelName.equals("Starred")){
                        calloutResult.setStarred( true );
                    }else{
                        l.setLabelId(label.optString("id"));
                        l.setLabelName(generatedLabelName);
                        resultLabels.add(l);
                    }
                }
											calloutResult.setLabels( resultLabels );
        }
      return calloutResult;
    }

    private MailCallout buildMailCallout() throws JSONException
    {
      MailCallout calloutResult = new MailCallout();
      calloutResult.setEntityID(json.optString("entity_id"));
      calloutResult.setPortalID(json.optString("account_id"));
      calloutResult.setContent( json.optString("content"));
      calloutResult.setTo(json.optString("to"));
      calloutResult.setCc(json.optString("cc"));
      calloutResult.setBcc(json.optString("bcc"));
      String from = json.optString("from");
      calloutResult.setSubject(HtmlUnescaper.unescape(json.optString("subject")));
      calloutResult.setUnread(json.optBoolean("is_mail_unread"));
      calloutResult.setZuid(json.optString("zuid"));
      calloutResult.setFrom(json.optString("from"));
      calloutResult.setFolderName(json.optString("folder_name"));
      calloutResult.setReceivedTime(json.optLong("received_time"));
      calloutResult.setPortalID(json.optString("account_id"));
      calloutResult.setEntityID(json.optString("entity_id"));
      calloutResult.setAccountName(json.optString("account_name"));

        // sender_name is used whenever that key exists or from is empty, possibly giving an empty
        // name. Otherwise the sender name is the text before the first "@" in from, or the whole
        // value when it has no "@".
        if( from.isEmpty() || json.has("sender_name") )
            calloutResult.setSenderName(json.optString("sender_name"));
        else {
            String name = from.split("@")[0];
            calloutResult.setSenderName(name);
        }
      // The check compares text, and optString turns a JSON boolean true into "true" as well. A
      // string or boolean true gives 1; anything else, including a missing key, gives 0.
      if( json.optString("shrinked").equals("true") ){
        calloutResult.setShrinked(1);
      }
      else {
        calloutResult.setShrinked(0);
      }
      if(json.has("accType")){
        calloutResult.setAccountType(json.getString("accType"));
      }
      if(json.has("folder_id")){
        // folder_id must be a decimal string for Long.parseLong.
        calloutResult.setFolderId(Long.parseLong(json.optString("folder_id")));
      }
      // The flag value is stored as an int, zero when missing. The flagged marker is set whenever
      // the key exists, even when its value is 0.
      calloutResult.setFlagInfo(json.optInt("flag_info"));
        if(json.has("flag_info"))
      {
          calloutResult.setFlagged( true );
      }
      // Each attachment entry needs n, i and s, read with getString. The list is set only for a
      // non-empty array.
      if(json.has("attach_info")) {
        JSONArray attachInfoArray = json.getJSONArray("attach_info");
        if(attachInfoArray.length() > 0) {
          List<MailAttachment> attachInfoList = new ArrayList<MailAttachment>(attachInfoArray.length());
          for(int i=0;i<attachInfoArray.length();i++)
          {
          	JSONObject attachInfo = attachInfoArray.getJSONObject(i);
          	MailAttachment mailAttachmentData = new MailAttachment();
            mailAttachmentData.setName(attachInfo.getString("n"));
            mailAttachmentData.setId(attachInfo.getString("i"));
            mailAttachmentData.setSize(attachInfo.getString("s"));
          	attachInfoList.add(mailAttachmentData);
          }
          calloutResult.setAttachments(attachInfoList);
        }
      }
      if(json.has("ext_img"))
      {
        JSONObject externalImgData = json.getJSONObject("ext_img");
        MailExternalImage mailExternalImage = new MailExternalImage();
        mailExternalImage.setExternalLink(externalImgData.optString("externalLink"));
        mailExternalImage.setExternalUrl(externalImgData.optString("externalURL"));
        calloutResult.setExternalImage(mailExternalImage);
      }

      // Only the ID of each label object is collected, and the list is set only for a non-empty
      // array.
      if( json.has("labels_on_mail") ){
        ArrayList<String> labelsList = new ArrayList<>();
        JSONArray labelsArray = json.optJSONArray("labels_on_mail");
        if(labelsArray != null && labelsArray.length() > 0) {
					for (int i = 0; i < labelsArray.length(); i++) {
						JSONObject lObj = labelsArray.getJSONObject(i);
						labelsList.add(lObj.optString("ID"));
					}
					calloutResult.setLabelIds(labelsList);
        }

      }
         return calloutResult;
    }


    /**
     * nb_data holds a JSON object encoded as a string and is parsed again here. A missing nb_data
     * gives "", and new JSONObject("") throws JSONException. The notebook ID and the ld ID both
     * come from ld_id.
     */
    private NoteBookCallout buildNoteBookCallout() throws JSONException {

   	 NoteBookCallout calloutResult = new NoteBookCallout();

   	 calloutResult.setEntityID(json.optString("entity_id"));
   	 calloutResult.setPortalID(json.optString("account_id"));
     calloutResult.setLdId(json.optString("ld_id"));

     JSONObject nbData = new JSONObject(json.optString("nb_data"));

     calloutResult.setColor(nbData.optString("color"));

     calloutResult.setCoverImageID(nbData.optString("cover_image_id"));
     calloutResult.setDescription(nbData.optString("description"));


     calloutResult.setLocked(nbData.optBoolean("is_locked"));
     calloutResult.setLockedByParent(nbData.optBoolean("locked_by_parent"));
     calloutResult.setType(nbData.optString("type"));
     calloutResult.setNameInDescription(nbData.optString("name"));
     calloutResult.setNoteBookName(nbData.optString("nbN"));
     calloutResult.setShared(nbData.optBoolean("is_shared"));
     calloutResult.setCreatorZuid(json.optString("ZUID"));
     calloutResult.setNoteBookID(json.optString("ld_id"));
     calloutResult.setNoteCardID(json.optString("notecard_id"));
     calloutResult.setNotesCount(json.optInt("notecards_count"));
     calloutResult.setCreatedTime(json.optString("CREATED_TIME"));
     calloutResult.setFav (json.optBoolean("favorite"));
     calloutResult.setModifiedTime(json.optString("LAST_MODIFIED_TIME"));
     calloutResult.setName(json.optString("NAME"));
     calloutResult.setModuleId(json.optString("module_id"));
     calloutResult.setParentid(json.optString("PARENT_ID"));

   	 return calloutResult;
    }

    /**
     * As with the other drive builders, response is read first and the entity and portal setters
     * are called again from top-level keys. The business-account flag is read only from response.
     */
    private ExternalConnectorsCallout buildOneDriveCallout() throws JSONException {
    ExternalConnectorsCallout calloutResult = new ExternalConnectorsCallout();
    if (json.has("response")) {
        JSONObject responseJson = json.getJSONObject("response");
        calloutResult.setEntityID(responseJson.optString("entity_id"));
        calloutResult.setPortalID(responseJson.optString("account_id"));
        calloutResult.setPreviewURL(responseJson.optString("url"));
      	calloutResult.setBusinessAccount(responseJson.optBoolean("isBusiness"));
    }
    calloutResult.setEntityID(json.optString("entity_id"));
    calloutResult.setPortalID(json.optString("account_id"));
    calloutResult.setAppID(json.optString("app_id"));
    calloutResult.setConnectorID(json.optString("connector_id"));
    calloutResult.setOwner( json.optString("createdBy"));
    calloutResult.setFileTypeForIcon( json.optString("servImg"));
    calloutResult.setDriveId( json.optString("driveId"));

    calloutResult.setMimeType( json.optString("mimeType"));
    calloutResult.setTime( json.optString("lmtime"));
    calloutResult.setFileName(json.optString("name"));
    calloutResult.setDeepLinkingUrl(json.optString("webUrl"));
  return calloutResult;
  }

    /**
     * Values from response are read first. The entity ID and the message ID are then set again
     * from the top-level entity_id, and the portal and connector IDs both come from connector_id.
     */
    private OutLookCallOut buildOutlookCallout() throws JSONException {
    OutLookCallOut calloutResult = new OutLookCallOut();
    if (json.has("response")) {
       JSONObject responseObj = json.getJSONObject("response");
       calloutResult.setEntityID(responseObj.optString("entity_id"));
       calloutResult.setPreviewURL(responseObj.optString("url"));
       calloutResult.setStatus( responseObj.optString("status"));
       calloutResult.setImportance( responseObj.optString("importance"));
       calloutResult.setDraft( responseObj.optBoolean("isDraft"));
       calloutResult.setRead( responseObj.optBoolean("isRead"));
       calloutResult.setFolderId( responseObj.optString("folderId"));
       calloutResult.setId( responseObj.optString("id"));
    }
    calloutResult.setEntityID(json.optString("entity_id"));
    calloutResult.setId(json.optString("entity_id"));

    calloutResult.setPortalID( json.optString("connector_id"));
    calloutResult.setConnectorId( json.optString("connector_id"));
    calloutResult.setAppID( json.optString("app_id"));
    calloutResult.setFolderName(json.optString("folderName"));
    calloutResult.setSenderMail(json.optString("sender_mail"));
    calloutResult.setFolderName(json.optString("folderName"));
    calloutResult.setHasAttachment( json.optBoolean("hasAtt"));
    // Every recipient element must be an object. An entry without emailAddress is still added as
    // an empty recipient, so the list length matches the array. The list is always set, empty when
    // toRecipients is missing.
    JSONArray recipients = json.optJSONArray("toRecipients");
    List<OutLookRecipients> outLookRecipientsList = new ArrayList<OutLookRecipients>();
    if( recipients != null && recipients.length() > 0){
      JSONObject email;
      JSONObject recepient;
            for(int i = 0;i<recipients.length();i++)
            {
              OutLookRecipients recipients2 = new OutLookRecipients();
                recepient = recipients.getJSONObject(i);
                if( recepient != null ){
                  email = recepient.optJSONObject("emailAddress");
                  if( email != null ){
                    recipients2.setAddress(email.optString("address"));
                    recipients2.setName(email.optString("name"));
                  }
                }
              outLookRecipientsList.add(recipients2);
            }
        }
    calloutResult.setOutLookRecipients(outLookRecipientsList);
    calloutResult.setWebLink( json.optString("webLink"  ));
    calloutResult.setSenderName( json.optString("sender_name"));
    calloutResult.setSubject(json.optString("subject"));
    calloutResult.setDate(json.optString("date"));
    return calloutResult;

    }

    /**
     * location is required through getString, so a result without it throws JSONException.
     */
    private ContactCallout buildPeopleCallout() throws JSONException
    {
        ContactCallout calloutResult = new ContactCallout();
        calloutResult.setEntityID(json.optString("entity_id"));
        calloutResult.setPortalID(json.optString("account_id"));
        calloutResult.setEmpId(json.optString("empid"));
        calloutResult.setEmail(json.optString("mailid"));
        calloutResult.setDesignation(json.optString("desgname"));
        calloutResult.setPkId(json.optString("pkid"));
        calloutResult.setExtn(json.optString("extn"));
        calloutResult.setDeptMail(json.optString("deptmail"));
        calloutResult.setLocation(json.getString("location"));
        JSONObject reportingToJSON = json.optJSONObject("reportingto");
        // The reporting-to name is set only when both first and last names exist, joined by one
        // space. The reporting-to ID is checked on its own.
        if( reportingToJSON != null && reportingToJSON.has("empName") && reportingToJSON.has("empLName")){
					calloutResult.setReportingTo(reportingToJSON.optString("empName")+" "+reportingToJSON.optString("empLName"));
        }
        if( reportingToJSON != null && reportingToJSON.has("erecNo") ){
					calloutResult.setReportingToPkId(reportingToJSON.optString("erecNo"));
        }
        // The full name always joins two parts with a space, so a result with neither name gives "
        // ".
        calloutResult.setFullname(json.optString("empFname")+" "+json.optString("empLname"));
        calloutResult.setPhoto(json.optString("photo"));
        calloutResult.setZuid(json.optString("zuid"));
        calloutResult.setDeptNme(json.optString("deptname"));
        calloutResult.setMobile(json.optString("mobile"));
        calloutResult.setGender(json.optString("gender"));
        calloutResult.setSameOrg(json.optBoolean("issameorg"));
        calloutResult.setMobileNo(json.optString("mobile"));
      	return calloutResult;
    }

    /**
     * The nested item is chosen by the first key found, in order: bugs (module 6), milestones (3),
     * tasks (5), forums (7). A result carrying both bugs and tasks is therefore read as a bug with
     * module ID 6.
     */
    private ProjectCallout buildProjectCallout() throws JSONException
    {
        JSONObject  projectJSON = null;
        int moduleID = 0;
        if (json.has("bugs")) {
          projectJSON = json.getJSONObject("bugs");
          moduleID = 6;
        }else if (json.has("milestones")) {
          projectJSON = json.getJSONObject("milestones");
          moduleID = 3;
        }else if (json.has("tasks")) {
          projectJSON = json.getJSONObject("tasks");
          moduleID = 5;
        }else if (json.has("forums")) {
          projectJSON = json.getJSONObject("forums");
          moduleID = 7;
        }
        // Without any of those nested objects, a top-level mod_id makes the result itself the item
        // and takes its module ID from mod_id.
        if(projectJSON == null && json.has("mod_id")){
          moduleID = json.getInt("mod_id");
          projectJSON = json;
        }
        if(projectJSON != null) {
          String entityId = json.optString("entity_id");
          String title = json.optString("title");
          ProjectCallout calloutResult = new ProjectCallout(entityId, title, moduleID);
          calloutResult.setTitle(title);
          calloutResult.setEntityID(entityId);
          calloutResult.setModuleID(moduleID);
          if(projectJSON.has("entity_id") )
          {
            calloutResult.setEntityID(entityId);
          }
          calloutResult.setPortalID(json.optString("account_id"));
          if(moduleID == 6){
            calloutResult.setBugId(projectJSON.optString("bug_id"));
          } else if(moduleID == 5){
            calloutResult.setTaskId(projectJSON.optString("task_id"));
            calloutResult.setTaskListId(projectJSON.optString("task_list_id"));
          }
          // An account_id inside the item replaces the portal ID taken from the top level.
          if(projectJSON.has("account_id"))
            calloutResult.setPortalID(projectJSON.getString("account_id"));
          // Custom fields, owners and followers are read only when their values are arrays.
          // Creator details must be an object, since getJSONObject throws otherwise.
          if(projectJSON.has("customfields")){
            JSONArray customfields = projectJSON.optJSONArray("customfields");
            if(customfields != null)
              calloutResult.setCustomFields( toProjectCustomFields(customfields) );
          }
          if(projectJSON.has("owners")) {
            JSONArray owners = projectJSON.optJSONArray("owners");
            if(owners != null)
              calloutResult.setAssignee( toContactList(owners) );
          }

          if(projectJSON.has("creator_details")){
            calloutResult.setCreator( toProjectContact(projectJSON.getJSONObject("creator_details")) );
          }
          if(projectJSON.has("description"))
            calloutResult.setDescription(projectJSON.getString("description"));

          if(projectJSON.has("attachment_count")){
            calloutResult.setAttachmentCount(projectJSON.getInt("attachment_count"));
          }
          if(projectJSON.has("comment_count")){
            calloutResult.setCommentCount(projectJSON.getInt("comment_count"));
          }
          if(projectJSON.has("flag")){
            calloutResult.setFlag(projectJSON.getString("flag"));
          }
          if(projectJSON.has("category_name")){
            calloutResult.setCategory(projectJSON.optString("category_name"));
          }
          if(json.has("moduleName")){
              calloutResult.setModuleName(json.optString("moduleName"));
          }
          if(json.has("project_name")){
            calloutResult.setProjectName(json.optString("project_name"));
          }

          calloutResult.setMilestone(projectJSON.optString("milestone"));

          if(projectJSON.has("project_id"))
            calloutResult.setProjectId(projectJSON.getString("project_id"));

          if(projectJSON.has("bug_or_task_id"))
            calloutResult.setBugOrTaskId(projectJSON.getString("bug_or_task_id"));

          // severity and reproducible must be objects when present. Only their type and id are
          // kept, with empty strings for the other two status parts.
          if(projectJSON.has("severity")) {
            JSONObject severity = projectJSON.getJSONObject("severity");
            calloutResult.setSeverity(new ProjectStatus(severity.optString("type"),
                severity.optString("id"), "", ""));
          }

          if(projectJSON.has("reproducible")) {
            JSONObject reproducible = projectJSON.getJSONObject("reproducible");
            calloutResult.setReproducible(new ProjectStatus(reproducible.optString("type"),
                reproducible.optString("id"), "", ""));
          }

          if(projectJSON.has("follower_details")){
            JSONArray list = projectJSON.optJSONArray("follower_details");
            if(list != null)
              calloutResult.setFollowers( toContactList(list) );
          }
          if(projectJSON.has("modified_date_format")) {
            calloutResult.setModifiedDate(projectJSON.optString("modified_date_format"));
          }
          if(projectJSON.has("created_date_format")) {
            calloutResult.setCreatedDate(projectJSON.optString("created_date_format"));
          }
          if(projectJSON.has("due_date_format")) {
            calloutResult.setDueDate(projectJSON.optString("due_date_format"));
          }
          if(projectJSON.has("start_date_format")) {
            calloutResult.setStartDate(projectJSON.optString("start_date_format"));
          }
          if(projectJSON.has("end_date_format")) {
            calloutResult.setEndDate(projectJSON.optString("end_date_format"));
          }
          if(projectJSON.has("modified_date")) {
            calloutResult.setModifiedDatems(projectJSON.optLong("modified_date"));
          }
          if(projectJSON.has("created_date")) {
            calloutResult.setCreatedDatems(projectJSON.optLong("created_date"));
          }
          if(projectJSON.has("due_date")) {
            calloutResult.setDueDatems(projectJSON.optLong("due_date"));
          }
          if(projectJSON.has("start_date")) {
            calloutResult.setStartDatems(projectJSON.optLong("start_date"));
          }
          if(projectJSON.has("end_date")) {
            calloutResult.setEndDatems(projectJSON.optLong("end_date"));
          }

          // A status object in the item gives the full name, id, type and colour. Top-level status
          // and status_color_code further down replace it when both exist.
          if(projectJSON.has("status")){
            JSONObject status = projectJSON.optJSONObject("status");
            if(status != null)
              calloutResult.setStatus(new ProjectStatus(status.optString("name"), status.optString("id"),
                  status.optString("type"), status.optString("color_code")));
          }
          if(projectJSON.has("priority")){
            calloutResult.setPriority( projectJSON.optString("priority") );
          }

          if(projectJSON.has("tasklist_details")){
            JSONObject taskList = projectJSON.optJSONObject("tasklist_details");
            if(taskList != null)
              calloutResult.setTaskList( new TaskListDetails(taskList.optString("name"),
                  taskList.optString("id")) );
          }

          // Completion dates are read only when is_completed is true, so a completed_date on an
          // open item is ignored.
          if( projectJSON.has("is_completed") && projectJSON.optBoolean("is_completed") )
          {
            if(projectJSON.has("completed_date_format")) {
              calloutResult.setCompletedDate( projectJSON.optString("completed_date_format") );
            }
            if(projectJSON.has("completed_date")) {
              calloutResult.setCompletedDatems(projectJSON.optLong("completed_date"));
            }
          }

          // Both keys must exist for this override. It keeps only the name and colour, with empty
          // id and type.
          if( json.has("status") && json.has("status_color_code") ){
            String name = json.optString("status");
            String color_code = json.optString("status_color_code");
            calloutResult.setStatus(new ProjectStatus(name, "", "", color_code));
          }

          return calloutResult;
        }
        // Neither a nested item nor mod_id was found, so parseCallout also returns null for this
        // projects result.
        return null;
    }

  	/**
  	 * Name and id become empty strings when missing, and an email is set only when that key
  	 * exists.
  	 */
  	private ProjectContact toProjectContact(JSONObject creator) {
	    String name = creator.optString("name");
	    String id = creator.optString("id");

	    ProjectContact projectContact = new ProjectContact(name ,id);
	    if(creator.has("email"))
			  projectContact.setEmailId( creator.optString("email") );
	    return projectContact;
	}

    /**
     * Picks the builder by exact, case-sensitive module key. Several keys share one builder:
     * inventory, books and invoice go to the finance builder, and crm and bigin to the CRM
     * builder. An unknown key or a null JSON object returns null. Exceptions thrown by a builder,
     * JSONException and the NumberFormatException or ClassCastException noted above, propagate to
     * the caller.
     */
    public AbstractCalloutResult parseCallout(String moduleName) throws JSONException {
      AbstractCalloutResult abstractCalloutResult = null;
        if(json != null) {
            switch(moduleName){
				case "wiki":
					abstractCalloutResult = buildWikiCallout();
					break;
              case "notebook":
                abstractCalloutResult = buildNoteBookCallout();
                break;
            case "zendesk":
                abstractCalloutResult = buildZendeskCallout();
                break;
            case "dropbox":
                abstractCalloutResult = buildDropboxCallout();
                break;
            case "gdrive":
                abstractCalloutResult = buildGoogleDriveCallout();
                break;
			case "inventory":
            case "books":
			case "invoice":
                abstractCalloutResult = buildFinanceCallout();
                break;
            case "projects":
                abstractCalloutResult = buildProjectCallout();
                break;
            case "people":
                abstractCalloutResult = buildPeopleCallout();
                break;
            case "connector":
                abstractCalloutResult = buildConnectorCallout();
                break;
            case "campaigns":
              abstractCalloutResult = buildCampaignsCallout();
                break;
            case "calendar":
                abstractCalloutResult = buildCalendarCallout();
                break;
            case "crm":
            case "bigin":
                abstractCalloutResult = buildCrmCallout();
                break;
            case "support":
                abstractCalloutResult = buildDeskCallout();
                break;
            case "personalContacts":
                abstractCalloutResult = buildPersonalContactCallout();
                break;
            case "evernote":
                abstractCalloutResult = buildEverNoteCallout();
                break;
            case "mails":
              abstractCalloutResult = buildMailCallout();
                break;
            case "gmail":
              abstractCalloutResult = buildGmailCallout();
                  break;
            case "connect":
                abstractCalloutResult = buildConnectCallout();
                break;
            case "box":
                abstractCalloutResult = buildBoxCallout();
                break;
            case "creator":
                abstractCalloutResult = buildCreatorCallout();
                break;
            case "o365mail" :
                abstractCalloutResult = buildOutlookCallout();
                break;
            case "onedrive" :
                abstractCalloutResult = buildOneDriveCallout();
                break;
            case "reports" :
                abstractCalloutResult = buildReportsCallout();
                break;
            case "cliq" :
                abstractCalloutResult = buildChatCallout();
                break;
						case "workdrive" :
							abstractCalloutResult = buildWorkDriveCallout();
							break;
            case "website" :
              abstractCalloutResult = buildWebsiteKBCallout();
                break;
            }
        }
        return abstractCalloutResult;
    }
}
