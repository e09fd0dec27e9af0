package com.adventnet.zoho.websheet.model.parser;

/**
 * The handler registry for parsers that match names by their literal "prefix:localName"
 * (OdsAttributeReader); the shared registry already finds handlers by that joined name.
 */
final class ComponentFactory {
    static final HandlerRegistry PREFIXED_INSTANCE = HandlerRegistry.INSTANCE;

    private ComponentFactory() {
    }
}
