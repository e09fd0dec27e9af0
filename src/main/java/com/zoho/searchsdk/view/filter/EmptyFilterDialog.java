/*
 * Filter dialog for services without filters: apply, build and reset do nothing.
 */
package com.zoho.searchsdk.view.filter;

public class EmptyFilterDialog extends BaseFilterDialog {

    @Override
    protected void applyFilter() {

    }

    @Override
    protected void setUI() {
    }

    @Override
    protected void resetFilter() {

    }
}
