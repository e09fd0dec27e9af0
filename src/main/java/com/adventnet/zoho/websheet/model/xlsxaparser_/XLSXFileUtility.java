/*
 * Static helpers for part paths inside an XLSX package, which use "/" separators. They resolve a
 * relationship target against the directory of the part that refers to it, take a path's directory
 * or file name, drop digits and extensions, and build the matching _rels path. getDirectory
 * underlies the resolver, which climbs one directory for each "../".
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.StringTokenizer;

abstract class XLSXFileUtility {
    /**
     * Selects how getFileName trims the last segment; WITH_EXT_AND_ID returns it unchanged.
     */
    enum FILENAME {
        WITH_EXT_AND_ID, WITHOUT_ID,WITHOUT_EXT, WITHOUT_EXT_AND_ID
    }
    static String xmlExtension = ".xml";
    static String relsExtension = ".rels";

    /**
     * currentTarget must be non-empty, because getDirectory reads its last character even when
     * relativePath starts with "/"; such a path is treated as package-root and only loses the
     * slash. For example, "xl/worksheets/sheet1.xml" with "../drawings/drawing1.xml" starts at
     * "xl/worksheets/", removes one "../", climbs to "xl/" and returns "xl/drawings/drawing1.xml".
     */
    static String resolveRelativePath(String currentTarget, String relativePath) {
        String currentDir = getDirectory(currentTarget);
        if(relativePath.startsWith("/")) {
            return relativePath.substring(1);
        }
        String temp = relativePath.replaceFirst("\\.\\./", "");
        // done is already true when there was no "../" to remove.
        boolean done = relativePath.length() == temp.length();
        String str = relativePath;
        while (!done) {
            if (currentDir.length() != 0) {
                // Each pass keeps the text with one more "../" removed and climbs one directory,
                // and it stops once a removal changes nothing.
                str = temp;
                currentDir = getDirectory(currentDir);
                temp = temp.replaceFirst("\\.\\./", "");
                done = str.length() == temp.length();

            } else {
                // Reached when there are more "../" steps than directories; for example, current
                // "sheet1.xml" has directory "", so "../a.xml" throws here.
                XLSXException e = new XLSXException();
                e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.CURRETN_PATH, currentTarget));
                e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.TARGET_PATH, relativePath));
                e.setDetail("cann't determine absolutePath");
                e.setCauseType(XLSXException.CAUSETYPE.UNKNOWN);
                throw sneakyThrow(e);
            }
        }
        return currentDir.concat(str);
    }

    /**
     * Takes the text after the last "/", or the whole path when there is none, then applies the
     * option. For example, "xl/media/image12.png" with WITHOUT_EXT_AND_ID first gives "image.png"
     * after dropping digits, then "image". A null path gives null for every option.
     */
    static String getFileName(String path, FILENAME option) {
        String regex = "/";
        String fileName = null;
        if (path != null) {
            String[] pathElements = path.split(regex);
            final int len = pathElements.length;
            // String.split drops trailing empty strings, so a path ending in "/" gives its last
            // directory name.
            fileName = pathElements[len - 1];
        }
        if (option == FILENAME.WITHOUT_ID) {
            fileName = stripDigits(fileName);
        } else if (option == FILENAME.WITHOUT_EXT){
            fileName = stripExtension(fileName);
        } else if (option == FILENAME.WITHOUT_EXT_AND_ID){
            fileName = stripDigits(fileName);
            fileName = stripExtension(fileName);
        }
        return fileName;
    }

    /**
     * Splits on digit runs and joins the pieces, so "sheet12.xml" becomes "sheet.xml".
     */
    private static String stripDigits(String fileName) {
        if (fileName == null) {
            return null;
        }
        final StringBuilder builder = new StringBuilder();
        final String[] eles = fileName.split("[0-9]+");
        for (final String ele: eles) {
            builder.append(ele);
        }
        return builder.toString();
    }

    /**
     * Keeps the text before the first ".", so "a.b.xml" gives "a".
     */
    private static String stripExtension(String fileName) {
        if (fileName == null) {
            return null;
        }
        return fileName.split("\\.")[0];
    }

    /**
     * Inserts a _rels directory beside the file and appends .rels, so "xl/workbook.xml" gives
     * "xl/_rels/workbook.xml.rels" and a bare "book.xml" gives "_rels/book.xml.rels".
     */
    static String relsPathFor(String path) {

        final int pos = path.lastIndexOf("/");
        if (pos == -1) {
            return "_rels/" + path + relsExtension;
        }
        
        return path.substring(0, pos)
                + "/_rels" + path.substring(pos) + relsExtension;
    }

    /**
     * The path must be non-empty because its last character is read. Leading segments are kept,
     * each followed by "/", and reading stops at "_rels", at a segment containing ".xml", or at the
     * final segment (the file name) of a path that does not end with "/". For
     * example, "xl/worksheets/sheet1.xml" gives "xl/worksheets/" and "xl/worksheets/" gives "xl/".
     */
    static String getDirectory(String path) {
        final StringBuilder builder = new StringBuilder();
        final int len = path.length();
        final boolean slashAtEndPresent = path.charAt(len - 1) == '/' ? true : false;
        final StringTokenizer tokens = new StringTokenizer(path, "/");
        int i = tokens.countTokens();
        if (slashAtEndPresent) {
            --i;
        }
        while (i > 0) {
            final String token = tokens.nextToken();
            // For example, "xl/_rels/workbook.xml.rels" stops at _rels and gives "xl/".
            if(token.equals("_rels") || token.contains(".xml") || (i == 1 && !slashAtEndPresent)) {
                break;
            }
            builder.append(token);
            builder.append("/");
            i--;
        }
        return builder.toString();
    }

    /**
     * Keeps the directory prefix as it is, then in the last segment cuts at the first "." and
     * removes every digit. For example, "xl/worksheets/sheet3.xml" gives "xl/worksheets/sheet",
     * and "chart2.xml" gives "chart".
     */
    static String stripDigitsAndExtension(String fileName) {
        int index = fileName.lastIndexOf("/");
        if (index != -1) {
            final String prefix = fileName.substring(0, index);
            String substr = fileName.substring(index);
            index = substr.indexOf('.');
            if (index != -1) {
                substr = substr.substring(0, index);
            }
            substr = substr.replaceAll("[0-9]", "");
            return prefix.concat(substr);
        } else {
            index = fileName.indexOf('.');
            if (index != -1) {
                fileName = fileName.substring(0, index);
            }
            fileName = fileName.replaceAll("[0-9]", "");
            return fileName;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged, and the return type only lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
