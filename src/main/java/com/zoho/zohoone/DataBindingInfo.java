/*
 * Declares an empty public class with no fields or methods.
 */
package com.zoho.zohoone;

public class DataBindingInfo {
}
