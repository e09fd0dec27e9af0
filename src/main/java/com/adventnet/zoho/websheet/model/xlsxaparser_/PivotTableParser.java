/*
 * Builds a PivotTable model from a pivot table definition XML part, reacting to the start and end
 * tags streamed by the reader. startDocument must run first: it makes one PivotField per field
 * name and one item-option object per item value, creates the table, and hands the table to the
 * PivotTableInfo stored as the entry's repository. Each pivotField start tag configures the field
 * at fieldIndex, and its end tag advances that index, so pivotField elements are matched to
 * fieldNames by position. Field, pageField and dataField tags then add fields to the table;
 * mapping errors from XlsxAttributeMapper are logged and added to errors instead of being thrown.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.pivot.PivotDisplayInfo;
import com.adventnet.zoho.websheet.model.pivot.PivotField;
import com.adventnet.zoho.websheet.model.pivot.PivotFunctionSetting;
import com.adventnet.zoho.websheet.model.pivot.PivotLayoutInfo;
import com.adventnet.zoho.websheet.model.pivot.PivotSortInfo;
import com.adventnet.zoho.websheet.model.pivot.PivotTable;

import java.util.List;
import java.util.logging.Level;

@SuppressWarnings({"unused", "rawtypes", "unchecked"})
class PivotTableParser extends AbstractEntryParser implements XMLParser {

    private PivotTable pivotTable = null;
    // The options object currently being filled; a new one is made at each pivotField and each
    // dataField start tag, and readSubtotals, readItem and the apply methods all write into
    // whichever is current.
    private PivotOptions.PivotFieldOptions fieldInfo = null;
    // Indexed the same way as fieldNames; the same instance configured by readPivotField is what a
    // later field or pageField tag adds to the table.
    private PivotField[] fields;
    // Position of the current pivotField element; it starts at 0 and is incremented only on a
    // pivotField end tag.
    private int fieldIndex = 0;
    // itemValues[f][v] is the name of item v of field f; readItem looks items up by these two
    // indexes.
    private final String[][] itemValues;
    private final String[] fieldNames;
    private PivotTableInfo tableInfo;
    private PivotOptions.PivotItemOptions[][] items;
    // False until a rowFields start tag sets it and true until a colFields start tag clears it;
    // readColumnField uses it to decide where the Values field goes.
    private boolean dataOnRows;

    // The arrays are stored as given, and everything built from them waits until startDocument.
    PivotTableParser(XLSXPart part, XmlReader reader, String itemValues[][], String[] fieldNames, List errors) {
        super(part, reader, errors);
        this.itemValues = itemValues;
        this.fieldNames = fieldNames;
    }

    // Settings are appended in call order, so readSubtotals' fixed sequence of checks decides
    // their order in the field.
    private void addFunction(PivotField.Function function) {
        PivotFunctionSetting setting = new PivotFunctionSetting();
        fieldInfo.addFunctionSetting(setting);
        setting.setFunction(function);
    }

    // Each subtotal attribute set to exactly "1" adds its function, in the order checked below;
    // attributes that are absent or hold any other value add nothing.
    private void readSubtotals() {
        String countA = this.reader.getAttribute("countASubtotal");
        String count = this.reader.getAttribute("countSubtotal");
        String max = this.reader.getAttribute("maxSubtotal");
        String min = this.reader.getAttribute("minSubtotal");
        String product = this.reader.getAttribute("productSubtotal");
        String stdDevP = this.reader.getAttribute("stdDevPSubtotal");
        String stdDev = this.reader.getAttribute("stdDevSubtotal");
        String varP = this.reader.getAttribute("varPSubtotal");
        String var = this.reader.getAttribute("varSubtotal");
        String sum = this.reader.getAttribute("sumSubtotal");
        String automatic = this.reader.getAttribute("defaultSubtotal");
        String average = this.reader.getAttribute("avgSubtotal");
        if (countA != null && countA.equals("1")) {
            this.addFunction(PivotField.Function.COUNTNUMS);
        }
        if (count != null && count.equals("1")) {
            this.addFunction(PivotField.Function.COUNT);
        }
        if (max != null && max.equals("1")) {
            this.addFunction(PivotField.Function.MAX);
        }
        if (min != null && min.equals("1")) {
            this.addFunction(PivotField.Function.MIN);
        }
        if (product != null && product.equals("1")) {
            this.addFunction(PivotField.Function.PRODUCT);
        }
        if (stdDevP != null && stdDevP.equals("1")) {
            this.addFunction(PivotField.Function.STDEVP);
        }
        if (stdDev != null && stdDev.equals("1")) {
            this.addFunction(PivotField.Function.STDEV);
        }
        if (varP != null && varP.equals("1")) {
            this.addFunction(PivotField.Function.VARP);
        }
        if (var != null && var.equals("1")) {
            this.addFunction(PivotField.Function.VAR);
        }
        if (sum != null && sum.equals("1")) {
            this.addFunction(PivotField.Function.SUM);
        }
        if (automatic != null && automatic.equals("1")) {
            this.addFunction(PivotField.Function.AUTO);
        }
        if (average != null && average.equals("1")) {
            this.addFunction(PivotField.Function.AVERAGE);
        }
        // Fallback: with no attributes at all the field gets AUTO, but defaultSubtotal="0" with
        // nothing else leaves the list empty, because automatic is then non-null; sumSubtotal="1"
        // alone yields just SUM.
        if (this.fieldInfo.getFunctionSettings().isEmpty() && automatic == null) {
            PivotFunctionSetting setting = new PivotFunctionSetting();
            this.fieldInfo.addFunctionSetting(setting);
            setting.setFunction(PivotField.Function.AUTO);
        }
    }

    private void endColFields() {
        this.dataOnRows = false;
    }

    // Builds a separate data PivotField that borrows the name of source field fld, so the source
    // field's own orientation and options stay untouched; a negative fld adds nothing.
    private void readDataField() {
        int column = Integer.parseInt(reader.getAttribute("fld"));
        if (column >= 0) {
            PivotField agg = new PivotField();
            fieldInfo = new PivotOptions.PivotFieldOptions();

            PivotSortInfo sortInfo = new PivotSortInfo();

            PivotField.Orientation field = PivotField.Orientation.DATA;
            agg.setOrientation(field);
            String rawSubtotal = this.reader.getAttribute("subtotal");
            String func = null;
            try {
                // If the subtotal attribute cannot be mapped, func stays null and null is passed
                // to setFunction below.
                func = XlsxAttributeMapper.convertPivotFunction(rawSubtotal);
            } catch (XLSXException e) {
                this.errors.add(e);
                e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.XMLFile, entry.getPath()));
                e.logException(logger, Level.WARNING);
            }
            agg.setFunction(func);
            // fld must be below fieldNames.length, since it indexes fields directly.
            agg.setFieldName(fields[column].fieldName());
            agg.setHierarchy(-1);
            this.fieldInfo.setShowEmpty(false);
            this.applyDisplayDefaults();
            this.applyLayoutDefaults();
            fieldInfo.setSortInfo(sortInfo);
            agg.setLayoutInfo(this.fieldInfo);
            this.pivotTable.addField(agg);
        }
    }

    private void startDataFields() {
        // the dataFields element itself carries nothing to read
    }

    // Handles field elements under both rowFields and colFields; a non-negative x adds the already
    // configured field, whose orientation came from its pivotField axis attribute.
    private void readColumnField() {
        int columnIndex = Integer.parseInt(reader.getAttribute("x"));
        if (columnIndex >= 0) {

            fields[columnIndex].setHierarchy(0);
            this.pivotTable.addField(fields[columnIndex]);

        } else {
            // anonymous dimension for the multiple data field
            PivotField dataField = new PivotField();
            // The negative index is kept as the field index; for example x="-2" inside rowFields
            // gives a Values field oriented ROW, while inside colFields it gives COLUMN.
            dataField.setFieldIndex(columnIndex);

            PivotField.Orientation field = PivotField
                    .Orientation.COLUMN;
            dataField.setOrientation(this.dataOnRows ? PivotField.
                            Orientation.ROW : field);
            dataField.setFieldName("Values");
            dataField.setDataLayout("true");

            this.pivotTable.addField(dataField);

        }
    }

    // Items carrying a t attribute are skipped; the others reuse the prebuilt option object, so
    // its name comes from itemValues.
    private void readItem() {
        String type = this.reader.getAttribute("t");
        if (type == null) {
            // x indexes the current field's items: an item with x="3" inside the second pivotField
            // resolves to items[1][3], named itemValues[1][3].
            int index = Integer.valueOf(this.reader.getAttribute("x"));
            String hidden = this.reader.getAttribute("h");
            PivotOptions.PivotItemOptions item = items[fieldIndex][index];
            // The hidden flag is set from XlsxUtils.isNotDefault applied to the h attribute, which
            // may be null when the attribute is absent.
            item.setHidden(XlsxUtils.isNotDefault(hidden));
            this.fieldInfo.addItem(item);
        }
    }

    private void readLocation() {
        String ref = this.reader.getAttribute("ref");
        this.tableInfo.setRef(ref);
    }

    // Both fld and hier are parsed before the sign check, and hier becomes the field's hierarchy.
    private void readPageField() {
        int index = Integer.parseInt(reader.getAttribute("fld"));

        int agg = Integer.parseInt((reader.getAttribute("hier")));
        if (index >= 0) {
            this.fields[index].setHierarchy(agg);
            this.pivotTable.addField(this.fields[index]);
        }
    }

    private void nextPivotField() {
        this.fieldIndex++;
    }

    // Configures the field at fieldIndex: subtotals, sort type, orientation, and default display
    // and layout options.
    private void readPivotField() {
        String sortType = this.reader.getAttribute("sortType");
        String orientationStr = this.reader.getAttribute("axis");
        String showAll = this.reader.getAttribute("showAll");

        PivotField field = this.fields[fieldIndex];
        this.fieldInfo = new PivotOptions.PivotFieldOptions();

        this.readSubtotals();

        PivotSortInfo info = new PivotSortInfo();
        info.setSortType(sortType);
        PivotField.Orientation orientation = null;
        try {
            orientation = XlsxAttributeMapper.toPivotOrientation(orientationStr);
        } catch (XLSXException e) {
            this.errors.add(e);
            e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.XMLFile, entry.getPath()));
            e.logException(logger, Level.WARNING);
        }

        // Orientation is null when the axis value could not be mapped.
        field.setOrientation(orientation);

        this.fieldInfo.setShowEmpty(false);
        // Captures dataOnRows as it stands when this tag is read; it is false unless a rowFields
        // tag has already been seen.
        this.fieldInfo.setDataOnRows(this.dataOnRows);
        this.applyDisplayDefaults();
        this.applyLayoutDefaults();

        this.fieldInfo.setSortInfo(info);
        field.setLayoutInfo(this.fieldInfo);


        // Only hidden fields are added here; fields on other axes are added when a field or
        // pageField tag names their index.
        if (orientation == PivotField.Orientation.HIDDEN) {
            this.pivotTable.addField(field);
        }
    }

    private void readPivotTableDefinition() {
        String name = this.reader.getAttribute("name");
        String showColumnGrandTotal = this.reader.getAttribute("colGrandTotals");
        String showRowGrandTotal = this.reader.getAttribute("rowGrandTotals");

        this.pivotTable.setTableName(name);
        this.applyGrandTotals(showRowGrandTotal, showColumnGrandTotal);

    }

    private void startRowFields() {
        this.dataOnRows = true;
    }

    private void applyDisplayDefaults() {
        PivotDisplayInfo info = new PivotDisplayInfo();
        info.setEnabled(false);
        info.setDataField("");
        info.setDisplayLimit(0);
        info.setMemberMode("from-top");
        this.fieldInfo.setDisplayInfo(info);
    }

    // Later assignments win. Both attributes absent gives BOTH; rowGrandTotals absent and
    // colGrandTotals="0" gives ROW; rowGrandTotals absent and colGrandTotals="1" first sets ROW,
    // then COLUMN; both "1" ends as COLUMN; both "0" makes no call at all.
    private void applyGrandTotals(String showRowGrandTotal,
                                  String showColumnGrandTotal) {
        if (showRowGrandTotal == null && showColumnGrandTotal == null) {
            this.pivotTable.setGrandTotal(PivotTable.GrandTotal.BOTH);
        } else if (showRowGrandTotal == null) {
            this.pivotTable.setGrandTotal(PivotTable.GrandTotal.ROW);
        } else if (showColumnGrandTotal == null) {
            this.pivotTable.setGrandTotal(PivotTable.GrandTotal.COLUMN);
        }
        // These checks run after the null checks above, so a value of "1" overrides the earlier
        // choice.
        if (showRowGrandTotal!=null && showRowGrandTotal.equals("1")){
            this.pivotTable.setGrandTotal(PivotTable.GrandTotal.ROW);
        }
        if (showColumnGrandTotal!=null && showColumnGrandTotal
                .equals("1")){
            this.pivotTable.setGrandTotal(PivotTable.GrandTotal.COLUMN);
        }
    }

    private void applyLayoutDefaults() {
        PivotLayoutInfo info = new PivotLayoutInfo();
        info.setAddEmptyLines(false);
        info.setLayoutMode("outline-subtotals-top");
        this.fieldInfo.setLayoutInfo(info);
    }

    // fields[i] is named fieldNames[i] and is later configured by the i-th pivotField element.
    private void initPivotFields() {
        int length = this.fieldNames.length;
        this.fields = new PivotField[length];
        for (int index = 0; index < length; index++) {
            PivotField field = new PivotField();
            field.setFieldName(fieldNames[index]);
            this.fields[index] = field;
        }
    }

    // Mirrors itemValues exactly: items[f][v] is an option named itemValues[f][v], with hidden
    // left at its default until readItem runs.
    private void initItems() {
        int fieldCount = this.itemValues.length;
        this.items = new PivotOptions.PivotItemOptions[fieldCount][];
        for (int fieldIndex = 0; fieldIndex < fieldCount; fieldIndex++) {
            String values[] = this.itemValues[fieldIndex];
            int valueCount = values.length;
            PivotOptions.PivotItemOptions currentValues[] = new PivotOptions.PivotItemOptions[valueCount];
            this.items[fieldIndex] = currentValues;
            for (int valueIndex = 0; valueIndex < valueCount; valueIndex++) {
                String value = values[valueIndex];
                PivotOptions.PivotItemOptions option = new PivotOptions.PivotItemOptions();
                option.setName(value);
                currentValues[valueIndex] = option;
            }
        }
    }

    @Override
    public void startElement(String ele) {
        switch (this.reader.getEventType()) {
            case 2: // start tag
                switch (ele) {
                    case "pivotTableDefinition":
                        this.readPivotTableDefinition();
                        break;
                    case "location":
                        this.readLocation();
                        break;
                    case "pivotField":
                        this.readPivotField();
                        break;
                    case "rowFields":
                        this.startRowFields();
                        break;
                    case "colFields":
                        this.endColFields();
                        break;
                    case "field":
                        this.readColumnField();
                        break;
                    case "dataFields":
                        this.startDataFields();
                        break;
                    case "dataField":
                        this.readDataField();
                        break;
                    case "item":
                        this.readItem();
                        break;
                    case "pageField":
                        this.readPageField();
                        break;
                    default:
                        break;
                }
                break;
            case 3: // end tag
                // Advancing on the end tag keeps fieldIndex fixed while the item elements nested
                // inside this pivotField are read.
                if (ele.equals("pivotField")) {
                    this.nextPivotField();
                }
                break;
        }

    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startDocument() {
        this.initItems();
        this.initPivotFields();
        // The entry's repository must be a PivotTableInfo, or the cast fails.
        this.tableInfo = (PivotTableInfo) this.entry.getRepository();
        this.pivotTable = new PivotTable(true);
        this.tableInfo.setPivotTable(this.pivotTable);
    }

}
