/*
 * Adds writeDocumentMeta, which takes a DocumentMetaData, alongside the generate() method
 * inherited from ResponseGenerator.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import com.adventnet.zoho.websheet.model.response.data.DocumentMetaData;

public interface DocumentMetaGenerators extends ResponseGenerator {
    void writeDocumentMeta(DocumentMetaData documentMetaData);
}
