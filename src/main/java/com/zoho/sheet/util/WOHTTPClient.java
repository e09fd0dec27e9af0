/*
 * Helpers for HTTP-delivered files and headers. getFileDetails derives a file name and extension
 * from a map of response headers, getResponseFormattedString pulls the RESPONSE value out of
 * properties-style text, replaceReservedChars swaps characters reserved in file names for '_', and
 * deleteUploadFile removes a path. A chain of private helpers builds a UsernameToken header:
 * getWSSEHeader takes a time-based nonce and a UTC timestamp, hashes them with the password using
 * SHA-1, and formats the fields into one string.
 */
package com.zoho.sheet.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WOHTTPClient 
{
	public static Logger logger = Logger.getLogger(WOHTTPClient.class.getName());
	/**
	 * Seeds FILE_NAME in every map getFileDetails returns, so headers without a filename part
	 * yield this value.
	 */
	private static String fName = null;
        /**
         * Per-instance value defaulting to "Basic", read and written through the accessors at the
         * end of the class.
         */
        String authenticationType = "Basic";
	private static String base64Encode(byte[] bytes)
        {
            return null;
        }
	
	/**
	 * The nonce is the current time in milliseconds as decimal text; for example, 1234 ms gives
	 * the four bytes of "1234" in the platform charset.
	 */
	private static byte[] generateNonce()
	{
		Date date = new Date(); 
	    String nonce = Long.toString(date.getTime());
	    return nonce.getBytes();
	}
	/**
	 * A new SimpleDateFormat is built per call because that class keeps mutable state. The literal
	 * 'T' and 'Z' plus the UTC zone give a UTC instant to the second.
	 */
	private static String generateTimestamp()
	{
		Date currentTime = new Date( );

		SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss'Z'");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdf.format(currentTime);
	}
	
	/**
	 * Feeds nonce, then created, then password into one SHA-1 digest. The order is part of the
	 * result, so a verifier must hash the same three values in the same order. A missing SHA-1
	 * provider is rethrown unchecked.
	 */
	private static synchronized String getBase64Digest(byte[] nonce, byte[] created, byte[] password)
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			md.reset();
			md.update(nonce);
			md.update(created);
			md.update(password);
			byte[] digest = md.digest();
			return base64Encode(digest);
		}
		catch (NoSuchAlgorithmException nsa)
		{
			throw new RuntimeException(nsa);
		}
	}
        /**
         * Returns FILE_NAME and, when one is found, FILE_EXTENSION. The extension comes from
         * Content-Disposition first and from Content-Type only as a fallback. Any exception is
         * logged, and the map as filled so far is returned.
         */
        public static HashMap getFileDetails(HashMap httpHeaderData)
        {
            HashMap params = new HashMap();
            params.put("FILE_NAME",fName);
            try
            {
               String value = null;
               // A header may be stored as a String or as a List whose first element is the value.
               // The String cast throws ClassCastException for a List, and the catch retries with
               // get(0).
               try
               {
			value = (String) httpHeaderData.get("Content-Disposition");
               }
               catch(Exception e)
               {
                    value = (String) ((List)httpHeaderData.get("Content-Disposition")).get(0);
               }
                    if(value != null && value.indexOf("filename")>=0)
                    {
                            // Example: attachment; filename="Report.Q1.XLSX" gives FILE_NAME
                            // "Report.Q1" and FILE_EXTENSION ".xlsx". If several parts contain
                            // filename, the last one wins; a "filename*=" part is used only when
                            // no name was found before it.
                            String[] str = value.split(";");
                            for (int i = 0; i < str.length; i++) 
                            {
                                    // FILE_NAME is seeded with fName, so when fName is non-null a
                                    // filename* part is skipped even if it is the first filename
                                    // part.
                                    if(str[i].indexOf("filename")>=0 && !(str[i].indexOf("filename*")>=0 && params.get("FILE_NAME")!=null))
			             {
                                            // Everything after the first '=' is taken, so
                                            // filename*=UTF-8''a.xlsx gives the name UTF-8''a and
                                            // the extension .xlsx.
                                            String name = str[i].substring(str[i].indexOf("=")+1);
                                            // Quotes are stripped only when the value both starts
                                            // and ends with one. A value that is a single quote
                                            // character makes substring(1, 0) throw, which the
                                            // outer catch logs.
                                            if(name.indexOf("\"")==0 && name.lastIndexOf("\"")==(name.length()-1))
                                                    name = name.substring(1, name.length()-1);
                                            if(name.indexOf(".")>=0)
                                            {
                                                    String extension = name.substring(name.lastIndexOf('.')).toLowerCase();
                                                    name = name.substring(0,name.lastIndexOf('.'));                                                                    
                                                    params.put("FILE_EXTENSION", extension);
                                            }
                                            params.put("FILE_NAME", name);
					}
				}
                    }
              
                String contentType = null;
                try
                {
                    contentType = (String) httpHeaderData.get("Content-Type");
                }
                catch(Exception e)
                {
                    contentType = (String) ((List)httpHeaderData.get("Content-Type")).get(0);

                }
                // Substring matching lets parameters follow the type: "text/csv; charset=utf-8"
                // gives .csv. The first matching type in this order wins.
                if(params.get("FILE_EXTENSION")==null && contentType!=null ) 
                {
                    if(contentType.indexOf("application/vnd.ms-excel")!=-1)
                        params.put("FILE_EXTENSION", ".xls");
                    else if(contentType.indexOf("application/vnd.sun.xml.calc")!=-1)
                        params.put("FILE_EXTENSION", ".sxc");
                    else if(contentType.indexOf("application/vnd.oasis.opendocument.spreadsheet")!=-1)
                        params.put("FILE_EXTENSION", ".ods");
		    else if(contentType.indexOf("text/csv")!=-1)
                        params.put("FILE_EXTENSION", ".csv");
                    else if(contentType.indexOf("text/tsv")!=-1)
                        params.put("FILE_EXTENSION", ".tsv");

                }
            }
            catch(Exception e)
            {
		    logger.log(Level.WARNING,null,e);
            }
            return params;
        }

	public static void log(String msg)
	{
		logger.info(msg);
	}
	/**
	 * Parses the text with Properties.load, so "RESPONSE=ok\nCODE=1" gives "ok". A missing key
	 * gives null, and any exception, such as a null response, is logged and also gives null.
	 */
	public static String getResponseFormattedString(String response)throws Exception
        {
            try
            {
                Properties prop = new Properties();
            
                prop.load(new ByteArrayInputStream(response.getBytes()));
                String result = prop.getProperty("RESPONSE");
     
                logger.info("response formatted string... "+result);
                return result;
            }
            catch(Exception e)
            {
                logger.info("Exception while getting response");
            }
            return null;
        }
        /**
         * The nonce's raw bytes go into the digest while its encoded form goes into the header.
         * The same timestamp string is both hashed and sent, so the digest can be recomputed from
         * the header fields plus the password.
         */
        private static String getWSSEHeader(String userName, String password)throws Exception
	{
		byte[] nonce = generateNonce();
		String nonceBase64 = base64Encode(nonce);
		
		String timestamp = generateTimestamp();
		byte[] created = timestamp.getBytes("UTF-8");
		byte[] secret = password.getBytes("UTF-8");
		
		String passdigest = getBase64Digest(nonce, created, secret);
		StringBuffer buffer = new StringBuffer("UsernameToken Username=\"");
		buffer = buffer.append(userName).append("\", ").append("PasswordDigest=\"").append(passdigest).append("\", ").append("Nonce=\"")
			.append(nonceBase64).append("\", ").append("Created=\"").append(timestamp).append("\"");
		return buffer.toString();
	}
	
	/**
	 * Backslashes become '/' first, so both separators then fall into the character class and
	 * become '_': a\b:c.xls gives a_b_c.xls. A null name throws NullPointerException.
	 */
	public static String replaceReservedChars(String fileName){
		fileName=fileName.replace("\\","/");
		Pattern p = Pattern.compile("[\\/:*?\"<>|]");
		Matcher m = p.matcher(fileName);
		return m.replaceAll("_");
	}
	 /**
	  * Removes a file, or a directory after deleting its direct entries. Deletion is not
	  * recursive: a non-empty subdirectory stays, and the parent's delete then returns false.
	  * delete results are not checked, and exceptions such as a null list() result are logged, not
	  * rethrown.
	  */
	 public void deleteUploadFile(String path) throws Exception
	    {
	        try{
                    File dir= new File(path);
	            if(dir.exists()){
	            	     if(dir.isDirectory()){
                        for(String dirc:dir.list())
                            new File(dir,dirc).delete();
	            	     }
	                logger.info("Deleting File : "+dir);
	                dir.delete();
	            }
	        }
	        catch(Exception e){
                    logger.log(Level.WARNING,"Exception In Storing Remote Document : ",e);
	        }
	    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    

    
}
