package com.zoho.teamdrive.sdk.client;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.github.jasminb.jsonapi.ConverterConfiguration;
import com.github.jasminb.jsonapi.JSONAPIDocument;
import com.github.jasminb.jsonapi.Links;
import com.github.jasminb.jsonapi.ResourceConverter;
import com.github.jasminb.jsonapi.annotations.Type;
import com.zoho.teamdrive.sdk.converter.ZTeamDriveCustomConverterFactory;
import com.zoho.teamdrive.sdk.exception.SDKException;
import com.zoho.teamdrive.sdk.model.AccessChartData;
import com.zoho.teamdrive.sdk.model.AccessData;
import com.zoho.teamdrive.sdk.model.Actions;
import com.zoho.teamdrive.sdk.model.AutoComplete;
import com.zoho.teamdrive.sdk.model.BaseModel;
import com.zoho.teamdrive.sdk.model.Collaborators;
import com.zoho.teamdrive.sdk.model.Comment;
import com.zoho.teamdrive.sdk.model.Contacts;
import com.zoho.teamdrive.sdk.model.Devices;
import com.zoho.teamdrive.sdk.model.Enterprise;
import com.zoho.teamdrive.sdk.model.Event;
import com.zoho.teamdrive.sdk.model.Files;
import com.zoho.teamdrive.sdk.model.GroupMembers;
import com.zoho.teamdrive.sdk.model.Groups;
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
import com.zoho.teamdrive.sdk.model.Settings;
import com.zoho.teamdrive.sdk.model.Team;
import com.zoho.teamdrive.sdk.model.Timeline;
import com.zoho.teamdrive.sdk.model.User;
import com.zoho.teamdrive.sdk.model.Version;
import com.zoho.teamdrive.sdk.model.Workspace;
import com.zoho.teamdrive.sdk.retrofit.ZTeamDriveRequestBodyConverter;
import com.zoho.teamdrive.sdk.retrofit.ZTeamDriveResponseBodyConverter;
import com.zoho.teamdrive.sdk.util.HeaderParam;

import java.io.IOException;
import java.lang.reflect.Field;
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
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Connector which holds the {@link ZTeamDriveAPIRequest}.
 * <p>
 * Initialize and create the object for the API connector with the
 * ZTeamDriveAPIRequest object.
 * </p>
 * <p>
 * It builds the Retrofit based rest service and gives access to the network
 * stores of the models.
 * </p>
 */
public class ZTeamDriveAPIConnector {

	private static java.util.logging.Logger logger = java.util.logging.Logger
			.getLogger(ZTeamDriveAPIConnector.class.getName());

	List<HeaderParam> headerParam = new ArrayList<HeaderParam>();

	Map<String, String> certPinnerMap = new HashMap<String, String>();

	ZTeamDriveAPIRequest request;

	/**
	 * response, isSuccess and url are overwritten by getStore, save and create, so they describe
	 * only the latest such call on this connector.
	 */
	Response<ResponseBody> response;

	ZTeamDriveNetworkStore<User> userStore;

	ResourceConverter resourceConverter;

	private ObjectMapper objectMapper;

	private ZTeamDriveCustomConverterFactory convertorFactory;

	OAuthInterceptor interceptor;

	ZTeamDriveRestService docsService;

	ConverterConfiguration configuration;

	String url;

	boolean isSuccess;

	String errorMessage;

	Class<?> targetClass;

	String domianUrl;

	String userAgent;

	/**
	 * The constructor of the {@link ZTeamDriveAPIConnector} object which takes the
	 * {@link ZTeamDriveAPIRequest} object as input.
	 *
	 * @param request - the {@link ZTeamDriveAPIRequest} object.
	 */
	public ZTeamDriveAPIConnector(ZTeamDriveAPIRequest request) {
		// Passing a null certificate map builds the client without certificate pinning.
		this(request, null);
	}

	/**
	 * Get certificate pinner map.
	 * 
	 * @return - a map of the SSL certificate
	 * 
	 */
	public Map<String, String> getCertPinnerMap() {
		return certPinnerMap;
	}

	/**
	 * This method is used to get the configured {@link ConverterConfiguration}.
	 * This object will hold the data corresponding for the model classes
	 * registered.
	 * 
	 * @return {@link ConverterConfiguration}.
	 * 
	 */
	public ConverterConfiguration getConfiguration() {
		return configuration;
	}

	/**
	 *
	 * This method is used to get the {@link OAuthInterceptor} object created for
	 * this connector.
	 * 
	 */
	public OAuthInterceptor getInterceptor() {
		return interceptor;
	}

	/**
	 * Gets the user given {@link ZTeamDriveAPIRequest} object which holds the
	 * configuration data for the current SDK instance.
	 * 
	 * @return - {@link ZTeamDriveAPIRequest} object configured for the current SDK
	 *         instance.
	 */
	public ZTeamDriveAPIRequest getRequest() {
		return request;
	}

	/**
	 * Return the ResourceConverter object which is used in this SDK to convert the
	 * model classes to JSON and vice versa.
	 * 
	 * @return - {@link ResourceConverter}
	 */
	public ResourceConverter getResourceConverter() {
		return resourceConverter;
	}

	/**
	 * Gets the {@link ZTeamDriveRestService} object which is a retrofit based proxy
	 * object of the network layer.
	 * <p>
	 * If any of the network methods needs direct access to the network layer, this
	 * is the way to access the network.
	 * </p>
	 * 
	 * @return - {@link ZTeamDriveRestService} object.
	 * 
	 */
	public ZTeamDriveRestService getDocsService() {
		return docsService;
	}

	/**
	 * This method is used for getting information of the current logged in user.
	 * 
	 * @return - {@link ZTeamDriveNetworkStore} holding the current logged in user,
	 *         or null if the request fails.
	 */
	@Deprecated
	public ZTeamDriveNetworkStore<User> getStore() throws Exception {

		// On a non-successful response this returns null, and response and isSuccess keep this
		// call's result for later inspection.
		response = docsService.getUser().execute();
		isSuccess = response.isSuccessful();
		isSuccess = response.isSuccessful();
		logger.log(Level.INFO, " ::::::: Request Success  :::::    " + isSuccess);
		if (isSuccess) {
			ZTeamDriveResponseBodyConverter<JSONAPIDocument<User>> conv_resp = new ZTeamDriveResponseBodyConverter<JSONAPIDocument<User>>(
					resourceConverter, User.class, false);
			User u = conv_resp.convert(response.body()).get();

			userStore = new ZTeamDriveNetworkStore<>(this, u);
			return userStore;
		} else {
			return null;
		}
	}
	
	/**
	 *
	 * This method is used for getting information of the current logged in user.
	 * 
	 * @return - {@link User} object corresponding to the current logged in user.
	 */
	public User getUser() {
		try {
			// A non-successful response is not checked here; Retrofit gives a null body for it,
			// which goes to the converter. Any exception is logged with its cause and turned into
			// null.
			ResponseBody response = docsService.getUser().execute().body();
			ZTeamDriveResponseBodyConverter<JSONAPIDocument<User>> converter = new ZTeamDriveResponseBodyConverter<JSONAPIDocument<User>>(
					resourceConverter, User.class, false);
			return converter.convert(response).get();
		} catch (Exception e) {
			logger.log(Level.WARNING, "API Method Name: getUserInfo  : API FAILS CAUSE :: " + e.getCause(), e);
			return null;
		}
	}

	public ZTeamDriveCustomConverterFactory getConvertorFactory() {
		return convertorFactory;
	}

	public ZTeamDriveNetworkStore<User> getUserStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "users");
	}

	public ZTeamDriveNetworkStore<User> getUserStore(String profileID) throws Exception {
		ZTeamDriveNetworkStore<User> store = new ZTeamDriveNetworkStore<>(this, "users", profileID);
		// Stores built with an id load their data at once through find, so these getters make a
		// network call and propagate its exceptions.
		store.setData(store.find(profileID).response);
		return store;
	}

	public ZTeamDriveNetworkStore<Team> getTeamStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "teams");
	}

	public ZTeamDriveNetworkStore<Team> getTeamStore(String teamId) throws Exception {
		ZTeamDriveNetworkStore<Team> store = new ZTeamDriveNetworkStore<>(this, "teams", teamId);
		store.setData(store.find(teamId).response);
		return store;
	}

	public ZTeamDriveNetworkStore<Enterprise> getEnterpriseStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "enterprise");
	}

	public ZTeamDriveNetworkStore<Enterprise> getEnterpriseStore(String enterpriseId) throws Exception {
		ZTeamDriveNetworkStore<Enterprise> store = new ZTeamDriveNetworkStore<>(this, "enterprise", enterpriseId);
		store.setData(store.find(enterpriseId).response);
		return store;
	}

	public ZTeamDriveNetworkStore<Files> getFileStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "files");
	}

	public ZTeamDriveNetworkStore<Files> getFileStore(String fileId) throws Exception {
		ZTeamDriveNetworkStore<Files> store = new ZTeamDriveNetworkStore<>(this, "files", fileId);
		store.setData(store.find(fileId).response);
		return store;
	}

	/**
	 * Folders share the "files" model with getFileStore.
	 */
	public ZTeamDriveNetworkStore<Files> getFolderStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "files");
	}

	public ZTeamDriveNetworkStore<Permission> getPermissionStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "permissions");
	}

	public ZTeamDriveNetworkStore<Permission> getPermissionStore(String permissionId) throws Exception {
		ZTeamDriveNetworkStore<Permission> store = new ZTeamDriveNetworkStore<>(this, "permissions", permissionId);
		store.setData(store.find(permissionId).response);
		return store;
	}

	public ZTeamDriveNetworkStore<PrivateSpace> getPrivateSpaceStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "privatespace");
	}

	public ZTeamDriveNetworkStore<PrivateSpace> getPrivateSpaceStore(String privateSpaceId) throws Exception {
		// Unlike most id-based getters, this one does not load data; the store holds only the id.
		ZTeamDriveNetworkStore<PrivateSpace> store = new ZTeamDriveNetworkStore<>(this, "privatespace", privateSpaceId);
		return store;
	}

	/**
	 * Uses the given object as the store's data without a network call; the object must not be
	 * null since its id is read first.
	 */
	public ZTeamDriveNetworkStore<PrivateSpace> getPrivateSpaceStore(PrivateSpace privateSpace) throws Exception {
		ZTeamDriveNetworkStore<PrivateSpace> store = new ZTeamDriveNetworkStore<>(this, "privatespace", privateSpace.getPrivatespaceId());
		store.setData(privateSpace);
		return store;
	}

	public ZTeamDriveNetworkStore<Comment> getCommentStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "comments");
	}

	public ZTeamDriveNetworkStore<Comment> getCommentStore(String commentId) throws Exception {
		// Returns an unloaded store; no request is made for the comment.
		return new ZTeamDriveNetworkStore<>(this, "comments", commentId);
	}

	public ZTeamDriveNetworkStore<Event> getEventStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "events");
	}

	public ZTeamDriveNetworkStore<Actions> getActionStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "actions");
	}

	public ZTeamDriveNetworkStore<Actions> getActionStore(String actionID) throws Exception {
		ZTeamDriveNetworkStore<Actions> store = new ZTeamDriveNetworkStore<>(this, "actions", actionID);
		store.setData(store.find(actionID).response);
		return store;
	}

	public ZTeamDriveNetworkStore<Groups> getGroupsStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "groups");
	}

	public ZTeamDriveNetworkStore<Groups> getGroupsStore(String groupsId) throws Exception {
		ZTeamDriveNetworkStore<Groups> store = new ZTeamDriveNetworkStore<>(this, "groups", groupsId);
		store.setData(store.find(groupsId).response);
		return store;
	}

	public ZTeamDriveNetworkStore<GroupMembers> getGroupMembersStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "groupmembers");
	}

	public ZTeamDriveNetworkStore<GroupMembers> getGroupMembersStore(String groupMembersId) throws Exception {
		ZTeamDriveNetworkStore<GroupMembers> store = new ZTeamDriveNetworkStore<>(this, "groupmembers",
				groupMembersId);
		store.setData(store.find(groupMembersId).response);
		return store;
	}

	public ZTeamDriveNetworkStore<Devices> getDevicesStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "devices");
	}

	public ZTeamDriveNetworkStore<Devices> getDevicesStore(String deviceID) throws Exception {
		ZTeamDriveNetworkStore<Devices> store = new ZTeamDriveNetworkStore<>(this, "devices", deviceID);
		store.setData(store.find(deviceID).response);
		return store;
	}

	public ZTeamDriveNetworkStore<Workspace> getWorkspaceStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "workspaces");
	}

	public ZTeamDriveNetworkStore<Workspace> getWorkspaceStore(String workspaceId)
			throws Exception {
		ZTeamDriveNetworkStore<Workspace> store = new ZTeamDriveNetworkStore<>(this,
				"workspaces", workspaceId);
		store.setData(store.find(workspaceId).response);
		return store;
	}

	public <T extends BaseModel> ZTeamDriveNetworkStore<T> getSettingsStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "settings");
	}

	public <T extends BaseModel> ZTeamDriveNetworkStore<T> getSettingsStore(String settingsID) throws Exception {
		ZTeamDriveNetworkStore<T> store = new ZTeamDriveNetworkStore<>(this, "settings", settingsID);
		return store;
	}

	public ZTeamDriveNetworkStore<Link> getLinksStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "links");
	}

	public ZTeamDriveNetworkStore<Link> getLinksStore(String linkId) throws Exception {
		ZTeamDriveNetworkStore<Link> store = new ZTeamDriveNetworkStore<>(this, "links", linkId);
		store.setData(store.find(linkId).response);
		return store;
	}

	public ZTeamDriveNetworkStore<Register> getRegisterStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "register");
	}

	public ZTeamDriveNetworkStore<Notification> getNotificationStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "notifications");
	}

	public ZTeamDriveNetworkStore<Notification> getNotificationStore(String notificationId)
			throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "notifications", notificationId);
	}

	public ZTeamDriveNetworkStore<Organization> getOrganizationStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "organization");
	}

	public ZTeamDriveNetworkStore<Organization> getOrganizationStore(String organizationId)
			throws Exception {
		ZTeamDriveNetworkStore<Organization> store = new ZTeamDriveNetworkStore<>(this,
				"organization", organizationId);
		store.setData(store.find(organizationId).response);
		return store;
	}

	public ZTeamDriveNetworkStore<Password> getPasswordStore() throws Exception {
		return new ZTeamDriveNetworkStore<>(this, "password");
	}

	public <T extends BaseModel> ZTeamDriveNetworkStore<T> getStore(String modelName) throws Exception {
		return new ZTeamDriveNetworkStore<>(this, modelName);
	}

	/**
	 * This method is used to get the data from server as network store. This method
	 * doesn't load the data.
	 * 
	 * @param object
	 *            - model object of the intended data
	 * @return - {@link ZTeamDriveNetworkStore} object of the related model.
	 * 
	 */
	public <T extends BaseModel> ZTeamDriveNetworkStore<T> getStore(T object) throws Exception {
		return new ZTeamDriveNetworkStore<>(this, object);
	}

	/**
	 * This method is used to get the data from server as network store. The data
	 * is loaded through {@link #find(String, String)}.
	 * 
	 * @param type
	 *            - the model name, for which the data is intended for.
	 * @param id
	 *            - the id of the data, for which the data is intended for.
	 * @return - {@link ZTeamDriveNetworkStore} object of the related model.
	 * @throws Exception - Throws exception while executing the call.
	 */
	@Deprecated
	public <T extends BaseModel> ZTeamDriveNetworkStore<T> getStore(String type, String id) throws Exception {
		// Loads the data through find before building the store, so this performs a network
		// request.
		T data = find(type, id);

		return new ZTeamDriveNetworkStore<>(this, type, id, data);
	}

	/**
	 * Gets the ObjectMapper object which is used in this SDK to convert the model
	 * classes to JSON and vice versa.
	 * 
	 * @return - {@link ObjectMapper} object
	 */
	public ObjectMapper getObjectMapper() {
		return objectMapper;
	}

	public void setDocsService(ZTeamDriveRestService docsService) {
		this.docsService = docsService;
	}

	public void setHeaders(List<HeaderParam> headerParam) {
		if (headerParam != null && !headerParam.isEmpty()) {
			this.headerParam.addAll(headerParam);
		} else {
			// A null or empty argument replaces the held list and drops every header added before;
			// a non-empty list is appended to what is already held. The interceptor treats null
			// and empty alike as no extra headers.
			this.headerParam = new ArrayList<HeaderParam>();
		}

	}

	/**
	 * This method help to get the data of type.
	 *
	 * @param type
	 *            - a type of data need to get.
	 * @param id
	 *            - a id relates to data.
	 * @param <T>
	 *            - A generic type class.
	 * @return the data of the respective id.
	 * @throws Exception
	 *           - Throws exception while executing the call.
	 */
	@Deprecated
	public <T extends BaseModel> T find(String type, String id) throws Exception {
		// The resolved class is only logged; the lookup itself is done by a store built without a
		// type, which is given the type with the id.
		Class clazz = configuration.getTypeClass(type);
		logger.log(Level.INFO, "TargetClass " + clazz.getName());
		ZTeamDriveNetworkStore<T> networkStore = new ZTeamDriveNetworkStore<T>(this);
		return networkStore.<T>find(type, id).response;
	}

	/**
	 * This method help to save the data of model requested.
	 * 
	 * @param <T>
	 *            - a generic type T.
	 * @param object
	 *            - a type of data need to save.
	 * @return save the data of the respective type.
	 * @throws Exception
	 *            - Throws exception while executing the call.
	 */
	@Deprecated
	public <T> T save(T object) throws Exception {

		// The object's class must be registered in configuration; its links self URL is the update
		// target.
		Field f = getConfiguration().getLinksField(object.getClass());
		Links links = (Links) f.get(object);
		if (links != null) {
			url = links.getSelf().toString();
		} else {
			logger.log(Level.INFO, " :::::::  Link  :::::    URL IS NOT AVAILABLE");
			throw new IllegalArgumentException("Links are not available for " + object.getClass().getName());
		}

		ZTeamDriveRequestBodyConverter<T> conv = new ZTeamDriveRequestBodyConverter<T>(getConvertorFactory().getConverter());
		RequestBody body = conv.convert(object);
		// The body is copied into a buffer only to log it as text; the same body object is then
		// sent.
		okio.Buffer buffer = new okio.Buffer();
		body.writeTo(buffer);
		String bodyAsString = buffer.readUtf8();
		logger.log(Level.INFO, "Update :  " + object.getClass().getAnnotation(Type.class).value() + " :::  URL   :::"
				+ url + "Request Body :" + bodyAsString);
		response = getDocsService().update(url, body).execute();
		logger.log(Level.WARNING, ":::::Response ::::: " + response);
		isSuccess = response.isSuccessful();
		logger.log(Level.INFO, " ::::::: Request Success  :::::    " + isSuccess);
		if (!isSuccess) {
			// Reading the error body consumes it, so it is read once and passed straight into the
			// exception.
			throw new SDKException(response.code(), response.errorBody().string());
		}
		ZTeamDriveCustomConverterFactory factory = getConvertorFactory();
		ZTeamDriveResponseBodyConverter<JSONAPIDocument<T>> conv_resp = new ZTeamDriveResponseBodyConverter<JSONAPIDocument<T>>(
				factory.getConverter(), (Class<T>) object.getClass(), false);
		// The returned object is a fresh conversion of the server's reply, not the instance passed
		// in.
		object = conv_resp.convert(response.body()).get();
		return object;
	}

	/**
	 * This method help to create the data of model requested.
	 * 
	 * @param <T>
	 *            - a generic type T.
	 * @param object
	 *            - a type of data need to create.
	 * @return create the data of the respective type.
	 * @throws Exception
	 *             - Throws exception while executing the call.
	 */
	@Deprecated
	public <T> T create(T object) throws Exception {
		// The object's class must carry the Type annotation; a type value of files gives the
		// domain URL followed by /api/v1/files.
		String url = getRequest().getDomainUrl() + "/api/v1/" + object.getClass().getAnnotation(Type.class).value();

		ZTeamDriveRequestBodyConverter<T> conv = new ZTeamDriveRequestBodyConverter<T>(getConvertorFactory().getConverter());
		RequestBody body = conv.convert(object);
		logger.log(Level.INFO, " ::::::: Body  :::::    " + body);

		okio.Buffer buffer = new okio.Buffer();
		body.writeTo(buffer);
		String final_body = buffer.readUtf8();

		logger.log(Level.INFO,
				"Create " + object.getClass().getAnnotation(Type.class).value() + " :::  URL  :::  " + url
						+ "Request Body :" + final_body);

		response = getDocsService().create(url, body).execute();
		isSuccess = response.isSuccessful();
		logger.log(Level.INFO, " ::::::: Request Success  :::::    " + isSuccess);
		if (isSuccess) {
			ZTeamDriveResponseBodyConverter<JSONAPIDocument<T>> conv_resp = new ZTeamDriveResponseBodyConverter<JSONAPIDocument<T>>(getConvertorFactory().getConverter(), (Class<T>) object.getClass(),
					false);
			object = conv_resp.convert(response.body()).get();
		}
		// Reached only for a failed response; on success the converted server copy is returned.
		if (!response.isSuccessful()) {
			// the error body can only be read once
			String errorBody = response.errorBody().string();
			logger.log(Level.WARNING, ":::::On Failure Response ::::: " + errorBody);
			throw new SDKException(response.code(), errorBody);
		}
		return object;
	}

	/**
	 * This method help to delete the data of model requested.
	 * 
	 * @param <T>
	 *            - a generic type T.
	 * @param object
	 *            - a type of data need to delete.
	 * @return delete the data of the respective type.
	 * @throws Exception
	 *            - Throws exception while executing the call.
	 */
	@Deprecated
	public <T> boolean delete(T object) throws Exception {
		// The object must have non-null links with a self URL, which is the target of the delete.
		Field f = getConfiguration().getLinksField(object.getClass());
		Links links = (Links) f.get(object);
		String url = links.getSelf().toString();
		logger.log(Level.INFO,
				" Delete " + object.getClass().getAnnotation(Type.class).value() + " : URL :  " + url);
		Response<Void> response = getDocsService().delete(url).execute();
		// Returns true on success; failure always throws, so false is never returned.
		if (response.isSuccessful()) {
			return true;
		} else {
			throw new SDKException(response.code(), response.errorBody().string());
		}
	}

	/**
	 * Set the custom ObjectMapper which will be used to convert the Model objects
	 * specific to this SDK into JSON and vice versa.
	 * 
	 * @param objectMapper
	 *            - The instance of the custom ObjectMapper.
	 */
	public void setObjectMapper(ObjectMapper objectMapper) {
		this.objectMapper = objectMapper;
	}

	public void setResourceConverter(ResourceConverter resourceConverter) {
		this.resourceConverter = resourceConverter;
	}

	public void setInterceptor(OAuthInterceptor interceptor) {
		this.interceptor = interceptor;
	}

	public void setConvertorFactory(ZTeamDriveCustomConverterFactory convertorFactory) {
		this.convertorFactory = convertorFactory;
	}

	public void setConfiguration(ConverterConfiguration configuration) {
		this.configuration = configuration;
	}

	/**
	 * The constructor of the {@link ZTeamDriveAPIConnector} object which takes the
	 * {@link ZTeamDriveAPIRequest} object as input and a map of SSL certificate.
	 *
	 * @param request - the {@link ZTeamDriveAPIRequest} object.
	 * 
	 * @param certMap
	 *            - a map of certificate.
	 */
	public ZTeamDriveAPIConnector(ZTeamDriveAPIRequest request, Map<String, String> certMap) {
		this.request = request;

		objectMapper = new ObjectMapper();
		// Fields the server sends that a model does not declare are ignored instead of failing
		// deserialization.
		objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
		objectMapper.setSerializationInclusion(JsonInclude.Include.NON_DEFAULT);
		// Null fields are left out of the serialized JSON.
		objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		// Java field names map to snake_case JSON keys, so a field named fileName is written and
		// read as file_name.
		objectMapper.setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE);
		Class[] uploadedModels = new Class[]{AccessData.class, Collaborators.class, Comment.class,
				Enterprise.class, Event.class, Files.class, LockInfo.class, Permission.class, ResourceProperty.class,
				Team.class, Timeline.class, User.class, Version.class, Workspace.class, Actions.class,
				PrivateSpace.class, Contacts.class, AccessChartData.class, Settings.class, AutoComplete.class, Contacts.class,PreviewInfo.class,
				Groups.class, GroupMembers.class, Devices.class, Link.class, Organization.class, Notification.class};

		// The same model array feeds both resourceConverter and configuration, so a new model
		// class must be added to this array to be converted and to be resolved by find, save and
		// delete.
		resourceConverter = new ResourceConverter(objectMapper, uploadedModels);
		// The converter factory must exist before getRetrofitDocsService runs, because that method
		// registers it with Retrofit; the interceptor and certPinnerMap must likewise be set
		// before that call.
		convertorFactory = new ZTeamDriveCustomConverterFactory(resourceConverter);
		interceptor = new OAuthInterceptor(request);
		certPinnerMap = certMap;
		// The interceptor below reads userAgent when each request is sent, not when the client is
		// built, so assigning it after the service is created still takes effect.
		docsService = getRetrofitDocsService();
		configuration = new ConverterConfiguration(uploadedModels);
		userAgent = request.getUserAgent();
	}

	/**
	 * Builds the Retrofit based {@link ZTeamDriveRestService} with the configured
	 * headers, timeouts and certificate pinning.
	 * 
	 * @return - {@link ZTeamDriveRestService} object.
	 *
	 */
	public ZTeamDriveRestService getRetrofitDocsService() {
		Retrofit.Builder builder = new Retrofit.Builder();
		// Retrofit resolves relative endpoint paths against this base, which must end with a
		// slash; create builds its own absolute URL with the same prefix.
		builder.baseUrl(request.getDomainUrl() + "/api/v1/");
		builder.addConverterFactory(convertorFactory);
		CertificatePinner certificatePinner = null;

		// A null or empty map leaves the client without pinning. Each host gets exactly one pin,
		// since the map holds one value per key.
		if (certPinnerMap != null && !certPinnerMap.isEmpty()) {
			CertificatePinner.Builder certPinnerBuilder = new CertificatePinner.Builder();

			for (Map.Entry<String, String> entry : certPinnerMap.entrySet()) {
				String host = entry.getKey();
				String pin = entry.getValue();
				certPinnerBuilder = certPinnerBuilder.add(host, new String[] { pin });
			}

			certificatePinner = certPinnerBuilder.build();
		}

		OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

		if (certificatePinner != null) {
			okHttpClientBuilder = okHttpClientBuilder.certificatePinner(certificatePinner);
		}

		builder.client(okHttpClientBuilder.connectTimeout(10L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS)
				.readTimeout(50, TimeUnit.SECONDS).connectionPool(new ConnectionPool(1, 1, TimeUnit.MILLISECONDS))
				.retryOnConnectionFailure(true).addInterceptor(new Interceptor() {
					@Override
					public okhttp3.Response intercept(Chain chain) throws IOException {
						final Request.Builder builder = chain.request().newBuilder();
						// Header name and value are fetched from the request on every call rather
						// than copied once at build time.
						builder.addHeader(request.getHeaderName(), request.getHeaderValue());
						// Falls back to the SDK's default agent when the request supplied none.
						if (userAgent != null && userAgent != "" && !userAgent.isEmpty()) {
							builder.addHeader("User-Agent", userAgent);
						} else {
							builder.addHeader("User-Agent", "ZohoWorkDriveSDK/v1");
						}
						// addHeader appends rather than replaces, so a HeaderParam whose name
						// matches an earlier header yields two header lines of that name.
						if (headerParam != null && !headerParam.isEmpty()) {
							for (HeaderParam param : headerParam) {
								builder.addHeader(param.getHeaderName(), param.getHeaderValue());
							}
						}

						// Asks for the JSON:API media type that the resource converter parses.
						builder.addHeader("Accept", "application/vnd.api+json");
						return chain.proceed(builder.build());
					}
				}).build());

		// Builds the proxy whose methods execute through the client configured above.
		return builder.build().create(ZTeamDriveRestService.class);
	}
}
