/*
 * Wraps a mail search result for display, exposing its fields, formatted times, a deep link into
 * the mail app and the list of actions offered on the result. Read status is kept in two places.
 * One is a local override (isUpdate/isMailRead) that isMailUnread prefers over the result's own
 * flag. The other is a LiveData that updateReadStatus pushes to for observers. setMailUnReadStatus
 * updates both the override and the wrapped result, while updateReadStatus only notifies
 * observers.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.MailResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.constants.IntentBuilderParams;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MailResultViewModel extends ResultViewModel {

    private MailResult mailResult;
    /**
     * Set once any read status has been stored locally; from then on isMailUnread ignores the
     * result's flag.
     */
    private boolean isUpdate;
    private boolean isMailRead;

    /**
     * Carries read-status changes to observers of getReadStatusLiveData; its value does not feed
     * isMailUnread.
     */
    private MutableLiveData readUnreadListener = new MutableLiveData();

    public MailResultViewModel(AbstractSearchResult sr) {
        super(sr);
        mailResult = (MailResult) sr;
    }

    public long getAccountID() {
        return mailResult.getAccountID();
    }

    public String getAccountType() {
        return mailResult.getAccountType();
    }

    @Override
    public Uri getDeepLinkingURI() {
        return getDeepLinkingURIForActions("view");
    }


    @Override
    public Fragment getDetailFragment() {
        return null;
    }

    /**
     * Parameters are joined onto the mail URI without encoding. For account 5, entity m1, folder 9
     * and action view, the query ends accId=5&messageId=m1&folderId=9&action=view, after the
     * current user's zuId.
     */
    public Uri getDeepLinkingURIForActions(String actionType) {
        return Uri.parse(IntentBuilderParams.Mail.URI+ "zuId=" + ZohoOneSearchSDK.getCurrentUserZuid() + "&accId=" + getAccountID() + "&messageId=" + getEntityID() + "&folderId=" + getFolderId() + "&action=" + actionType);
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return false;
    }

    public String getDetailedTime() {
        return DateUtils.getFullDate(mailResult.getReceivedTime());
    }

    public MutableLiveData getFlag() {
        return mailResult.getFlag();
    }

    public int getFlagId() {
        return mailResult.getFlagId();
    }

    public long getFolderId() {
        return mailResult.getFolderId();
    }

    public String getFolder_name() {
        return mailResult.getFolderName();
    }

    public String getFromAddress() {
        return mailResult.getFromAddress();
    }


    public LiveData getReadStatusLiveData() {
        return readUnreadListener;
    }

    public ArrayList<String> getSelectedLabelIdList() {
        return mailResult.getSelectedLabelIdList();
    }

    public String getSenderZuid() {
        return mailResult.getSenderZuid();
    }

    public String getSender_name() {
        return mailResult.getSenderName();
    }

    @Override
    public String getEmailID() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    public String getSubject() {
        return mailResult.getSubject();
    }

    public String getTime() {
        return DateUtils.getFormattedDate(mailResult.getReceivedTime());
    }

    @Override
    public String getTitle() {
        return mailResult.getSubject();
    }

    public boolean hasAttachments() {
        return mailResult.getHasAttachment();
    }

    public boolean isMailUnread() {
        // A locally updated read status takes precedence over the result's value
        if (isUpdate) {
            return !isMailRead;
        } else {
            return mailResult.getMailUnread();
        }
    }


    /**
     * True marks the mail read: the local override becomes read and the result's unread flag
     * becomes false, so isMailUnread then returns false.
     */
    public void setMailUnReadStatus(boolean set) {
        upDateReadStatus(set);
        mailResult.setMailUnread(!set);
    }


    /**
     * Changes only the local override, not the wrapped result.
     */
    public void upDateReadStatus(boolean isMailRead) {
        this.isMailRead = isMailRead;
        this.isUpdate = true;
    }

    /**
     * The same integer is stored as both the flag id and the flag value.
     */
    public void updateFlag(int flagId) {
        mailResult.setFlagId(flagId);
        mailResult.setFlagValue(flagId);
    }

    public void updateReadStatus(boolean readStatus) {
        readUnreadListener.setValue(readStatus);
    }


    @Override
    public List getActionList() {
        List actionList = new ArrayList<>();
        // Open, reply, reply-all and forward are offered only when the parent app can be opened;
        // the read toggle, flag and tag actions are always added, in that order.
        if (ZohoOneSearchSDK.canOpenParentApp()) {
            actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
            actionList.add(ResultActionUtil.MAIL_REPLY);
            actionList.add(ResultActionUtil.MAIL_REPLY_ALL);
            actionList.add(ResultActionUtil.MAIL_FORWARD);
        }
        if (isMailUnread())
            actionList.add(ResultActionUtil.MAIL_UNREAD_ACTION);
        else
            actionList.add(ResultActionUtil.MAIL_READ_ACTION);

        actionList.add(ResultActionUtil.getMailFlagObject());
        actionList.add(ResultActionUtil.getMailTagObject());
        return actionList;
    }


}
