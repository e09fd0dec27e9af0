package com.adventnet.zoho.websheet.model.parser;

import java.util.Objects;

/**
 * An XML element or attribute name: its namespace URI, the prefix documents usually give that
 * namespace, and its local name. Two names are equal when all three parts are.
 */
final class QualifiedName {
    public final String namespace;
    public final String prefix;
    public final String localName;

    QualifiedName(String namespace, String prefix, String localName) {
        this.namespace = namespace;
        this.prefix = prefix;
        this.localName = localName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QualifiedName)) {
            return false;
        }
        QualifiedName other = (QualifiedName) o;
        return Objects.equals(namespace, other.namespace) && Objects.equals(prefix, other.prefix)
                && Objects.equals(localName, other.localName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, prefix, localName);
    }

    @Override
    public String toString() {
        return prefix + ":" + localName;
    }
}
