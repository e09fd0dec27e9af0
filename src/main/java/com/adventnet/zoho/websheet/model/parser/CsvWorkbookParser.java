package com.adventnet.zoho.websheet.model.parser;

import com.adventnet.zoho.websheet.model.Book;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;
import com.adventnet.zoho.websheet.model.util.ZSStore;
import com.zoho.sheet.util.textimport.ContentParser;
import com.zoho.sheet.util.textimport.RangeListener;

import app.sheet.format.CellStyle2;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Loads a comma- or tab-separated text file into a one-sheet workbook: the text is split by the
 * engine's ContentParser (double-quote enclosure) and each cell is entered as a user would type it,
 * so numbers and formulas are recognised. The workbook is put into the container.
 */
public class CsvWorkbookParser {

    private final WorkbookContainer container;
    private final char delimiter;
    private InputStream inputStream;

    public CsvWorkbookParser(WorkbookContainer container, String extension) {
        this.container = container;
        this.delimiter = ZSStore.FileExtn.TSV.toString().equalsIgnoreCase(extension) ? '\t' : ',';
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    /** Without a stream, the file dir/name.extn is read. The sheet is named after the file. */
    public Workbook load(String dir, String name, String extension, String uri) throws Exception {
        InputStream in = inputStream != null ? inputStream : new FileInputStream(container.getPathname());
        String text;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            text = out.toString(StandardCharsets.UTF_8.name());
        } finally {
            in.close();
        }
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        Workbook workbook = new Workbook();
        workbook.setLocale(Locale.US);
        workbook.setLocaleInternal(Locale.ENGLISH);
        // The style every cell and row falls back to (a text file carries none).
        CellStyle2 defaultStyle = new CellStyle2();
        defaultStyle.setStyleName("Default");
        workbook.addCellStyleEntry(defaultStyle);
        workbook.addSheetWithName(name, 0);
        final Worksheet sheet = workbook.getSheetAt(0);
        ContentParser parser = new ContentParser(new char[]{delimiter}, '"', false);
        parser.addListener(new RangeListener() {
            int row;
            int col;

            @Override
            public void newCell(String data) {
                if (data != null && !data.isEmpty()) {
                    WorkbookActionUtil.setCellValue(sheet.getOrCreateCell(row, col), data);
                }
                col++;
            }

            @Override
            public void newRow() {
                row++;
                col = 0;
            }

            @Override
            public void end() {
            }
        });
        parser.parseContent(text);
        workbook.getAllCells(); // evaluates the formulas entered (a text file carries no results), as the xlsx parser does
        container.putBook(Book.BookType.WORKBOOK, workbook);
        return workbook;
    }
}
