/*
 * Declares the callbacks an implementer supplies to react to chat events such as messages,
 * attachments, member changes, typing and info messages; each method carries the event's fields as
 * separate arguments.
 */
package com.zoho.messenger.api.handler;

import status.StatusInfo;

import java.util.ArrayList;
import java.util.Hashtable;

public interface ChatInterface {

    /**
     * Flags arrive as a String (isSender) or a boxed Boolean (isModified), and attachments and
     * senderName are untyped Objects, so implementations should check types before casting.
     */
    void onMessage(String chatId,String messageId, String senderZuid, String senderEmail, Object senderName, String isSender, String contentType, String benchMark, Boolean isModified,String message, Object attachments, String smd, Hashtable map);

    void onMemberIn(String chatId, String memberId, String status,StatusInfo statusInfo);

    void onMemberOut(String chatId, String memberId, String mode,StatusInfo statusInfo);

    void onTitleChange(String chatId, String senderZuid, String title,String status);

    /**
     * Unlike onMessage, senderName is a String here and isSync is a primitive boolean.
     */
    void onAttachment(String chatId, String messageId, String attachmentName, Object attachmentInfo, String senderZuid, String senderEmail,String senderName,String isSender,boolean isSync,String benchMark,String status, Object attachmentMeta, String contentType, Hashtable map);

    void onInvite(String chatId,String senderId,String message);

    void onJoin(String chatId, String memberId, String status,ArrayList permissions,String jsessionId,String bench_mark,String message,Hashtable map);

    void onRemove(String chatId, String memberId, String status);

    void onIdle(String chatId, String status);

    void onTyping(String chatId, String memberId, Hashtable hashtable);

    void onTextEntered(String chatId,String message);

    /**
     * Argument order differs from most callbacks: memberId and senderZuid come before chatId, and
     * since all three are Strings a positional mixup still compiles.
     */
    void onMembersAdded(String memberId, String senderZuid, String chatId, ArrayList membersList,String status, String message);

    void onMembersDeleted(String memberId, String senderZuid, String chatId,ArrayList membersList,String status, String message);

    void onInfoMessage(String chatID,String messageID,String action,String text,String picURL,String zdEntityID,Object extraInfo,String benchMark,String memberStatus,Object infoMeta,String stimeStamp,String memberID,Object infoData);


}
