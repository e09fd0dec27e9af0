/*
 * Metadata for the cliq service that stores metadata for each chat, keyed by chat ID.
 */
package com.zoho.search.android.client.model.search.metadata;

import java.util.HashMap;
import java.util.Map;

public class CliqMetaData extends MetaDataObject {

    /**
     * Null until the first add, and created lazily there.
     */
    private Map<String, SpecificChatMetaData> chatIdVsChatMetaData;

    public CliqMetaData() {
        super("cliq");
    }

    public void addChatMetaData(String chatID, SpecificChatMetaData specificChatMetaData) {
        if (chatIdVsChatMetaData == null) {
            chatIdVsChatMetaData = new HashMap<>();
        }
        // Adding the same chat ID again replaces the earlier metadata object.
        chatIdVsChatMetaData.put(chatID, specificChatMetaData);
    }

    public SpecificChatMetaData getChatMetaData(String chatID) {
        // Returns null when nothing has been added or when the chat ID is not present.
        if (chatIdVsChatMetaData != null && chatIdVsChatMetaData.containsKey(chatID)) {
            return chatIdVsChatMetaData.get(chatID);
        }
        return null;
    }
}
