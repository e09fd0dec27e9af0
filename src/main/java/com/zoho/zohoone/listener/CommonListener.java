/*
 * Single callback reporting an outcome flag with an accompanying message.
 */
package com.zoho.zohoone.listener;

public interface CommonListener {
    void onSuccess(boolean success, String message);
}
