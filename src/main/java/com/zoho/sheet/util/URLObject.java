/*
 * Records, for each servlet action name, what kind of response it returns and whether it reads or
 * changes data, and answers membership questions about a name. A static initializer fills
 * URL_INFO_MAP with one URLInfo per registered name when the class loads, so every later lookup
 * reads a fixed table. getOperationType and getOutputType each read one half of an entry. Two
 * separate lists answer isAdminPrivilegedUrls and isTraceLessURL by exact string match,
 * independent of the map.
 */
package com.zoho.sheet.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static members, so callers use it without creating an instance.
 */
public class URLObject {
	
	/**
	 * Each constant is the exact key used in URL_INFO_MAP and the lists. Values mix lower case and
	 * camel case (filterAction, notifyUser, getDocProperty), and a lookup with different casing,
	 * such as getdocproperty, finds no entry.
	 */
	private static final String GRIDACTION = "gridaction";
	private static final String SHEETACTION = "sheetaction";
	private static final String CHARTACTION = "chartaction";
	private static final String USERACTION = "useraction";
	private static final String PREVIEWACTION = "previewaction";
	private static final String VIEWPORT = "viewport";
	private static final String MACRO = "macro";
	private static final String PDF_PRINT = "print";
	private static final String PDF_DATA = "fetchpdfdata";
	private static final String PDF_OBJECT = "fetchpdfobject";
	private static final String RECORDMACRO = "recordmacro";
	private static final String POSTDOCLOADACTION = "postdocloadaction";
	private static final String COPY_FROM_SIGNUP = "copyfromsignup";
	private static final String UPDATEIMAGE = "updateimage";
	private static final String JOINCOLLAB = "joincollab";
	private static final String GETSTATUS = "getstatus";
	private static final String CLOSEDOC = "closedoc";
	private static final String VERSION = "version";
	private static final String SAVE = "save";
	private static final String LOADIMAGE = "loadimage";
	private static final String LOADSHEET = "loadsheet";
	private static final String ENGINESCROLL = "enginescroll";
	private static final String LOADBOOK = "loadbook";
	private static final String COPYDOC = "copydoc";
	private static final String SAVETOMYACCOUNT = "savetomyacc";
	private static final String AUTHENTICATESAVETOMYACCOUNT = "authenticatesavetomyaccount";
	private static final String SAVE_DOC_COMMENT = "save_doc_comment";
	private static final String COOKBOOKURL = "cookbook";
	private static final String MANAGEPIVOT = "managepivot";
	private static final String GET_DOC_PROPERTY = "getDocProperty";
	private static final String GETCHARTS = "getcharts";
	private static final String MANAGEMACROS = "managemacros";
	private static final String ASSIGNMACRO = "assignmacro";
	private static final String RUNMACROS = "runmacros";
	private static final String VERSIONVIEWDIALOG = "versionviewdialog";
	private static final String MACROEDITOR = "macroeditor";
	private static final String CHART = "chart";
	private static final String FILTERACTION = "filterAction";
	private static final String IMAGEUPLOAD = "imageupload";
	private static final String NOTIFY_USER = "notifyUser";
	private static final String PROXY_PUBLISH_RANGE = "proxyPublishRange";
	private static final String BROWSER_PRINT = "browserPrint";
	private static final String PUBLISH_RANGE = "publishrangeproxy";
	private static final String DOC_COMMENT = "doc_comment";
	private static final String IMPORTDIV = "importdiv";
	private static final String SHAREDUSERS = "sharedusers";
	private static final String GETSHAREDTYPE = "getsharedtype";
	private static final String SENDMAILACTION = "sendmail";
	private static final String REMOTEDATALIST = "remotedatalist";
	private static final String INSERTIMAGE = "insertimage";
	private static final String FORMATCELLSDIALOG = "formatcellsdialog";
	private static final String SHARE = "share";
	private static final String NOTIFYSHAREDUSERS = "notifysharedusers";
	private static final String NAMEDRANGE = "namedrange";
	private static final String SENDMESSAGE = "sendMessage";
	private static final String VIEW_VERSION = "viewversion";
	private static final String EXPORT_DOCUMENT = "export";
	private static final String DOCUMENT_ACTION = "documentaction";
	private static final String IMAGE_DISPLAY = "imagedisplay";
	private static final String NEW_IMAGE_DISPLAY = "newimagedisplay";
	private static final String PROXY_CHART_DISPLAY = "proxyChartDisplay";
	private static final String SAVE_IMAGE = "saveimage";
	private static final String GET_ACTION_FILE = "getActionFile"; 
	private static final String CONTAINER_UPDATE = "containerupdateaction";
	private static final String SHOW_ACTION_DETAILS = "viewactiondetail";
	private static final String AUDIT_TRAIL_FILTER = "audittrailfilter";
	private static final String PUBLIC_HTML = "publichtml";
	private static final String PUBLIC_HTML_VIEW = "publichtmlview";
	private static final String VERSION_DOCUMENT = "versiondocument";
	private static final String WEBFORMACTION = "webformaction";
	private static final String TEMPLATEACTION = "template";
	private static final String WMS_NOTIFICATION = "WmsNotification";
	private static final String GET_SHEET_TABCOLORS = "getsheettabcolors";
	private static final String FEEDBACK = "feedback";
	private static final String GET_WMS_USERS = "getwmsusers";
	private static final String VERIFY_ACCOUNT = "verifyaccount";
	private static final String VIEW_ACTION = "viewer";

	private static final String FETCH_DATA = "fetchdata";

	private static final String H_JOINCOLLAB = "hjoincollab";
	private static final String H_CLOSEDOC = "hclosedoc";
	private static final String H_POSTDOCLOADACTION = "hpostdocloadaction";
	private static final String IMAGEFILEUPLOAD = "imagefileupload";
	private static final String REMOTE_SAVE = "remotesave";
	private static final String HASHEDREMOTESAVE = "hashedRemoteSave";
	private static final String PROXYFETCHDOCCONTENT = "proxyfetchDocContent";
	private static final String PROXYFETCHAUTHDOCCONTENT = "proxyfetchAuthDocContent";
	/**
	 * adminaction is listed in TRACE_LESS_URLS but has no URL_INFO_MAP entry. getOperationType
	 * therefore returns null for it, and getOutputType throws a NullPointerException.
	 */
	private static final String ADMIN_ACTION = "adminaction";
	private static final String DYNAMICREQUESTURL = "dynamicrequest";
	/**
	 * Response format registered per action, for example gridaction is JSON, loadsheet HTML,
	 * getcharts XML and getDocProperty STRING.
	 */
	public enum OutputType{JSON,HTML,XML,STRING,EMPTY};
	/**
	 * Every map entry carries one of these two values as its read/write kind, never null.
	 */
	public enum OperationType{READ, WRITE};
	
	/**
	 * Created as an empty anonymous subclass and never added to in this class, so
	 * isAdminPrivilegedUrls returns false for every action.
	 */
	private static final List<String> ADMIN_PRIVILEGE_URLS = new ArrayList<String>() {};

/**
 * Double-brace initialization: the instance initializer of an anonymous ArrayList subclass adds
 * the three names once, when the class loads. contains then searches these entries linearly with
 * equals.
 */
private static final List<String> TRACE_LESS_URLS = new ArrayList<String>() {{
	add(GETSTATUS);
	add(CONTAINER_UPDATE);
	add(ADMIN_ACTION);
}};

/**
 * Filled only in the static block below; the methods of this class only read it afterwards.
 */
private static final HashMap<String, URLInfo> URL_INFO_MAP = new HashMap<String, URLObject.URLInfo>();

/**
 * Pairs the response format with the read/write kind for one action. Both fields are
 * package-private and set once by the constructor.
 */
private static class URLInfo{
	OutputType outputType;
	OperationType opType;
	
	URLInfo(OutputType outputType, OperationType opType){
		this.outputType = outputType;
		this.opType = opType;
	}
}

static{
	// Registration order has no effect on lookups. A name put twice would keep only its last
	// URLInfo, since HashMap.put replaces the earlier value. A name absent from this block is
	// treated as unknown by both getters.
	URL_INFO_MAP.put(HASHEDREMOTESAVE, new URLInfo(OutputType.STRING,OperationType.READ));
	URL_INFO_MAP.put(PROXYFETCHDOCCONTENT, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(PROXYFETCHAUTHDOCCONTENT, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(GRIDACTION, new URLInfo(OutputType.JSON,OperationType.WRITE));
	URL_INFO_MAP.put(SHEETACTION, new URLInfo(OutputType.JSON,OperationType.WRITE));
	URL_INFO_MAP.put(CHARTACTION, new URLInfo(OutputType.JSON,OperationType.WRITE));
	URL_INFO_MAP.put(USERACTION, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(PREVIEWACTION, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(VIEWPORT, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(MACRO, new URLInfo(OutputType.JSON,OperationType.WRITE));
	URL_INFO_MAP.put(PDF_PRINT, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(PDF_DATA, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(PDF_OBJECT, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(RECORDMACRO, new URLInfo(OutputType.JSON,OperationType.WRITE));
	URL_INFO_MAP.put(POSTDOCLOADACTION, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(UPDATEIMAGE, new URLInfo(OutputType.JSON,OperationType.WRITE));
	URL_INFO_MAP.put(JOINCOLLAB, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(GETSTATUS, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(CLOSEDOC, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(VERSION, new URLInfo(OutputType.JSON,OperationType.WRITE));
	URL_INFO_MAP.put(SAVE, new URLInfo(OutputType.JSON,OperationType.WRITE));
	URL_INFO_MAP.put(LOADIMAGE, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(LOADSHEET, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(ENGINESCROLL, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(LOADBOOK, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(COPYDOC, new URLInfo(OutputType.JSON,OperationType.WRITE));
	URL_INFO_MAP.put(SAVETOMYACCOUNT, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(AUTHENTICATESAVETOMYACCOUNT, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(SAVE_DOC_COMMENT, new URLInfo(OutputType.JSON,OperationType.WRITE));
	URL_INFO_MAP.put(GETCHARTS, new URLInfo(OutputType.XML,OperationType.READ));
	URL_INFO_MAP.put(MANAGEMACROS, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(ASSIGNMACRO, new URLInfo(OutputType.HTML,OperationType.WRITE));
	URL_INFO_MAP.put(RUNMACROS, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(VERSIONVIEWDIALOG, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(MACROEDITOR, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(CHART, new URLInfo(OutputType.XML,OperationType.WRITE));
	URL_INFO_MAP.put(FILTERACTION, new URLInfo(OutputType.JSON,OperationType.WRITE));
	URL_INFO_MAP.put(IMAGEUPLOAD, new URLInfo(OutputType.HTML,OperationType.WRITE));
	URL_INFO_MAP.put(GET_DOC_PROPERTY, new URLInfo(OutputType.STRING,OperationType.READ));
	URL_INFO_MAP.put(NOTIFY_USER, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(PROXY_PUBLISH_RANGE, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(BROWSER_PRINT, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(PUBLISH_RANGE, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(DOC_COMMENT, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(SHAREDUSERS, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(GETSHAREDTYPE, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(SENDMAILACTION, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(IMPORTDIV, new URLInfo(OutputType.JSON,OperationType.WRITE));
	URL_INFO_MAP.put(REMOTEDATALIST, new URLInfo(OutputType.JSON,OperationType.WRITE));
	URL_INFO_MAP.put(INSERTIMAGE, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(MANAGEPIVOT, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(SHARE, new URLInfo(OutputType.JSON,OperationType.WRITE));
	URL_INFO_MAP.put(NOTIFYSHAREDUSERS, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(NAMEDRANGE, new URLInfo(OutputType.HTML,OperationType.WRITE));
	URL_INFO_MAP.put(SENDMESSAGE, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(VIEW_VERSION, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(EXPORT_DOCUMENT, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(DOCUMENT_ACTION, new URLInfo(OutputType.JSON,OperationType.WRITE));
	URL_INFO_MAP.put(IMAGE_DISPLAY, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(NEW_IMAGE_DISPLAY, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(PROXY_CHART_DISPLAY, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(SAVE_IMAGE, new URLInfo(OutputType.JSON,OperationType.READ));
	URL_INFO_MAP.put(FORMATCELLSDIALOG, new URLInfo(OutputType.HTML,OperationType.READ));
	URL_INFO_MAP.put(GET_ACTION_FILE, new URLInfo(OutputType.HTML,OperationType.WRITE));
	URL_INFO_MAP.put(CONTAINER_UPDATE, new URLInfo(OutputType.JSON, OperationType.WRITE));
	URL_INFO_MAP.put(SHOW_ACTION_DETAILS, new URLInfo(OutputType.HTML, OperationType.READ));
	URL_INFO_MAP.put(AUDIT_TRAIL_FILTER, new URLInfo(OutputType.JSON, OperationType.READ));
	URL_INFO_MAP.put(PUBLIC_HTML, new URLInfo(OutputType.JSON, OperationType.READ));
	URL_INFO_MAP.put(PUBLIC_HTML_VIEW, new URLInfo(OutputType.JSON, OperationType.READ));
	URL_INFO_MAP.put(VERSION_DOCUMENT, new URLInfo(OutputType.JSON, OperationType.WRITE));
	URL_INFO_MAP.put(WEBFORMACTION, new URLInfo(OutputType.JSON, OperationType.WRITE));
	URL_INFO_MAP.put(TEMPLATEACTION, new URLInfo(OutputType.JSON, OperationType.WRITE));
	URL_INFO_MAP.put(WMS_NOTIFICATION, new URLInfo(OutputType.JSON, OperationType.READ));
	URL_INFO_MAP.put(GET_SHEET_TABCOLORS, new URLInfo(OutputType.JSON, OperationType.READ));
	URL_INFO_MAP.put(FEEDBACK, new URLInfo(OutputType.HTML, OperationType.READ));
	URL_INFO_MAP.put(GET_WMS_USERS, new URLInfo(OutputType.JSON, OperationType.READ));
	URL_INFO_MAP.put(VERIFY_ACCOUNT, new URLInfo(OutputType.JSON, OperationType.READ));
	// viewer is the only action registered with OutputType.EMPTY.
	URL_INFO_MAP.put(VIEW_ACTION, new URLInfo(OutputType.EMPTY, OperationType.READ));
	
	// The three h-prefixed names get the same JSON/READ pair as joincollab, closedoc and
	// postdocloadaction.
	URL_INFO_MAP.put(FETCH_DATA, new URLInfo(OutputType.JSON, OperationType.READ));
	URL_INFO_MAP.put(H_JOINCOLLAB, new URLInfo(OutputType.JSON, OperationType.READ));
	URL_INFO_MAP.put(H_CLOSEDOC, new URLInfo(OutputType.JSON, OperationType.READ));
	URL_INFO_MAP.put(H_POSTDOCLOADACTION, new URLInfo(OutputType.JSON, OperationType.READ));
	URL_INFO_MAP.put(IMAGEFILEUPLOAD, new URLInfo(OutputType.JSON, OperationType.WRITE));
	URL_INFO_MAP.put(REMOTE_SAVE, new URLInfo(OutputType.JSON, OperationType.WRITE));
	URL_INFO_MAP.put(COPY_FROM_SIGNUP, new URLInfo(OutputType.JSON, OperationType.WRITE));
	URL_INFO_MAP.put(DYNAMICREQUESTURL, new URLInfo(OutputType.JSON, OperationType.READ));
	URL_INFO_MAP.put(COOKBOOKURL, new URLInfo(OutputType.JSON, OperationType.READ));
}

/**
 * Returns the getstatus name, which is both registered as JSON/READ and listed as trace-less.
 */
public static String getGetStatusURL ()
{
	return GETSTATUS;
}

/**
 * An unknown or null name yields null rather than an exception: the Exception thrown for a missing
 * entry is caught by the method's own catch, so nothing propagates despite the throws clause.
 * Example: gridaction gives WRITE, adminaction gives null.
 */
public static OperationType getOperationType(String servletURL)throws Exception {
	try {
		// The map is queried twice, once for the check and once for the value. Both calls return
		// the same entry because nothing here changes the map after loading.
		if(URL_INFO_MAP.get(servletURL) == null) {
			throw new Exception("Please Specify the URL Type for " + servletURL);
		}
		return URL_INFO_MAP.get(servletURL).opType;
	}
	catch(Exception e) {
		return null;
	}
}

/**
 * Unlike getOperationType, there is no null check. An unregistered name such as adminaction makes
 * get return null, and the field access then throws NullPointerException. Example: loadsheet gives
 * HTML.
 */
public static OutputType getOutputType(String servletURL) {
	return URL_INFO_MAP.get(servletURL).outputType;
}

/**
 * Exact, case-sensitive match against ADMIN_PRIVILEGE_URLS. With that list empty, the result is
 * false for every input, null included.
 */
public static boolean isAdminPrivilegedUrls(String action) {
	return ADMIN_PRIVILEGE_URLS.contains(action);
}

/**
 * True only for getstatus, containerupdateaction and adminaction. A null action gives false,
 * because ArrayList.contains(null) matches only a null element.
 */
public static boolean isTraceLessURL(String action) {
	return TRACE_LESS_URLS.contains(action);
}


}
