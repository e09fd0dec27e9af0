/*
 * An interface with no methods, so an implementing class has nothing to define.
 */
package com.adventnet.zoho.websheet.callback;

public interface ResponseListener {
    
}
