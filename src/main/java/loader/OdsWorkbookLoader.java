package loader;

import app.sheet.format.CellStyle2;
import com.adventnet.zoho.websheet.model.Book;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.parser.ODSWorkbookTransformer;
import com.adventnet.zoho.websheet.model.parser.OdsParser;

import java.util.Locale;

/**
 * Loads an ods file on the device through the engine's ODS parser: OdsParser reads styles.xml and
 * content.xml of the given stream (or, without one, of the container's path) and reports each
 * element to ODSWorkbookTransformer, which builds the workbook.
 */
public class OdsWorkbookLoader extends XlsxWorkbookLoader {

    public OdsWorkbookLoader(WorkbookContainer container) {
        super(container);
    }

    @Override
    protected Workbook parse(String password, boolean decrypt) throws Exception {
        Workbook workbook = new Workbook();
        workbook.setLocale(Locale.US);
        workbook.setLocaleInternal(Locale.ENGLISH);
        ODSWorkbookTransformer transformer = new ODSWorkbookTransformer();
        transformer.setWorkbook(workbook, container.getPathname());
        OdsParser parser = new OdsParser(transformer, false) {
        };
        parser.parseContent(container.getPathname(), inputStream);
        transformer.onParsingFinished();
        container.putBook(Book.BookType.WORKBOOK, workbook);
        // The style every cell and row falls back to, when the file's styles do not name it.
        if (workbook.getCellStyle("Default") == null) {
            CellStyle2 defaultStyle = new CellStyle2();
            defaultStyle.setStyleName("Default");
            workbook.addCellStyleEntry(defaultStyle);
        }
        return workbook;
    }
}
