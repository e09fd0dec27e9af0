/*
 * Builds an HTTP client for a JSON:API REST service and hands out typed ZTeamDriveNetworkStore
 * objects bound to it and to a model type name. A client is made in one of two ways. From a
 * configuration map, it builds its own Jackson mapper, JSON:API resource converter and
 * Retrofit/OkHttp stack. From a connector, it copies those parts. The interceptor installed by the
 * map path reads this client's header fields on every request, so values set after construction
 * still apply. Store factories either return a store bound only to a type name, or fetch one
 * resource by id and cache it in the store.
 */
package com.zoho.teamdrive.sdk.client;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.github.jasminb.jsonapi.ConverterConfiguration;
import com.github.jasminb.jsonapi.JSONAPIDocument;
import com.github.jasminb.jsonapi.ResourceConverter;
import com.zoho.teamdrive.sdk.converter.ZTeamDriveCustomConverterFactory;
import com.zoho.teamdrive.sdk.exception.SDKException;
import com.zoho.teamdrive.sdk.model.AccessChartData;
import com.zoho.teamdrive.sdk.model.AccessData;
import com.zoho.teamdrive.sdk.model.Actions;
import com.zoho.teamdrive.sdk.model.AppData;
import com.zoho.teamdrive.sdk.model.AppEntity;
import com.zoho.teamdrive.sdk.model.AutoComplete;
import com.zoho.teamdrive.sdk.model.BaseModel;
import com.zoho.teamdrive.sdk.model.Category;
import com.zoho.teamdrive.sdk.model.Collaborators;
import com.zoho.teamdrive.sdk.model.Comment;
import com.zoho.teamdrive.sdk.model.Contacts;
import com.zoho.teamdrive.sdk.model.CurrentUser;
import com.zoho.teamdrive.sdk.model.CustomFields;
import com.zoho.teamdrive.sdk.model.CustomMetaData;
import com.zoho.teamdrive.sdk.model.DataTemplates;
import com.zoho.teamdrive.sdk.model.Devices;
import com.zoho.teamdrive.sdk.model.Enterprise;
import com.zoho.teamdrive.sdk.model.Event;
import com.zoho.teamdrive.sdk.model.Files;
import com.zoho.teamdrive.sdk.model.GroupMembers;
import com.zoho.teamdrive.sdk.model.Groups;
import com.zoho.teamdrive.sdk.model.Install;
import com.zoho.teamdrive.sdk.model.Labels;
import com.zoho.teamdrive.sdk.model.Libraries;
import com.zoho.teamdrive.sdk.model.Link;
import com.zoho.teamdrive.sdk.model.LockInfo;
import com.zoho.teamdrive.sdk.model.Notification;
import com.zoho.teamdrive.sdk.model.Organization;
import com.zoho.teamdrive.sdk.model.Password;
import com.zoho.teamdrive.sdk.model.Permission;
import com.zoho.teamdrive.sdk.model.PreviewInfo;
import com.zoho.teamdrive.sdk.model.PrivateSpace;
import com.zoho.teamdrive.sdk.model.Register;
import com.zoho.teamdrive.sdk.model.ResourceProperty;
import com.zoho.teamdrive.sdk.model.Search;
import com.zoho.teamdrive.sdk.model.Settings;
import com.zoho.teamdrive.sdk.model.TaskCollaborators;
import com.zoho.teamdrive.sdk.model.Tasks;
import com.zoho.teamdrive.sdk.model.Team;
import com.zoho.teamdrive.sdk.model.Timeline;
import com.zoho.teamdrive.sdk.model.User;
import com.zoho.teamdrive.sdk.model.Version;
import com.zoho.teamdrive.sdk.model.Webhook;
import com.zoho.teamdrive.sdk.model.Workspace;
import com.zoho.teamdrive.sdk.response.APIResponse;
import com.zoho.teamdrive.sdk.retrofit.ZTeamDriveResponseBodyConverter;
import com.zoho.teamdrive.sdk.util.HeaderParam;
import com.zoho.teamdrive.sdk.util.SDKUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 *
 * 
 * This class has factory methods for creating the ZTeamDriveNetworkStore object to store all of ZohoWorkDrive models.
 * 
 * 
 */

public class ZTeamDriveRestClient {

	private static Logger logger = Logger.getLogger(ZTeamDriveRestClient.class.getName());
	
	/**
	 * Static and shared by every instance. initialize replaces it with the parsed properties file
	 * when one is found; otherwise whatever it already holds, starting as an empty map, is passed
	 * to the new client.
	 */
	public static HashMap<String, String> configProperties = new HashMap<String, String>();
	
	/**
	 * Built from the same class array as the resource converter; find uses it to turn a type name
	 * into a model class.
	 */
	ConverterConfiguration configuration;
	private ObjectMapper objectMapper;

	/**
	 * Converter factory handed to Retrofit; it must be set before getRetrofitDocsService runs,
	 * because that method adds it to the Retrofit builder.
	 */
	private ZTeamDriveCustomConverterFactory convertorFactory;
	
	ResourceConverter resourceConverter;

	/**
	 * Maps host patterns to certificate pins. It is read only while the HTTP client is built, so
	 * changing it afterwards does not affect an existing service.
	 */
	Map<String, String> certPinnerMap;
	
	/**
	 * Set only by the deprecated no-argument getStore, and holds the store for the last
	 * successfully fetched current user.
	 */
	ZTeamDriveNetworkStore<User> userStore;
	
	/**
	 * When non-null, the interceptor asks it for a token on every request and sends that token in
	 * an extra header. A failure there is logged, and the request goes out without that header.
	 */
	public ZWDAppToken appToken;
	
	ZTeamDriveRestService restService;
	
	public ZTeamDriveAPIConnector connector;
	
	Class<?> targetClass;
	
	OAuthInterceptor interceptor;
	
	String errorMessage;
	
	/**
	 * headerName and headerValue are read by the interceptor on every request, not captured when
	 * the service is built. Setting them after construction, as initialize does for OAuth,
	 * therefore still applies to later calls.
	 */
	public String headerName;
	
	public String headerValue;
	
	/**
	 * isSuccess and response hold the outcome of the last call to the deprecated getStore, and
	 * each call overwrites them.
	 */
	boolean isSuccess;
	
	Response<ResponseBody> response;
	
	/**
	 * Extra headers added to every request in list order. In a client built from a connector, the
	 * constructor replaces this list with the connector's own list, so setHeaders then also
	 * changes what the connector holds.
	 */
	List<HeaderParam> headerParam = new ArrayList<>();
	
	public String domainUrl;
	
	/**
	 * A null or empty value makes the interceptor fall back to a fixed SDK user agent string.
	 */
	public String userAgent;
	
	
	/**
	 * Copies the converters and the prebuilt REST service from the connector instead of building
	 * an HTTP stack. This constructor never calls getRetrofitDocsService, so the interceptor
	 * defined in this class is not installed on that service. headerName, headerValue and appToken
	 * are left unset.
	 */
	public ZTeamDriveRestClient(ZTeamDriveAPIConnector connector){
	
		connector.getConfiguration();
		setConfiguration(connector.getConfiguration());
		setObjectMapper(connector.getObjectMapper());
		setConvertorFactory(connector.getConvertorFactory());
		setResourceConverter(connector.getResourceConverter());
		// Because the service comes from the connector, the headers this client's requests carry
		// depend on how the connector built that service.
		restService = connector.getRetrofitDocsService();
		domainUrl = connector.request.getDomainUrl();
		userAgent = connector.userAgent;
		headerParam = connector.headerParam;
	}
	
	
	/**
	 * Loads configuration from the classpath and builds a client from it. Without a "domainUrl"
	 * entry the base URL cannot be parsed and building the client fails. With isOauth the token is
	 * sent in the Authorization header of every request.
	 */
	public static ZTeamDriveRestClient initialize(boolean isOauth, String token) throws Exception{
	
		if(isOauth)
			logger.log(Level.WARNING, "::::Init Oauth ::::: " + isOauth);
		
		// The leading slash makes the path absolute, so the file is looked up at the root of the
		// classpath rather than next to the ZTeamDriveRequestConfig class.
		InputStream input = ZTeamDriveRequestConfig.class.getResourceAsStream("/resources/teamdriveconfig.properties");
		
		// A missing file is not an error. The static map keeps its earlier contents, for example
		// entries loaded by a previous call.
		if(input != null){
			configProperties = SDKUtils.getFileAsMap(input);
		}
		
		// Building the client also builds the HTTP service, so the base URL must already be in the
		// map at this point.
		ZTeamDriveRestClient client = new ZTeamDriveRestClient(configProperties);
		
		if(isOauth) {
			// These are assigned after the constructor has built the service; they still take
			// effect because the interceptor reads the fields at request time.
			client.headerName = "Authorization";
			client.headerValue = "Zoho-oauthtoken " + token;
		}
		
		return client;
	}
	
	
	/**
	 * The type is looked up only to log its class. An unregistered type leaves clazz null, and the
	 * log call then throws. The store itself is created without the type, which find gives it with
	 * the id.
	 */
	public <T extends BaseModel> APIResponse<T> find(String type, String id) throws Exception{
		
		Class clazz = configuration.getTypeClass(type);
		logger.log(Level.INFO, "TargetClass " + clazz.getName());
		// The store gets no type name or id here; both are passed to its find call on the next
		// line.
		ZTeamDriveNetworkStore<T> store = new ZTeamDriveNetworkStore<>(this);
		return store.find(type, id);
		
	}
	
	/**
	 * Returns a new store bound to this client and the "actions" type name; this method calls
	 * nothing on it before returning.
	 */
	public ZTeamDriveNetworkStore<Actions> getActionStore() throws Exception{
		
		ZTeamDriveNetworkStore<Actions> store = new ZTeamDriveNetworkStore<>(this, "actions");
		return store;
		
	}
	
	/**
	 * Like the other no-argument factories, this one creates a new store on each call; stores are
	 * not cached on the client.
	 */
	public ZTeamDriveNetworkStore<Category> getCategoryStore() throws Exception{
		
		ZTeamDriveNetworkStore<Category> store = new ZTeamDriveNetworkStore<>(this, "category");
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Comment> getCommentStore() throws Exception{
		
		ZTeamDriveNetworkStore<Comment> store = new ZTeamDriveNetworkStore<>(this, "comments");
		return store;
		
	}
	
	public ConverterConfiguration getConfiguration() {
		return configuration;
	}

	public ZTeamDriveCustomConverterFactory getConvertorFactory() {
		return convertorFactory;
	}
	
	public ZTeamDriveNetworkStore<CustomFields> getCustomFieldsStore() throws Exception{
		
		ZTeamDriveNetworkStore<CustomFields> store = new ZTeamDriveNetworkStore<>(this, "customfields");
		return store;
		
	}

	public ZTeamDriveNetworkStore<CustomMetaData> getCustomMetaDataStore() throws Exception{
		
		ZTeamDriveNetworkStore<CustomMetaData> store = new ZTeamDriveNetworkStore<>(this, "custommetadata");
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<DataTemplates> getDataTemplatesStore() throws Exception{
		
		ZTeamDriveNetworkStore<DataTemplates> store = new ZTeamDriveNetworkStore<>(this, "datatemplates");
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Devices> getDevicesStore() throws Exception{
		
		ZTeamDriveNetworkStore<Devices> store = new ZTeamDriveNetworkStore<>(this, "devices");
		return store;
		
	}
	
	/**
	 * Returns the service currently in use, whether it was built here, taken from a connector, or
	 * replaced through setDocsService.
	 */
	public ZTeamDriveRestService getDocsService() {
		return restService;
	}
	
	public ZTeamDriveNetworkStore<Enterprise> getEnterpriseStore() throws Exception{
		
		ZTeamDriveNetworkStore<Enterprise> store = new ZTeamDriveNetworkStore<>(this, "enterprise");
		return store;		
	}
	
	
	public ZTeamDriveNetworkStore<AppEntity> getEntityStore() throws Exception{
		
		ZTeamDriveNetworkStore<AppEntity> store = new ZTeamDriveNetworkStore<>(this, "entity");
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Event> getEventStore() throws Exception{
		
		ZTeamDriveNetworkStore<Event> store = new ZTeamDriveNetworkStore<>(this, "events");
		return store;
		
	}
	
	/**
	 * Files and folders share the "files" type name, so getFileStore and getFolderStore return the
	 * same kind of store.
	 */
	public ZTeamDriveNetworkStore<Files> getFileStore() throws Exception{
		
		ZTeamDriveNetworkStore<Files> store = new ZTeamDriveNetworkStore<>(this, "files");
		return store;
	}
	
	public ZTeamDriveNetworkStore<Files> getFolderStore() throws Exception{
		
		ZTeamDriveNetworkStore<Files> store = new ZTeamDriveNetworkStore<>(this, "files");
		return store;
	}
	
	public ZTeamDriveNetworkStore<GroupMembers> getGroupMembersStore() throws Exception{
		
		ZTeamDriveNetworkStore<GroupMembers> store = new ZTeamDriveNetworkStore<>(this, "groupmembers");
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Groups> getGroupsStore() throws Exception{
		
		ZTeamDriveNetworkStore<Groups> store = new ZTeamDriveNetworkStore<>(this, "groups");
		return store;		
	}
	
	public ZTeamDriveNetworkStore<Install> getInstallStore() throws Exception{
		
		ZTeamDriveNetworkStore<Install> store = new ZTeamDriveNetworkStore<>(this, "installation");
		return store;
		
	}
	
	/**
	 * Only stored and returned by the shown code; requests built by getRetrofitDocsService do not
	 * use it.
	 */
	public OAuthInterceptor getInterceptor() {
		return interceptor;
	}
	
	public ZTeamDriveNetworkStore<Labels> getLabelsStore() throws Exception{
		
		ZTeamDriveNetworkStore<Labels> store = new ZTeamDriveNetworkStore<>(this, "labels");
		return store;
		
	}
	
	
	public ZTeamDriveNetworkStore<Libraries> getLibrariesStore() throws Exception{
		
		ZTeamDriveNetworkStore<Libraries> store = new ZTeamDriveNetworkStore<>(this, "libraries");
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Link> getLinksStore() throws Exception{
		
		ZTeamDriveNetworkStore<Link> store = new ZTeamDriveNetworkStore<>(this, "links");
		return store;
		
	}

	public ZTeamDriveNetworkStore<Notification> getNotifiactionStore() throws Exception{
		
		ZTeamDriveNetworkStore<Notification> store = new ZTeamDriveNetworkStore<>(this, "notifications");
		return store;
		
	}
	
	public ObjectMapper getObjectMapper() {
		return objectMapper;
	}


	public ZTeamDriveNetworkStore<Organization> getOrganizationStore() throws Exception{
		
		ZTeamDriveNetworkStore<Organization> store = new ZTeamDriveNetworkStore<>(this, "organization");
		return store;		
	}
	
	public ZTeamDriveNetworkStore<Password> getPasswordStore() throws Exception{
		
		ZTeamDriveNetworkStore<Password> store = new ZTeamDriveNetworkStore<>(this, "password");
		return store;		
	}
	
	public ZTeamDriveNetworkStore<Permission> getPermissionStore() throws Exception{
		
		ZTeamDriveNetworkStore<Permission> store = new ZTeamDriveNetworkStore<>(this, "permissions");
		return store;		
	}
	
	public ZTeamDriveNetworkStore<PrivateSpace> getPrivateSpaceStore() throws Exception{
		
		ZTeamDriveNetworkStore<PrivateSpace> store = new ZTeamDriveNetworkStore<>(this, "privatespace");
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Register> getRegisterStore() throws Exception{
		
		ZTeamDriveNetworkStore<Register> store = new ZTeamDriveNetworkStore<>(this, "register");
		return store;
		
	}
	
	public ResourceConverter getResourceConverter() {
		return resourceConverter;
	}

	public ZTeamDriveRestService getRetrofitDocsService(HashMap<String, String> configMap){
		
		Retrofit.Builder builder = new Retrofit.Builder();
		String domainURL = configMap.get("domainUrl");
		builder.baseUrl(domainURL + "/api/v1/" );
		// Response bodies are decoded through the JSON:API resource converter wrapped by this
		// factory.
		builder.addConverterFactory(convertorFactory);
		
		// create CertificatePinner object
		CertificatePinner certificatePinner = null;
		// Pinning is added only for a non-null, non-empty map. Each entry adds one pin for its
		// host pattern, and repeated add calls on the builder accumulate.
		if (certPinnerMap != null && !certPinnerMap.isEmpty()) {
			CertificatePinner.Builder certPinnerBuilder = new CertificatePinner.Builder();
			Iterator<Map.Entry<String, String>> iterator = certPinnerMap.entrySet().iterator();
			while(iterator.hasNext()){
				Map.Entry<String, String> entry = iterator.next();
				String key = entry.getKey();
				String value = entry.getValue();
				certPinnerBuilder = certPinnerBuilder.add(key,value);
			}
			certificatePinner = certPinnerBuilder.build();
		}
		
		// Creating OkHttpClient object
		OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
		if(certificatePinner != null){
			clientBuilder = clientBuilder.certificatePinner(certificatePinner);
		}
		// Connects and writes time out after 10 seconds and reads after 50. The pool keeps at most
		// one idle connection, for 1 millisecond, so connections are in practice not reused
		// between calls. Failed connections are retried by OkHttp.
		OkHttpClient client = clientBuilder.connectTimeout(10, TimeUnit.SECONDS)
				.writeTimeout(10, TimeUnit.SECONDS)
				.readTimeout(50, TimeUnit.SECONDS)
				.retryOnConnectionFailure(true)
				.connectionPool(new ConnectionPool(1, 1, TimeUnit.MILLISECONDS))
				.addInterceptor(new Interceptor() {
			
					@Override			
					public okhttp3.Response intercept(Chain chain) throws IOException {
						
						// OkHttp requests are immutable, so each header step builds a new request
						// from the previous one.
						Request request = chain.request();
						
						// addHeader appends rather than replaces, so a name that also appears
						// among the custom headers ends up in the request more than once.
						request = request.newBuilder().addHeader(headerName, headerValue).build();
						
						// Both null and the empty string fall back to the fixed SDK user agent;
						// any other value is sent as given.
						if(userAgent == null || userAgent == "" || userAgent.isEmpty()) {
							request = request.newBuilder().addHeader("User-Agent", "ZohoWorkDriveSDK/v1").build();
						}else {
							request = request.newBuilder().addHeader("User-Agent", userAgent).build();
						}
					
					
						// Custom headers come after the auth and user-agent headers, in list
						// order. The list is read on each request, so headers added later through
						// setHeaders apply from the next call. The loop variable shadows the field
						// of the same name.
						if(headerParam != null && !headerParam.isEmpty()) {
							
							Iterator<HeaderParam> iterator = headerParam.iterator();
							while(iterator.hasNext()) {
								HeaderParam headerParam = iterator.next();
								request = request.newBuilder().addHeader(headerParam.getHeaderName(), headerParam.getHeaderValue()).build();
							}
						}
						
						// The token is fetched per request; any exception is caught and logged so
						// the call still proceeds without this header.
						if(appToken != null) {
							try {
								request = request.newBuilder().addHeader("X-ZWDAPP-TOKEN",appToken.getAppToken()).build();
							}catch(Exception e) {
								logger.log(Level.WARNING, "::::App Token generation failed ::::: " , e);
							}
						}
						
						// The JSON:API media type is added last, after all other headers, on every
						// request.
						request = request.newBuilder().addHeader("Accept", "application/vnd.api+json").build();
						
						
						
						// Passes the decorated request on to the next interceptor or to the
						// network.
						return chain.proceed(request);
					}
					
				})
				.build();
		builder.client(client);
		
		Retrofit retrofit = builder.build();
		// Retrofit generates the implementation of the ZTeamDriveRestService interface, bound to
		// this OkHttp client, base URL and converter factory.
		return retrofit.create(ZTeamDriveRestService.class);
		
	}
	
	public ZTeamDriveNetworkStore<Search> getSearchStore() throws Exception{
		
		ZTeamDriveNetworkStore<Search> store = new ZTeamDriveNetworkStore<>(this, "search");
		return store;
		
	}
	
	/**
	 * The type parameter is chosen by the caller and is not checked against what the "settings"
	 * type actually returns.
	 */
	public <T extends BaseModel> ZTeamDriveNetworkStore<T> getSettingsStore() throws Exception{
		
		ZTeamDriveNetworkStore<T> store = new ZTeamDriveNetworkStore<>(this, "settings");
		return store;
		
	}
	
	/**
	 * Unlike getUser, a failed request returns null instead of throwing, and the response, success
	 * flag and resulting store are kept in instance fields.
	 */
	@SuppressWarnings("unchecked")
	@Deprecated
	public ZTeamDriveNetworkStore<User> getStore() throws Exception{
		
		response = restService.getUser().execute(); 
		isSuccess = response.isSuccessful();
		
		isSuccess = response.isSuccessful();
		logger.log(Level.INFO, " ::::::: Request Success  :::::    " + isSuccess);
		
		if(isSuccess) {
			// Decodes the body as a JSON:API document of User and takes its primary data.
			ZTeamDriveResponseBodyConverter<JSONAPIDocument<User>> converter = new ZTeamDriveResponseBodyConverter<>(resourceConverter, User.class, false);
			User document = converter.convert(response.body()).get();
			
			// Wraps the fetched user in a store that already holds it as data.
			userStore = new ZTeamDriveNetworkStore<User>(this, document);
			
			return userStore;
		}
		
		return null;
	}
	
	public ZTeamDriveNetworkStore<TaskCollaborators> getTaskCollaboratorsStore() throws Exception{
		
		ZTeamDriveNetworkStore<TaskCollaborators> store = new ZTeamDriveNetworkStore<>(this, "taskcollaborators");
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Tasks> getTasksStore() throws Exception{
		
		ZTeamDriveNetworkStore<Tasks> store = new ZTeamDriveNetworkStore<>(this, "tasks");
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Team> getTeamStore() throws Exception{
		
		ZTeamDriveNetworkStore<Team> store = new ZTeamDriveNetworkStore<>(this, "teams");
		return store;		
	}
	
	/**
	 * On a 2xx status, the body is decoded into a User and the status code is copied into the
	 * APIResponse. Any other status raises SDKException carrying the code and the raw error body
	 * text.
	 */
	@SuppressWarnings("unchecked")
	public APIResponse<User> getUser() throws Exception{
		
		APIResponse apiResponse = new APIResponse();
		Response<ResponseBody> responseBody = restService.getUser().execute();
		
		boolean isSuccess = responseBody.isSuccessful();
		
		logger.log(Level.INFO, " ::::::: Get Current User Request Success  :::::    " + isSuccess);
		
		
		if(isSuccess) {
			
			ZTeamDriveResponseBodyConverter<JSONAPIDocument<User>> converter = new ZTeamDriveResponseBodyConverter<>(resourceConverter, User.class, false);
			JSONAPIDocument<User> jsonAPIDocument = converter.convert(responseBody.body());
			User user = jsonAPIDocument.get();
			apiResponse.response = user;
			apiResponse.code = responseBody.code();
		}else {
			
			// string() reads the whole error body, which can be consumed only once.
			throw new SDKException(responseBody.code(), responseBody.errorBody().string());
		}
		
		return apiResponse;
		
	}
	
	public ZTeamDriveNetworkStore<User> getUserStore() throws Exception{
		
		ZTeamDriveNetworkStore<User> store = new ZTeamDriveNetworkStore<>(this, "users");
		return store;	
	}
	
	public ZTeamDriveNetworkStore<Version> getVersionStore() throws Exception{
		
		ZTeamDriveNetworkStore<Version> store = new ZTeamDriveNetworkStore<>(this, "versions");
		return store;
	}
	
	public ZTeamDriveNetworkStore<Webhook> getWebhookStore() throws Exception{
		
		ZTeamDriveNetworkStore<Webhook> store = new ZTeamDriveNetworkStore<>(this, "webhook");
		return store;	
	}
	
	public ZTeamDriveNetworkStore<Workspace> getWorkspaceStore() throws Exception{
		
		ZTeamDriveNetworkStore<Workspace> store = new ZTeamDriveNetworkStore<>(this, "workspaces");
		return store;
		
	}
	

	public void setConfiguration(ConverterConfiguration configuration) {
		this.configuration = configuration;
	}
	

	public void setConvertorFactory(ZTeamDriveCustomConverterFactory convertorFactory) {
		this.convertorFactory = convertorFactory;
	}


	public void setDocsService(ZTeamDriveRestService restService) {
		this.restService = restService;
	}
	
	
	/**
	 * Appends to the existing list; a null or empty argument is ignored, and duplicates are not
	 * removed. The headers reach requests only when the service in use carries this class's
	 * interceptor.
	 */
	public void setHeaders(List<HeaderParam> headers) {
		if(headers != null && !headers.isEmpty()) {
			headerParam.addAll(headers);
		}
	}
	
	public void setInterceptor(OAuthInterceptor interceptor) {
		this.interceptor = interceptor;
	}
	
	public void setObjectMapper(ObjectMapper objectMapper) {
		this.objectMapper = objectMapper;
	}
	
	
	public void setResourceConverter(ResourceConverter resourceConverter) {
		this.resourceConverter = resourceConverter;
	}
	
	
	/**
	 * Wraps the given model in a store without any request and without checking the model.
	 */
	public <T extends BaseModel> ZTeamDriveNetworkStore<T> getStore(T data) throws Exception{
		
		ZTeamDriveNetworkStore<T> store = new ZTeamDriveNetworkStore<>(this, data);
		return store;
		
	}
	
	
	/**
	 * Fetches through find, so it shares find's logging and its failure for unregistered type
	 * names. It then builds a store holding the type name, the id and the fetched model.
	 */
	@Deprecated
	public <T extends BaseModel> ZTeamDriveNetworkStore<T> getStore(String modelName, String resourceId) throws Exception{

		APIResponse<T> resp = find(modelName, resourceId);
		T response = resp.response;
		
		ZTeamDriveNetworkStore<T> store = new ZTeamDriveNetworkStore<>(this, modelName, resourceId, response);
		return store;
			
	}
	
	/**
	 * The id-taking factories follow one pattern: create a store bound to the type and id, fetch
	 * the resource through store.find, and cache the result with setData. Anything thrown by find
	 * propagates, so no store is returned for a resource that cannot be read.
	 */
	public ZTeamDriveNetworkStore<Actions> getActionStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Actions> store = new ZTeamDriveNetworkStore<>(this, "actions", resourceId);
		APIResponse<Actions> response = store.find(resourceId);
		Actions actions = response.response;
		store.setData(actions);
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Comment> getCommentStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Comment> store = new ZTeamDriveNetworkStore<>(this, "comments", resourceId);
		APIResponse<Comment> response = store.find(resourceId);
		Comment comment = response.response;
		store.setData(comment);
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<CustomFields> getCustomFieldsStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<CustomFields> store = new ZTeamDriveNetworkStore<>(this, "customfields", resourceId);
		APIResponse<CustomFields> response = store.find(resourceId);
		CustomFields customFields = response.response;
		store.setData(customFields);
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<CustomMetaData> getCustomMetaDataStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<CustomMetaData> store = new ZTeamDriveNetworkStore<>(this, "custommetadata", resourceId);
		APIResponse<CustomMetaData> response = store.find(resourceId);
		CustomMetaData customMetaData = response.response;
		store.setData(customMetaData);
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<DataTemplates> getDataTemplatesStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<DataTemplates> store = new ZTeamDriveNetworkStore<>(this, "datatemplates", resourceId);
		APIResponse<DataTemplates> response = store.find(resourceId);
		DataTemplates dataTemplates = response.response;
		store.setData(dataTemplates);
		return store;	
		
	}
	
	public ZTeamDriveNetworkStore<Devices> getDevicesStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Devices> store = new ZTeamDriveNetworkStore<>(this, "devices", resourceId);
		APIResponse<Devices> response = store.find(resourceId);
		Devices devices = response.response;
		store.setData(devices);
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Enterprise> getEnterpriseStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Enterprise> store = new ZTeamDriveNetworkStore<>(this, "enterprise", resourceId);
		APIResponse<Enterprise> response = store.find(resourceId);
		Enterprise enterprise = response.response;
		store.setData(enterprise);
		return store;		
	}
	
	/**
	 * Unlike the other id-taking factories, this one binds the id but fetches nothing and sets no
	 * data.
	 */
	public ZTeamDriveNetworkStore<AppEntity> getEntityStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<AppEntity> store = new ZTeamDriveNetworkStore<>(this, "entity", resourceId);
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Files> getFileStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Files> store = new ZTeamDriveNetworkStore<>(this, "files", resourceId);
		APIResponse<Files> response = store.find(resourceId);
		Files files = response.response;
		store.setData(files);
		return store;
	}
	
	public ZTeamDriveNetworkStore<GroupMembers> getGroupMembersStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<GroupMembers> store = new ZTeamDriveNetworkStore<>(this, "groupmembers", resourceId);
		APIResponse<GroupMembers> response = store.find(resourceId);
		GroupMembers groupMembers = response.response;
		store.setData(groupMembers);
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Groups> getGroupsStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Groups> store = new ZTeamDriveNetworkStore<>(this, "groups", resourceId);
		APIResponse<Groups> response = store.find(resourceId);
		Groups groups = response.response;
		store.setData(groups);
		return store;			
	}
	
	public ZTeamDriveNetworkStore<Install> getInstallStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Install> store = new ZTeamDriveNetworkStore<>(this, "installation", resourceId);
		APIResponse<Install> response = store.find(resourceId);
		Install install = response.response;
		store.setData(install);
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Labels> getLabelsStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Labels> store = new ZTeamDriveNetworkStore<>(this, "labels", resourceId);
		APIResponse<Labels> response = store.find(resourceId);
		Labels labels = response.response;
		store.setData(labels);
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Libraries> getLibrariesStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Libraries> store = new ZTeamDriveNetworkStore<>(this, "libraries", resourceId);
		APIResponse<Libraries> response = store.find(resourceId);
		Libraries libraries = response.response;
		store.setData(libraries);
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Link> getLinksStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Link> store = new ZTeamDriveNetworkStore<>(this, "links", resourceId);
		APIResponse<Link> response = store.find(resourceId);
		Link link = response.response;
		store.setData(link);
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Notification> getNotifiactionStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Notification> store = new ZTeamDriveNetworkStore<>(this, "notifications", resourceId);
		APIResponse<Notification> response = store.find(resourceId);
		Notification notification = response.response;
		store.setData(notification);
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<Organization> getOrganizationStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Organization> store = new ZTeamDriveNetworkStore<>(this, "organization", resourceId);
		APIResponse<Organization> response = store.find(resourceId);
		Organization organization = response.response;
		store.setData(organization);
		return store;		
	}
	
	public ZTeamDriveNetworkStore<Permission> getPermissionStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Permission> store = new ZTeamDriveNetworkStore<>(this, "permissions", resourceId);
		APIResponse<Permission> response = store.find(resourceId);
		Permission permission = response.response;
		store.setData(permission);
		return store;		
	}
	
	public ZTeamDriveNetworkStore<PrivateSpace> getPrivateSpaceStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<PrivateSpace> store = new ZTeamDriveNetworkStore<>(this, "privatespace", resourceId);
		APIResponse<PrivateSpace> response = store.find(resourceId);
		PrivateSpace privateSpace = response.response;
		store.setData(privateSpace);
		return store;
		
	}
	
	/**
	 * As in the no-argument version, the caller picks T; the cast of the fetched data to T is
	 * unchecked.
	 */
	public <T extends BaseModel> ZTeamDriveNetworkStore<T> getSettingsStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<T> store = new ZTeamDriveNetworkStore<>(this, "settings", resourceId);
		APIResponse<T> response = store.find(resourceId);
		T settings = response.response;
		store.setData(settings);
		return store;
		
	}
	
	public ZTeamDriveNetworkStore<TaskCollaborators> getTaskCollaboratorsStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<TaskCollaborators> store = new ZTeamDriveNetworkStore<>(this, "taskcollaborators", resourceId);
		APIResponse<TaskCollaborators> response = store.find(resourceId);
		TaskCollaborators taskCollaborators = response.response;
		store.setData(taskCollaborators);
		return store;
	
	}
	
	public ZTeamDriveNetworkStore<Tasks> getTasksStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Tasks> store = new ZTeamDriveNetworkStore<>(this, "tasks", resourceId);
		APIResponse<Tasks> response = store.find(resourceId);
		Tasks tasks = response.response;
		store.setData(tasks);
		return store;
	
	}
	
	public ZTeamDriveNetworkStore<Team> getTeamStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Team> store = new ZTeamDriveNetworkStore<>(this, "teams", resourceId);
		APIResponse<Team> response = store.find(resourceId);
		Team team = response.response;
		store.setData(team);
		
		return store;		
	}
	
	public ZTeamDriveNetworkStore<User> getUserStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<User> store = new ZTeamDriveNetworkStore<>(this, "users", resourceId);
		APIResponse<User> response = store.find(resourceId);
		User user = response.response;
		store.setData(user);
		return store;	
	}
	
	public ZTeamDriveNetworkStore<Webhook> getWebhookStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Webhook> store = new ZTeamDriveNetworkStore<>(this, "webhook", resourceId);
		APIResponse<Webhook> response = store.find(resourceId);
		Webhook webhook = response.response;
		store.setData(webhook);
		return store;	
	}
	
	public ZTeamDriveNetworkStore<Workspace> getWorkspaceStore(String resourceId) throws Exception{
		
		ZTeamDriveNetworkStore<Workspace> store = new ZTeamDriveNetworkStore<>(this, "workspaces", resourceId);
		APIResponse<Workspace> response = store.find(resourceId);
		Workspace workspace = response.response;
		store.setData(workspace);
		
		return store;
		
	}
	
	/**
	 * Takes the id and data from the given object without a request. A null argument throws
	 * NullPointerException at getPrivatespaceId.
	 */
	public ZTeamDriveNetworkStore<PrivateSpace> getPrivateSpaceStore(PrivateSpace privateSpace) throws Exception{
		
		ZTeamDriveNetworkStore<PrivateSpace> store = new ZTeamDriveNetworkStore<>(this, "privatespace", privateSpace.getPrivatespaceId());
		store.setData(privateSpace);
		return store;
		
	}

	/**
	 * Accepts any type name; nothing here checks that the name matches a registered model.
	 */
	public <T extends BaseModel> ZTeamDriveNetworkStore<T> getStore(String modelName) throws Exception{

		ZTeamDriveNetworkStore<T> store = new ZTeamDriveNetworkStore<>(this, modelName);
		return store;
			
	}
	
	
	/**
	 * Builds a client without certificate pinning.
	 */
	public ZTeamDriveRestClient(HashMap<String, String> config){
		this(config, null);
	}

	/**
	 * Builds its own mapper, converter and HTTP stack from the map. The order of assignments
	 * matters: the resource converter must exist before the factory that wraps it, and both the
	 * factory and the pin map must be set before the service is built.
	 */
	public ZTeamDriveRestClient(HashMap<String, String> config, Map<String, String> certPimenMap){
		objectMapper = new ObjectMapper();
		// Unknown JSON properties in responses are ignored instead of failing deserialization.
		objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
		objectMapper.setSerializationInclusion(JsonInclude.Include.NON_DEFAULT);
		// With this inclusion in effect, null fields are left out of serialized request bodies.
		objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		// Java camelCase names map to snake_case JSON names; for example, a property named
		// privatespaceId becomes privatespace_id.
		objectMapper.setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE);
		
		// The resource converter and find know only the model classes listed here, so a new model
		// type has to be added to this array.
		Class<?>[] classes = new Class<?>[]{AccessData.class, Collaborators.class, Comment.class, Enterprise.class, Event.class, Files.class,
				LockInfo.class, Permission.class, ResourceProperty.class, Team.class, Timeline.class, User.class, Version.class, Workspace.class, Actions.class,
				PrivateSpace.class, Contacts.class, AccessChartData.class, Settings.class, AutoComplete.class, Contacts.class, PreviewInfo.class,
				CurrentUser.class, Notification.class, Devices.class, DataTemplates.class, CustomFields.class, CustomMetaData.class, Install.class, 
				Webhook.class, AppEntity.class, Organization.class, Labels.class, Libraries.class, Category.class, AppData.class, Search.class,
				Groups.class, GroupMembers.class, Link.class, Tasks.class, TaskCollaborators.class};
		
		resourceConverter = new ResourceConverter(objectMapper, classes);
		convertorFactory = new ZTeamDriveCustomConverterFactory(resourceConverter);
		
		this.certPinnerMap = certPimenMap;
		
		// Must run after certPinnerMap and convertorFactory are assigned, since
		// getRetrofitDocsService reads both.
		restService = getRetrofitDocsService(config);
		// Kept separately from the service for code that needs the raw domain; a map without this
		// key leaves it null.
		domainUrl = config.get("domainUrl");
		
		// Built from the same array as the resource converter, so find resolves exactly the types
		// the converter knows.
		configuration = new ConverterConfiguration(classes);
	}
	
}
