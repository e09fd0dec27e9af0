package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.pivot.PivotDisplayInfo;
import com.adventnet.zoho.websheet.model.pivot.PivotFunctionSetting;
import com.adventnet.zoho.websheet.model.pivot.PivotLayoutInfo;
import com.adventnet.zoho.websheet.model.pivot.PivotSortInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The options a pivot field carries, as the XLSX and ODS readers fill them and the pivot table,
 * PivotUtil and the action responses read them.
 */
public class PivotOptions {

    /**
     * One field's options: whether empty members show, its subtotal functions, sort, display
     * limit (auto show), layout, and its members by name.
     */
    public static class PivotFieldOptions implements Cloneable {
        private boolean showEmpty;
        private boolean dataOnRows;
        private List<PivotFunctionSetting> functionSettings = new ArrayList<>();
        private PivotSortInfo sortInfo = new PivotSortInfo();
        private PivotDisplayInfo displayInfo = new PivotDisplayInfo();
        private PivotLayoutInfo layoutInfo = new PivotLayoutInfo();
        private Map<String, PivotItemOptions> items = new LinkedHashMap<>();

        public void setShowEmpty(boolean showEmpty) {
            this.showEmpty = showEmpty;
        }

        /** Every member shows, empty ones included. */
        public boolean isShowAll() {
            return showEmpty;
        }

        /** The field is listed in the field details when all its members show or a limit applies. */
        public boolean isDisplayed() {
            return showEmpty || displayInfo.isEnabled();
        }

        public void setDataOnRows(boolean dataOnRows) {
            this.dataOnRows = dataOnRows;
        }

        public boolean isDataOnRows() {
            return dataOnRows;
        }

        public void addFunctionSetting(PivotFunctionSetting setting) {
            functionSettings.add(setting);
        }

        public List<PivotFunctionSetting> getFunctionSettings() {
            return functionSettings;
        }

        public void setSortInfo(PivotSortInfo sortInfo) {
            this.sortInfo = sortInfo;
        }

        public PivotSortInfo getSortInfo() {
            return sortInfo;
        }

        public PivotSortInfo sortInfo() {
            return sortInfo;
        }

        public void setDisplayInfo(PivotDisplayInfo displayInfo) {
            this.displayInfo = displayInfo;
        }

        /** The member limit (top or bottom n). */
        public PivotDisplayInfo getAutoShowInfo() {
            return displayInfo;
        }

        public PivotDisplayInfo getLimit() {
            return displayInfo;
        }

        public void setLayoutInfo(PivotLayoutInfo layoutInfo) {
            this.layoutInfo = layoutInfo;
        }

        public PivotLayoutInfo getLayoutInfo() {
            return layoutInfo;
        }

        /** A member added again under the same name replaces the earlier one. */
        public void addItem(PivotItemOptions item) {
            items.put(item.getName(), item);
        }

        public Map<String, PivotItemOptions> getItems() {
            return items;
        }

        /** A copy with its own sort, display and layout settings and its own member list. */
        @Override
        public PivotFieldOptions clone() {
            try {
                PivotFieldOptions copy = (PivotFieldOptions) super.clone();
                copy.functionSettings = new ArrayList<>(functionSettings);
                copy.items = new LinkedHashMap<>(items);
                copy.sortInfo = sortInfo.clone();
                copy.displayInfo = displayInfo.clone();
                copy.layoutInfo = layoutInfo.clone();
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** One member of a field: its name and whether it is shown (selected in the field's filter). */
    public static class PivotItemOptions {
        private String name;
        private boolean hidden;
        private boolean showDetails = true;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public void setDisplay(boolean display) {
            this.hidden = !display;
        }

        public boolean isSelected() {
            return !hidden;
        }

        public void setShowDetails(boolean showDetails) {
            this.showDetails = showDetails;
        }

        public boolean isShowDetails() {
            return showDetails;
        }
    }
}
