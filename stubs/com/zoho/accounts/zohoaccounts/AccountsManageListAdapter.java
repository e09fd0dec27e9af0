package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in (sign-in SDK internals, outside code): the manage-accounts list, one row per signed-in
 * account (the current one marked); a tap on the row selects it, its options button offers removal.
 */
class AccountsManageListAdapter extends RecyclerView.Adapter<AccountsDialogListAdapter.Row> {

    interface OnUserInteractedListener {
        void onUserSelected(UserData user);

        void onUserOptionsClicked(UserData user, View view);
    }

    private final List<UserData> accounts;
    private final String currentZuid;
    private final OnUserInteractedListener listener;

    AccountsManageListAdapter(List<UserData> accounts, String currentZuid, OnUserInteractedListener listener, Context context) {
        this.accounts = accounts;
        this.currentZuid = currentZuid;
        this.listener = listener;
    }

    @Override
    public AccountsDialogListAdapter.Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountsDialogListAdapter.Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.ssokit_account_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AccountsDialogListAdapter.Row row, int position) {
        final UserData user = accounts.get(position);
        row.name.setText(user.getZuid().equals(currentZuid)
                ? row.itemView.getContext().getString(R.string.ssokit_current_account, user.getDisplayName())
                : user.getDisplayName());
        row.email.setText(user.getEmail());
        row.itemView.setOnClickListener(v -> listener.onUserSelected(user));
        row.options.setOnClickListener(v -> listener.onUserOptionsClicked(user, v));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }
}
