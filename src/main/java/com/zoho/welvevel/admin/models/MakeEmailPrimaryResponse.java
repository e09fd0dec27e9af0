/*
 * Adds nothing to CommonResponse; the reply carries only the common fields.
 */
package com.zoho.welvevel.admin.models;

public class MakeEmailPrimaryResponse extends CommonResponse
{
    public MakeEmailPrimaryResponse()
    {
    }


}
