/*
 * Single callback reporting an outcome flag and a message.
 */
package com.zoho.zohoone.listener;

public interface SnackbarListener {
     void onSuccess(boolean success, String message);
}
