package com.adventnet.zoho.websheet.model.response.generators;

import com.adventnet.zoho.websheet.model.response.data.NameHolder;

/**
 * Adds writeVersionInfo, which takes a NameHolder, to the inherited generate() contract.
 */
public interface VersionInfoGenerator extends ResponseGenerator {
    void writeVersionInfo(NameHolder respNameHolder);
}
