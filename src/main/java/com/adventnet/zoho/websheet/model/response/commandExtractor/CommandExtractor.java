package com.adventnet.zoho.websheet.model.response.commandExtractor;

import com.adventnet.zoho.websheet.model.response.command.Command;

import java.util.Iterator;

public interface CommandExtractor extends Iterable<Command> {
  
  /**
   * Untyped iterator, so callers must cast each element; a for-each over the extractor gets Commands.
   */
  Iterator iterator();
  
}
