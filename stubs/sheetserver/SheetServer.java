// Local replacement of the spreadsheet server (stubs/): the real sheet service is the vendor's and cannot
// be had. It runs in-process on 127.0.0.1 (com.sun.net.httpserver) and keeps its workbooks in memory, each
// read from a file on this machine by the project's engine into a WorkbookContainer (put(): CSV/TSV, or
// xlsx/ods through the engine's loaders, loader.XlsxWorkbookLoader and OdsWorkbookLoader). It answers
// what the reader asks of /sheet: GET sheet/getAppVersionInfo.do (no feature flags: {}), GET
// /sheet/open/<rid>?proxyURL=cookbook (the document as the engine describes it, SheetJsonUtil.buildWorkbookJson,
// with the document's name, the file's, in its document meta "76"/"24", and its defined names as the engine lists them, "16"/"76")
// and the actions POSTed to /sheet/open/<rid> as form fields, run by the engine as the offline reader
// runs them: proxyURL=fetchdata through FetchDataAction, proxyURL=useraction (find, ...) through
// UserAction. An unknown document answers 404. The reader reaches it through the sign-in stand-in's
// data-centre setting for the sheet host (IAMOAuth2SDK.setDataCentreServer(ctx, "sheet.zoho.com", baseUrl)).
// Realtime, with a messaging relay set (useRelay; stubs/wmsrelay): POST sheet/fetchWMSDomain.do answers the
// relay's address as {"domain", "subdomain"} (the reader's socket goes to <domain>.<subdomain>); a document's
// collaboration is a relay chat named by the document's id: proxyURL=hjoincollab (903) adds the reader's socket
// session (sid) to it and answers {"cid"}; getwmsusers (2002) answers the users in it ("2002": rsid, zuid, dname,
// color; "657": colours); sendMessage (166) passes the sender's presence {"a": {"166": [...]}} to the others in it;
// hpostdocloadaction (177) answers {}: this replacement keeps no user's server clip ("cc"), what the reader takes from it.
// Comments: the engine holds no discussions (an ods or xlsx file's comments are notes), so a document's discussions are
// the ones a test gives (discuss); the document answer carries them under "246", in the keys the reader's DiscussionParser
// reads (chosen in this project: the real format is described nowhere).
// Properties: proxyURL=mobileSheetProperties (10076) answers the document's name and its file's owner, times and link
// (one version: the file as put; no collaborators, no usage details).
// Export: GET /sheet/api/v2/download/<rid>?format=tsv|csv answers the first sheet's used cells as text (tsv through the
// engine's TextTableWriter); format=xlsx|ods|pdf answers every sheet's used cells as that file, written through Apache POI,
// odfdom and PDFBox (the engine holds no writer for them): numbers as numbers in xlsx and ods; in pdf each sheet's cells' text
// in rows and columns, Helvetica (WinAnsi characters only), 60 rows a page. xls answers 400.
// Images: an xlsx file's pictures, as the engine's parser keeps them in the container's image book, go in the document
// answer under each sheet's "77" entry as "136" ({"76": the sheet's images}, in the keys the reader's WorksheetParserImpl
// reads), each with the relative url image/<rid>/<sheet position>/<image id>, where GET /sheet/image/... serves its bytes.
// Charts: the engine's charts of each sheet (an xlsx file's, as its parser makes them), described by the engine
// (ChartUtils.readChartDetails: place, size, options with the series read from the cells), go under the sheet's
// "77" entry as "141" ({"76": {"142": the charts}}, each with the engine's separators "ts"/"ds"), as the reader's ChartParser reads them.
package sheetserver;

import android.content.Context;

import app.command2.SheetJsonUtil;

import com.adventnet.zoho.websheet.callback.LoadingListener;
import com.adventnet.zoho.websheet.model.Book;
import com.adventnet.zoho.websheet.model.ImageWorkbook;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.image.ImageObject;
import com.adventnet.zoho.websheet.model.parser.TextRangeExporter;
import com.adventnet.zoho.websheet.model.parser.CsvWorkbookParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zoho.sheet.chart.ChartUtils;
import com.zoho.sheet.action.FetchDataAction;
import com.zoho.sheet.action.UserAction;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.JSONArray;
import org.json.JSONObject;
import org.odftoolkit.odfdom.doc.OdfSpreadsheetDocument;
import org.odftoolkit.odfdom.doc.table.OdfTable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import loader.OdsWorkbookLoader;
import loader.XlsxWorkbookLoader;

import session.OfflineContextHolder;

import wmsrelay.WmsRelayServer;

public final class SheetServer {

    private final HttpServer server;
    private final Map<String, WorkbookContainer> books = new ConcurrentHashMap<>();
    private final Map<String, String> names = new ConcurrentHashMap<>();
    private final Map<String, File> files = new ConcurrentHashMap<>();
    /** The display name and colour each user last gave in a presence (166), by zuid. */
    private final Map<String, String[]> users = new ConcurrentHashMap<>();
    /** Each document's discussions, by discussion id: the comment first, its replies after it. */
    private final Map<String, JSONObject> discussions = new ConcurrentHashMap<>();
    private volatile WmsRelayServer relay;

    private SheetServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one), holding no workbooks. */
    public static SheetServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        SheetServer sheets = new SheetServer(http);
        http.createContext("/", sheets::handle);
        http.start();
        return sheets;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The messaging relay that the reader is sent to and that carries each document's collaboration. */
    public void useRelay(WmsRelayServer relay) {
        this.relay = relay;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Serves the file under the resource id, read by the engine: a delimited-text file (.csv or .tsv, one sheet),
     * or an .xlsx or .ods workbook (all its sheets) through the engine's loaders that the offline reader uses.
     */
    public void put(Context context, String rid, File file) throws Exception {
        String name = file.getName().substring(0, file.getName().lastIndexOf('.'));
        String extension = file.getName().substring(name.length() + 1);
        OfflineContextHolder holder = new OfflineContextHolder();
        holder.setContext(context);
        WorkbookContainer container = new WorkbookContainer(rid, name, "0", file.getParent(), extension, holder.getSessionKey(), null);
        if (extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("ods")) {
            XlsxWorkbookLoader loader = extension.equalsIgnoreCase("ods") ? new OdsWorkbookLoader(container) : new XlsxWorkbookLoader(container);
            AtomicBoolean loaded = new AtomicBoolean();
            loader.setLoadingListener(new LoadingListener() {
                @Override
                public void error() {
                }

                @Override
                public boolean initWorkbook(Workbook wb, String id, String bookName, String path, String extn, String result) {
                    loaded.set(true);
                    return true;
                }

                @Override
                public void insertSheet(String result) {
                }

                @Override
                public void onComplete(String resourceId) {
                }
            });
            loader.setDocumentInfo(name, file.getParent(), extension);
            loader.setInputStream(new FileInputStream(file)); // the loader closes it
            loader.load(null, false);
            if (!loaded.get()) throw new IOException("the engine could not read " + file);
        } else {
            CsvWorkbookParser parser = new CsvWorkbookParser(container, extension);
            try (InputStream in = new FileInputStream(file)) {
                parser.setInputStream(in);
                parser.load(file.getParent(), name, extension, null);
            }
        }
        names.put(rid, name);
        files.put(rid, file);
        books.put(rid, container);
    }

    /** Keeps a discussion of the document under the resource id: its entries, the comment first and its replies after it. */
    public void discuss(String rid, String discussionId, JSONArray entries) throws Exception {
        discussions.computeIfAbsent(rid, key -> new JSONObject()).put(discussionId, entries);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/getAppVersionInfo.do")) {
                send(exchange, 200, "{}");
                return;
            }
            if (path.endsWith("/fetchWMSDomain.do") && relay != null) {
                String address = relay.address();
                int dot = address.indexOf('.');
                send(exchange, 200, new JSONObject().put("domain", address.substring(0, dot)).put("subdomain", address.substring(dot + 1)).toString());
                return;
            }
            if (path.startsWith("/sheet/image/")) {
                String[] at = path.substring("/sheet/image/".length()).split("/");
                WorkbookContainer book = at.length == 3 ? books.get(at[0]) : null;
                ImageObject image = null;
                if (book != null) {
                    synchronized (book) {
                        Worksheet[] sheets = book.getWorkbook("0").getSheets();
                        int sheet = Integer.parseInt(at[1]);
                        image = sheet < sheets.length ? imageBook(book).getImages(sheets[sheet].getName()).get(Integer.valueOf(at[2])) : null;
                    }
                }
                if (image == null) {
                    send(exchange, 404, "{}");
                } else {
                    send(exchange, 200, "image/" + image.getExtension().substring(1), image.getContent());
                }
                return;
            }
            boolean download = path.startsWith("/sheet/api/v2/download/");
            String doc = path.startsWith("/sheet/open/") ? path.substring("/sheet/open/".length())
                    : download ? path.substring("/sheet/api/v2/download/".length()) : null;
            WorkbookContainer container = doc != null ? books.get(doc) : null;
            if (container == null) {
                send(exchange, 404, "{}");
                return;
            }
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            if (download) {
                String text;
                byte[] file;
                synchronized (container) {
                    text = export(container.getWorkbook("0").getSheet(0), params.get("format"));
                    file = text == null ? write(container.getWorkbook("0"), params.get("format")) : null;
                }
                if (file != null) {
                    send(exchange, 200, "application/octet-stream", file);
                    return;
                }
                send(exchange, text == null ? 400 : 200, text == null ? "{}" : text);
                return;
            }
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String proxy = params.get("proxyURL");
            String answer;
            synchronized (container) {
                if ("cookbook".equals(proxy)) {
                    Workbook workbook = container.getWorkbook("0");
                    // with the document's name in its document meta, as the server keeps it beside the workbook
                    JSONObject book = new JSONObject(SheetJsonUtil.buildWorkbookJson(container, workbook.getSheets()));
                    String rid = container.getPath();
                    book.getJSONObject("23").getJSONObject(rid).put("76", new JSONObject().put("24", names.get(rid)))
                            .put("16", new JSONObject().put("76", new JSONArray(SheetJsonUtil.getSheetsJson(workbook).toString())));
                    if (discussions.containsKey(rid)) book.getJSONObject("23").getJSONObject(rid).put("246", discussions.get(rid));
                    putImages(container, book.getJSONObject("23").getJSONObject(rid));
                    putCharts(container, book.getJSONObject("23").getJSONObject(rid));
                    answer = book.toString();
                } else if ("fetchdata".equals(proxy)) {
                    answer = FetchDataAction.execute(container, new JSONObject(params).toString());
                } else if ("useraction".equals(proxy)) {
                    answer = UserAction.execute(container, new JSONObject(params).toString());
                } else if ("mobileSheetProperties".equals(proxy)) {
                    answer = properties(doc);
                } else if (relay == null) {
                    answer = null;
                } else if ("hjoincollab".equals(proxy)) {
                    answer = params.get("sid") != null && relay.join(doc, params.get("sid")) ? new JSONObject().put("cid", doc).toString() : null;
                } else if ("getwmsusers".equals(proxy)) {
                    answer = collaborators(doc, new JSONObject()).toString();
                } else if ("hpostdocloadaction".equals(proxy)) {
                    answer = "{}"; // nothing to add after the load: no user's server clip ("cc") is kept here
                } else if ("sendMessage".equals(proxy)) {
                    answer = presence(doc, params);
                } else {
                    answer = null;
                }
            }
            send(exchange, answer == null ? 400 : 200, answer == null ? "{}" : answer);
        } catch (Exception e) {
            e.printStackTrace(); // a server's log
            send(exchange, 500, "{}");
        }
    }

    private static ImageWorkbook imageBook(WorkbookContainer container) {
        return (ImageWorkbook) container.getBook(Book.BookType.IMAGEBOOK, null, false);
    }

    /** Each sheet's images, placed and sized as the engine read them, under the sheet's "77" entry as "136". */
    private static void putImages(WorkbookContainer container, JSONObject document) throws Exception {
        Worksheet[] sheets = container.getWorkbook("0").getSheets();
        for (int s = 0; s < sheets.length; s++) {
            JSONArray list = new JSONArray();
            for (Map.Entry<Integer, ImageObject> each : imageBook(container).getImages(sheets[s].getName()).entrySet()) {
                ImageObject image = each.getValue();
                list.put(new JSONObject().put("201", each.getKey()).put("338", each.getKey()).put("185", each.getKey())
                        .put("188", image.getRow()).put("189", image.getCol()).put("190", image.getRowOffset()).put("191", image.getColOffset())
                        .put("187", image.getWidth()).put("186", image.getHeight()).put("200", image.getWidth()).put("199", image.getHeight())
                        .put("192", image.getName()).put("195", "image/" + container.getPath() + "/" + s + "/" + each.getKey()));
            }
            if (list.length() == 0) continue;
            if (!document.has("77")) document.put("77", new JSONObject());
            JSONObject meta = document.getJSONObject("77");
            if (!meta.has(sheets[s].getAssociatedName())) meta.put(sheets[s].getAssociatedName(), new JSONObject());
            meta.getJSONObject(sheets[s].getAssociatedName()).put("136", new JSONObject().put("76", list));
        }
    }

    /** Each sheet's charts as the engine describes them, under the sheet's "77" entry as "141". */
    private static void putCharts(WorkbookContainer container, JSONObject document) throws Exception {
        Workbook workbook = container.getWorkbook("0");
        for (Worksheet sheet : workbook.getSheets()) {
            net.sf.json.JSONObject read = ChartUtils.readChartDetails(workbook, sheet.getName(), 0);
            JSONObject details = read == null ? null : new JSONObject(read.toString()).getJSONObject("70");
            if (details == null || details.getJSONArray("chartdetails").length() == 0) continue;
            JSONArray charts = details.getJSONArray("chartdetails");
            for (int i = 0; i < charts.length(); i++) charts.getJSONObject(i).put("ts", details.get("ts")).put("ds", details.get("ds"));
            if (!document.has("77")) document.put("77", new JSONObject());
            JSONObject meta = document.getJSONObject("77");
            if (!meta.has(sheet.getAssociatedName())) meta.put(sheet.getAssociatedName(), new JSONObject());
            meta.getJSONObject(sheet.getAssociatedName()).put("141", new JSONObject().put("76", new JSONObject().put("142", charts)));
        }
    }

    /** The document's properties as the reader reads them: its name, and its file's owner, times and link. */
    private String properties(String rid) throws Exception {
        File file = files.get(rid);
        String owner = Files.getOwner(file.toPath()).getName();
        long created = Files.readAttributes(file.toPath(), BasicFileAttributes.class).creationTime().toMillis();
        return new JSONObject().put("name", names.get(rid)).put("ownerName", owner).put("lastModifiedByName", owner)
                .put("createdTime", created).put("lastModifiedTime", file.lastModified()).put("versionNo", 1).put("versionTime", file.lastModified())
                .put("permaLink", baseUrl() + "/sheet/open/" + rid).put("collaboratorsInfo", new JSONArray())
                .put("extraProperties", new JSONObject()).toString();
    }

    /** The sheet's used cells as tab- or comma-separated text; null for another format. */
    private static String export(Worksheet sheet, String format) {
        int rows = sheet.getUsedRowIndex(), cols = sheet.getUsedColumnIndex();
        if ("tsv".equals(format)) return TextRangeExporter.create(sheet, 0, 0, rows, cols, true).render();
        if (!"csv".equals(format)) return null;
        StringBuilder csv = new StringBuilder();
        for (int row = 0; row <= rows; row++) {
            for (int col = 0; col <= cols; col++) {
                Cell cell = sheet.getCellInfo(row, col).getCell();
                String value = cell == null || cell.getContent() == null ? "" : cell.getContent();
                boolean quote = value.contains(",") || value.contains("\"") || value.contains("\n");
                csv.append(col == 0 ? "" : ",").append(quote ? "\"" + value.replace("\"", "\"\"") + "\"" : value);
            }
            csv.append(row == rows ? "" : "\n");
        }
        return csv.toString();
    }

    /** Every sheet's used cells as an xlsx, ods or pdf file; null for another format. */
    private static byte[] write(Workbook workbook, String format) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if ("xlsx".equals(format)) {
            try (XSSFWorkbook book = new XSSFWorkbook()) {
                for (Worksheet sheet : workbook.getSheets()) {
                    XSSFSheet table = book.createSheet(sheet.getName());
                    Object[][] values = values(sheet, true);
                    for (int row = 0; row < values.length; row++) {
                        XSSFRow cells = table.createRow(row);
                        for (int col = 0; col < values[row].length; col++) {
                            if (values[row][col] instanceof Double) cells.createCell(col).setCellValue((Double) values[row][col]);
                            else if (values[row][col] != null) cells.createCell(col).setCellValue((String) values[row][col]);
                        }
                    }
                }
                book.write(out);
            }
        } else if ("ods".equals(format)) {
            try (OdfSpreadsheetDocument book = OdfSpreadsheetDocument.newSpreadsheetDocument()) {
                OdfTable empty = book.getTableList(false).get(0); // the new document's own sheet
                for (Worksheet sheet : workbook.getSheets()) {
                    Object[][] values = values(sheet, true);
                    OdfTable table = OdfTable.newTable(book, Math.max(values.length, 1), Math.max(sheet.getUsedColumnIndex() + 1, 1));
                    table.setTableName(sheet.getName());
                    for (int row = 0; row < values.length; row++) {
                        for (int col = 0; col < values[row].length; col++) {
                            if (values[row][col] instanceof Double) table.getCellByPosition(col, row).setDoubleValue((Double) values[row][col]);
                            else if (values[row][col] != null) table.getCellByPosition(col, row).setStringValue((String) values[row][col]);
                        }
                    }
                }
                empty.remove();
                book.save(out);
            }
        } else if ("pdf".equals(format)) {
            try (PDDocument book = new PDDocument()) {
                PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
                for (Worksheet sheet : workbook.getSheets()) {
                    Object[][] values = values(sheet, false);
                    PDPageContentStream page = null;
                    for (int row = 0; row < values.length; row++) {
                        if (row % 60 == 0) {
                            if (page != null) page.close();
                            // as wide as the sheet's columns, 90 points each
                            PDPage next = new PDPage(new PDRectangle(Math.max(595, 72 + 90 * values[row].length), 842));
                            book.addPage(next);
                            page = new PDPageContentStream(book, next);
                            page.setFont(font, 10);
                        }
                        for (int col = 0; col < values[row].length; col++) {
                            if (values[row][col] == null || values[row][col].toString().isEmpty()) continue;
                            page.beginText();
                            page.newLineAtOffset(36 + 90 * col, 800 - 12 * (row % 60));
                            page.showText(values[row][col].toString().replaceAll("[\\r\\n\\t]", " ")); // one line: the font has no control characters
                            page.endText();
                        }
                    }
                    if (page != null) page.close();
                }
                book.save(out);
            }
        } else {
            return null;
        }
        return out.toByteArray();
    }

    /** The sheet's used cells: each number a Double where numbers are asked for, other content its text, no content null. */
    private static Object[][] values(Worksheet sheet, boolean numbers) {
        Object[][] values = new Object[sheet.getUsedRowIndex() + 1][sheet.getUsedColumnIndex() + 1];
        for (int row = 0; row < values.length; row++) {
            for (int col = 0; col < values[row].length; col++) {
                Cell cell = sheet.getCellInfo(row, col).getCell();
                Object value = cell == null ? null : cell.getValue().getValue();
                values[row][col] = numbers && value instanceof Number && cell.getType().isNumberType() ? (Object) ((Number) value).doubleValue()
                        : cell == null ? null : cell.getContent();
            }
        }
        return values;
    }

    /** The users in the document's collaboration, put in the answer as the reader reads them. */
    private JSONObject collaborators(String rid, JSONObject answer) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray colours = new JSONArray();
        for (Map.Entry<String, String> member : relay.members(rid).entrySet()) {
            String[] user = users.getOrDefault(member.getValue(), new String[]{member.getValue(), "ae3800"});
            list.put(new JSONObject().put("rsid", member.getKey()).put("zuid", member.getValue()).put("dname", user[0]).put("color", user[1]));
            colours.put(new JSONObject().put("zuid", member.getValue()).put("colorCode", user[1]));
        }
        return answer.put("2002", list).put("657", colours);
    }

    /** Passes the sender's presence (sheet, selected range, name, colour, edit mode) to the others in the document. */
    private String presence(String rid, Map<String, String> params) throws Exception {
        String zuid = params.get("userid");
        String colour = params.getOrDefault("color", "ae3800").replace("#", "");
        users.put(zuid, new String[]{params.getOrDefault("loginname", zuid), colour});
        String rsid = zuid;
        for (Map.Entry<String, String> member : relay.members(rid).entrySet()) {
            if (member.getValue().equals(zuid)) rsid = member.getKey();
        }
        JSONObject range = new JSONArray(params.get("rangeList")).getJSONArray(0).getJSONObject(0);
        JSONArray user = new JSONArray().put(rsid).put(params.get("currSheetName"))
                .put(range.getInt("startRow")).put(range.getInt("startCol")).put(range.getInt("endRow")).put(range.getInt("endCol"))
                .put(params.get("loginname")).put(zuid).put(colour).put(params.getOrDefault("editstatus", "false"))
                .put("").put(new JSONArray(params.get("sheetList")).getJSONArray(0).getString(0));
        relay.publish(rid, zuid, new JSONObject().put("a", new JSONObject().put("166", user)).toString());
        return "{}";
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new ConcurrentHashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
