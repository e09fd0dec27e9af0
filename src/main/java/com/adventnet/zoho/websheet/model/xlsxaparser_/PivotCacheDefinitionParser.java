/*
 * Reads a pivot cache definition part event by event and fills the PivotCacheFieldInfo repository
 * that startDocument takes from the part. The cacheFields element allocates one name slot and one
 * item array per declared field and hands both arrays to the repository, so later writes into them
 * show up there without another setter call. Each cacheField writes its name at the current field
 * index, and its sharedItems allocates that field's item array. Each value element then stores its
 * v attribute in the next slot, and the end of cacheField moves on to the next field. The
 * worksheetSource element supplies the source sheet, name and range.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.List;

/**
 * XLSX: Parser for "pivotCacheDefinition","b","d","e","m","n","s","cacheField","cacheFields","sharedItems",
 * "fieldGroup","rangePr","worksheetSource" elements
 * 
 */
class PivotCacheDefinitionParser extends AbstractEntryParser implements XMLParser
{
    /**
     * Repository for this part; null until startDocument runs, and readFieldList and
     * readWorksheetSource dereference it.
     */
    private PivotCacheFieldInfo fieldInfo;
    private String[][] fieldItems;
    private String[] sharedItems;
    /**
     * Index of the cacheField being read. It starts at 0 and advances at each cacheField end, so
     * it tracks that field's position within cacheFields.
     */
    private int fieldIndex;
    /**
     * Slot for the next value within the current field's item array; each sharedItems element
     * resets it to 0.
     */
    private int itemIndex;
    private String[] fieldNames;

    PivotCacheDefinitionParser(XLSXPart entry, XmlReader reader, List errors)
    {
        super(entry, reader, errors);
        fieldInfo = null;
        fieldItems = null;
        sharedItems = null;
        fieldIndex = 0;
        itemIndex = 0;
        fieldNames = null;
    }

    private void nextField()
    {
        fieldIndex++;
    }

    private void readFieldName()
    {
        String name = reader.getAttribute("name");
        // A name that arrives before cacheFields, or beyond the declared count, is dropped rather
        // than written out of range.
        if (fieldNames != null && fieldIndex >= 0 && fieldIndex < fieldNames.length)
        {
            fieldNames[fieldIndex] = name;
        }
    }

    private void readFieldList()
    {
        String countStr = reader.getAttribute("count");
        // A missing count gives empty arrays and a negative count is clamped to 0; for example,
        // count=3 gives three name slots and three item arrays. A non-numeric count makes
        // Integer.valueOf throw NumberFormatException.
        int count = countStr == null ? 0 : Math.max(0, Integer.valueOf(countStr));
        this.fieldItems = new String[count][];
        this.fieldNames = new String[count];
        // The repository keeps these same arrays, and the names array is stored as its shared
        // items.
        fieldInfo.setFieldItems(fieldItems);
        fieldInfo.setSharedItems(fieldNames);
    }

    private void endFieldGroup()
    {
        // the field group's content is skipped
        reader.skipCurrentElement();
    }

    private void onCacheDefinition()
    {
    }

    private void readGroupBy()
    {
        reader.getAttribute("groupBy");
    }

    private void readSharedItem()
    {
        String value = reader.getAttribute("v");
        // Values beyond the declared count are dropped, and itemIndex advances only when a value
        // is stored.
        if (sharedItems != null && itemIndex >= 0 && itemIndex < sharedItems.length)
        {
            sharedItems[itemIndex++] = value;
        }
    }

    private void readSharedItems()
    {
        String countStr = reader.getAttribute("count");
        int count = countStr == null ? 0 : Math.max(0, Integer.valueOf(countStr));

        this.sharedItems = new String[count];
        // The new array is attached to the current field's slot. For example, sharedItems count=2
        // under the second cacheField makes fieldItems[1] a two-element array that the following
        // two value elements fill.
        if (fieldItems != null && fieldIndex >= 0 && fieldIndex < fieldItems.length)
        {
            fieldItems[fieldIndex] = sharedItems;
        }
        itemIndex = 0;
    }

    private void readWorksheetSource()
    {
        reader.getAttribute("id");
        String ref = reader.getAttribute("ref");
        String sheet = reader.getAttribute("sheet");
        String name = reader.getAttribute("name");
        // Each worksheetSource overwrites these, so only the last one seen is kept.
        fieldInfo.setSheetName(sheet);
        fieldInfo.setFieldName(name);
        fieldInfo.setRefRange(ref);
    }

    /**
     * @param element
     *            : name of the element the reader is positioned on.
     */
    @Override
    public void startElement(String element)
    {
        int event = reader.getEventType();
        // 2: start of an element, 3: end of an element
        switch (event)
        {
            case 2:
                switch (element)
                {
                    case "pivotCacheDefinition":
                        onCacheDefinition();
                        break;
                    case "cacheFields":
                        readFieldList();
                        break;
                    case "cacheField":
                        readFieldName();
                        break;
                    case "sharedItems":
                        readSharedItems();
                        break;
                    case "b":
                    case "s":
                    case "n":
                    case "d":
                    case "e":
                    case "m":
                        readSharedItem();
                        break;
                    case "fieldGroup":
                        endFieldGroup();
                        break;
                    case "rangePr":
                        readGroupBy();
                        break;
                    case "worksheetSource":
                        readWorksheetSource();
                        break;
                }
                break;
            // Only the end of cacheField acts here. It advances the field index so the next
            // field's name and items land one slot further on.
            case 3:
                switch (element)
                {
                    case "cacheField":
                        nextField();
                        break;
                }
                break;
        }
    }

    @Override
    public void endDocument()
    {
    }

    @Override
    public void startDocument()
    {
        // This must happen before any element event, because the element handlers write into this
        // repository.
        fieldInfo = (PivotCacheFieldInfo) this.entry.getRepository();
    }
}
