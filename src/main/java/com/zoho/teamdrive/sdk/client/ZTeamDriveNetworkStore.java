/*
 * Sends JSON:API requests for SDK model objects through the REST client's docs service and turns
 * the replies into APIResponse objects. Most operations build a URL from client.domainUrl, a type
 * taken from a model's @Type value or the store's type field, and ids or relation names. They
 * serialize the models with ZTeamDriveRequestBodyConverter and run the Retrofit call
 * synchronously. They throw SDKException on an unsuccessful status, and otherwise decode the body
 * with ZTeamDriveResponseBodyConverter as a single resource or a collection. The type, id, data
 * and contentType fields are seeded by constructors or earlier calls and read by later ones such
 * as delete(ids), find(id), relation-based createAll and findAll(relation). Most requests also
 * overwrite url, targetClass and response, so two calls running at once on one store would read
 * each other's values.
 */
package com.zoho.teamdrive.sdk.client;

import com.github.jasminb.jsonapi.JSONAPIDocument;
import com.github.jasminb.jsonapi.Links;
import com.github.jasminb.jsonapi.annotations.Type;
import com.zoho.teamdrive.sdk.constants.ZTeamDriveSDKConstants;
import com.zoho.teamdrive.sdk.exception.SDKException;
import com.zoho.teamdrive.sdk.model.BaseModel;
import com.zoho.teamdrive.sdk.model.Files;
import com.zoho.teamdrive.sdk.queryparams.QueryCriteria;
import com.zoho.teamdrive.sdk.response.APIResponse;
import com.zoho.teamdrive.sdk.retrofit.ZTeamDriveRequestBodyConverter;
import com.zoho.teamdrive.sdk.retrofit.ZTeamDriveResponseBodyConverter;
import com.zoho.teamdrive.sdk.util.HeaderParam;
import com.zoho.teamdrive.sdk.util.SDKUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Response;

/**
 * To send and receive resource(s) through the API
 *
 * @param <T> resource model type
 */
public class ZTeamDriveNetworkStore<T extends BaseModel> implements ZTeamDriveDataStore<T>
{
    /**
     * Resource id that save(itemsObject) and the relation paths of findAll and findOne read;
     * constructors set it, and createAll, deleteAll and the four-argument saveAll overwrite it
     * with their argument, null included.
     */
    private String id;
    private String type;
    /**
     * Model whose relationship links findAll, findAllWithMeta and findOne follow; when it is null
     * those methods build the path from type, id and the relation name instead.
     */
    private T data;
    /**
     * Outcome of the latest call: true only when a successful Retrofit response has no error body,
     * while findAllWithMeta sets it straight from isSuccessful().
     */
    boolean isSuccess;
    /**
     * Body encoding for create and fetchResources; it starts as RAW and keeps whatever the
     * three-argument create last passed, so it carries over to later calls on the same store.
     */
    private ZTeamDriveSDKConstants.ContentType contentType = ZTeamDriveSDKConstants.ContentType.RAW;
    /**
     * Shared by all instances; URLs and request bodies are written at INFO, except that create and
     * fetchResources mask the bodies of password and register types.
     */
    private static Logger logger = Logger.getLogger(ZTeamDriveNetworkStore.class.getName());

    /**
     * Supplies domainUrl, the docs service, converters, the type mapping and setHeaders; stores
     * built from a connector each create their own client, while stores built from a client share
     * that object.
     */
    private ZTeamDriveRestClient client;
    /**
     * Full request URL for the current call, written by getLinks, getRelationshipLinks or the
     * method itself and read when the request is sent.
     */
    private String url;
    /**
     * Last Retrofit response, kept for parsing; delete(ids) uses its own local variable and leaves
     * this one unchanged.
     */
    private Response<ResponseBody> response;
    /**
     * Model class the reply is decoded into; the explicit guards throw NullPointerException when
     * it is null, for example when the configuration maps no class to a type.
     */
    private Class<?> targetClass;

    /**
     * To create a resource with the given content type
     *
     * @return {@code APIResponse<T>}
     */
    public APIResponse<T> create(T data, ZTeamDriveSDKConstants.ContentType contentType) throws Exception {
        // Passes null headers, so the three-argument create leaves the client's headers alone and
        // only switches the content type.
        return create(data, null,contentType);
    }

    /**
     * To create a resource with custom headers
     *
     * @return {@code APIResponse<T>}
     */
    public APIResponse<T> create(T data, List<HeaderParam> headerParamList) throws Exception {
        // A null content type keeps the store's current contentType, which is RAW unless an
        // earlier call changed it.
        return create(data, headerParamList, null);
    }

    /**
     * To create a resource with custom headers and content type
     * @return {@code APIResponse<T>}
     */
    public APIResponse<T> create(T data, List<HeaderParam> headerParamList,ZTeamDriveSDKConstants.ContentType contentType) throws Exception {
        // The content type goes into the field, not a local, so it also applies to later create
        // and fetchResources calls on this store.
        if(contentType != null){
            this.contentType = contentType;
        }

        // Headers reach the client before the request; a null list skips setHeaders, but an empty
        // list is still passed on.
        if (headerParamList != null) {
            client.setHeaders(headerParamList);
        }
        return create(data);
    }

    /**
     * To create a resource; "password" and "register" types return only code and headers
     *
     * @return {@code APIResponse<T>}
     */
    @Override
    public APIResponse<T> create(T data) throws Exception {
        // The APIResponse is filled per branch: a decoded resource and the status code for most
        // types, or only the code and converted headers for register types and FORM_DATA password
        // posts.
        APIResponse apiResponse = new APIResponse<>();

        // Only a FORM_DATA post of a password-typed model goes to /api/ without v1; a model with
        // @Type files goes to domainUrl + /api/v1/files. The model class must carry @Type, because
        // a missing annotation makes value() throw NullPointerException.
        if ((contentType.equals(ZTeamDriveSDKConstants.ContentType.FORM_DATA) && data.getClass().getAnnotation(Type.class).value().equals("password"))) {
            url = client.domainUrl + "/api/" + data.getClass().getAnnotation(Type.class).value();
        } else {
            url = client.domainUrl + "/api/v1/" + data.getClass().getAnnotation(Type.class).value();
        }

        // The type field is overwritten here, so later delete(ids) or find(id) calls on this store
        // target this model's type.
        this.type = data.getClass().getAnnotation(Type.class).value();
        // Models of type teams are refused with SDKException before any body is built or request
        // sent.
        if (type.equals("teams")) {
            logger.log(Level.INFO, "Rejected Not Allowed ::: Create ::::Type::: {0} ::::Target Class:::: {1} :::  URL  :::  {2}",
                    new Object[]{type, targetClass, url});
            throw new SDKException("T011");
        }

        ZTeamDriveRequestBodyConverter requestBodyConverter = new ZTeamDriveRequestBodyConverter(client.getConvertorFactory().getConverter());
        RequestBody body = null;

        // RAW serializes the model as a JSON:API document, and FORM_DATA encodes it through
        // convertFormData; any other content type leaves body null.
        if (contentType.equals(ZTeamDriveSDKConstants.ContentType.RAW)) {
            body = requestBodyConverter.convert(data);
        } else if (contentType.equals(ZTeamDriveSDKConstants.ContentType.FORM_DATA)) {
            body = requestBodyConverter.convertFormData(data);
        }

        // The body is written into an Okio buffer only to get a UTF-8 string for the log line; the
        // RequestBody object itself is what gets sent.
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String requestBody = buffer.readUtf8();

        targetClass = data.getClass();
        // Bodies of password and register types appear in the log as [not logged] instead of their
        // content.
        logger.log(Level.INFO, "Create ::::Type::: {0} ::::Target Class:::: {1} :::  URL  ::: {2} :::  Request Body :{3}",
                new Object[]{type, targetClass, url, (type.equals("password") || type.equals("register")) ? "[not logged]" : requestBody});

        if (url != null && targetClass != null) {
            // execute() runs the call on the current thread, blocks until the reply arrives and
            // throws IOException on a network failure.
            response = client.getDocsService().create(url, body).execute();

            // A non-2xx status throws SDKException with the status code and raw error text; for a
            // 2xx reply Retrofit leaves errorBody null, which sets isSuccess to true.
            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }

            logger.log(Level.INFO, " ::::::: API Request Success  :::::   {0} ::::::: Http Request Success  :::::    true", isSuccess);

            // Same error path as a non-2xx status, taken after isSuccess has been logged.
            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }

            // Register replies and FORM_DATA password replies are not decoded as JSON:API; the
            // caller gets only the status code and the headers converted by SDKUtils.convert.
            if (!type.equals("register") && !(contentType.equals(ZTeamDriveSDKConstants.ContentType.FORM_DATA) && type.equals("password"))) {
                // The false flag is the one this class pairs with single-resource replies, here
                // decoded into the model's own class.
                ZTeamDriveResponseBodyConverter singleConvertor = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, false);
                JSONAPIDocument jsonapiDocument = (JSONAPIDocument) singleConvertor.convert(response.body());

                // jsonapiDocument.get() yields the decoded model, which is handed back as the
                // response value.
                apiResponse.response = jsonapiDocument.get();
                apiResponse.code = response.code();
            } else {
                apiResponse.code = response.code();
                apiResponse.headers = SDKUtils.convert(response.headers());
            }
        } else {
            throw new NullPointerException("TargetClass & URL cannot be null");
        }

        return apiResponse;
    }

    /**
     * To create resources, or related resources when a relation is given
     *
     * @param resources resources to create
     * @param id        id of the parent resource
     * @param relation  relationship name
     * @param <T>       resource type
     * @return {@code APIResponse<List<T>>}
     * @throws Exception
     */
    @Override
    public <T> APIResponse<List<T>> createAll(List<T> resources, String id, String relation) throws Exception {
        // Passes no headers; with a null relation this posts to the first resource's type
        // endpoint, otherwise to the store's type, the given id and the relation.
        return createAll(resources, id, relation, null);
    }

    public <T> APIResponse<List<T>> createAll(List<T> resources, List<HeaderParam> headerParamList) throws Exception {
        // Null id and relation select the plain collection endpoint of the first resource's type.
        return createAll(resources, null, null, headerParamList);
    }

    /**
     * To create resources, or related resources when a relation is given
     *
     * @param resources       resources to create
     * @param id              id of the parent resource
     * @param relation        relationship name
     * @param headerParamList custom headers
     * @param <T>             resource type
     * @return {@code APIResponse<List<T>>}
     * @throws Exception
     */
    public <T> APIResponse<List<T>> createAll(List<T> resources, String id, String relation, List<HeaderParam> headerParamList) throws Exception {
        // Posts a whole list as one JSON:API collection body; resources must hold at least one
        // element, because its first entry fixes targetClass and, without a relation, the URL.
        APIResponse apiResponse = new APIResponse<>();
        //Setting Custom Header

        if (headerParamList != null && !headerParamList.isEmpty()) {
            client.setHeaders(headerParamList);
        }

        ZTeamDriveRequestBodyConverter requestBodyConverter = new ZTeamDriveRequestBodyConverter(client.getConvertorFactory().getConverter());
        RequestBody body;
        // The id field is replaced even when id is null, which changes the path used by later
        // save(itemsObject), findAll(relation) and findOne calls on this store.
        this.id = id;

        // With a relation, the path uses the store's existing type, so it must already be set;
        // type folders, id 42 and relation files give domainUrl + /api/v1/folders/42/files.
        if (relation != null) {
            targetClass = resources.get(0).getClass();
            getRelationshipLinks(type, this.id, relation);
        } else {
            // Without a relation, the first element's @Type sets both the URL and the stored type;
            // the types of the other elements are not checked.
            url = client.domainUrl + "/api/v1/" + resources.get(0).getClass().getAnnotation(Type.class).value();
            type = resources.get(0).getClass().getAnnotation(Type.class).value();
            targetClass = resources.get(0).getClass();
        }

        // convertCollection serializes every element of the list into one document body.
        body = requestBodyConverter.convertCollection(resources);

        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String requestBody = buffer.readUtf8();

        logger.log(Level.INFO, "Create All::::Type:::" + type + "::::Target Class:::: " + targetClass + " :::  URL  :::  " + url + "Request Body :" + requestBody);

        if (url != null && targetClass != null) {
            response = client.getDocsService().create(url, body).execute();

            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }

            logger.log(Level.INFO, " ::::::: API Request Success  :::::    " + isSuccess + " ::::::: Http Request Success  :::::    true");

            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }

            // The true flag is the one this class pairs with collection replies, so the body is
            // decoded as a list of targetClass.
            ZTeamDriveResponseBodyConverter collectionConvertor = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, true);
            JSONAPIDocument jsonapiDocument = (JSONAPIDocument) collectionConvertor.convert(response.body());

            apiResponse.response = jsonapiDocument.get();
            apiResponse.code = response.code();

            // On 207 Multi-Status the document's meta is copied into the response; any other
            // success code leaves meta unset.
            if (response.code() == 207) {
                apiResponse.meta = jsonapiDocument.getMeta();
            }
        } else {
            throw new NullPointerException("TargetClass & URL cannot be null");
        }

        return apiResponse;
    }

    /**
     * Leaves client and every other field unset; the request methods dereference client, so they
     * throw NullPointerException on a store built this way.
     */
    public ZTeamDriveNetworkStore() {
    }

    /**
     * URL construction of file and folder based on Id
     *
     * @param type resource type
     * @param ids  resource ids, joined with commas
     */
    private void getLinks(String type, List<String> ids) {
        // Relies on the list's toString form [a, b]: ids 7 and 9 give [7, 9], then 7, 9, then 7,9,
        // so the URL ends in /type/7,9. An empty list leaves the path ending in a slash.
        String url = ids.toString();
        String sendIds = url.substring(1, url.length() - 1).replace(", ", ",");
        this.url = client.domainUrl + "/api/v1/" + type + "/" + sendIds;
    }

    /**
     * URL construction of any resource type based on Id
     *
     * @param type resource type
     * @param id   resource id
     */
    private void getLinks(String type, String id) {
        // The id is appended verbatim with no encoding, so a comma-joined string addresses several
        // resources in one path.
        this.url = client.domainUrl + "/api/v1/" + type + "/" + id;
    }

    /**
     * Builds type/id/relation under /api/v1; a null type or id is concatenated as the text null.
     */
    private void getRelationshipLinks(String type, String id, String relation) {
        this.url = client.domainUrl + "/api/v1/" + type + "/" + id + "/" + relation;
    }


    /**
     * To delete Resources
     *
     * @param ids resource id(s)
     * @return {@code boolean}
     * @throws Exception
     */
    @Override
    public boolean delete(String ids) throws Exception {
        // Passes null headers, so the client's header state is left as it is.
        return delete(ids, null);
    }

    /**
     * Sends DELETE to type/ids using the type set by a constructor or an earlier call; ids may be
     * one id or several joined by commas. It returns true or throws, and never returns false.
     */
    public boolean delete(String ids, List<HeaderParam> headerParamList) throws Exception {
        if (type == null) {
            throw new NullPointerException(" Type cannot be null");
        }
        getLinks(type, ids);

        if (headerParamList != null && !headerParamList.isEmpty()) {
            client.setHeaders(headerParamList);
        }

        // The reply is typed Void and held in a local variable, so the response field keeps the
        // previous call's value.
        Response<Void> response = client.getDocsService().delete(url).execute();

        if (response.isSuccessful()) {
            isSuccess = response.errorBody() == null;
        } else {
            logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
            throw new SDKException(response.code(), response.errorBody().string());
        }

        logger.log(Level.INFO, "    ::::::Type ::::::    " + type + "    ::::::URL ::::::    " + url + " ::::::: Request Success  :::::    " + isSuccess + " ::::::: Http Request Success  :::::    true");

        if (!isSuccess) {
            throw new SDKException(response.code(), response.errorBody().string());
        }

        return true;

    }

    /**
     * To delete resources, or related resources when a relation is given
     *
     * @param resources resources to delete
     * @param id        id of the parent resource
     * @param relation  relationship name
     * @param <T>       resource type
     * @return {@code APIResponse<List<T>>}
     * @throws Exception
     */
    @Override
    public <T> APIResponse<List<T>> deleteAll(List<T> resources, String id, String relation) throws Exception {
        // Passes no headers to the four-argument form.
        return deleteAll(resources, id, relation, null);
    }

    public <T> APIResponse<List<T>> deleteAll(List<T> resources, List<HeaderParam> headerParamList) throws Exception {
        return deleteAll(resources, null, null, headerParamList);
    }

    /**
     * To delete resources, or related resources when a relation is given
     *
     * @param resources       resources to delete
     * @param id              id of the parent resource
     * @param relation        relationship name
     * @param headerParamList custom headers
     * @param <T>             resource type
     * @return {@code APIResponse<List<T>>}
     * @throws Exception
     */
    public <T> APIResponse<List<T>> deleteAll(List<T> resources, String id, String relation, List<HeaderParam> headerParamList) throws Exception {
        // Chooses the URL the same way as createAll but sends the list as a DELETE body; the reply
        // body is decoded only on 207.
        APIResponse apiResponse = new APIResponse<>();

        //Setting Custom Header
        if (headerParamList != null && !headerParamList.isEmpty()) {
            client.setHeaders(headerParamList);
        }

        ZTeamDriveRequestBodyConverter requestBodyConverter = new ZTeamDriveRequestBodyConverter(client.getConvertorFactory().getConverter());
        RequestBody body;
        this.id = id;

        // With a relation, the store's existing type and the given parent id form the path;
        // otherwise the first element's @Type is used and stored in the type field.
        if (relation != null) {
            targetClass = resources.get(0).getClass();
            getRelationshipLinks(type, this.id, relation);
        } else {
            url = client.domainUrl + "/api/v1/" + resources.get(0).getClass().getAnnotation(Type.class).value();
            type = resources.get(0).getClass().getAnnotation(Type.class).value();
            targetClass = resources.get(0).getClass();
        }

        body = requestBodyConverter.convertCollection(resources);

        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String requestBody = buffer.readUtf8();

        logger.log(Level.INFO, "Delete All ::::Type::: {0} ::::Target Class:::: {1} :::  URL  :::  {2} ::: Request Body : {3}", new Object[]{type, targetClass, url, requestBody});

        if (url != null && targetClass != null) {
            response = client.getDocsService().delete(url, body).execute();

            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }

            logger.log(Level.INFO, " ::::::: API Request Success  :::::    {0} ::::::: Http Request Success  :::::    true", isSuccess);

            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }

            // Any 2xx code other than 207 returns only the status code, with response and meta
            // left unset.
            apiResponse.code = response.code();

            // On 207 the body is decoded as a collection only so that its meta can be copied.
            if (response.code() == 207) {
                ZTeamDriveResponseBodyConverter collectionConvertor = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, true);
                JSONAPIDocument jsonapiDocument = collectionConvertor.convertDocumentCollection(response.body());

                apiResponse.code = response.code();
                apiResponse.meta = jsonapiDocument.getMeta();
            }
        } else {
            throw new NullPointerException("TargetClass & URL cannot be null");
        }

        return apiResponse;
    }


    /**
     * To get a single resource of the given type by id
     *
     * @param type resource type
     * @param id   resource id
     * @return {@code APIResponse<T>}
     * @throws Exception
     */
    @Override
    public <T> APIResponse<T> find(String type, String id) throws Exception {
        // Leaves the store's type field unchanged; only url, targetClass and response are
        // overwritten.
        return find(type, id, null);
    }

    /**
     * Fetches one resource of an explicitly named type; the decode class comes from the
     * configuration's type mapping, and an unmapped type throws before any request.
     */
    public <T> APIResponse<T> find(String type, String id, List<HeaderParam> headerParamList) throws Exception {
        APIResponse apiResponse = new APIResponse<>();

        getLinks(type, id);
        // A null result from getTypeClass makes the guard below throw NullPointerException before
        // anything is sent.
        targetClass = client.getConfiguration().getTypeClass(type);

        //Setting Custom Header
        client.setHeaders(headerParamList);

        if (targetClass != null) {
            logger.log(Level.INFO, " Find  " + type + " :::::  Url ::::" + url + "targetClass" + targetClass);
            response = client.getDocsService().get(url).execute();

            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }
            logger.log(Level.INFO, " ::::::: API Request Success  :::::    " + isSuccess + " ::::::: Http Request Success  :::::    true");
            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }
            ZTeamDriveResponseBodyConverter singleConvertor = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, false);
            JSONAPIDocument jsonapiDocument = (JSONAPIDocument) singleConvertor.convert(response.body());

            apiResponse.response = jsonapiDocument.get();
            apiResponse.code = response.code();
        } else {
            throw new NullPointerException("TargetClass cannot be null");
        }

        return apiResponse;
    }


    /**
     * Posts datas the way create does but decodes the reply as a collection of Files with meta,
     * sending the extra header map along with the request.
     */
    public APIResponse<List<Files>> fetchResources(final T datas, List<HeaderParam> headerList, Map<String, String> header) throws Exception {
        APIResponse apiResponse = new APIResponse<>();

        // Same URL rule as create: only a FORM_DATA password model drops the v1 segment.
        if ((contentType.equals(ZTeamDriveSDKConstants.ContentType.FORM_DATA) && datas.getClass().getAnnotation(Type.class).value().equals("password"))) {
            url = client.domainUrl + "/api/" + datas.getClass().getAnnotation(Type.class).value();
        } else {
            url = client.domainUrl + "/api/v1/" + datas.getClass().getAnnotation(Type.class).value();
        }

        ZTeamDriveRequestBodyConverter requestBodyConverter = new ZTeamDriveRequestBodyConverter(client.getConvertorFactory().getConverter());
        RequestBody body = null;


        // Custom headers are applied before the teams check, so they reach the client even when
        // that check throws.
        if (headerList != null && !headerList.isEmpty()) {
            client.setHeaders(headerList);
        }

        this.type = datas.getClass().getAnnotation(Type.class).value();
        // The targetClass in this log line is the value left by the previous call, since it is
        // assigned only further down.
        if (type.equals("teams")) {
            logger.log(Level.INFO, "Rejected Not Allowed ::: Fetch Resource ::::Type::: {0} ::::Target Class:::: {1} :::  URL  :::  {2}",
                    new Object[]{type, targetClass, url});
            throw new SDKException("T011");
        }

        if (contentType.equals(ZTeamDriveSDKConstants.ContentType.RAW)) {
            body = requestBodyConverter.convert(datas);
        } else if (contentType.equals(ZTeamDriveSDKConstants.ContentType.FORM_DATA)) {
            body = requestBodyConverter.convertFormData(datas);
        }

        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String requestBody = buffer.readUtf8();

        // The decode class is fixed to Files whatever the type of datas.
        targetClass = Files.class;
        logger.log(Level.INFO, "Fetch Resource ::::Type::: {0} ::::Target Class:::: {1} :::  URL  ::: {2} :::  Request Body :{3}",
                new Object[]{type, targetClass, url, (type.equals("password") || type.equals("register")) ? "[not logged]" : requestBody});

        // The header map also has to be present; a null map throws NullPointerException with the
        // same message as a missing URL.
        if (url != null && targetClass != null && header != null) {

            // The header map goes in as the third argument of the docs service's create call, next
            // to the URL and body.
            response = client.getDocsService().create(url, body, header).execute();

            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }

            logger.log(Level.INFO, " ::::::: API Request Success  :::::   {0} ::::::: Http Request Success  :::::    true", isSuccess);

            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }

            // FORM_DATA password posts return only the code and converted headers; every other
            // case returns the Files list together with its meta.
            if (contentType.equals(ZTeamDriveSDKConstants.ContentType.FORM_DATA) && type.equals("password")) {
                apiResponse.code = response.code();
                apiResponse.headers = SDKUtils.convert(response.headers());
            } else {
                ZTeamDriveResponseBodyConverter collectionConvertor = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, true);
                JSONAPIDocument jsonapiDocument = (JSONAPIDocument) collectionConvertor.convert(response.body());

                apiResponse.response = jsonapiDocument.get();
                apiResponse.code = response.code();
                apiResponse.meta = jsonapiDocument.getMeta();
            }

        } else {
            throw new NullPointerException("TargetClass & URL cannot be null");
        }

        return apiResponse;
    }

    /**
     * To fetch a single resource of the store's type by id
     *
     * @return {@code APIResponse<T>}
     */
    @Override
    public APIResponse<T> find(String id) throws Exception {
        // The cast to List<HeaderParam> selects find(id, headers) instead of find(type, id), since
        // both take two arguments and a bare null would be ambiguous.
        return find(id, (List<HeaderParam>) null);
    }

    /**
     * Looks up one resource by id under the store's type, which must be set; the decode class is
     * the configuration's mapping for that type.
     */
    public APIResponse<T> find(String id, List<HeaderParam> headerParamList) throws Exception {
        APIResponse apiResponse = new APIResponse<>();

        if (type == null) {
            throw new NullPointerException("Type cannot be null");
        }
        getLinks(type, id);

        targetClass = (client.getConfiguration().getTypeClass(type));

        // A null list skips setHeaders, while an empty list is passed through.
        if (headerParamList != null) {
            //Setting Custom Header
            client.setHeaders(headerParamList);
        }

        if (url != null && targetClass != null) {
            logger.log(Level.INFO, " Find  " + type + " :::::  Url ::::" + url + "targetClass" + targetClass);
            response = client.getDocsService().get(url).execute();

            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }
            logger.log(Level.INFO, " ::::::: API Request Success  :::::    " + isSuccess + " ::::::: Http Request Success  :::::    true");
            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }
            ZTeamDriveResponseBodyConverter singleConvertor = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, false);
            JSONAPIDocument jsonapiDocument = (JSONAPIDocument) singleConvertor.convert(response.body());

            apiResponse.response = jsonapiDocument.get();
            apiResponse.code = response.code();
        } else {
            throw new NullPointerException("TargetClass & URL cannot be null");
        }

        return apiResponse;
    }

    /**
     * Shares the given client; type, id and data stay null, so delete(ids) and find(id) throw
     * until a call such as create sets the type.
     */
    public ZTeamDriveNetworkStore(ZTeamDriveRestClient client) {
        this.client = client;
    }

    /**
     * Creates a store for the given type and resource object
     *
     * @param client    {@link ZTeamDriveRestClient}
     * @param type      {@link String}
     * @param itemsList {@link T}
     */
    public ZTeamDriveNetworkStore(ZTeamDriveRestClient client, String type, T itemsList) {
        // No null check is made on itemsList here, unlike the (client, data) constructor.
        this.type = type;
        this.client = client;
        setData(itemsList);
    }

    /**
     * Creates a store for the given type, id and resource object
     *
     * @param client    {@link ZTeamDriveRestClient}
     * @param type      {@link String}
     * @param id        resource id
     * @param itemsList {@link  T}
     */
    public ZTeamDriveNetworkStore(ZTeamDriveRestClient client, String type, String id, T itemsList) {
        this.type = type;
        this.id = id;
        this.client = client;
        setData(itemsList);
    }

    /**
     * Creates a store for the given resource object
     *
     * @param client {@link ZTeamDriveRestClient}
     * @param data   {@link T} to initialize Store with Resources Object
     */
    public ZTeamDriveNetworkStore(ZTeamDriveRestClient client, T data) {
        // A null model throws IllegalArgumentException, so stores built this way always hold data
        // and their relation lookups follow the model's links.
        this.client = client;

        if (data != null) {
            setData(data);
        } else {
            throw new IllegalArgumentException("Resources list must not be null.");
        }
    }

    /**
     * Creates a store for the given type
     *
     * @param client {@link ZTeamDriveRestClient}
     * @param type   {@link String}
     */
    public ZTeamDriveNetworkStore(ZTeamDriveRestClient client, String type) {
        this.client = client;
        this.type = type;
    }

    /**
     * Creates a store for the given type and id
     *
     * @param client {@link ZTeamDriveRestClient}
     * @param type   {@link String}
     * @param id     resource id
     */
    public ZTeamDriveNetworkStore(ZTeamDriveRestClient client, String type, String id) {
        // Type and id together let findAll(relation), findOne and save(itemsObject) build paths
        // without a model object.
        this.id = id;
        this.type = type;
        this.client = client;
    }

    /**
     * Creates a store for the given target class
     *
     * @param client {@link ZTeamDriveRestClient}
     * @param clazz  {@link Class}
     */
    public ZTeamDriveNetworkStore(ZTeamDriveRestClient client, Class<?> clazz) {
        // Only targetClass is set; the methods that compute their own targetClass overwrite it
        // before any request.
        targetClass = clazz;
        this.client = client;
    }

    public ZTeamDriveNetworkStore(ZTeamDriveAPIConnector connector) {
        // Each connector-based store creates its own ZTeamDriveRestClient, so headers set through
        // one store go to a client no other store uses.
        client = new ZTeamDriveRestClient(connector);
    }

    /**
     * Creates a store for the given resource object
     *
     * @param connector   {@link ZTeamDriveAPIConnector}
     * @param itemsObject {@link T} Items Object
     */
    public ZTeamDriveNetworkStore(ZTeamDriveAPIConnector connector, T itemsObject) {
        client = new ZTeamDriveRestClient(connector);

        // Same null rule as the client-based model constructor.
        if (itemsObject != null) {
            setData(itemsObject);
        } else {
            throw new IllegalArgumentException("Resources list must not be null.");
        }
    }

    /**
     * Creates a store for the given type and resource object
     *
     * @param connector       {@link ZTeamDriveAPIConnector}
     * @param type            {@link String}
     * @param resourcesObject {@link T} Items Object
     */
    public ZTeamDriveNetworkStore(ZTeamDriveAPIConnector connector, String type, T resourcesObject) {
        this.type = type;
        client = new ZTeamDriveRestClient(connector);
        setData(resourcesObject);
    }

    /**
     * Creates a store for the given type, id and resource object
     *
     * @param connector       {@link ZTeamDriveAPIConnector}
     * @param type            {@link String}
     * @param id              resource id
     * @param resourcesObject {@link T} Items Object
     */
    public ZTeamDriveNetworkStore(ZTeamDriveAPIConnector connector, String type, String id, T resourcesObject) {
        this.type = type;
        this.id = id;
        client = new ZTeamDriveRestClient(connector);
        setData(resourcesObject);
    }

    /**
     * Creates a store for the given type
     *
     * @param connector     {@link ZTeamDriveAPIConnector}
     * @param type          resource type
     */
    public ZTeamDriveNetworkStore(ZTeamDriveAPIConnector connector, String type) {
        this.type = type;
        client = new ZTeamDriveRestClient(connector);
    }

    /**
     * Creates a store for the given type and id
     *
     * @param connector     {@link ZTeamDriveAPIConnector}
     * @param type          resource type
     * @param id            resource id
     */
    public ZTeamDriveNetworkStore(ZTeamDriveAPIConnector connector, String type, String id) {
        this.id = id;
        this.type = type;
        client = new ZTeamDriveRestClient(connector);
    }

    /**
     * Creates a store for the given target class
     *
     * @param connector   {@link ZTeamDriveAPIConnector}
     * @param targetClass {@link Class}
     */
    public ZTeamDriveNetworkStore(ZTeamDriveAPIConnector connector, Class<?> targetClass) {
        this.targetClass = targetClass;
        client = new ZTeamDriveRestClient(connector);
    }

    /**
     * To update a resource, using the store's id when the object has no links
     *
     * @return {@code APIResponse<T>}
     * @throws Exception
     */
    public APIResponse<T> save(T itemsObject) throws Exception {
        // Passes null headers; the update goes to the model's self link, or to type plus the
        // store's id when the model has no links.
        return save(itemsObject, null);
    }

    /**
     * To update a resource, using the store's id when the object has no links
     *
     * @return {@code APIResponse<T>}
     * @throws Exception
     */
    public APIResponse<T> save(T itemsObject, List<HeaderParam> headerParamList) throws Exception {
        //Setting Custom Header
        if (headerParamList != null && !headerParamList.isEmpty()) {
            client.setHeaders(headerParamList);
        }

        APIResponse apiResponse = new APIResponse<>();
        RequestBody body;
        // The field returned here holds the model's Links; it is null when the configuration finds
        // no such field for the class.
        Field idField = client.getConfiguration().getLinksField(itemsObject.getClass());

        // Without a links value, the URL is type/id built from the store's id field and the whole
        // model is serialized; @Type files with id 42 gives /api/v1/files/42.
        if (idField == null || idField.get(itemsObject) == null) {
            getLinks(itemsObject.getClass().getAnnotation(Type.class).value(), id);
            ZTeamDriveRequestBodyConverter requestBodyConverter = new ZTeamDriveRequestBodyConverter(client.getConvertorFactory().getConverter());
            body = requestBodyConverter.convert(itemsObject);
        } else {
            // With links, a fresh instance receives only the entries of getFieldMap, copied by
            // field name through reflection, so attributes outside that map are left out of the
            // body.
            Map<String, Object> hashMap = itemsObject.getFieldMap();
            // newInstance needs an accessible no-argument constructor on the model class.
            BaseModel customItemObject = (BaseModel) itemsObject.getClass().newInstance();

            for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                // getDeclaredField finds only fields declared on the model class itself, so a map
                // key naming an inherited field throws NoSuchFieldException.
                Field instanceField = itemsObject.getClass().getDeclaredField(key);
                instanceField.setAccessible(true);
                instanceField.set(customItemObject, value);
            }

            Links links = (Links) idField.get(itemsObject);

            if (links != null) {
                // The self link from the model's Links replaces url, so the update is sent to the
                // address the server gave for this resource.
                url = links.getSelf().toString();
            }

            ZTeamDriveRequestBodyConverter requestBodyConverter = new ZTeamDriveRequestBodyConverter(client.getConvertorFactory().getConverter());
            body = requestBodyConverter.convert(customItemObject);
        }

        targetClass = itemsObject.getClass();

        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String requestBody = buffer.readUtf8();

        logger.log(Level.INFO, "::::::Update ::::  " + itemsObject.getClass().getAnnotation(Type.class).value()
                + ":::::Target Class::::" + targetClass + " :::URL:::  " + url + "::::::::Request Body ::::::::  " + requestBody);

        if (url != null && targetClass != null) {
            // Sent through the docs service's update method; the reply is decoded as a single
            // resource of the model's class.
            response = client.getDocsService().update(url, body).execute();

            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }

            logger.log(Level.INFO, " ::::::: API Request Success  :::::    " + isSuccess + " ::::::: Http Request Success  :::::    true");

            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }

            ZTeamDriveResponseBodyConverter singleConverter = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, false);
            JSONAPIDocument jsonapiDocument = (JSONAPIDocument) singleConverter.convert(response.body());


            apiResponse.response = jsonapiDocument.get();
            apiResponse.code = response.code();
        } else {
            throw new NullPointerException("TargetClass & URL cannot be null");
        }

        return apiResponse;
    }

    @Override
    public APIResponse<T> save(String id, T itemsObject) throws Exception {
        // Passes no headers; id is used only when the model carries no links.
        return save(id, itemsObject, null);
    }

    /**
     * Works like save(itemsObject, headers), but the fallback id comes from the argument instead
     * of the store's id field, which stays unchanged.
     */
    public APIResponse<T> save(String id, T itemsObject, List<HeaderParam> headerParamList) throws Exception {
        //Setting Custom Header
        if (headerParamList != null && !headerParamList.isEmpty()) {
            client.setHeaders(headerParamList);
        }

        APIResponse apiResponse = new APIResponse<>();
        RequestBody body;
        Field idField = client.getConfiguration().getLinksField(itemsObject.getClass());

        if (idField == null || idField.get(itemsObject) == null) {
            // Here the id parameter, not the field, fills the type/id path.
            getLinks(itemsObject.getClass().getAnnotation(Type.class).value(), id);
            ZTeamDriveRequestBodyConverter requestBodyConverter = new ZTeamDriveRequestBodyConverter(client.getConvertorFactory().getConverter());
            body = requestBodyConverter.convert(itemsObject);
        } else {
            Map<String, Object> hashMap = itemsObject.getFieldMap();
            BaseModel customItemObject = (BaseModel) itemsObject.getClass().newInstance();

            for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                Field instanceField = itemsObject.getClass().getDeclaredField(key);
                instanceField.setAccessible(true);
                instanceField.set(customItemObject, value);
            }

            Links links = (Links) idField.get(itemsObject);

            if (links != null) {
                url = links.getSelf().toString();
            }

            ZTeamDriveRequestBodyConverter requestBodyConverter = new ZTeamDriveRequestBodyConverter(client.getConvertorFactory().getConverter());
            body = requestBodyConverter.convert(customItemObject);
        }

        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String requestBody = buffer.readUtf8();

        targetClass = itemsObject.getClass();
        logger.log(Level.INFO, "::::::Update ::::  " + itemsObject.getClass().getAnnotation(Type.class).value()
                + "::: Target Class :::::" + targetClass + " :::URL:::  " + url + "::::::::Request Body ::::::::  " + requestBody);

        if (targetClass != null && url != null) {
            response = client.getDocsService().update(url, body).execute();

            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }

            logger.log(Level.INFO, " ::::::: API Request Success  :::::    " + isSuccess + " ::::::: Http Request Success  :::::    true");

            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }

            ZTeamDriveResponseBodyConverter singleConverter = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, false);
            JSONAPIDocument jsonapiDocument = (JSONAPIDocument) singleConverter.convert(response.body());


            apiResponse.response = jsonapiDocument.get();
            apiResponse.code = response.code();
        } else {
            throw new NullPointerException("TargetClass & URL cannot be null");
        }

        return apiResponse;
    }

    @Override
    public APIResponse<List<T>> saveAll(List<T> resourceList) throws Exception {
        // Passes no headers.
        return saveAll(resourceList, null);
    }

    /**
     * Updates a list at the collection endpoint of the first element's type; the list must not be
     * empty, because get(0) builds the URL.
     */
    public APIResponse<List<T>> saveAll(List<T> resourceList, List<HeaderParam> headerParamList) throws Exception {
        //Setting Custom Header
        if (headerParamList != null && !headerParamList.isEmpty()) {
            client.setHeaders(headerParamList);
        }

        APIResponse apiResponse = new APIResponse<>();
        List<T> customItemObject = new ArrayList<>();
        // Could stay null only for an empty list, which never reaches the check because get(0) on
        // the next line throws first.
        Boolean allHaveLinks = null;
        url = client.domainUrl + "/api/v1/" + resourceList.get(0).getClass().getAnnotation(Type.class).value();
        RequestBody body = null;

        // The loop stops at the first element without a links value, so allHaveLinks is true only
        // when every element has one; links on items 0 and 1 but not on 2 ends with false.
        for (int i = 0; i < resourceList.size(); i++) {
            Field idField = client.getConfiguration().getLinksField(resourceList.get(i).getClass());

            if (idField != null && idField.get(resourceList.get(i)) != null) {
                allHaveLinks = true;
            } else {
                allHaveLinks = false;
                break;
            }
        }

        // When every element has links, each is rebuilt as a fresh instance carrying its id and
        // field-map entries; otherwise all models are sent whole.
        if (allHaveLinks) {
            for (int i = 0; i < resourceList.size(); i++) {
                Field field = client.getConfiguration().getLinksField(resourceList.get(i).getClass());

                if (field.get(resourceList.get(i)) != null) {
                    // The id is read through the configuration's id field and turned into text
                    // with toString, so it must be non-null and the field must accept a String
                    // when set on the copy.
                    Field id = client.getConfiguration().getIdField(resourceList.get(i).getClass());
                    String modelId = id.get(resourceList.get(i)).toString();

                    Map<String, Object> hashMap = resourceList.get(i).getFieldMap();
                    BaseModel baseModel = (BaseModel) resourceList.get(i).getClass().newInstance();

                    // The id is set before the field-map copy, so a field-map entry for the same
                    // field would replace it.
                    id.set(baseModel, modelId);

                    for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();

                        Field instanceField = resourceList.get(i).getClass().getDeclaredField(key);
                        instanceField.setAccessible(true);
                        instanceField.set(baseModel, value);
                    }
                    customItemObject.add((T) baseModel);

                    ZTeamDriveRequestBodyConverter requestBodyConverter = new ZTeamDriveRequestBodyConverter(client.getConvertorFactory().getConverter());
                    // The body is rebuilt after each addition; after the last element it holds
                    // every copy, and that final body is the one sent.
                    body = requestBodyConverter.convertCollection(customItemObject);
                }
            }

        } else {
            ZTeamDriveRequestBodyConverter requestBodyConverter = new ZTeamDriveRequestBodyConverter(client.getConvertorFactory().getConverter());
            body = requestBodyConverter.convertCollection(resourceList);
        }

        // The first element's class becomes the decode class for the whole reply.
        targetClass = resourceList.get(0).getClass();

        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String requestBody = buffer.readUtf8();

        logger.log(Level.INFO, " ::::::Update ::::  " + resourceList.get(0).getClass().getAnnotation(Type.class).value()
                + ":::: Target Class" + targetClass + " :::URL:::  " + url + "::::::::Request Body ::::::::  " + requestBody);

        if (targetClass != null && url != null) {
            response = client.getDocsService().update(url, body).execute();

            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }

            logger.log(Level.INFO, " ::::::: API Request Success  :::::    " + isSuccess + " ::::::: Http Request Success  :::::    true");
            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }

            ZTeamDriveResponseBodyConverter collectionConverter = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, true);
            // Only the decoded list and the status code are returned; meta is not copied in this
            // overload.
            JSONAPIDocument jsonapiDocument = collectionConverter.convertDocumentCollection(response.body());

            apiResponse.response = jsonapiDocument.get();
            apiResponse.code = response.code();

        } else {
            throw new NullPointerException("TargetClass & URL cannot be null");
        }

        return apiResponse;
    }

    /**
     * To update resources, or related resources when a relation is given
     *
     * @param resources       resources to update
     * @param id              id of the parent resource
     * @param relation        relationship name
     * @param headerParamList custom headers
     * @param <T>             resource type
     * @return {@code APIResponse<List<T>>}
     * @throws Exception
     */
    public <T> APIResponse<List<T>> saveAll(List<T> resources, String id, String relation, List<HeaderParam> headerParamList) throws Exception {
        // Picks the URL the same way as createAll and deleteAll but sends an update, and the
        // reply's meta is always copied.
        APIResponse apiResponse = new APIResponse<>();

        //Setting Custom Header
        if (headerParamList != null && !headerParamList.isEmpty()) {
            client.setHeaders(headerParamList);
        }

        ZTeamDriveRequestBodyConverter requestBodyConverter = new ZTeamDriveRequestBodyConverter(client.getConvertorFactory().getConverter());
        RequestBody body;
        // As in createAll, the id field is overwritten with the argument, null included.
        this.id = id;

        if (relation != null) {
            targetClass = resources.get(0).getClass();
            getRelationshipLinks(type, this.id, relation);
        } else {
            url = client.domainUrl + "/api/v1/" + resources.get(0).getClass().getAnnotation(Type.class).value();
            type = resources.get(0).getClass().getAnnotation(Type.class).value();
            targetClass = resources.get(0).getClass();
        }

        body = requestBodyConverter.convertCollection(resources);

        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String requestBody = buffer.readUtf8();

        logger.log(Level.INFO, "Update ::::Type::: {0} ::::Target Class:::: {1} :::  URL  :::  {2} Request Body :{3} ", new Object[]{type, targetClass, url, requestBody});

        if (targetClass != null && url != null) {
            response = client.getDocsService().update(url, body).execute();

            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }

            logger.log(Level.INFO, " ::::::: API Request Success  :::::    {0} ::::::: Http Request Success  :::::    true", isSuccess);

            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }

            ZTeamDriveResponseBodyConverter collectionConverter = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, true);
            JSONAPIDocument jsonapiDocument = collectionConverter.convertDocumentCollection(response.body());

            apiResponse.response = jsonapiDocument.get();
            apiResponse.code = response.code();
            // Meta is copied on every successful reply here, not only on 207 as in createAll.
            apiResponse.meta = jsonapiDocument.getMeta();
        } else {
            throw new NullPointerException("TargetClass & URL cannot be null");
        }

        return apiResponse;
    }

    /**
     * Posts the list to files/{fileId}/copy; the path always uses the files type whatever the
     * model type, and the reply is decoded as a collection of the first element's class.
     */
    public APIResponse<List<T>> copy(String fileId, List<T> data) throws Exception {
        APIResponse apiResponse = new APIResponse<>();

        url = client.domainUrl + "/api/v1/" + "files" + "/" + fileId + "/copy";

        ZTeamDriveRequestBodyConverter requestBodyConverter = new ZTeamDriveRequestBodyConverter(client.getConvertorFactory().getConverter());
        // The body is built before data.get(0) runs, so an empty list is serialized first and then
        // fails with IndexOutOfBoundsException at the targetClass line.
        RequestBody body = requestBodyConverter.convertCollection(data);

        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String requestBody = buffer.readUtf8();

        targetClass = data.get(0).getClass();
        logger.log(Level.INFO, "Copy Files :::  URL  :::  " + url + ":::Target Class :::: " + targetClass + " ::::Request Body ::::" + requestBody);

        if (url != null && targetClass != null) {
            response = client.getDocsService().create(url, body).execute();

            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }

            logger.log(Level.INFO, " ::::::: API Request Success  :::::    " + isSuccess + " ::::::: Http Request Success  :::::    true");

            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }

            ZTeamDriveResponseBodyConverter collectionConvertor = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, true);
            JSONAPIDocument jsonapiDocument = collectionConvertor.convertDocumentCollection(response.body());

            apiResponse.response = jsonapiDocument.get();
            apiResponse.code = response.code();

        } else {
            throw new NullPointerException("TargetClass & URL cannot be null");
        }

        return apiResponse;
    }

    @Override
    public <T> APIResponse<List<T>> deleteAll(List<T> resourceList) throws Exception {
        // Null id and relation select the plain collection endpoint of the first element's type.
        return deleteAll(resourceList, null, null);
    }

    @Override
    public <T> APIResponse<List<T>> createAll(List<T> items) throws Exception {
        // Posts to the first item's type endpoint with no id, relation or headers.
        return createAll(items, null, null, null);
    }

    @Override
    public <T> APIResponse<List<T>> findAll(String relation) throws Exception {
        // The cast selects findAll(relation, headers) instead of findAll(relation, queryCriteria),
        // since both accept a null second argument.
        return findAll(relation, (List<HeaderParam>) null);
    }

    /**
     * Lists a relation's members either by following the data model's related link or, when there
     * is no model, through the type/id/relation path.
     */
    public <T> APIResponse<List<T>> findAll(String relation, List<HeaderParam> headerParam) throws Exception {
        APIResponse apiResponse = new APIResponse<>();

            // Without a model, both type and id must be set; the relation name also serves as the
            // type key for the decode class, so relation files is looked up through getTypeClass.
            if (getData() == null) {
                if (id == null || type == null)
                    throw new NullPointerException("Type & Id cannot be null");

                getRelationshipLinks(type, id, relation);
                targetClass = client.getConfiguration().getTypeClass(relation);
            } else {
                // With a model, the relationship's Links field is read by reflection and its
                // related link becomes the URL; the decode class is the declared relationship
                // type.
                Links fieldList = (Links) client.getConfiguration().getRelationshipLinksField(getData().getClass(), relation).get(getData());

                targetClass = client.getConfiguration().getRelationshipType(getData().getClass(), relation);

                if (fieldList != null) {
                    url = fieldList.getRelated().toString();
                } else {
                    // A missing related link clears url, so the guard below throws instead of
                    // sending to an earlier URL.
                    url = null;
                }
            }

            logger.log(Level.INFO, "::::::FindAll:::::: " + relation + " :::Class::::  " + targetClass + " :::::API Url ::::   " + url);

            if (headerParam != null) {
                //Setting Custom Header
                client.setHeaders(headerParam);
            }

            if (url != null & targetClass != null) {
                response = client.getDocsService().get(url).execute();

                if (response.isSuccessful()) {
                    isSuccess = response.errorBody() == null;
                } else {
                    logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                    throw new SDKException(response.code(), response.errorBody().string());
                }

                logger.log(Level.INFO, " ::::::: API Request Success  :::::    " + isSuccess + " ::::::: Http Request Success  :::::    true");
                if (!isSuccess) {
                    throw new SDKException(response.code(), response.errorBody().string());
                }

                ZTeamDriveResponseBodyConverter collectionConverter = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, true);
                // Decoded as a collection, and meta is returned together with the list.
                JSONAPIDocument jsonapiDocument = collectionConverter.convertDocumentCollection(response.body());

                apiResponse.response = jsonapiDocument.get();
                apiResponse.code = response.code();
                apiResponse.meta = jsonapiDocument.getMeta();
            } else {
                throw new NullPointerException("TargetClass & URL cannot be null");
            }


        return apiResponse;
    }

    @Override
    public JSONAPIDocument findAllWithMeta(String relation) throws Exception {
        // Chooses URL and class like findAll(relation) but returns the raw document instead of an
        // APIResponse.
        if (getData() == null) {
            if (id == null || type == null)
                throw new NullPointerException("Type & Id cannot be null");

            getRelationshipLinks(type, id, relation);
            targetClass = client.getConfiguration().getTypeClass(relation);
        } else {
            Links fieldList = (Links) client.getConfiguration().getRelationshipLinksField(getData().getClass(), relation).get(getData());

            targetClass = client.getConfiguration().getRelationshipType(getData().getClass(), relation);

            if (fieldList != null) {
                url = fieldList.getRelated().toString();
            }
        }

        logger.log(Level.INFO, "::::::FindAll:::::: " + relation + " :::Class::::  " + targetClass + " :::::API Url ::::   " + url);

        if ((targetClass != null & url != null)) {
            response = client.getDocsService().get(url).execute();
            // Success here is only the HTTP status, and SDKException gets the error text alone,
            // without the status code.
            isSuccess = response.isSuccessful();

            logger.log(Level.INFO, " ::::::: Request Success  :::::    " + isSuccess);

            if (!isSuccess) {
                throw new SDKException(response.errorBody().string());
            }

            ZTeamDriveResponseBodyConverter collectionConverter = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, true);
            // The caller receives the whole decoded document and reads data and meta from it
            // directly.
            return collectionConverter.convertDocumentCollection(response.body());
        } else {
            throw new NullPointerException("targetClass & URL cannot be null");
        }
    }

    @Override
    public <T> APIResponse<List<T>> findAll(List<T> resources, QueryCriteria queryCriteria) throws Exception {
        // Fetches resources by id under the store's type; each element's toString becomes one
        // comma-joined id in the path.
        APIResponse apiResponse = new APIResponse<>();

        if (type == null) {
            throw new NullPointerException("Type cannot be null");
        }

        // The raw List cast lets any element type reach getLinks, which uses the elements only
        // through the list's toString.
        getLinks(type, (List) resources);

        targetClass = client.getConfiguration().getTypeClass(type);

        if (url != null & targetClass != null) {

            // With criteria, SDKUtils.value turns them into a map passed to the docs service's get
            // along with the URL; without criteria a plain GET is sent.
            if (queryCriteria != null) {

                Map<String, String> queryMap = new HashMap<>();

                queryMap = SDKUtils.value(queryCriteria);
                logger.log(Level.INFO, "::::::QueryMap:::::: {0}", queryMap);

                if (queryMap != null) {
                    response = client.getDocsService().get(url, queryMap).execute();
                    logger.log(Level.INFO, ":::: Url ::::  {0} ::::::Inside_Query:::::: {1}", new Object[]{url, queryMap});
                }
            } else {
                response = client.getDocsService().get(url).execute();
                logger.log(Level.INFO, "::::::No QueryMap::::::");
            }

            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }

            logger.log(Level.INFO, " ::::::: API Request Success  :::::    {0} ::::::: Http Request Success  :::::    true", isSuccess);

            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }

            ZTeamDriveResponseBodyConverter collectionConverter = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, true);
            // The reply is decoded as a collection even when only one id was given.
            JSONAPIDocument jsonapiDocument = collectionConverter.convertDocumentCollection(response.body());

            apiResponse.response = jsonapiDocument.get();
            apiResponse.code = response.code();
            apiResponse.meta = jsonapiDocument.getMeta();
        } else {
            throw new NullPointerException("TargetClass & URL cannot be null");
        }

        return apiResponse;
    }

    @Override
    public <T> APIResponse<List<T>> findAll(List<T> resources) throws Exception {
        return findAll(resources, null);
    }

    @Override
    public <T> APIResponse<List<T>> findAll(String relation, QueryCriteria queryCriteria) throws Exception {
        // Passes no headers.
        return findAll(relation, queryCriteria, null);
    }

    /**
     * Like findAll(relation) but with optional query criteria; without a model it does not check
     * type or id, so null values are concatenated as null in the path.
     */
    public <T> APIResponse<List<T>> findAll(String relation, QueryCriteria queryCriteria, List<HeaderParam> headerParam) throws Exception {
        APIResponse apiResponse = new APIResponse<>();

        if (getData() != null) {
            // If the configuration finds no links field for this relation, the get call on the
            // returned field throws NullPointerException.
            Links fieldList = (Links) client.getConfiguration().getRelationshipLinksField(getData().getClass(), relation).get(getData());
            targetClass = client.getConfiguration().getRelationshipType(getData().getClass(), relation);

            if (fieldList != null) {
                url = fieldList.getRelated().toString();
                targetClass = client.getConfiguration().getRelationshipType(getData().getClass(), relation);
            }
        } else {
            targetClass = client.getConfiguration().getTypeClass(relation);
            getRelationshipLinks(type, id, relation);
        }

        logger.log(Level.INFO, "::::::FindAll:::::: " + relation + " :::Class::::  " + targetClass + " :::::Url ::::   " + url);
        // Headers are applied unconditionally here, null included.
        client.setHeaders(headerParam);

        if (url != null & targetClass != null) {
            if (queryCriteria != null) {
                Map<String, String> queryMap = new HashMap<>();

                queryMap = SDKUtils.value(queryCriteria);
                logger.log(Level.INFO, "::::::QueryMap::::::" + queryMap);


                if (queryMap != null) {
                    response = client.getDocsService().get(url, queryMap).execute();
                    logger.log(Level.INFO, ":::: Url :::: " + url + "::::::Inside_Query::::::" + queryMap);
                }
            } else {
                response = client.getDocsService().get(url).execute();
                logger.log(Level.INFO, "::::::No QueryMap::::::");
            }

            // The raw response is logged at WARNING level before its status is checked.
            logger.log(Level.WARNING, ":::::Response ::::: " + response.toString());

            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }

            logger.log(Level.INFO, " ::::::: API Request Success  :::::    " + isSuccess + " ::::::: Http Request Success  :::::    true");

            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }

            ZTeamDriveResponseBodyConverter collectionConverter = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, true);
            JSONAPIDocument jsonapiDocument = collectionConverter.convertDocumentCollection(response.body());

            apiResponse.response = jsonapiDocument.get();
            apiResponse.code = response.code();
            apiResponse.meta = jsonapiDocument.getMeta();
        } else {
            throw new NullPointerException("TargetClass & URL cannot be null");
        }
        return apiResponse;
    }

    @Override
    public <T> APIResponse<T> findOne(String relation) throws Exception {
        return findOne(relation, null);
    }

    /**
     * Follows a to-one relation and decodes one resource of the relationship type, or of the class
     * mapped to the relation name when the store has no model.
     */
    public <T> APIResponse<T> findOne(String relation, List<HeaderParam> headerParams) throws Exception {
        APIResponse apiResponse = new APIResponse<>();

        if (getData() != null) {
            Links fieldList = (Links) client.getConfiguration().getRelationshipLinksField(getData().getClass(), relation).get(getData());
            targetClass = client.getConfiguration().getRelationshipType(getData().getClass(), relation);

            if (fieldList != null) {
                url = fieldList.getRelated().toString();
            }
        } else {
            // Without a model, the relation name is looked up as a type to choose the decode
            // class.
            targetClass = client.getConfiguration().getTypeClass(relation);
            getRelationshipLinks(type, id, relation);
        }

        logger.log(Level.INFO, "::::::FindOne:::::: " + relation + " :::Class::::  " + targetClass + " :::::Url ::::   " + url);
        client.setHeaders(headerParams);

        if (url != null & targetClass != null) {
            response = client.getDocsService().get(url).execute();

            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }

            logger.log(Level.INFO, " ::::::: API Request Success  :::::    " + isSuccess + " ::::::: Http Request Success  :::::    true");

            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }

            ZTeamDriveResponseBodyConverter singleConvertor = new ZTeamDriveResponseBodyConverter(client.getConvertorFactory().getConverter(), targetClass, false);
            JSONAPIDocument jsonapiDocument = (JSONAPIDocument) singleConvertor.convert(response.body());

            apiResponse.response = jsonapiDocument.get();
            apiResponse.code = response.code();
        } else {
            throw new NullPointerException("TargetClass & URL cannot be null");
        }

        return apiResponse;
    }

    @Override
    public <T> boolean addRelations(String relation, String id, List<T> list) throws Exception {
        // Posts to the relationships endpoint using the store's type and the id argument; type
        // folders, id 42 and relation members give /api/v1/folders/42/relationships/members.
        url = client.domainUrl + "/api/v1/" + type + "/" + id + "/relationships/" + relation;

        ZTeamDriveRequestBodyConverter requestBodyConverter = new ZTeamDriveRequestBodyConverter(client.getConvertorFactory().getConverter());
        // The list is serialized as a collection of resources; list.get(0) is read afterwards, so
        // an empty list throws after serialization.
        RequestBody body = requestBodyConverter.convertCollection(list);

        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String requestBody = buffer.readUtf8();

        // The first element's class is used only for the log line and the null guard, since the
        // reply body is never decoded.
        targetClass = list.get(0).getClass();
        logger.log(Level.INFO, "addRelations :::  URL  :::  {0} :::Target Class :::: {1}  ::::Request Body :::: {2}", new Object[]{url, targetClass, requestBody});

        if (url != null && targetClass != null) {
            response = client.getDocsService().create(url, body).execute();

            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }

            logger.log(Level.INFO, " ::::::: API Request Success  :::::   {0} ::::::: Http Request Success  :::::    true", isSuccess);

            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }
        } else {
            throw new NullPointerException("TargetClass & URL cannot be null");
        }

        // Failures always throw, so this method returns only true.
        return true;

    }

    @Override
    public <T> boolean removeRelations(String relation, String id, List<T> list) throws Exception {
        // Same relationships endpoint as addRelations, but sent as DELETE with the list as its
        // body.
        url = client.domainUrl + "/api/v1/" + type + "/" + id + "/relationships/" + relation;

        ZTeamDriveRequestBodyConverter requestBodyConverter = new ZTeamDriveRequestBodyConverter(client.getConvertorFactory().getConverter());
        RequestBody body = requestBodyConverter.convertCollection(list);

        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String requestBody = buffer.readUtf8();

        targetClass = list.get(0).getClass();
        logger.log(Level.INFO, "removeRelations :::  URL  :::  {0} :::Target Class :::: {1}  ::::Request Body :::: {2}", new Object[]{url, targetClass, requestBody});

        if (url != null && targetClass != null) {
            response = client.getDocsService().delete(url, body).execute();

            if (response.isSuccessful()) {
                isSuccess = response.errorBody() == null;
            } else {
                logger.log(Level.INFO, " ::::::: Http Request Success  :::::    false");
                throw new SDKException(response.code(), response.errorBody().string());
            }

            logger.log(Level.INFO, " ::::::: API Request Success  :::::   {0} ::::::: Http Request Success  :::::    true", isSuccess);

            if (!isSuccess) {
                throw new SDKException(response.code(), response.errorBody().string());
            }
        } else {
            throw new NullPointerException("TargetClass & URL cannot be null");
        }

        return true;
    }

    public T getData() {
        return data;
    }

    /**
     * Replacing data switches later findAll, findAllWithMeta and findOne calls to the new model's
     * relationship links.
     */
    public void setData(T data) {
        this.data = data;
    }
}
