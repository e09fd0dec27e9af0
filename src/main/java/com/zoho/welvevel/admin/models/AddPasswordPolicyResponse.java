package com.zoho.welvevel.admin.models;

/**
 * Adds no fields beyond CommonResponse.
 */
public class AddPasswordPolicyResponse extends CommonResponse{

}
