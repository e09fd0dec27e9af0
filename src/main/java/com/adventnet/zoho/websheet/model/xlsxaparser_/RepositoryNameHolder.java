/*
 * Holds one mutable name behind the XLSXRepository type; it is null until setName.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

class RepositoryNameHolder implements XLSXRepository {
    private String name;
    public String getName() {
        return name;
    }
    public void setName(final String name) {
        this.name = name;
    }
}
