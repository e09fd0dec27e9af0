/*
 * Maps each ODS element name to the OdsParser method that reads it, in one shared instance built
 * once. The constructor registers every name through on(), which wraps the target method in an
 * ElementHandler stored under the joined key; the map is written only there and afterwards only
 * read by findHandler. findHandler rebuilds the same key from the prefix and local name the XML
 * parser reports and returns the matching handler, falling back to skipHandler, so callers always
 * get a handler and never null.
 */
package com.adventnet.zoho.websheet.model.parser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.util.XmlPullUtil;

/**
 * Which OdsParser handler reads each element, looked up by the element's "prefix:localName"
 * (a parser without namespace processing reports that joined name with no prefix, and finds the
 * same handler). Elements without a handler are skipped with their children.
 */
class HandlerRegistry {

    /**
     * The only instance, since the constructor is private; ComponentFactory.PREFIXED_INSTANCE
     * points at this same object, so both registries share one map.
     */
    static final HandlerRegistry INSTANCE = new HandlerRegistry();

    /**
     * Lets each registration be a lambda or a method reference such as OdsParser::handleCell; run
     * declares the parser's checked exceptions so the handler bodies need no wrapping.
     */
    private interface Action {
        void run(OdsParser parser) throws IOException, XmlPullParserException;
    }

    /**
     * Keyed by "prefix:localName" only, so the namespace URI of a QualifiedName is not part of the
     * key. HashMap.put replaces on a repeated key, so if a name were registered twice the later
     * registration would win.
     */
    private final Map<String, ElementHandler> handlers = new HashMap<>();

    /**
     * Returned for any unregistered element: skipSubTree consumes the element together with all
     * its descendants, so none of its children reach a handler even if their own names are
     * registered.
     */
    private final ElementHandler skipHandler = new ElementHandler() {
        @Override
        void handle(OdsParser parser) throws IOException, XmlPullParserException {
            XmlPullUtil.skipSubTree(parser.xmlParser);
        }
    };

    private HandlerRegistry() {
        // Containers whose children are read.
        for (QualifiedName name : new QualifiedName[]{
                new QualifiedName(Names.OFFICE_NS, "office", "document-styles"),
                new QualifiedName(Names.OFFICE_NS, "office", "automatic-styles"),
                new QualifiedName(Names.OFFICE_NS, "office", "font-face-decls"),
                new QualifiedName(Names.OFFICE_NS, "office", "body"),
                new QualifiedName(Names.OFFICE_NS, "office", "spreadsheet"),
                new QualifiedName(Names.TABLE_NS, "table", "table-header-columns"),
                new QualifiedName(Names.TABLE_NS, "table", "table-columns"),
                new QualifiedName(Names.TABLE_NS, "table", "table-column-group"),
                new QualifiedName(Names.TABLE_NS, "table", "table-header-rows"),
                new QualifiedName(Names.TABLE_NS, "table", "table-rows"),
                new QualifiedName(Names.TABLE_NS, "table", "table-row-group"),
                new QualifiedName(Names.TABLE_NS, "table", "database-ranges"),
                new QualifiedName(Names.TABLE_NS, "table", "data-pilot-tables"),
                new QualifiedName(Names.CALCEXT_NS, "calcext", "conditional-formats"),
                new QualifiedName(Names.FORM_NS, "form", "properties"),
                new QualifiedName(Names.OFFICE_NS, "office", "event-listeners")}) {
            // The lambda captures this iteration's name (a fresh effectively final variable on
            // each pass of the enhanced for), so each container's handler passes its own
            // QualifiedName rather than the last one in the array.
            on(name, parser -> parser.handleSkipped(name));
        }
        on(Names.DOCUMENT_CONTENT, OdsParser::handleContent);
        on(Names.OFFICE_STYLES, OdsParser::handleStyles);
        on(Names.FONT_FACE, OdsParser::handleFrame);
        on(Names.STYLE, OdsParser::handleStyleStart);
        on(Names.DEFAULT_STYLE, OdsParser::handleStyleStart);
        // The eight style property elements, keyed for example as "style:table-cell-properties",
        // all go to the same handleStyleEnd method.
        for (String property : new String[]{"table-column-properties", "table-row-properties", "table-properties",
                "table-cell-properties", "paragraph-properties", "text-properties", "graphic-properties", "map"}) {
            on(new QualifiedName(Names.STYLE_NS, "style", property), OdsParser::handleStyleEnd);
        }
        on(Names.NUMBER_STYLE, OdsParser::handleNumberStyle);
        on(Names.CURRENCY_STYLE, OdsParser::handleCurrencyStyle);
        on(Names.PERCENTAGE_STYLE, OdsParser::handlePercentageStyle);
        on(Names.BOOLEAN_STYLE, OdsParser::handleBooleanStyle);
        on(Names.DATE_STYLE, OdsParser::handleDateFormat);
        on(Names.TIME_STYLE, OdsParser::handleTimeFormat);
        on(Names.TEXT_STYLE, OdsParser::handleTextFormat);
        // Nineteen number-format parts share handleNumberFormat; embedded-text is kept out of this
        // list because it is registered separately with handleEmbeddedText below.
        for (String part : new String[]{"number", "text", "fraction", "scientific-number", "day", "month", "year",
                "era", "day-of-week", "week-of-year", "quarter", "hours", "minutes", "seconds", "am-pm", "boolean",
                "text-content", "currency-symbol", "fill-character"}) {
            on(new QualifiedName(Names.NUMBER_NS, "number", part), OdsParser::handleNumberFormat);
        }
        on(new QualifiedName(Names.NUMBER_NS, "number", "embedded-text"), OdsParser::handleEmbeddedText);
        // Names.TABLE always passes true here; no registration passes false.
        on(Names.TABLE, parser -> parser.handleSheetProtection(true));
        on(Names.TABLE_COLUMN, OdsParser::handleColumn);
        on(Names.TABLE_ROW, OdsParser::handleRowElement);
        on(Names.TABLE_CELL, OdsParser::handleCell);
        on(Names.COVERED_TABLE_CELL, OdsParser::handleCoveredCell);
        on(Names.TEXT_P, OdsParser::handleTextNode);
        on(Names.OFFICE_ANNOTATION, OdsParser::handleTextBlockStart);
        on(Names.DC_DATE, OdsParser::handleTextParagraph);
        on(Names.NAMED_EXPRESSIONS, OdsParser::handleSectionStart);
        on(Names.NAMED_RANGE, OdsParser::handleInbuiltObject);
        on(Names.NAMED_EXPRESSION, OdsParser::handleLink);
        on(Names.CONTENT_VALIDATIONS, OdsParser::handleContentValidations);
        on(Names.CONTENT_VALIDATION, OdsParser::handleSheetStart);
        on(Names.HELP_MESSAGE, OdsParser::handleHelpMessage);
        on(Names.ERROR_MESSAGE, OdsParser::handleErrorMessage);
        on(Names.DATABASE_RANGE, OdsParser::handleAutoFilter);
        on(Names.FILTER, OdsParser::handleNoneFilter);
        on(Names.FILTER_AND, OdsParser::handleAndFilter);
        on(Names.FILTER_OR, OdsParser::handleOrFilter);
        on(new QualifiedName(Names.TABLE_NS, "table", "filter-condition"), OdsParser::handleFilterCondition);
        on(Names.CELL_RANGE_SOURCE, OdsParser::handleCellRange);
        on(Names.CONDITION, OdsParser::handleRangeName);
        on(Names.COLOR_SCALE, OdsParser::handleIterationSettings);
        on(Names.CONDITIONAL_RULE, OdsParser::handleConditionalFormatEntry);
        on(Names.DATA_BAR, OdsParser::handleDataBar);
        on(Names.ICON_SET, OdsParser::handleStyleDefaults);
        on(Names.CONDITIONAL_ENTRY, OdsParser::handleConditionalFormat);
        on(Names.PIVOT_TABLE, OdsParser::handlePivotTable);
        on(Names.PIVOT_SETTING, OdsParser::handlePivotSetting);
        on(Names.PIVOT_FIELD, OdsParser::handlePivotField);
        on(Names.PIVOT_FIELD_REFERENCE, OdsParser::handlePivotFieldRef);
        on(Names.PIVOT_FIELD_OPTIONS, OdsParser::handlePivotFilter);
        on(Names.PIVOT_FUNCTION_SETTING, OdsParser::handlePivotGroup);
        on(Names.PIVOT_ITEM_OPTIONS, OdsParser::handlePivotItemOptions);
        on(Names.PIVOT_DISPLAY_INFO, OdsParser::handlePivotDisplay);
        on(Names.PIVOT_SORT_INFO, OdsParser::handlePivotSort);
        on(Names.PIVOT_LAYOUT_INFO, OdsParser::handlePivotLayout);
        on(Names.DRAW_FRAME, OdsParser::handleShapeEnd);
        on(Names.DRAW_IMAGE, OdsParser::handleFrameStart);
        on(Names.DRAW_CONTROL, OdsParser::handleDrawControl);
        // The name is created once and captured, so the handler receives the very QualifiedName
        // object it was registered under; the same holds for property and eventListener below.
        QualifiedName shapes = new QualifiedName(Names.TABLE_NS, "table", "shapes");
        on(shapes, parser -> parser.handleFrameControls(shapes));
        on(Names.OFFICE_FORMS, parser -> parser.handleFormGroupStart(Names.OFFICE_FORMS));
        on(Names.FORM_FORM, parser -> parser.handleFormStart(Names.FORM_FORM));
        on(Names.FORM_BUTTON, parser -> parser.handleButtonStart(Names.FORM_BUTTON));
        QualifiedName property = new QualifiedName(Names.FORM_NS, "form", "property");
        on(property, parser -> parser.handleFormProperty(property));
        QualifiedName eventListener = new QualifiedName(Names.SCRIPT_NS, "script", "event-listener");
        on(eventListener, parser -> parser.handleFormEvent(eventListener));
        on(Names.USER_FIELDS, OdsParser::handleAnnotations);
        on(Names.USER_FIELD, OdsParser::handleAnnotation);
        on(Names.PRINT_SETTINGS, OdsParser::handleChartData);
        on(Names.DOCUMENT_START_MARKER, OdsParser::handleSheetEnd);
        on(Names.DOCUMENT_END_MARKER, OdsParser::handleDbRange);
        on(Names.DEFAULT_SIZE, OdsParser::handleDefaultSize);
        on(Names.VALUE_ELEMENT, OdsParser::handleStringValue);
        on(Names.MARKER, OdsParser::handleMarker);
        on(Names.IMAGE, OdsParser::handleNoteBody);
        on(Names.CONDITION_MAP, OdsParser::handleConditionMap);
    }

    /**
     * Builds the key from prefix and local name, e.g. new QualifiedName(Names.TABLE_NS, "table",
     * "shapes") becomes "table:shapes", and hands the QualifiedName to ElementHandler's
     * constructor; the action itself runs only when handle is called.
     */
    private void on(QualifiedName name, Action action) {
        handlers.put(name.prefix + ":" + name.localName, new ElementHandler(name) {
            @Override
            void handle(OdsParser parser) throws IOException, XmlPullParserException {
                action.run(parser);
            }
        });
    }

    /**
     * Rebuilds the registration key: with prefix "table" and name "table-cell" the key is
     * "table:table-cell"; a parser without namespace processing passes an empty or null prefix
     * with the name "table:table-cell", reaching the same entry. Every key contains a colon, so a
     * bare local name with no prefix ("table-cell") matches nothing and gets skipHandler.
     */
    ElementHandler findHandler(String prefix, String name) {
        ElementHandler handler = handlers.get(prefix == null || prefix.isEmpty() ? name : prefix + ":" + name);
        return handler != null ? handler : skipHandler;
    }
}
