package com.zoho.welvevel.admin.listener;

public interface ReauthListener {
    void onFailure();

    void onSuccess();

    void onReauthSuccess();

    void onReauthFailure();
}
