package com.adventnet.zoho.websheet.model.ext.functions;

/**
 * Marks a function that takes single values: given a range or an array it is evaluated once per
 * element.
 */
public interface ScalarFunctionI {
}
