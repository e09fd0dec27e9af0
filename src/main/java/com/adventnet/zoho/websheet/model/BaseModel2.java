/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.adventnet.zoho.websheet.model;

public abstract class BaseModel2 {
}
