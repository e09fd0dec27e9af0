package com.zoho.search.android.client.model.search.results;

/**
 * Holds name and address passed in outlook mail
 */
public class OutLookRecipients {

    /**
     * Public fields, so they can be assigned directly as well as through the setters.
     */
    public String name;

    public String address;


    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }


}
