package com.adventnet.zoho.websheet.model.response.generators;

/**
 * Base contract that most interfaces here extend; generate() returns a bare Object, so no result
 * type is fixed.
 */
public interface ResponseGenerator {
    Object generate();
}
