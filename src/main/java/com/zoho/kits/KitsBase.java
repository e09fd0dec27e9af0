/*
 * Declares an empty abstract base class with no members.
 */
package com.zoho.kits;

public abstract class KitsBase {
}
