package com.adventnet.zoho.websheet.model;

import com.singularsys.jep.parser.Node;

/**
 * A parsed formula as cells, names, validations and conditional formats hold it.
 */
public interface Expression extends Cloneable {

    Node getNode();

    /** Whether the formula refers relative to its cell. */
    boolean isConstant();

    /** Whether the formula must be recalculated on every change. */
    boolean isError();

    /** Whether the result depends on the formula's position. */
    boolean isVolatile();

    void setRecalculate(boolean value);

    boolean isParsed();

    boolean isValid();

    Expression clone();
}
