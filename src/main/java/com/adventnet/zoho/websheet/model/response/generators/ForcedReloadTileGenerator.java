/*
 * Adds a no-argument writeForcedReloadTile to the inherited generate() contract.
 */
package com.adventnet.zoho.websheet.model.response.generators;

public interface ForcedReloadTileGenerator extends ResponseGenerator {
    void writeForcedReloadTile();
}
