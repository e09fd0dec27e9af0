package com.adventnet.zoho.websheet.model.ext.functions.Categories;

/**
 * A marker interface to identify functions belonging to this category.
 * 
 */
public interface ReferenceFunctionI
{
}
