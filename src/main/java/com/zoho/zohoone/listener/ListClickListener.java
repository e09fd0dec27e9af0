package com.zoho.zohoone.listener;

import android.view.View;

/**
 * @Description This is the interface that carries all the callbacks for {@link ListClickListener}
 */
public interface ListClickListener {

    /**
     * Used to get the position of the Item clicked
     *
     * @param view     Return the view of the clicked item
     * @param position Return the position of the clicked item
     */
    void onClicked(View view, int position);

    /**
     * Used to get the position of the Item clicked for a long time
     *
     * @param view     Return the view of the clicked item
     * @param position Return the position of the clicked item
     */
    boolean onLongClicked(View view, int position);

}
