/*
 * Holds one package relationship: its id, the raw target string, whether it is marked external,
 * and the resolved target part, which can be null. getTargetFileName returns null when no part was
 * resolved.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import lombok.SneakyThrows;

class PackageRelationship {

    private String targetString;
    private String id;
    private boolean external;
    private XLSXPart targetFile;

    PackageRelationship(String id, XLSXPart targetFile, String string, boolean external) {
        this.targetString = string;
        this.id = id;
        this.targetFile = targetFile;
        this.external = external;
    }

    String getId() {
        return this.id;
    }

    @SneakyThrows
    XLSXPart getTargetFile() {
        // With no resolved part, this throws an XLSXException of cause EXTERNAL_SOURCE that
        // carries the target string, so callers must handle it instead of a null.
        if (targetFile == null) {
            XLSXException exception = new XLSXException();
            exception.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.TARGET_PATH, targetString));
            exception.setCauseType(XLSXException.CAUSETYPE.EXTERNAL_SOURCE);
            throw exception;
        }
        return targetFile;
    }

    String getTargetString() {
        return targetString;
    }
    
    String getTargetFileName(){
        if (this.targetFile != null) {
            return this.targetFile.getPartType();
        }
        return null;
    }

    boolean isExternal() {
        return external;
    }

    @Override
    public String toString() {
        return "id :" + id + ";target-filename :" + targetFile + ";targetstring :" + targetString;
    }
}
