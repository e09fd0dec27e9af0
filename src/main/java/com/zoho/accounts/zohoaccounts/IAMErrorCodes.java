package com.zoho.accounts.zohoaccounts;

/**
 * <p>
 * IAMErrorCodes.java
 * </p>
 * IAM Error constants that can be received through token callbacks.
 * <p>
 */
public enum IAMErrorCodes {
    // added for network errors
    NETWORK_ERROR("BAD request or network error"),
    
    /**
     * Each constant is a single shared instance, so the mutable fields below are shared too.
     * Setting them on one error changes what every later holder of that constant sees.
     */
    SSL_ERROR("SSL Handshake error"),
    
    // added for no errors
    OK("OK"),
    
    // added for user cancelled
    user_cancelled("User cancelled"),
    
    // added for no google credentials
    no_google_credentials_found("No Google credentials found"),
    
    // added for error condition
    nodata("No data in redirection"),
    
    // general error
    general_error("Something went wrong"),
    
    // app signature mismatch
    app_signature_failed("Different App signature"),
    
    // user not present
    no_user("No User present"),

    one_auth_token_fetch_failure("Disable battery saver or disable Doze in OneAuth"),

    user_change_dc("User requested to change Data center"),
    
    invalid_json_response("Invalid Json Response"),

    seamless_enhance_failed("manual authentication needed"),
    
    photo_fetch_failed("photo fetch failed"),
    
    custom_sign_up_exception("Custom SignUp URL is empty"),
    
    main_thread_exception("Network call from Main thread"),

    remote_token_error("Error when getting remote token"),

    iam_network_response_error ("IAM network response null"),

    chrome_tab_dismissed("chromeTab dismissed"),

    user_cancelled_dc_selection("User cancelled dc selection"),

    google_sign_in_request_code_failed("Request code failed"),

    google_sign_in_authCode_failed("Could not able to get the auth code"),

    org_policy_access_denied("Access Denied"),

    google_sign_in_failed("Google sign_in failed"),
    
    // added for unauthorized client from server
    unauthorized_client("OAuth Client is Invalid"),
    
    // added for invalid client from server
    invalid_client("Invalid Client ID (or) client Credentials did not match"),

    // added for invalid redirect uri from server
    invalid_redirect_uri("Invalid Redirect Url configured"),
    
    // added for invalid client secret from server
    invalid_client_secret("Client Secret did not match"),
    
    // added for invalid code from server
    invalid_code("Code Expired (or) Invalid Refresh Token"),
    
    // added for invalid oAuth token from server
    INVALID_OAUTHTOKEN("Code Expired (or) Invalid Refresh Token"),
    
    // added for access denied
    access_denied("Multiple requests failed with same Refresh Token"),
    
    // added for invalid scope
    invalid_scope("Invalid Scopes"),

    // added for scope enhancement failed
    scope_enhancement_failed("Scope enhancement Failed"),
    
    // added for invalid fcm token
    invalid_fcm_token("FCM token is invalid"),
    
    invalid_mobile_code("Refresh token revoked from web, Logout!"),
    
    // added for invalid grant type
    invalid_grant("Invalid grant type"),
    
    // added for token limit reached
    token_limit_reached("Refresh token limit reached"),
    
    // refresh token limit reached
    refresh_token_limit_reached("Limit for refresh token reached"),
    
    // invalid refresh token
    inactive_refreshtoken("Invalid Refresh Token"),

    //inactive refresh token activation failed
    inactive_refreshtoken_failed("Inactive Refresh Token Activation Failed"),
    
    // access token limit reached
    access_token_limit_reached("Limit for access token reached"),
    
    // invalid client type
    invalid_client_type("Invalid client type"),
    
    // invalid authtoken
    invalid_authtoken("Authtoken invalidated"),
    
    // invalid operation type
    invalid_operation_type("Scope does has an invalid operation"),
    
    // unauthorised user
    UNAUTHORISED_USER("This user account is unauthorised, contact IT Admin"),
    
    // unauthorised device
    UNAUTHORISED_DEVICE("This user account is unauthorised, contact IT Admin"),
    
    // Incompletely signedup user
    unconfirmed_user("User has not confirmed account for more than 7 days"),
    
    // Timestamp invalidated
    invalid_timestamp("invalid_timestamp"),
    
    // User requested to provide feedback
    user_feedback("User requested to provide feedback"),

    unconfirmed_user_refresh_failed("Unconfirmed user fetch failed"),
    duplicate_request("Duplicate Request"),

    user_already_logged_in("User already logged in"),

    scope_already_enhanced ("Scope already enhanced in server"),

    inactive_user ("Unconfirmed user"),

    limit_reached ("limit_reached"),
    close_account ("close account"),

    authorization_failed("authorization_failed"),
    no_device_lock_enrolled("No device lock enrolled in the device"),

    device_lock_authentication_failed("Device lock authentication failed"),

    invalid_external_url("Invalid Redirect URL"),

    no_pending_notification ("No pending notification found"),

    notification_process_error ("Error in processing notification data"),

    invalid_redirection("invalid_redirection"),

    temp_token_not_available ("Temp Token not available"),

    federated_sign_in_failed("Federated_Sign_in_Failed"),

    null_pointer_exception("null_pointer_exception"),

    illegal_State_Exception("Illegal_State_Exception"),

    rooted_device("We suspect that the device might be rooted!!. Login Restricted"),

    invalid_timezone ("Invalid Timezone"),

    activity_closing("The activity passed is not available"),

    user_not_signed_in("User not signed in "),

    setup_device_lock("Device lock is required to access SSO Accounts!! .Kindly configure device Lock"),

    photo_update_success("Photo uploaded to server successfully"),

    photo_update_failure("Photo upload failed check status code."),

    permission_change_not_allowed("Permission Denied"),

    nonce_failed("error while fetching nonce"),
    device_verification_failed("something went wrong during device verification"),

    invalid_login_url("Invalid DC URL provided");




    /**
     * Starts as the text passed to the constructor. setDescription replaces it for the whole
     * process, not just for one error.
     */
    private String description=null;
    private Throwable trace;
    private String zuid;

    /**
     * The trace defaults to a placeholder exception created once per constant, so getTrace returns
     * non-null unless setTrace(null) is called.
     */
    IAMErrorCodes(String description){
        this.description=description;
        trace=new Exception("No Exception");

    }
    
    /**
     * Gets the error description.
     *
     * @return the description of the Error Code .
     */
    public String getDescription() {
        // Some constants share a description, such as invalid_code and INVALID_OAUTHTOKEN, or
        // UNAUTHORISED_USER and UNAUTHORISED_DEVICE. Compare constants or names, never this text.
        return description;
    }

    /**
     * Returns the constant identifier in its mixed case, for example "invalid_code" or
     * "INVALID_OAUTHTOKEN", not the description. Any match against it must be exact.
     */
    String getName() {
        return this.name();
    }

    /**
     * Gets the Exception details.
     *
     * @return the exception details if any.
     */
    public Throwable getTrace() {
        return trace;
    }

    /**
     * Null until setZuid is called. Once set, it stays attached to this constant for all later
     * uses.
     */
    String getZuid(){
        return zuid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Overwrites the trace for every holder of this constant. An earlier error's trace is lost
     * when the same code is raised again.
     */
    public void setTrace(Throwable trace) {
        this.trace = trace;
    }

    void setZuid(String zuid) {
        this.zuid = zuid;
    }
}
