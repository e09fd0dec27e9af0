/*
 * Holds the forms of a document and two string settings, both starting as "false". getOrCreateForm
 * returns the first form and adds a default one when the list is empty. clone gives a copy whose
 * form list holds a clone of each form.
 */
package com.adventnet.zoho.websheet.model;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Represents a list of forms
 */
public class FormList implements Cloneable {

    public static Logger LOGGER = Logger.getLogger(FormList.class.getName());

    /**
     * Raw list whose elements are FormComponent instances; clone and getOrCreateForm cast them to
     * that type.
     */
    private List forms;

    String escapeProcessing;
    String ignoreResult;

    public FormList() {
        this.escapeProcessing = "false";
        this.ignoreResult = "false";
        this.forms = new ArrayList();
    }

    /**
     * Builds the form that getOrCreateForm adds: a fixed name, kind and type, plus six properties
     * whose defaults are empty strings, except MaxRows, a float of "0".
     */
    private static FormComponent createDefaultForm() {
        FormComponent form = new FormComponent();
        form.setName("ZohoForm");
        form.setKind("form");
        form.setTitle("true");
        form.setType("table");
        form.setValue("ooo:com.sun.star.form.component.Form");

        FormProperty property = new FormProperty("GroupBy", "string", "");
        form.addProperty(property);

        property = new FormProperty("HavingClause", "string", "");
        form.addProperty(property);

        property = new FormProperty("MaxRows", "float", "0");
        form.addProperty(property);

        property = new FormProperty("UpdateCatalogName", "string", "");
        form.addProperty(property);

        property = new FormProperty("UpdateSchemaName", "string", "");
        form.addProperty(property);

        property = new FormProperty("UpdateTableName", "string", "");
        form.addProperty(property);
        return form;
    }

    public void addForm(FormComponent form) {
        this.forms.add(form);
    }

    @Override
    public FormList clone() {
        FormList list;
        try {
            list = (FormList) super.clone();
        } catch (CloneNotSupportedException e) {
            list = null;
            LOGGER.severe("Forms can't clone");
        }
        // The shallow copy from super.clone shares the list, so a new list is built and filled
        // with each form's own clone; the two settings are strings and stay shared.
        if (this.forms != null) {
            list.forms = new ArrayList();
            for (FormComponent form : (List<FormComponent>) this.forms) {
                list.forms.add(form.clone());
            }
        }
        return list;
    }

    /**
     * Returns the list itself, so forms added through it are seen by clone and getOrCreateForm.
     */
    public List getForms() {
        return this.forms;
    }

    protected FormComponent getOrCreateForm() {
        // Only index 0 is returned here, so with several forms the others are never reached
        // through this method.
        if (!this.forms.isEmpty()) {
            return ((FormComponent) this.forms.get(0));
        }
        this.forms.add(createDefaultForm());
        return ((FormComponent) this.forms.get(0));
    }

    public void setIgnoreResult(String value) {
        this.ignoreResult = value;
    }

    public void setEscapeProcessing(String value) {
        this.escapeProcessing = value;
    }

}
