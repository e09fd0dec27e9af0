/*
 * Holds one form property as a name, a type and a default value, all strings fixed at
 * construction; only the name and the default value can be read back.
 */
package com.adventnet.zoho.websheet.model;

import java.util.logging.Logger;

/**
 * Represents various properties associated with the form
 *
 */
public class FormProperty implements Cloneable {

    public static Logger LOGGER = Logger.getLogger(FormProperty.class.getName());

    private String name;
    private String type;

    private String defaultValue;

    public FormProperty(String name, String type, String defaultValue) {
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    /**
     * A field copy is enough because all three fields are immutable strings; if cloning fails, it
     * logs and returns null.
     */
    @Override
    public FormProperty clone() {
        try {
            return (FormProperty) super.clone();
        } catch (CloneNotSupportedException e) {
            LOGGER.info("Form can't clone");
            return null;
        }
    }

    public String getName() {
        return this.name;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }
}
