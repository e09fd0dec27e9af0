/*
 * Holds one pivot summary function, set directly or parsed from its name through
 * PivotField.parseFunction, and can be shallow-copied with clone.
 */
package com.adventnet.zoho.websheet.model.pivot;

import java.util.logging.Level;
import java.util.logging.Logger;

public class PivotFunctionSetting implements Cloneable{
	private  PivotField.Function function;
	
	public static Logger logger = Logger.getLogger(PivotFunctionSetting.class.getName());
	public PivotFunctionSetting(){
	}
   
    /**
     * {@inheritDoc}
     */
    @Override
    public  PivotFunctionSetting clone() {
        try {
            return (PivotFunctionSetting) super.clone();
        } catch (Exception e) {
        	logger.log(Level.WARNING,"Error in cloning {0}",e);
        }
        // Reached only when super.clone() throws; the failure is logged and the caller gets null
        // instead of an exception.
        return null;
    }

    public void setFunction(PivotField.Function function){
    	this.function = function;
    }
    public void setFunctionName(String functionName){
    	this.function = PivotField.parseFunction(functionName);
    }
}
