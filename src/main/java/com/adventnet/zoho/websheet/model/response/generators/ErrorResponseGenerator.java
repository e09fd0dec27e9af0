/*
 * Declares no members of its own, so implementors supply only the inherited generate().
 */
package com.adventnet.zoho.websheet.model.response.generators;

public interface ErrorResponseGenerator extends ResponseGenerator {

}
