/*
 * Callbacks reporting copied or shared text, or a dismissal.
 */
package com.zoho.zohoone.listener;

public interface CopyShareListener {
    void onCopied(String text);
    void onShared(String text);
    void onDismissed();
}
