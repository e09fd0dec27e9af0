/*
 * Abstract base type for every event carried by the UI event flows.
 */
package com.zoho.sheet.android.uievent

abstract class ZSUIEvent
