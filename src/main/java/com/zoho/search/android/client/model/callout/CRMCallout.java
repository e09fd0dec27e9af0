/*
 * Callout result for a CRM record: a module name, two lists of CRMFieldData label-value pairs,
 * owner data in a CRMOwner and a mandatory column name, on top of the shared callout fields.
 * Getters and setters pass the list references through unchanged, so a caller's later edits to a
 * list show up here too.
 */
package com.zoho.search.android.client.model.callout;

import com.zoho.search.android.client.model.widgetdata.crm.CRMOwner;

import java.util.List;

public class CRMCallout extends AbstractCalloutResult{
    private String moduleName;
    private List<CRMFieldData> impFields;
    private List<CRMFieldData> extFields;
    private String ownerFiledKey;
    private CRMOwner crmOwner;
    private String mandatoryColumn;

    public CRMOwner getCrmOwner() {
        return crmOwner;
    }

    public List getExtFields() {
        return extFields;
    }

    public List getImpFields() {
        return impFields;
    }

    public String getMandatoryColumn() {
        return mandatoryColumn;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getOwnerFiledKey() {
        return ownerFiledKey;
    }

    public void setCrmOwner(CRMOwner crmOwner) {
        this.crmOwner = crmOwner;
    }

    /**
     * The raw List parameter accepts any element type, even though the field is typed
     * List<CRMFieldData>, so readers must cast elements back.
     */
    public void setExtFields(List extFields) {
        this.extFields = extFields;
    }

    public void setImpFields(List impFields) {
        this.impFields = impFields;
    }

    public void setMandatoryColumn(String mandatoryColumn) {
        this.mandatoryColumn = mandatoryColumn;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOwnerFiledKey(String ownerFiledKey) {
        this.ownerFiledKey = ownerFiledKey;
    }
}
