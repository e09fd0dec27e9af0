/*
 * Marker interface for the add-security-policy view; it declares no methods.
 */
package com.zoho.zohoone.addsecuritypolicy;

public interface IAddSecurityPolicyView {
}
