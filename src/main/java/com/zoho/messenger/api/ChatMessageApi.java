/*
 * Public entry point that forwards every argument unchanged to BaseChatAPI.sendChatMessage, which
 * is package-private and builds the message task.
 */
package com.zoho.messenger.api;

import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PexException;

public abstract class ChatMessageApi {

    public static void send(String orgid, String chatId, String zuid, String chatMessage, String messageId, PEXEventHandler handler) throws PexException {
        BaseChatAPI.sendChatMessage(orgid, chatId, zuid, chatMessage, messageId, handler );
    }
}
