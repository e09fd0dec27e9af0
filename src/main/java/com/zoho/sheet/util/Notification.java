/*
 * Empty class with no fields or methods.
 */
package com.zoho.sheet.util;

public class Notification {
}
