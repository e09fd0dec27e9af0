/*
 * Single no-argument callback, update, for changes to a user list.
 */
package com.zoho.zohoone.listener;

public interface UserListUpdateListener {
    void update();
}
