/*
 * Builds JSON arrays that describe the form buttons on a worksheet, either for one button found by
 * id or for every child of every form. Each button entry holds its name and description, then the
 * left, top, width and height of the drawing control named by its format string. When both are
 * known, it also holds a nested [module, macro] pair taken from the button's first event listener.
 */
package com.zoho.sheet.util;

import com.adventnet.zoho.websheet.model.DrawControl;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.FormList;
import com.adventnet.zoho.websheet.model.ScriptEventListener;
import com.adventnet.zoho.websheet.model.FormComponent;

import java.util.List;

import net.sf.json.JSONArray;

public class ButtonUtils
{
	 /**
	  * The macro comes from the first attached event listener only. With no listeners, the macro
	  * name is the component name plus "_Click" and the module stays null. Example: a button named
	  * Btn1 with no listeners yields macro Btn1_Click but no module, so the pair is dropped and an
	  * empty array is returned.
	  */
	 private static JSONArray addMacroDetails( WorkbookContainer workbook,FormComponent formChild )
	    {
	        JSONArray buttonMacroJsonArr = new JSONArray();
	        List<ScriptEventListener> listeners = formChild.getEvents();
	        String macroname = null;
	        String modulename = null;
	        if(!listeners.isEmpty())
	        {
	            ScriptEventListener listener = listeners.get(0);
	            macroname = listener.getMacroName();
	            modulename = listener.getModuleName();
	        }
	        else
	        {
	            String child = formChild.getName();
	            macroname = child.concat("_Click");
	        }
	        if(modulename == null || "".equals(modulename))
	        {
	            workbook.getMacro();
	        }
	        // Both parts must be non-null. Otherwise the array stays empty and the caller appends
	        // no macro element.
	        if(modulename != null && macroname != null){
	        buttonMacroJsonArr.put(modulename);
	        buttonMacroJsonArr.put(macroname);
	        }
	        return buttonMacroJsonArr;
	    }

		/**
		 * Iterates over the children of each form, not the forms themselves. A child whose drawing
		 * control is not found yields null and is skipped, so the result can be shorter than the
		 * total child count.
		 */
		public static JSONArray  getAllButtonDetailsInSheet( WorkbookContainer workbook , Workbook docomment,Worksheet workSheet ){
			JSONArray buttonDetails=new JSONArray();
      List<FormComponent> formControls= null;
			FormList formComps = workSheet.getFormControls();
      if (formComps != null) {
          formControls = formComps.getForms();
      }
      if (formControls != null) {
          for (int i = 0; i < formControls.size(); i++) {
              FormComponent formComp = formControls.get(i);
							for(int j=0;j<formComp.getChildren().size();j++)
							{
								FormComponent formChild=(FormComponent) formComp.getChildren().get(j);
								JSONArray formDetail=getButtonDetailsAsArray(workbook ,workSheet,formChild);
								if(formDetail!=null)
									buttonDetails.put(formDetail);
							}
					}
				}
        return buttonDetails;
	    }

		/**
		 * Returns null both when no component matches the id and when the matched component has no
		 * drawing control.
		 */
		public static JSONArray getButtonDetailsAsArray( WorkbookContainer workbook , Worksheet sheet ,String buttonId)
		{
			  FormComponent formfield= sheet.findFormComponent(buttonId);
				if(formfield!=null){
					JSONArray res = getButtonDetailsAsArray(workbook ,sheet, formfield);
	        return res;
				}
			return null;
		}
		/**
		 * The component's format string serves as the key for its drawing control, which supplies
		 * position and size. Without that control the button cannot be placed, so null is
		 * returned. A null description becomes an empty string, so the first six slots are always
		 * filled.
		 */
		private static JSONArray getButtonDetailsAsArray(WorkbookContainer workbook ,Worksheet sheet,FormComponent formChild)
		{
      int height;
      int width;
      int left;
      int top;
      JSONArray detailJsonArr = new JSONArray();
      String name = formChild.getName();
      String desc = formChild.getDescription();
			String coord = formChild.getFormat();
			DrawControl df=sheet.getDrawControl(coord);
			if(df!=null)
			{
				left=df.getXValue();
			  top=df.getYValue();
				width=df.getWidthValue();
		    height=df.getHeightValue();
			}
			else
				return null;

	    if(desc == null){
	        desc = "";
	    }
	    desc = desc.replace("'", "'");
	    detailJsonArr.put(name);
	    detailJsonArr.put(desc);
	    detailJsonArr.put(left);
	    detailJsonArr.put(top);
	    detailJsonArr.put(width);
	    detailJsonArr.put(height);
	    JSONArray buttonMacroJsonArr = addMacroDetails(workbook ,formChild);
			// The macro pair is appended as an optional seventh element only when it is non-empty.
			if(!buttonMacroJsonArr.isEmpty())
	    		detailJsonArr.put(buttonMacroJsonArr);
	    return detailJsonArr;

		}



}
