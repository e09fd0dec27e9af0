/*
 * Abstract base holding one package-visible Worksheet reference, null until setSheet assigns it.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.Worksheet;

public abstract class SheetHolder {
   Worksheet sheet;
   Worksheet getSheet(){
       return sheet;
   }
   void setSheet(Worksheet sheet){
       this.sheet = sheet;
   }
}
