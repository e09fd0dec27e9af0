/*
 * Adds to CommonResponse a list of Personalize entries, which Gson matches to the "personalize"
 * key through the field name.
 */
package com.zoho.welvevel.admin.models;

import java.util.List;

public class PersonalizeResponse extends CommonResponse {
    private List<Personalize> personalize;

    public List<Personalize> getPersonalize() {
        return personalize;
    }

    public void setPersonalize(List<Personalize> personalise) {
        this.personalize = personalise;
    }
}
