package com.adventnet.zoho.websheet.model.ext.functions.Categories;

/**
 * A marker interface to identify functions belonging to this category.
 * 
 */
public interface ReferenceFunctionI
{
    /** Whether the function's result is a reference (a range) rather than a value. */
    default boolean isReference() {
        return true;
    }

    default boolean returnsReference() {
        return isReference();
    }
}
