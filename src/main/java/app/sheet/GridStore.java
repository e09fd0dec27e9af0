/*
 * Holds the state of one grid-shaped view as public fields: parallel string arrays for cell
 * values, spans, borders, formats, alignment, wrap, notes, links, headers, styles and formulas,
 * plus labels, JSON objects and counters. Callers read and write the fields directly, since there
 * are no accessors. Every grid is sized from maxRows and maxCols when it is allocated, so with the
 * defaults each is 41 by 19, and indices run from 0 to maxRows and 0 to maxCols inclusive.
 */
package app.sheet;

import com.zoho.sheet.parse.html.HtmlStyle;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class GridStore {
    /**
     * Changing these after construction does not resize any array, so they must stay in line with
     * the grids' actual lengths.
     */
    public int maxRows = 40;
    public int maxCols = 18;
    public long startOffset = 0;
    public long endOffset = 0;
    public String label = null;
    public String tag= "cD";
    public String[][] gridBase= new String[maxRows+1][maxCols+1];
    public String[][] gridRowSpan= new String[maxRows+1][maxCols+1];
    public String[][] gridColSpan= new String[maxRows+1][maxCols+1];
    public String[][] gridBorderTop= new String[maxRows+1][maxCols+1];
    public String[][] gridBorderLeft= new String[maxRows+1][maxCols+1];
    public String[][] gridBorderRight= new String[maxRows+1][maxCols+1];
    public String[][] gridBorderBottom= new String[maxRows+1][maxCols+1];
    public String[][] gridFormat= new String[maxRows+1][maxCols+1];
    public String[][] gridAlign= new String[maxRows+1][maxCols+1];
    public String[][] gridWrap= new String[maxRows+1][maxCols+1];
    public String[] colLabels= new String[maxCols+1];
    public String[] rowLabels= new String[maxRows+1];  
    public String[][] gridValues= new String[maxRows+1][maxCols+1];
    public JSONObject jsonMeta=new JSONObject();
    public JSONArray jsonItems=new JSONArray();
    public String text="";
    public String[][] gridNotes= new String[maxRows+1][maxCols+1];
    public String[][] gridLinks= new String[maxRows+1][maxCols+1];
    public String titleText=new String();
    public String subtitleText=new String();
    public String footerText=new String();
    public String jsonEmptyArray="[]";
    public long createdTime;
    public long updatedTime;
    public Map attributes = new HashMap<String, Object>();
    public HtmlStyle style;
    public int[] indexMap=null;
    JSONObject jsonCache=new JSONObject();
    JSONObject jsonExtra=null;
    public JSONObject jsonSettings=new JSONObject();
    public int selectedIndex=0;
     public int rowCursor=0;
    public boolean dirty=false;
    public boolean locked=false;
    public int count=0;
    public String[][] gridHeaders= new String[maxRows+1][maxCols+1];
    public String pendingKey, pendingValue, lastError = null;
    public JSONObject jsonDelta=null;


    /**
     * The instance initializers have already allocated every array before resetDefaults runs, so
     * the arrays it covers are allocated a second time.
     */
    public GridStore() {
        resetDefaults();
    }

    /**
     * Restores the size limits, offsets and label, and reallocates the base, span, border, format,
     * align, wrap and value grids and both label arrays; gridNotes, gridLinks, gridHeaders,
     * gridStyles, gridFormulas and the JSON fields keep their initial objects.
     */
    private void resetDefaults() {
        maxRows = 40;
        maxCols = 18;
        startOffset = 0;
        endOffset = 0;
        label = null;
        gridBase = new String[maxRows + 1][maxCols + 1];
        gridRowSpan = new String[maxRows + 1][maxCols + 1];
        gridColSpan = new String[maxRows + 1][maxCols + 1];
        gridBorderTop = new String[maxRows + 1][maxCols + 1];
        gridBorderLeft = new String[maxRows + 1][maxCols + 1];
        gridBorderRight = new String[maxRows + 1][maxCols + 1];
        gridBorderBottom = new String[maxRows + 1][maxCols + 1];
        gridFormat = new String[maxRows + 1][maxCols + 1];
        gridAlign = new String[maxRows + 1][maxCols + 1];
        gridWrap = new String[maxRows + 1][maxCols + 1];
        gridValues = new String[maxRows + 1][maxCols + 1];
        colLabels = new String[maxCols + 1];
        rowLabels = new String[maxRows + 1];
    }
    /**
     * Declared after the methods but still initialized before the constructor body runs, using the
     * default maxRows and maxCols.
     */
    public String[][] gridStyles= new String[maxRows+1][maxCols+1];
    public String[][] gridFormulas= new String[maxRows+1][maxCols+1];
    public String conditionalFormatInfo = null;
    public int rowCount = 0;
}
