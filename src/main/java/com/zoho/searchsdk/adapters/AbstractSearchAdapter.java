/*
 * Declares an empty abstract base class with no fields, methods or constructors beyond the
 * default.
 */
package com.zoho.searchsdk.adapters;

public abstract class AbstractSearchAdapter {

}
