/*
 * Declares an empty final class with no fields or methods.
 */
package com.zoho.desk.image;

public final class EmptyImageHolder {
}
