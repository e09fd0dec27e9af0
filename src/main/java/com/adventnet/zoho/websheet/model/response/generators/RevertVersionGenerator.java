package com.adventnet.zoho.websheet.model.response.generators;

/**
 * Adds a no-argument writeRevertVersion to the inherited generate() contract.
 */
public interface RevertVersionGenerator extends ResponseGenerator {
    void writeRevertVersion();
}
