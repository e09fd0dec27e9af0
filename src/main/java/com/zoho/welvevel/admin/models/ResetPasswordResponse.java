/*
 * Adds one GeneratePassword to CommonResponse, read from the "generate" key by field name.
 */
package com.zoho.welvevel.admin.models;

public class ResetPasswordResponse extends CommonResponse {

    private GeneratePassword generate;

    public GeneratePassword getGenerate() {
        return generate;
    }

    public void setGenerate(GeneratePassword generate) {
        this.generate = generate;
    }
}
