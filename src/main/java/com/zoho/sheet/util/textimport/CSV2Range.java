/*
 * Runs a one-off text import: reads a tab-separated file as UTF-8 and feeds it through
 * ContentParser with a TextImportListener attached. It then writes the listener's HTML table
 * preview to a file. The listener must be added before parseContent, because events go only to
 * listeners registered during the parse.
 */
package com.zoho.sheet.util.textimport;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CSV2Range {
    public static final Logger LOGGER = Logger.getLogger(CSV2Range.class.getName());
   /**
    * Any failure in reading, parsing or writing is logged, not thrown; only an exception from
    * closing the output stream leaves main.
    */
   public static void main(String[] args) throws Exception {
       FileOutputStream fileOutputStream=null;
       try{
           TextImportListener listener=new TextImportListener();
           ContentParser parser=new ContentParser('\t');
           parser.addListener(listener);
           String content=CSV2Range.readEntireFileAsString("/Users/local/example-user/Documents/workspace/CSV Parser/clipboardcontent.tsv");
           parser.parseContent(content);
           fileOutputStream=new FileOutputStream("/Users/local/example-user/Documents/workspace/CSV Parser/range.html");
           // The preview text is encoded as UTF-8, matching the charset used to decode the input file.
           fileOutputStream.write((listener.getPreview()).getBytes("UTF-8"));
       }
       catch(Exception e){
           LOGGER.log(Level.WARNING,"Problem while imorting text",e);
       }
       finally{
           if(fileOutputStream!=null){
               fileOutputStream.close();
           }
       }
    }
   
    /**
     * Reads the whole file in 1024-char chunks decoded as UTF-8. On an IOException it logs and
     * returns the empty string, which the parser turns into a single empty cell.
     */
    public static String readEntireFileAsString(String filename) {
        BufferedReader bf = null;
        String strLine="";
        try {
            StringBuilder contents = new StringBuilder();
            bf = new BufferedReader(new InputStreamReader(new FileInputStream(filename),"UTF-8"));
            char[] buf = new char[1024];
            int numRead = 0;
            while ((numRead = bf.read(buf)) != -1) {
                // Only the first numRead chars were filled by this read.
                String readData = String.valueOf(buf, 0, numRead);
                contents.append(readData);
                buf = new char[1024];
            }
            strLine= contents.toString();
        }
        catch (IOException ex){
      	  LOGGER.log(Level.WARNING, "Problem while reading entire file", ex);
        }
        finally{
        	try{
        		if(bf!=null){
            		bf.close();
        		}
        	}
        	catch(Exception e){
        		LOGGER.log(Level.WARNING, "Problem occured when tried to close buff reder ", e);
        	}
        }
      return strLine;
    }
}
