package com.adventnet.zoho.websheet.model.ext.functions;

/**
 * Marks a function whose result is an array, so a formula that is not an array formula evaluates
 * it repeatedly.
 */
public interface ArrayFunctionI {
}
