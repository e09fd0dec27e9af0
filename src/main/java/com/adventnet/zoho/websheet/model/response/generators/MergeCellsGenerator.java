package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

/**
 * Adds writeMergeCells over a raw List to the inherited generate() contract.
 */
public interface MergeCellsGenerator extends ResponseGenerator {
    void writeMergeCells(List merges);
}
