/*
 * Turns one callout response JSON object into a typed result model, choosing the model by a
 * callout title string. The constructor stores the response, and getCallout switches on the title
 * and hands off to one private builder per product, each reading keys straight from the stored
 * object. Builders mix optX reads, which fall back to empty string, 0 or false for absent keys,
 * with getX reads, which throw JSONException when a required key is missing or has the wrong type.
 * Those exceptions are not caught here and propagate out of getCallout. A null response or an
 * unmatched title yields null.
 */
package com.zoho.search.android.client.callout;

import com.zoho.search.android.client.model.callout.AbstractCalloutResult;
import com.zoho.search.android.client.model.callout.CRMCallout;
import com.zoho.search.android.client.model.callout.CRMFieldData;
import com.zoho.search.android.client.model.callout.CalendarCallout;
import com.zoho.search.android.client.model.callout.CampaignContactCallout;
import com.zoho.search.android.client.model.callout.CampaignDetailCallout;
import com.zoho.search.android.client.model.callout.CampaignListCallout;
import com.zoho.search.android.client.model.callout.ConnectAttachment;
import com.zoho.search.android.client.model.callout.ConnectCallout;
import com.zoho.search.android.client.model.callout.ConnectComment;
import com.zoho.search.android.client.model.callout.ConnectForumCategory;
import com.zoho.search.android.client.model.callout.ConnectLink;
import com.zoho.search.android.client.model.callout.ConnectorCallOut;
import com.zoho.search.android.client.model.callout.DeskCallout;
import com.zoho.search.android.client.model.callout.EventAttendeeData;
import com.zoho.search.android.client.model.callout.MailAttachment;
import com.zoho.search.android.client.model.callout.MailCallout;
import com.zoho.search.android.client.model.callout.MailExternalImage;
import com.zoho.search.android.client.model.callout.PeopleCallout;
import com.zoho.search.android.client.model.callout.WebsiteKBCallout;
import com.zoho.search.android.client.model.callout.WikiCallout;
import com.zoho.search.android.client.model.callout.WorkDriveCallout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses callout response JSON.
 */

class CalloutJSONParser {
    private static final String LOG_TAG = "CalloutJSONParser";

    /**
     * Assigned only by the constructor and read by every builder; it may be null, so getCallout
     * checks it before dispatching.
     */
    private JSONObject responseJSON;

    CalloutJSONParser(JSONObject responseJSON) {
        this.responseJSON = responseJSON;
    }


    /**
     * Returns null when the response is null or the title matches no case; "crm" and "bigin" share
     * one CRM builder. A null title with a non-null response throws NullPointerException, because
     * a Java switch on a null String does so.
     */
    public AbstractCalloutResult getCallout(String calloutTitle) throws JSONException {

        AbstractCalloutResult callout = null;
        if (responseJSON != null) {
            switch (calloutTitle) {
                case "crm":
                case "bigin":
                    callout = getCRMCallout();
                    break;
                case "calendar":
                    callout = getCalendarCallout();
                    break;
                case "connect":
                    callout = getConnectCallout();
                    break;
                case "support":
                    callout = getDeskCallout();
                    break;
                case "mails":
                    callout = getMailCallout();
                    break;
                case "people":
                    callout = getPeopleCallout();
                    break;
                case "wiki":
                    callout = getWikiCallout();
                    break;
                case "connector":
                    callout = getConnectorCallout();
                    break;
                case "campaigns":
                    callout = getCampaignsContactCallout();
                    break;
                case "website":
                    callout = getWebsiteCallout();
                    break;
                case "workdrive":
                    callout = getWorkDriveCallout();
                    break;
            }
        }
        return callout;
    }

    /**
     * Both reads use optString, so missing keys become empty strings and this builder cannot
     * throw.
     */
    private WebsiteKBCallout getWebsiteCallout() {
        WebsiteKBCallout websiteKBCallout = new WebsiteKBCallout();
        websiteKBCallout.setAnswer(responseJSON.optString("answer"));
        websiteKBCallout.setOpeningURL(responseJSON.optString("oURL"));
        return websiteKBCallout;
    }

    /**
     * Picks one of three models from the response shape, and "CS" means different things per
     * branch. For example, {"CS":{"no_of_active":5}} gives a list summary with 5 active contacts
     * and 0 for the other counts. {"CS":"12"} makes optJSONObject return null, so with no "ES" key
     * it becomes a contact whose campaign score is "12".
     */
    private AbstractCalloutResult getCampaignsContactCallout() {
        JSONObject campaignListJob = responseJSON.optJSONObject("CS");
        if (campaignListJob != null && campaignListJob.has("no_of_active")) {
            CampaignListCallout campaignListCallout = new CampaignListCallout();
            campaignListCallout.setNoOfActiveContacts(campaignListJob.optInt("no_of_active"));
            campaignListCallout.setNoOfBounces(campaignListJob.optInt("no_of_bounce"));
            campaignListCallout.setNoOfUnSubscribers(campaignListJob.optInt("no_of_unsub"));
            campaignListCallout.setSentCountCampaigns(campaignListJob.optInt("sent_count"));
            return campaignListCallout;
        } else if (responseJSON.has("ES")) {
            CampaignDetailCallout callout = new CampaignDetailCallout();
            callout.setEmailSubject(responseJSON.optString("ES"));
            callout.setEmailSubjectA(responseJSON.optString("AES"));
            callout.setEmailSubjectB(responseJSON.optString("BES"));
            callout.setFromAddress(responseJSON.optString("EF"));
            callout.setPreviewURL(responseJSON.optString("campaign_preview"));
            callout.setReplyAddress(responseJSON.optString("RT"));
            callout.setSenderName(responseJSON.optString("SN"));
            callout.setModifiedDate(responseJSON.optString("MD"));
            callout.setModifiedTime(responseJSON.optString("MT"));
            return callout;
        } else {
            CampaignContactCallout callout = new CampaignContactCallout();
            callout.setNote(responseJSON.optString("NO"));
            callout.setState(responseJSON.optString("ST"));
            callout.setAddress(responseJSON.optString("AD"));
            callout.setCampaignScore(responseJSON.optString("CS"));
            callout.setCity(responseJSON.optString("CI"));
            callout.setCompanyName(responseJSON.optString("CN"));
            callout.setCountry(responseJSON.optString("CO"));
            callout.setEmail(responseJSON.optString("CE"));
            callout.setFbHandle(responseJSON.optString("FH"));
            callout.setJobTitle(responseJSON.optString("JT"));
            callout.setLinkedInHandle(responseJSON.optString("LH"));
            callout.setMobile(responseJSON.optString("MO"));
            callout.setPhone(responseJSON.optString("PH"));
            callout.setSecondaryEmail(responseJSON.optString("SE"));
            callout.setTwitterHandle(responseJSON.optString("TH"));
            callout.setWebsite(responseJSON.optString("WE"));
            callout.setZipCode(responseJSON.optString("ZC"));
            return callout;
        }
    }

    /**
     * "actualContent" is required and throws JSONException when absent; the workspace name is
     * optional.
     */
    private ConnectorCallOut getConnectorCallout() throws JSONException {
        ConnectorCallOut connectorCallout = new ConnectorCallOut();
        connectorCallout.setContent(responseJSON.getString("actualContent"));
        connectorCallout.setWorkSpaceName(responseJSON.optString("wsName"));
        return connectorCallout;
    }

    /**
     * Same key rules as the connector builder: required "actualContent", optional "wsName".
     */
    private WikiCallout getWikiCallout() throws JSONException {
        WikiCallout wikiCallout = new WikiCallout();
        wikiCallout.setContent(responseJSON.getString("actualContent"));
        wikiCallout.setWorkSpaceName(responseJSON.optString("wsName"));
        return wikiCallout;
    }

    /**
     * Only "content" is required at the top level; comments, categories, attachments, images and
     * link are optional. When one of these is missing or an empty array, its setter is never
     * called.
     */
    private ConnectCallout getConnectCallout() throws JSONException {
        ConnectCallout connectCallout = new ConnectCallout();
        connectCallout.setContent(responseJSON.getString("content"));
        if (responseJSON.has("comment")) {
            // has() only proves the key exists, so a "comment" value that is not an array still
            // throws here.
            JSONArray commentsJSON = responseJSON.getJSONArray("comment");
            if (commentsJSON.length() > 0) {
                List<ConnectComment> commentList = new ArrayList<>(commentsJSON.length());
                for (int i = 0; i < commentsJSON.length(); i++) {
                    JSONObject commentJSON = commentsJSON.getJSONObject(i);
                    ConnectComment connectComment = new ConnectComment();
                    // Ids and ZUIDs arrive as strings and are parsed to long, so a non-numeric
                    // value throws NumberFormatException rather than JSONException.
                    connectComment.setCommentID(Long.parseLong(commentJSON.getString("id")));
                    connectComment.setCommentText(commentJSON.getString("content"));
                    connectComment.setAuthorDisplayName(commentJSON.getString("name"));
                    connectComment.setAuthorZUID(Long.parseLong(commentJSON.getString("zuid")));
                    connectComment.setDisplayTime(commentJSON.getString("time"));
                    commentList.add(connectComment);
                }
                connectCallout.setComments(commentList);
            }
        }

        if (responseJSON.has("categories")) {
            JSONArray categoriesJSON = responseJSON.getJSONArray("categories");
            if (categoriesJSON.length() > 0) {
                List<ConnectForumCategory> categoryList = new ArrayList<>(categoriesJSON.length());
                for (int i = 0; i < categoriesJSON.length(); i++) {
                    JSONObject categoryJSON = categoriesJSON.getJSONObject(i);
                    ConnectForumCategory category = new ConnectForumCategory();
                    // Id, name and bgColor are required for each category, while type and url fall
                    // back to empty strings.
                    category.setCategoryID(Long.parseLong(categoryJSON.getString("id")));
                    category.setDisplayName(categoryJSON.getString("name"));
                    category.setBgColor(categoryJSON.getString("bgColor"));
                    category.setCategoryType(categoryJSON.optString("type"));
                    category.setCategoryURL(categoryJSON.optString("url"));
                    categoryList.add(category);
                }
                connectCallout.setCategories(categoryList);
            }
        }

        // Attachments and images are merged into one list, attachments first. For example, 2
        // attachments and 1 image give a list of 3, set only when it is non-empty.
        List<ConnectAttachment> attachmentList = new ArrayList<>();
        if (responseJSON.has("attachments")) {
            JSONArray attachmentsJSON = responseJSON.getJSONArray("attachments");
            if (attachmentsJSON.length() > 0) {
                attachmentList.addAll(getAttachments(attachmentsJSON));
            }
        }

        if (responseJSON.has("images")) {
            JSONArray attachmentsJSON = responseJSON.getJSONArray("images");
            if (attachmentsJSON.length() > 0) {
                attachmentList.addAll(getAttachments(attachmentsJSON));
            }
        }
        if (!attachmentList.isEmpty()) {
            connectCallout.setAttachments(attachmentList);
        }

        // A single link object is wrapped in an immutable one-element list; its title and linkurl
        // are required.
        if (responseJSON.has("link")) {
            JSONObject linkJSON = responseJSON.getJSONObject("link");
            ConnectLink connectLink = new ConnectLink();
            connectLink.setTitle(linkJSON.getString("title"));
            connectLink.setUrl(linkJSON.getString("linkurl"));
            connectLink.setDescription(linkJSON.optString("desc"));
            connectCallout.setLinks(Collections.singletonList(connectLink));
        }
        return connectCallout;
    }

    /**
     * Shared by the "attachments" and "images" arrays. Each element needs a numeric-string fileId
     * and a name and size, and the size is kept as display text.
     */
    private List<ConnectAttachment> getAttachments(JSONArray attachmentsJSON) throws JSONException {
        List<ConnectAttachment> attachmentList = new ArrayList<>(attachmentsJSON.length());
        for (int i = 0; i < attachmentsJSON.length(); i++) {
            JSONObject attachmentJSON = attachmentsJSON.getJSONObject(i);
            ConnectAttachment attachment = new ConnectAttachment();
            attachment.setFileID(Long.parseLong(attachmentJSON.getString("fileId")));
            attachment.setName(attachmentJSON.getString("name"));
            attachment.setSizeDisplayString(attachmentJSON.getString("size"));
            attachmentList.add(attachment);
        }
        return attachmentList;
    }

    /**
     * "location" is the only required key; every other field falls back to an empty string.
     */
    private PeopleCallout getPeopleCallout() throws JSONException {
        PeopleCallout peopleCallout = new PeopleCallout();
        peopleCallout.setEmpId(responseJSON.optString("empid"));
        peopleCallout.setEmail(responseJSON.optString("mailid"));
        peopleCallout.setDesignation(responseJSON.optString("desgname"));
        peopleCallout.setPkId(responseJSON.optString("pkid"));
        peopleCallout.setExtn(responseJSON.optString("extn"));
        peopleCallout.setDeptMail(responseJSON.optString("deptmail"));
        peopleCallout.setLocation(responseJSON.getString("location"));
        JSONObject reportingToJSON = responseJSON.optJSONObject("reportingto");
        // A missing "reportingto" is replaced by an empty object so the name reads below still
        // run. The joined name then becomes a single space.
        if (reportingToJSON == null) {
            reportingToJSON = new JSONObject();
        }
        // Joins first and last name with one space; for example, empName "A" and empLName "B" give
        // "A B".
        peopleCallout.setReportingTo(
                reportingToJSON.optString("empName")
                        + " "
                        + reportingToJSON.optString("empLName")
        );
        peopleCallout.setReportingToPkId(reportingToJSON.optString("erecNo"));
        peopleCallout.setMobileNo(responseJSON.optString("mobile"));
        return peopleCallout;
    }

    private MailCallout getMailCallout() throws JSONException {
        MailCallout mailCallout = new MailCallout();
        // "content" and "shrinked" are required; the address fields default to empty strings.
        mailCallout.setContent(responseJSON.getString("content"));
        mailCallout.setToAddresses(responseJSON.optString("to"));
        mailCallout.setCcAddresses(responseJSON.optString("cc"));
        mailCallout.setBccAddresses(responseJSON.optString("bcc"));
        // The flag becomes 1 only when getString returns exactly "true"; any other text gives 0.
        if (responseJSON.getString("shrinked").equals("true")) {
            mailCallout.setIsMsgShrinked(1);
        } else {
            mailCallout.setIsMsgShrinked(0);
        }

        if (responseJSON.has("attach_info")) {
            JSONArray attachmentsJSON = responseJSON.getJSONArray("attach_info");
            if (attachmentsJSON.length() > 0) {
                List<MailAttachment> attachmentsList = new ArrayList<>(attachmentsJSON.length());
                for (int i = 0; i < attachmentsJSON.length(); i++) {
                    JSONObject attachmentJSON = attachmentsJSON.getJSONObject(i);
                    MailAttachment attachment = new MailAttachment();
                    // Name, index and byte size are all required per attachment and stored as
                    // strings.
                    attachment.setFileName(attachmentJSON.getString("n"));
                    attachment.setFileIndex(attachmentJSON.getString("i"));
                    attachment.setFileByteSize(attachmentJSON.getString("s"));
                    attachmentsList.add(attachment);
                }
                mailCallout.setMailAttachments(attachmentsList);
            }

        }
        if (responseJSON.has("ext_img")) {
            // When present, the external image object must carry both "externalLink" and
            // "externalURL".
            JSONObject imglJSON = responseJSON.getJSONObject("ext_img");
            MailExternalImage mailExternalIMG = new MailExternalImage();
            mailExternalIMG.setImageID(imglJSON.getString("externalLink"));
            mailExternalIMG.setUrl(imglJSON.getString("externalURL"));
            mailCallout.setExternalImage(mailExternalIMG);
        }
        return mailCallout;
    }

    /**
     * Both "impFields" and "extraFields" must be JSON objects, or JSONException is thrown. Each is
     * flattened into key/value pairs by parseCRMDisplayFields.
     */
    private CRMCallout getCRMCallout() throws JSONException {
        CRMCallout crmCallout = new CRMCallout();
        JSONObject impJSON = responseJSON.getJSONObject("impFields");
        JSONObject otherFieldsJSON = responseJSON.getJSONObject("extraFields");
        crmCallout.setImpFields(parseCRMDisplayFields(impJSON));
        crmCallout.setExtFields(parseCRMDisplayFields(otherFieldsJSON));
        return crmCallout;
    }

    /**
     * Every read is optional, so a missing status becomes 0 and missing URLs become empty strings.
     */
    private WorkDriveCallout getWorkDriveCallout() throws JSONException {
        WorkDriveCallout callout = new WorkDriveCallout();
        callout.setPreviewWebURL(responseJSON.optString("preview_web_url"));
        callout.setPreviewDataURL(responseJSON.optString("preview_data_url"));
        callout.setVideoStreamURL(responseJSON.optString("video_stream_url"));
        callout.setPreviewStatus(responseJSON.optInt("status"));
        return callout;
    }


    /**
     * Almost every field is optional, with optLong giving 0 for absent millisecond times. Unlike
     * the other optional parts, the attendee list is always set, even when empty.
     */
    private CalendarCallout getCalendarCallout() throws JSONException {
        CalendarCallout callout = new CalendarCallout();
        callout.setUserHasEditPermission(responseJSON.optBoolean("hasEditPermission"));
        callout.seteTag(responseJSON.optString("etag"));
        callout.setStartDateTime(responseJSON.optString("SDT"));
        callout.setTimeZone(responseJSON.optString("timezone"));
        callout.setPriority(responseJSON.optString("Priority"));
        callout.setTitle(responseJSON.optString("Title"));
        callout.setEventStatus(responseJSON.optString("Status"));
        callout.setCategory(responseJSON.optString("Category"));
        callout.setContactEmail(responseJSON.optString("Contact_Email"));
        callout.setHostName(responseJSON.optString("Host"));
        callout.setDuration(responseJSON.optString("Duration"));
        callout.setHostEmail(responseJSON.optString("Host_Email"));
        callout.setStartDateTimeMS(responseJSON.optLong("STM"));
        callout.setEventEndDateTimeMS(responseJSON.optLong("ETM"));
        callout.setHostZuid(responseJSON.optLong("zuid"));
        callout.setAllDay(responseJSON.optBoolean("allDay"));
        callout.setEndDateTime(responseJSON.optString("EDT"));
        callout.setLastModifiedBy(responseJSON.optString("Last_Modified_By"));
        callout.setUserRole(responseJSON.optString("Your_Role"));
        callout.setLocation(responseJSON.optString("Location"));
        callout.setDescription(responseJSON.optString("Description"));
        callout.setUrl(responseJSON.optString("Url"));
        callout.setCurrentDateStartMS(responseJSON.optLong("TTM"));

        callout.setPrivilege(responseJSON.optInt("privilege"));

        JSONObject userStatusJson = responseJSON.optJSONObject("userStatus");
        // User status is set only when "userStatus" is a non-empty object. An object without
        // "status" gets "3", and a non-numeric status makes getInt throw.
        if(userStatusJson != null && userStatusJson.length() > 0) {
            if (userStatusJson.has("status")) {
                callout.setUserStatus(String.valueOf(userStatusJson.getInt("status")));
            }else{
                callout.setUserStatus("3");
            }
         }

        JSONObject userSpecifiedEventTimeZoneJson = responseJSON.optJSONObject("dateandtime");
        // The per-user timezone fields are set only when "dateandtime" is a non-empty object, and
        // each missing key becomes an empty string.
        if(userSpecifiedEventTimeZoneJson != null && userSpecifiedEventTimeZoneJson.length() > 0) {
            callout.setUserSpecifiedTimeZone(userSpecifiedEventTimeZoneJson.optString("timezone"));
            callout.setStartTimeForUserSpecifiedTimeZone(userSpecifiedEventTimeZoneJson.optString("start"));
            callout.setEndTimeForUserSpecifiedTimeZone(userSpecifiedEventTimeZoneJson.optString("end"));
        }

        JSONArray participants = responseJSON.optJSONArray("Attendees");
        if (participants != null && participants.length() > 0) {
            List<EventAttendeeData> attendeesList = new ArrayList<>(participants.length());
            for (int i = 0; i < participants.length(); i++) {
                JSONObject attendeeJSON = participants.getJSONObject(i);
                EventAttendeeData attendee = new EventAttendeeData();
                // An "id" key marks a group attendee, which keeps only the group name and id. Any
                // other entry is treated as an individual person.
                if (attendeeJSON.has("id")) {
                    attendee.setGrpAttendee(true);
                    attendee.setGroupName(attendeeJSON.optString("grpName"));
                    attendee.setGrpId(attendeeJSON.optLong("id"));
                } else {
                    attendee.setAttendeeName(attendeeJSON.optString("name"));
                    attendee.setEmail(attendeeJSON.optString("email"));
                    attendee.setSameOrg(attendeeJSON.optBoolean("issameorg"));
                    if(attendeeJSON.has("status")) {
                        attendee.setInvitationStatus(attendeeJSON.getInt("status"));
                    }
                    else{
                        // An individual without "status" gets invitation status 3, the same
                        // fallback value used for the user status above.
                        attendee.setInvitationStatus(3);
                    }
                    attendee.setZuid(attendeeJSON.optLong("zuid"));
                }
                attendeesList.add(attendee);
            }
            callout.setEventAttendeesList(attendeesList);
        }else{
            // Keeps the attendee list non-null when "Attendees" is missing, not an array, or
            // empty.
            callout.setEventAttendeesList(new ArrayList<>());
        }
        return callout;
    }

    /**
     * Builds one field entry per key, in the order keys() yields them, and an empty object gives
     * an empty list. Each value is cast to String, so a number, nested object or JSON null fails
     * with ClassCastException.
     */
    private List<CRMFieldData> parseCRMDisplayFields(JSONObject jsonObject) throws JSONException {
        List<CRMFieldData> fieldsDataList = new ArrayList<>();
        CRMFieldData crmFieldData = null;
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = (String) jsonObject.get(key);
            crmFieldData = new CRMFieldData(key, value);
            fieldsDataList.add(crmFieldData);
        }
        return fieldsDataList;
    }

    private DeskCallout getDeskCallout() throws JSONException {
        DeskCallout deskCallout = new DeskCallout();
        // "result" must be an object even when the content itself comes from the top level.
        JSONObject resultJSON = responseJSON.getJSONObject("result");

        // Content is taken in priority order: top-level "actualContent", then result
        // "Description", then result "Answer", else empty. For example, {"result":{"Answer":"x"}}
        // gives content "x".
        String content = "";
        if (responseJSON.has("actualContent")) {
            content = responseJSON.getString("actualContent");
        } else if (resultJSON.has("Description")) {
            content = resultJSON.getString("Description");
        } else if (resultJSON.has("Answer")) {
            content = resultJSON.getString("Answer");
        }
        deskCallout.setContent(content);
        // These keys contain spaces and are read from "result", each with an explicit empty-string
        // fallback.
        deskCallout.setEmail(resultJSON.optString("Email", ""));
        deskCallout.setOwner(resultJSON.optString("Case Owner", ""));
        deskCallout.setModifiedBy(resultJSON.optString("Modified By", ""));
        return deskCallout;
    }
}
