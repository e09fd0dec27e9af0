/*
 * Declares no methods; implementing it only marks a class with this type.
 */
package com.adventnet.zoho.websheet.model;

public interface ContainerListener {
}
