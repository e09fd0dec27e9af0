/*
 * Represents one part of a package by its path. At construction it derives a file name and a part
 * type from the path and chooses a repository class for that type. Several relationship part types
 * share ChartRepository. The content bytes are set separately after construction. Parsers reach
 * the repository through getRepository, which throws when the part type matched no case.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.logging.Logger;

import lombok.SneakyThrows;

/**
 * This class contains methods which returns respective repository.
 *
 */
public class XLSXPart {

    private final Logger logger = Logger.getLogger(XLSXPart.class.getName());

    private String path;
    private String fileName = null;
    private byte[] content;
    private String partType;
    private XLSXRepository repository = null;

    /**
     *
     * Creates a part and sets partType and repository.
     *
     * @param path filePath
     */
    public XLSXPart(String path) {
        this.path = path;
        this.fileName = XLSXFileUtility.getFileName(path,
                XLSXFileUtility.FILENAME.WITH_EXT_AND_ID);
        // The part type decides the repository, so it must be computed before createRepository
        // runs.
        this.partType = XLSXFileUtility.stripDigitsAndExtension(path);
        createRepository();
    }

    /**
     * Sets repository for an entry.
     */
    private void createRepository() {
        // A null part type, or one that matches no case, leaves the repository null.
        if (this.partType != null) {
            switch (this.partType) {
                case "xl/workbook":
                    this.repository = new WorkbookRepository();
                    break;
                case "xl/worksheets/_rels/sheet":
                    this.repository = new ChartRepository();
                    break;
                case "xl/charts/chart":
                    this.repository = new ChartList();
                    break;
                case "xl/tables/table":
                    this.repository = new TableInfo2();
                    break;
                case "xl/drawings/drawing":
                    this.repository = new DrawingRepository();
                    break;
                case "xl/drawings/_rels/drawing":
                    this.repository = new ChartRepository();
                    break;
                case "xl/comments":
                    this.repository = new CellAnnotations();
                    break;
                case "xl/pivotTables/pivotTable":
                    this.repository = new PivotTableInfo();
                    break;
                case "xl/pivotCache/pivotCacheDefinition":
                    this.repository = new PivotCacheFieldInfo();
                    break;
                case "xl/pivotCache/_rels/pivotCacheDefinition":
                    this.repository = new ChartRepository();
                    break;
                case "xl/ctrlProps/ctrlProp":
                    this.repository = new RepositoryNameHolder();
                    break;
                case "xl/_rels/workbook":
                    this.repository = new ChartRepository();
                    break;
                case "xl/media/image":
                    this.repository = new EmptyRepository();
                    break;
                case "xl/chartsheets/_rels/sheet":
                    this.repository = new ChartRepository();
                    break;
                case "xl/pivotTables/_rels/pivotTable":
                    this.repository = new ChartRepository();
                    break;
            }
        }
    }

    /**
     * Returns null until setContent has been called.
     */
    byte[] getContent() {
        return this.content;
    }

    String getPath() {
        return this.path;
    }

    String getPartType() {
        return this.partType;
    }

    /**
     * returns repository
     *
     * @return
     * repository of a entry
     */
    @SneakyThrows
    XLSXRepository getRepository() {
        if (this.repository == null) {
            // @SneakyThrows lets this exception leave without a throws clause. The exception
            // carries the part's path and the REPOSITORY_NULL cause, so a caller such as a
            // parser's startDocument can see which part had no repository.
            XLSXException e = new XLSXException();
            e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.REPO_FILE, getPath()));
            e.setCauseType(XLSXException.CAUSETYPE.REPOSITORY_NULL);
            throw e;
        }
        return this.repository;
    }

    void setContent(byte[] content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return getPath();
    }
}
