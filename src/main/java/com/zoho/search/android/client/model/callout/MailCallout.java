/*
 * Holds a mail search result's preview fields on top of AbstractCalloutResult, plus a LiveData
 * flag that observers can watch. Most fields can be written by two setters that overwrite each
 * other. The flag is kept twice, as the int flagId and as the flag LiveData. Only setFlagInfo
 * updates both, while setFlag and setFlagId change flagId alone. setReadStatus stores the inverse
 * of its argument in mailUnread.
 */
package com.zoho.search.android.client.model.callout;

/**
 * A mail's preview. The parser writes it under the server's names (to, cc, from, unread, zuid,
 * receivedTime, shrinked, flagInfo, flagged, attachments, labelIds); the preview reads the same
 * values as toAddresses, ccAddresses, fromAddress, mailUnread, senderZuid, date, msgShrinked,
 * flagId, showFlag, mailAttachments and selectedLabelIdList.
 */
public class MailCallout extends AbstractCalloutResult {

    private String content;
    private String toAddresses;
    private String ccAddresses;
    private String bccAddresses;
    private String subject;
    /**
     * mailUnread is primitive, so it reads false until set. setUnread, setMailUnread and
     * setReadStatus all write it, the last one inverted.
     */
    private boolean mailUnread;
    private String senderZuid;
    private String fromAddress;
    private String folderName;
    private long date;
    private String accountName;
    private String senderName;
    private int msgShrinked;
    private String accountType;
    private long folderId;
    private int flagId;
    /**
     * showFlag is a boxed Boolean, so unlike mailUnread it stays null until setFlagged or
     * setShowFlag runs. Unboxing that null into a boolean throws NullPointerException.
     */
    private Boolean showFlag;
    /**
     * The list is stored as given, without a copy, so later changes to the caller's list show
     * through getMailAttachments.
     */
    private java.util.List<MailAttachment> mailAttachments;
    private MailExternalImage externalImage;
    private java.util.ArrayList<String> selectedLabelIdList;
    /**
     * Created with the object and never replaced, so observers can attach once. It holds no value
     * until setFlagInfo posts one.
     */
    private final androidx.lifecycle.MutableLiveData<Integer> flag = new androidx.lifecycle.MutableLiveData<>();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToAddresses() {
        return toAddresses;
    }

    public void setToAddresses(String toAddresses) {
        this.toAddresses = toAddresses;
    }

    public String getCcAddresses() {
        return ccAddresses;
    }

    public void setCcAddresses(String ccAddresses) {
        this.ccAddresses = ccAddresses;
    }

    public String getBccAddresses() {
        return bccAddresses;
    }

    public void setBccAddresses(String bccAddresses) {
        this.bccAddresses = bccAddresses;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public boolean isMailUnread() {
        return mailUnread;
    }

    public void setMailUnread(boolean mailUnread) {
        this.mailUnread = mailUnread;
    }

    public String getSenderZuid() {
        return senderZuid;
    }

    public void setSenderZuid(String senderZuid) {
        this.senderZuid = senderZuid;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getMsgShrinked() {
        return msgShrinked;
    }

    public void setMsgShrinked(int msgShrinked) {
        this.msgShrinked = msgShrinked;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public long getFolderId() {
        return folderId;
    }

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    public int getFlagId() {
        return flagId;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }

    public Boolean getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(Boolean showFlag) {
        this.showFlag = showFlag;
    }

    public java.util.List<MailAttachment> getMailAttachments() {
        return mailAttachments;
    }

    public void setMailAttachments(java.util.List<MailAttachment> mailAttachments) {
        this.mailAttachments = mailAttachments;
    }

    public MailExternalImage getExternalImage() {
        return externalImage;
    }

    public void setExternalImage(MailExternalImage externalImage) {
        this.externalImage = externalImage;
    }

    public java.util.ArrayList<String> getSelectedLabelIdList() {
        return selectedLabelIdList;
    }

    public void setSelectedLabelIdList(java.util.ArrayList<String> selectedLabelIdList) {
        this.selectedLabelIdList = selectedLabelIdList;
    }

    /**
     * Returns the same instance every time. Setting its value directly from outside leaves flagId
     * unchanged.
     */
    public androidx.lifecycle.MutableLiveData<Integer> getFlag() {
        return flag;
    }

    public void setTo(String value) {
        this.toAddresses = value;
    }

    public void setCc(String value) {
        this.ccAddresses = value;
    }

    public void setBcc(String value) {
        this.bccAddresses = value;
    }

    /**
     * Here true means unread, the opposite sense from setReadStatus.
     */
    public void setUnread(boolean value) {
        this.mailUnread = value;
    }

    public void setZuid(String value) {
        this.senderZuid = value;
    }

    public void setFrom(String value) {
        this.fromAddress = value;
    }

    public void setReceivedTime(long value) {
        this.date = value;
    }

    public void setShrinked(int value) {
        this.msgShrinked = value;
    }

    public void setFlagged(Boolean value) {
        this.showFlag = value;
    }

    public void setAttachments(java.util.List<MailAttachment> value) {
        this.mailAttachments = value;
    }

    public void setLabelIds(java.util.ArrayList<String> value) {
        this.selectedLabelIdList = value;
    }

    /** The flag as read from the answer; the live flag follows it. */
public void setFlagInfo(int flagInfo) {
    // flagId changes at once, while postValue hands the value to observers later on the main
    // thread, so this can run on any thread. If several posts come before delivery, observers see
    // only the last one.
    this.flagId = flagInfo;
    flag.postValue(flagInfo);
}

    /** The flag chosen on the preview. */
public void setFlag(int flagId) {
    // Only flagId changes. Observers of the live flag are not told, so it keeps the value last
    // posted by setFlagInfo.
    this.flagId = flagId;
}

    public void setReadStatus(boolean read) {
    // For example, setReadStatus(true) stores false, so isMailUnread() then returns false.
    this.mailUnread = !read;
}
}
