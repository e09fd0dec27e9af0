package com.adventnet.zoho.websheet.model.response.generators;

public interface UserMetaInfoGenerators extends ResponseGenerator {
    /**
     * Adds a no-argument writeUserMetaInfo to the inherited generate() contract.
     */
    void writeUserMetaInfo();
}
