package loader;

import app.command2.SheetJsonUtil;
import com.adventnet.zoho.websheet.callback.LoadingListener;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.XlsxWorkbookParser;

import java.io.InputStream;

/**
 * Loads an xlsx file on the device through the engine's xlsx parser and tells its listener: the
 * workbook with its cookbook response keyed by the container's path; error when
 * the file cannot be parsed. A container made for a content URI reads the given stream, one made
 * for a file reads its path.
 */
public class XlsxWorkbookLoader {

    protected final WorkbookContainer container;
    protected InputStream inputStream;
    private LoadingListener loadingListener;
    private String name;
    private String path;
    private String extn;

    public XlsxWorkbookLoader(WorkbookContainer container) {
        this.container = container;
    }

    public void setDocumentInfo(String name, String path, String extn) {
        this.name = name;
        this.path = path;
        this.extn = extn;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void load(String password, boolean decrypt) {
        Workbook workbook;
        String result;
        try {
            workbook = parse(password, decrypt);
            result = SheetJsonUtil.buildWorkbookJson(container, workbook.getSheets());
        } catch (Exception e) {
            result = null;
            workbook = null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ignored) {
            }
        }
        if (result == null) {
            loadingListener.error();
            return;
        }
        // Every sheet is in this one result, as with a CSV file: no completion follows. The reader's load task
        // holds one result that both callbacks overwrite, so a completion straight after hid the workbook's
        // initialisation from its observer (the title stayed blank and the loading spinner stayed).
        loadingListener.initWorkbook(workbook, container.getPath(), name, path, extn, result);
    }

    protected Workbook parse(String password, boolean decrypt) throws Exception {
        XlsxWorkbookParser parser = new XlsxWorkbookParser();
        parser.setPreloadedStream(inputStream);
        return parser.parse(container, password, decrypt);
    }
}
