/*
 * Produces lowercase hexadecimal MD5 digests of strings in two ways. getEncryptedString feeds a
 * password into one digest held in a static field, and the user id as well unless it is "0", then
 * hex-encodes the 16-byte result through convertToString. compute hashes the constructor's string
 * with a per-instance digest. Both give 32 hex characters.
 */
package com.zoho.sheet.util;

import java.security.MessageDigest;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MD5
{
    public static Logger logger=Logger.getLogger(MD5.class.getName());
    private static MessageDigest md=null;
    /**
     * Lookup table for hex digits, indexed by a 4-bit value.
     */
    private static final char[] HEX = { '0', '1', '2', '3', '4',
        '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    static
    {
        try
        {
            md = MessageDigest.getInstance("MD5");
            logger.info("MessageDigest instance obtained for MD5 is : {0}" + md);
        }
        catch (Exception ex)
        {
            logger.log(Level.WARNING, "Exception caught while getting instance from MessageDigest for algorithm MD5 : {0} ", ex);
        }

    }

    private String inStr;

    private MessageDigest md5;

    public MD5(String inStr)
    {
        this.inStr = inStr;
        try
        {
            this.md5 = MessageDigest.getInstance("MD5");
        }
        catch (Exception ex)
        {
            logger.log(Level.WARNING, null, ex);
        }
    }
    
    /**
     * Each byte becomes two characters, high nibble first: byte 0xA5 gives 'a' then '5'. Input of
     * any length other than 16 returns null.
     */
    private static String convertToString(byte[] input){
    	
        if(input.length != 16){
        	logger.info("Wrong input to convert to string; input length is {0}:"+input.length);
        	return null;
        }
        char[] s = new char[32];
        for (int i = 0; i < 16; i++) {
            byte b = input[i];
            s[2 * i] = HEX[(b & 0xF0) >> 4];
            s[2 * i + 1] = HEX[b & 0xf];
        }
        return new String(s);
    }
    public static byte[] getBytes(String str){
    	try{
    		// ISO-8859-1 maps each char up to U+00FF to one byte; the platform default is used
    		// only if that encoding throws.
    		return str.getBytes("ISO-8859-1");
    	}catch(Exception e){
    		logger.log(Level.WARNING,"Exception thrown while trying to getBytes from string : ",e);
    	}
    	return str.getBytes();
    }
    
    public static String getEncryptedString(String pass, String userid){
    	
    	byte[] bytes = getBytes(pass), uid = getBytes(userid);
    	md.update(bytes);
    	if(!userid.equals("0"))
    		md.update(uid);
    	// digest() also resets md, so the next call starts from an empty state.
    	bytes = md.digest();
    	
    	return convertToString(bytes);

    }

    public String compute()
    {
        char[] characters = this.inStr.toCharArray();
        byte[] bytes = new byte[characters.length];
        for (int i = 0; i < characters.length; i++)
        {
            // The cast keeps only the low 8 bits of each char.
            bytes[i] = (byte) characters[i];
        }
        byte[] messageDigest = this.md5.digest(bytes);
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < messageDigest.length; i++)
        {
            int obi = (messageDigest[i] & 0xff);
            // Pads single-digit values, because toHexString(10) gives "a" while each byte needs
            // two characters, "0a".
            if (obi < 16)
            {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(obi));
        }
        return hexString.toString();
    }
    
    

}
