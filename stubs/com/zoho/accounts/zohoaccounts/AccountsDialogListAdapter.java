package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in (sign-in SDK internals, outside code): the account chooser's list, one row per signed-in
 * account (name, email; the current one marked); a tap picks the account.
 */
class AccountsDialogListAdapter extends RecyclerView.Adapter<AccountsDialogListAdapter.Row> {

    interface OnAccountClickedListener {
        void onAccountClicked(UserData userData);

        default void onAccountRemoved(UserData userData) {
        }

        default void onError(IAMErrorCodes errorCode) {
        }
    }

    private final Context context;
    private final List<UserData> accounts;
    private final String currentZuid;
    private final OnAccountClickedListener listener;

    AccountsDialogListAdapter(Context context, List<UserData> accounts, String currentZuid, OnAccountClickedListener listener) {
        this.context = context;
        this.accounts = accounts;
        this.currentZuid = currentZuid;
        this.listener = listener;
    }

    AccountsDialogListAdapter(Context context, List<UserData> accounts, OnAccountClickedListener listener) {
        this(context, accounts, null, listener);
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView email;
        final View options;

        Row(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.account_name);
            email = itemView.findViewById(R.id.account_email);
            options = itemView.findViewById(R.id.account_options);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.ssokit_account_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        final UserData user = accounts.get(position);
        row.name.setText(user.getZuid().equals(currentZuid)
                ? row.itemView.getContext().getString(R.string.ssokit_current_account, user.getDisplayName())
                : user.getDisplayName());
        row.email.setText(user.getEmail());
        row.options.setVisibility(View.GONE);
        row.itemView.setOnClickListener(v -> listener.onAccountClicked(user));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }
}
