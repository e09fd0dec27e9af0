package com.adventnet.zoho.websheet.model.ext.functions.Categories;

/**
 * An interface to identify functions which partially supports fetching the range input.
 * It means some other parameters might contain just cell reference.
 * 
 */
public interface PartiallyExclusiveFunctionI
{
    /**
     * 
     * @param index Index of the argument
     * @param argumentCount Number of argument with which the function is called.
     * @return true if the index for corresponding argument should always have reference and not RangeValue object.
     */
    public boolean accepts(int index, int argumentCount);
}
