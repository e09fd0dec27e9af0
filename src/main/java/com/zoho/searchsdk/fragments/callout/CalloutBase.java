/*
 * Empty abstract type in the callout fragments package, with no members.
 */
package com.zoho.searchsdk.fragments.callout;

public abstract class CalloutBase {
}
