/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.zoho.welvevel.admin.rest;

public final class AuthorizeException extends RuntimeException {
}
