/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.zoho.searchsdk.fragments.settings;

abstract public class ServiceSettingsBase{
}
