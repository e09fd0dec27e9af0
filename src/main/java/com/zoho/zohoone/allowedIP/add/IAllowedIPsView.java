package com.zoho.zohoone.allowedIP.add;

/**
 * View contract the allowed-IPs presenter attaches to. It declares no methods.
 */
public interface IAllowedIPsView {}
