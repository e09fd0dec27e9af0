/*
 * Hides the soft keyboard whenever a RecyclerView's scroll state changes, using the window token
 * of the view passed in; the context supplies the InputMethodManager.
 */
package com.zoho.searchsdk.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollListner extends RecyclerView.OnScrollListener {

    private View view;
    private Context context;

    public RecyclerViewScrollListner(Context context, View view){
        this.context = context;
        this.view = view;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Hide the soft keyboard whenever the scroll state changes.
        super.onScrollStateChanged(recyclerView, newState);
        InputMethodManager imm= (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard is only hidden when the manager is
        // available.
        if(imm!=null){
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }


}
