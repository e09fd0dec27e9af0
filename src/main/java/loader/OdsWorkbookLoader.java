package loader;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;

/**
 * Loads an ods file on the device. The engine's ODS import (model/parser) is not in the build yet,
 * so parsing fails and the listener is told of the error, as for a file that cannot be read.
 */
public class OdsWorkbookLoader extends XlsxWorkbookLoader {

    public OdsWorkbookLoader(WorkbookContainer container) {
        super(container);
    }

    @Override
    protected Workbook parse(String password, boolean decrypt) throws Exception {
        throw new UnsupportedOperationException("ODS import needs the engine's ODS parser");
    }
}
