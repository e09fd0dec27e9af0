package com.zoho.zohoone.listener;

/**
 * Declares no callbacks, so any class can implement it as is.
 */
public interface SwitchListener {

}
