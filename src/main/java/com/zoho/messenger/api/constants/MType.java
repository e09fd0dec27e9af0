package com.zoho.messenger.api.constants;

/**
 * Message types of the socket's notifications (the "mtype" of each message). 0 and the negative
 * values are the connection's own (0 session, -3/-4 keep-alive, -11 no reconnect, -17 log).
 */
public enum MType {
    WM_JOIN(1),
    WM_TXT_MSG(2),
    WM_NFY_ATTACH(3),
    WM_NFY_USERSTATUS(4),
    WM_NFY_MEMBERADD(5),
    WM_NFY_MEMBERDELETE(6),
    WM_NFY_INVITE(7),
    WM_NFY_REMOVE(8),
    WM_NFY_INFOMSG(9),
    WM_NFY_TYPING(10),
    WM_NFY_IDLE(11),
    WM_NFY_TXTENTRD(12),
    WM_NFY_TITLECHANGE(13),
    WM_CONTACTS_MSG(14),
    WM_STATUS_CHANGE(15),
    WM_CUSTOM_MSG(16),
    WM_CROSSPRD_MSG(17),
    ZOHO_MSG(18),
    WM_ACS_MSG(19),
    WM_CONTACTS_UPDATE(20),
    WM_CONTACTS_DETAILS(21);

    private final int type;

    MType(int type) {
        this.type = type;
    }

    public int getNumericType() {
        return type;
    }
}
