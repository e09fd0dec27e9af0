/*
 * Adds a list of Resend entries, which Gson matches to the "resend" key by field name.
 */
package com.zoho.welvevel.admin.models;

import java.util.List;

public class ResendInvitationResponse extends CommonResponse {
    private List<Resend> resend;

    public List<Resend> getResend() {
        return resend;
    }

    public void setResend(List<Resend> resend) {
        this.resend = resend;
    }
}
