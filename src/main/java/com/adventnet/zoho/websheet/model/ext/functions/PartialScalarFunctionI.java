package com.adventnet.zoho.websheet.model.ext.functions;

/**
 * Interface used to implement functions which can be partially
 * scalar and partially non-scalar
 */

public interface PartialScalarFunctionI
{
    /**
     * This method is called to check whether a given parameter
     * has to be scalar or can also be non scalar
     * @param paramNum         the index of the parameter (starting from 0)
     *                         in question
     * @return                 true when the parameter has to be scalar
     */
    boolean accepts(int paramNum);
}
