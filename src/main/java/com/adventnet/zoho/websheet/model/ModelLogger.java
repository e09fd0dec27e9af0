package com.adventnet.zoho.websheet.model;

import java.util.logging.Logger;

/**
 * The logger shared by the model classes.
 */
public class ModelLogger {

    public static final Logger LOGGER = Logger.getLogger(ModelLogger.class.getName());

    private ModelLogger() {
    }
}
