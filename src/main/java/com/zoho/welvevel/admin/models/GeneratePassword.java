package com.zoho.welvevel.admin.models;

/**
 * The "generate" object of a reset reply (ResetPasswordResponse.getGenerate). No caller reads its
 * members, so it holds none.
 */
public class GeneratePassword {
}
