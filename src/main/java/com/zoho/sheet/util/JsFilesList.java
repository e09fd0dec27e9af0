/*
 * Reads jslist.json from the workspace folder given as the first argument and sorts each script
 * name into four text lists by its ALLVIEWS and GADGET flags. The four lists are emptied first.
 * Each object in the JSON array is then walked key by key, and writeIntoFile appends one name per
 * line. Any failure is logged, and main returns without an error exit.
 */
package com.zoho.sheet.util;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class JsFilesList {
	public static Logger logger=Logger.getLogger(JsFilesList.class.getName());
		/**
		 * Deleting and recreating the file empties it, so repeated runs do not keep names from
		 * earlier runs.
		 */
		private static void  createNewFile(String path) throws IOException
		{
			File f = new File(path);
			if (f.exists()) {
				f.delete();
			} 
			f.createNewFile();
		}
		public static void main(String[] argv) {
			String workSpacePath = argv[0];
			String jsFilesListPath = workSpacePath+"/jslist.json";
			logger.info(workSpacePath+" JSFILESLIST JSON FILE PATH "+jsFilesListPath);
			FileInputStream fs = null;
			try {
				// Index order matters: entries 0 and 1 take ALLVIEWS names, and entries 2 and 3
				// take GADGET names.
				JSONArray fileWriterPaths = new JSONArray();
				fileWriterPaths.put(workSpacePath+"/jslist_sheet.txt");
				fileWriterPaths.put(workSpacePath+"/jslist_defer.txt");
				fileWriterPaths.put(workSpacePath+"/jslist_scratch.txt");
				fileWriterPaths.put(workSpacePath+"/jslist_scratch_defer.txt");
				for(int i = 0;i < fileWriterPaths.length();i++)
				{
					String path = fileWriterPaths.getString(i);
					createNewFile(path);
				}
				fs = new FileInputStream(jsFilesListPath);
				Scanner s = new Scanner(fs,"UTF-8");
				// The \A delimiter makes next() return the whole file as one token.
				s.useDelimiter("\\A");
				String jsonStr = s.next();
				JSONArray ar = new JSONArray(jsonStr);
				for(int i = 0;i < ar.length();i++)
				{
					JSONObject innerObj = JSONObject.fromObject(ar.get(i) );
					Iterator<?> eachJs = innerObj.keys();
					while(eachJs.hasNext())
					{
						String key = eachJs.next().toString();
						JSONObject values = (JSONObject) innerObj.get(key);
						if(values.has("ALLVIEWS"))
						{
							// Only a value equal to Integer 0 goes to jslist_sheet.txt; any other
							// value, such as 1, goes to jslist_defer.txt.
							if(values.get("ALLVIEWS").equals(Integer.valueOf(0))) {
								String path = fileWriterPaths.getString(0);
								writeIntoFile(path, key);
							}
							else {
								String path = fileWriterPaths.getString(1);
								writeIntoFile(path,key);
							}	
						}
						// An entry can carry both flags, so the same name can land in one ALLVIEWS
						// list and one GADGET list.
						if(values.has("GADGET"))
						{
							if(values.get("GADGET").equals(Integer.valueOf(0)))
								writeIntoFile(fileWriterPaths.getString(2), key);
							else 
								writeIntoFile(fileWriterPaths.getString(3), key);
						}			
					}
				}
			} catch (Exception ex) {
				Logger.getLogger(JsFilesList.class.getName()).log(
						Level.SEVERE, null, ex);
			} finally {
				try {
					if (fs != null) {
						fs.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		private static void writeIntoFile(String path, String jsFile ) throws IOException {
			
			DataOutputStream dout = null;
			FileOutputStream fout = null;
			try {
				// Opening in append mode lets each call add one line after the names already
				// written.
				fout=new FileOutputStream(path, true);
				dout=new DataOutputStream(fout);
				String s=jsFile+"\n";
				// writeBytes writes only the low byte of each char.
				dout.writeBytes(s);
				 }catch(Exception ex){
					 throw new IOException(ex);
			}finally {
				if (dout != null) {
					dout.flush();
				}
				if (fout != null) {
					fout.close();
				}
				if (dout != null) {
					dout.close();
				}
			}
		}
}
