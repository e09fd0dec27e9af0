package com.zoho.zohoone.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls hide() when the user starts dragging and show() when scrolling stops. Settling triggers
 * neither, so fling deceleration leaves the hidden state in place.
 */
public abstract class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    int scrollDist = 0;
    boolean isVisible = true;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                //When list scroll state is idle or stopped then show
                isVisible=false;
                show();
                break;
            }
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                //When list scroll is started by the user then hide
                hide();
                isVisible=!isVisible;

                break;
            }
        }
    }


    public abstract void show();

    public abstract void hide();


}
