/*
 * Reads an XLSX file fully into memory, builds a Workbook from it with XlsxDocumentParser, and
 * stores the result in the container as its WORKBOOK book. The bytes come from the container's
 * pathname, or from the stream given to setPreloadedStream when the container reports a non-null
 * getLastModifiedBy. The workbook locale is set to US with English internals before parsing.
 */
package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.xlsxaparser_.XLSXException;
import com.adventnet.zoho.websheet.model.xlsxaparser_.XlsxDocumentParser;
import com.adventnet.zoho.websheet.model.xlsxaparser_.XlsxZipReader;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class XlsxWorkbookParser implements WorkbookParser{

    /**
     * Held per instance, so each parser uses its own stream. It is used only when the container reports
     * a non-null getLastModifiedBy.
     */
    InputStream preloadedStream;
    
    /**
     * Exceptions pass through unchanged; any other throwable, such as an Error, is wrapped in a
     * new Exception.
     */
    public Workbook parse(WorkbookContainer container, String password, boolean decrypt) throws Exception {
        try {
            String pathname= container.getPathname();
            Workbook workbook= loadWorkbook(pathname, container);
            container.putBook(Book.BookType.WORKBOOK, workbook);
            return workbook;
        } catch(Exception e) {
            throw e;
        } catch(Throwable t) {
            throw new Exception(t);
        }
    }
    
    
    
    private Workbook loadWorkbook( String location, WorkbookContainer container ) throws IOException
	{
        String resourceId=container.getLastModifiedBy();
        FileInputStream inputStream= null;
        try {
            // The preloaded stream is cast to FileInputStream for its channel size, so it must be
            // one and must be set before parse in this case.
            if(resourceId!=null)
                inputStream= (FileInputStream) preloadedStream;
            else
                inputStream= new FileInputStream( location);
            // The buffer is sized from the file channel, so the whole file is held as one array
            // before unzipping.
            byte data[]= new byte[(int)inputStream.getChannel().size()];
            inputStream.read( data);
            Workbook workbook= new Workbook();
            workbook.setLocale( Locale.US);
            workbook.setLocaleInternal( Locale.ENGLISH);

            try (InputStream originalInputStream= new ByteArrayInputStream(data)) {
                XlsxZipReader packageReader= new XlsxZipReader( originalInputStream);

                // A new shared-string list is started for each parse and is handed to the document
                // parser.
                ArrayList<String> sharedStr= new ArrayList<>();
                XlsxDocumentParser documentReader= new XlsxDocumentParser( packageReader, workbook, sharedStr);
                documentReader.setImageBook((ImageWorkbook) container.getBook(Book.BookType.IMAGEBOOK, null, false));

                documentReader.parse();
            }

            return workbook;
        } catch(Throwable t) {
            // Whatever the cause type, the throwable reaches the throw below unchanged, and the
            // finally block still runs.
            if(t instanceof XLSXException) {
                XLSXException.CAUSETYPE type= ((XLSXException)t).getCauseType();
                if(type!=null) {
                    // limit errors are passed on unchanged
                    switch(type) {
                        case COLUMN_LIMIT_EXCEEDED:
                        case ROW_LIMIT_EXCEEDED:
                        case CELLS_LIMIT_EXCEEDED:
                            break;
                    }
                }
            }
            throw t;
        } finally{
            // Closes whichever stream was used, so a preloaded stream is closed after one parse.
            if(inputStream != null) {
                inputStream.close();
            }
        }
    }

    public void setPreloadedStream(InputStream inputStream) {
        preloadedStream= inputStream;
    }
}
