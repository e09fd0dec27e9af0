/*
 * Holds one configuration entry: a key, a label and a string value that can be replaced, with a
 * shallow clone.
 */
package com.adventnet.zoho.websheet.model;

import java.util.logging.Logger;

public class ConfigItem implements Cloneable {
        private String key;
        private String label; // no I18N
        private String value; // no I18N
        private static Logger LOGGER = Logger.getLogger(ConfigItem.class.getName());

        public ConfigItem(String key, String label, String value) {
            this.key = key;
            this.label = label;
            this.value = value;
        }

        @Override
        public ConfigItem clone() {
            try {
                ConfigItem configItem = (ConfigItem) super.clone();
                return configItem;
            } catch (CloneNotSupportedException ex) {
                LOGGER.severe("ConfigItem can't clone"); //NO I18N
                return null;
            }

        }
        
        public String getKey() {
            return this.key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
