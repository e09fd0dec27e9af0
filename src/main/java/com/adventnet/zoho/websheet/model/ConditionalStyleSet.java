/*
 * Collects conditional style objects in a set that is created on the first add.
 */
package com.adventnet.zoho.websheet.model;

import java.util.HashSet;
import java.util.Set;

public class ConditionalStyleSet 
{
    private Set			conditionalStyles;
	
    public ConditionalStyleSet()
    {
        
    }

	public boolean addConditionalStyle(ConditionalStyleObject condStyleObj){
		if(conditionalStyles==null)
			conditionalStyles=new HashSet();
		
		// Returns false for an object already present by equals.
		return conditionalStyles.add(condStyleObj);
	}

	/**
	 * Null until the first add; the live set is returned.
	 */
	public Set getConditionalStyles(){
		return conditionalStyles;
	}
       
}
