package com.zoho.zohoone.views.tabs;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The lists' load-more listener under the name some screens use; see ZohoLoadMore. */
public abstract class EndlessScrollListener extends ZohoLoadMore {

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
    }
}
