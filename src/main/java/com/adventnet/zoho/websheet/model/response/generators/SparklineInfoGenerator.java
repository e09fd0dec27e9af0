package com.adventnet.zoho.websheet.model.response.generators;

import com.adventnet.zoho.websheet.model.response.data.ResponseOptions;

/**
 * Adds writeSparklineInfo, which takes a ResponseOptions, alongside the generate() method
 * inherited from ResponseGenerator.
 */
public interface SparklineInfoGenerator extends ResponseGenerator {
    void writeSparklineInfo(ResponseOptions list);
}
