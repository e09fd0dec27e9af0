/*
 * Keeps one finance callout view model reachable through a shared instance that is created on
 * first use. A holder rebuilt from a parcel is new and empty, because writing to a parcel stores
 * nothing.
 */
package com.zoho.searchsdk.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.zoho.searchsdk.viewmodel.callout.FinanceCalloutViewModel;

public class FinanceCalloutHolder implements Parcelable {

    private static FinanceCalloutHolder instance;
    protected FinanceCalloutHolder() {
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static FinanceCalloutHolder getInstance() {
        if (instance == null) {
            instance = new FinanceCalloutHolder();
        }
        return instance;
    }

    public static final Parcelable.Creator<FinanceCalloutHolder> CREATOR = new Parcelable.Creator<FinanceCalloutHolder>() {
        @Override
        public FinanceCalloutHolder createFromParcel(Parcel in) {
            // Reads nothing from the parcel and returns a holder separate from the shared
            // instance.
            return new FinanceCalloutHolder();
        }

        @Override
        public FinanceCalloutHolder[] newArray(int size) {
            return new FinanceCalloutHolder[size];
        }
    };

    private FinanceCalloutViewModel financeCalloutViewModel;

    public FinanceCalloutViewModel getFinanceCallout()
    {
    return financeCalloutViewModel;
    }
    public void setFinanceCallout(FinanceCalloutViewModel financeCalloutViewModel)
    {
      this.financeCalloutViewModel=financeCalloutViewModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
