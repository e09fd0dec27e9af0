package com.adventnet.zoho.websheet.model.ext.functions.Categories;

/**
 * A marker interface to identify functions that also belong to other categories.
 * 
 */
public interface NonExclusiveFunctionI
{
    // NO-OP
}
