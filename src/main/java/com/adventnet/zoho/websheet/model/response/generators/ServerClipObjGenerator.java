package com.adventnet.zoho.websheet.model.response.generators;

public interface ServerClipObjGenerator extends ResponseGenerator {
    /**
     * Adds a no-argument writeServerClipObj to the inherited generate() contract.
     */
    void writeServerClipObj();
}
