/*
 * Empty abstract base whose subclasses inherit Cloneable.
 */
package com.adventnet.zoho.websheet.model.pivot;

public abstract class PivotObject implements Cloneable{
}
