package com.adventnet.zoho.websheet.model.response.commandExtractor;

import java.util.Iterator;

public interface CommandExtractor {
  
  /**
   * Untyped iterator, so callers must cast each element.
   */
  Iterator iterator();
  
}
