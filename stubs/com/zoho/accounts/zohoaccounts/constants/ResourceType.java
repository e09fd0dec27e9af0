package com.zoho.accounts.zohoaccounts.constants;

/** Stand-in (sign-in SDK internals, outside code): the resource types the SDK looks up by name. */
public enum ResourceType {
    color, drawable, string, layout, style, id
}
