/*
 * Wraps a single URL connection for downloading a resource and reading its file metadata.
 * Constructors only store the URL, an optional request method and the timeouts. openConnection
 * creates the connection lazily on first use and caches it, so getFileSize and getResponse share
 * one connection. getResponse reads the whole body into memory and keeps it in the response field,
 * which getFileDetailsFromResponse requires before it reads any headers. The static getFileDetails
 * derives a file name and extension from Content-Disposition, and falls back to Content-Type for
 * the extension.
 */
package com.zoho.sheet.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ZSHTTPConnection{
    public static Logger logger = Logger.getLogger(ZSHTTPConnection.class.getName());

    private URL url = null;

    private URLConnection urlConn = null;
    private HttpURLConnection httpUrlConnection = null;

    /**
     * Defaults are in milliseconds: one minute to connect and two minutes to read. Only the
     * four-argument constructors change them.
     */
    private int connectionTimeOut = 60*1000;
    private int connectionReadTimeOut = 2*60*1000;

    /**
     * Null keeps the connection's default method, and the value is applied only to HTTP
     * connections.
     */
    private String requestMethod = null;

    /**
     * Body cached by getResponse; it stays null until a read succeeds.
     */
    private byte[] response = null;
    private int bufLength = 1024;

    public int respCode = 0;

    public ZSHTTPConnection(String urlString){
        // For https strings this sets a JVM-wide system property before the URL is created; the
        // change is not undone and reaches beyond this instance.
        if(urlString!=null && urlString.indexOf("https:")==0 ){
            System.getProperties().put( "java.protocol.handler.pkgs","HTTPClient");
        }
        // getURL returns null for a malformed string, and later calls then return -1 or null
        // without connecting.
        url = getURL(urlString);
    }

    public ZSHTTPConnection( String urlString, String requestMethod, int connectionTimeOut, int connectionReadTimeOut ) {
        url = getURL(urlString);
        this.requestMethod = requestMethod;
        this.connectionTimeOut = connectionTimeOut;
        this.connectionReadTimeOut = connectionReadTimeOut;
    }
    public ZSHTTPConnection( URL url, String requestMethod, int connectionTimeOut, int connectionReadTimeOut )
    {
        this.url = url;
        this.requestMethod = requestMethod;
        this.connectionTimeOut = connectionTimeOut;
        this.connectionReadTimeOut = connectionReadTimeOut;
    }


    public ZSHTTPConnection(URL url){
        this.url = url;
    }
    public static HashMap getFileDetails( HashMap responseHeaders ) {
        HashMap fileProperties = new HashMap();
        String contentType = null;
        String outputContentDisposition = null;
        // A header value may arrive as a String or as a List of Strings. The String cast is tried
        // first, and a ClassCastException switches to the list's first element; a missing header
        // gives null without an error.
        try {
            outputContentDisposition = (String)responseHeaders.get("Content-Disposition");
        }catch(Exception e){
            try {
                outputContentDisposition = (String)((List)responseHeaders.get("Content-Disposition")).get(0);
            }catch(Exception e2){
                logger.log(Level.WARNING, null, e2);
                // If neither form works, no name or extension is returned.
                return fileProperties;
            }
        }
        try {
            // For example, "attachment; filename=\"Report.XLSX\"" splits into two parts. The
            // second part, after the '=' and quote removal, gives FILE_NAME "Report" and
            // FILE_EXTENSION ".xlsx".
            if(outputContentDisposition!=null && outputContentDisposition.indexOf("filename")>=0 ){
                String[] contentDisPositionArr = outputContentDisposition.split(";");
                // Every part that contains "filename" overwrites the earlier ones, so the last
                // match wins; a "filename*=" part is used only when no name was found before it.
                for(int i=0;i<contentDisPositionArr.length;i++){
                    if(contentDisPositionArr[i].indexOf("filename")>=0 && !(contentDisPositionArr[i].indexOf("filename*")>=0 && fileProperties.get("FILE_NAME")!=null)){
                        String outputFileNameVal = contentDisPositionArr[i];
                        outputFileNameVal = outputFileNameVal.substring(outputFileNameVal.indexOf("=")+1);
                        // Quotes are removed only when the value both starts and ends with one.
                        if(outputFileNameVal.indexOf("\"")==0 && outputFileNameVal.lastIndexOf("\"")==outputFileNameVal.length()-1){
                            outputFileNameVal = outputFileNameVal.substring(1, outputFileNameVal.length()-1);
                        }
                        // Only the last dot separates name from extension, so "a.b.csv" gives the
                        // name "a.b" and ".csv". The extension keeps its dot and is lowercased.
                        if(outputFileNameVal.indexOf(".")>=0) {
                            String fileExtension = outputFileNameVal.substring(outputFileNameVal.lastIndexOf('.')).toLowerCase();
                            outputFileNameVal = outputFileNameVal.substring(0,outputFileNameVal.lastIndexOf('.'));
                            fileProperties.put("FILE_EXTENSION", fileExtension);
                        }
                        fileProperties.put("FILE_NAME", outputFileNameVal);
                    }
                }
            }
            try {
                contentType = (String)responseHeaders.get("Content-Type");
            }catch(Exception e){
                // A failure here is caught only by the outer handler, which logs it and returns
                // whatever was found so far.
                contentType = (String)((List)responseHeaders.get("Content-Type")).get(0);
            }
            // Content-Type supplies an extension only when Content-Disposition gave none. It is
            // matched by substring, so parameters such as a charset suffix do not prevent a match.
            if(fileProperties.get("FILE_EXTENSION")==null && contentType!=null) {
                if (contentType.indexOf("application/vnd.ms-excel") != -1) {
                    fileProperties.put("FILE_EXTENSION", ".xls");
                }else if (contentType.indexOf("application/vnd.sun.xml.calc") != -1) {
                    fileProperties.put("FILE_EXTENSION", ".sxc");
                }else if (contentType.indexOf("application/vnd.oasis.opendocument.spreadsheet") != -1) {
                    fileProperties.put("FILE_EXTENSION", ".ods");
                }else if (contentType.indexOf("text/csv") != -1) {
                    fileProperties.put("FILE_EXTENSION", ".csv");
                }else if (contentType.indexOf("text/tsv") != -1) {
                    fileProperties.put("FILE_EXTENSION", ".tsv");
                }
            }
        }catch(Exception e){
            logger.log(Level.WARNING, null, e);
        }
        return fileProperties;
    }
    public HashMap getFileDetailsFromResponse(){
        HashMap responseHeaders = new HashMap();
        HashMap fileProperties = new HashMap();
        // Returns an empty map unless getResponse has already stored a body.
        if(response != null){
            try{
                // Headers are read only from HTTP connections; for other protocols the header map
                // stays empty, and so does the result.
                if(this.httpUrlConnection!=null){
                    Map<String, List<String>> headerFields = httpUrlConnection.getHeaderFields();
                    for (String k : headerFields.keySet()) {
                        List<String> v = headerFields.get(k);
                        String values = null;
                        // Multiple values for one header are concatenated with no separator into
                        // one String, so getFileDetails takes its String branch.
                        for (int i=0; i<v.size(); i++) {
                            Object val = v.get(i);
                            if(values == null) {
                                values = (String)val;
                            }
                            else {
                                values = values + (String)val;
                            }
                        }
                        // getHeaderFields can include a null key for the status line, which
                        // HashMap accepts.
                        responseHeaders.put(k, values);
                    }
                }
                fileProperties.putAll(getFileDetails(responseHeaders));
                logger.info("HASHMAP: "+fileProperties);
            }catch(Exception e){
                logger.log(Level.WARNING, null, e);
            }
        }
        return fileProperties;
    }

    public long getFileSize(){
        // Stays -1 when no connection could be opened or the length is unknown.
        long fileSize = -1;
        openConnection();
        if(this.urlConn!=null){
            fileSize = this.urlConn.getContentLengthLong();
        }
        // For HTTP, both fields hold the same object, so this repeats the same call.
        if(this.httpUrlConnection!=null){
            fileSize = this.httpUrlConnection.getContentLengthLong();
        }
        return fileSize;
    }

    public byte[] getResponse(){
        try{
            InputStream in = null;
            openConnection();
            if(this.urlConn!=null){
                in = this.urlConn.getInputStream();
            }
            if(this.httpUrlConnection!=null){
                in = this.httpUrlConnection.getInputStream();
            }
            if( in !=null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[bufLength];
                // The body is read in bufLength-sized chunks until read returns -1, all held in
                // memory.
                for (int n = 0; -1 != (n = in.read(buf)); ) {
                    bos.write(buf, 0, n);
                }
                bos.close();
                in.close();
                response = bos.toByteArray();
            }
        }catch(Exception e){
            logger.info("Exception in getInputStream : "+e+this.urlConn.getConnectTimeout()+" >>>"+this.urlConn.getURL().toString());
        }
        // On an exception, the previously stored value is returned, which is null on the first
        // call.
        return response;
    }

    private void openConnection(){
        // A connection is opened at most once: a cached connection or a missing URL ends the call.
        if(urlConn!=null || httpUrlConnection!=null || url==null){
            return;
        }
        try{
            URLConnection conn = url.openConnection();
            // The timeouts are set before the connection is used, so they apply to both the
            // connect and the read.
            conn.setConnectTimeout(connectionTimeOut);
            conn.setReadTimeout(connectionReadTimeOut);
            // setRequestMethod can throw for an unsupported method; the fields below are then left
            // null, so a later call tries again.
            if(conn instanceof HttpURLConnection && requestMethod!=null){
                ((HttpURLConnection)conn).setRequestMethod(requestMethod);
            }
            urlConn = conn;
            if(conn instanceof HttpURLConnection){
                httpUrlConnection = (HttpURLConnection)conn;
            }
        }catch(Exception e){
            logger.log(Level.WARNING, null, e);
        }
    }

    /**
     * Returns null instead of throwing for a malformed or null string, and logs the reason.
     */
    public URL getURL(String urlString) {
        try {
            return  new URL(urlString);
        }
        catch(Exception e){
            logger.info("Exception while creating URL Object for url string :" + urlString + " Exception " + e);
            return null;
        }
    }
}
