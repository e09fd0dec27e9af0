/*
 * Lists the users with the most sign-ins, showing name, email, sign-in count, relative last
 * sign-in time and an avatar loaded through one Picasso instance. Selection is kept two ways.
 * selectedUser is the object each bind compares against to paint the tablet highlight.
 * selectedPosition is the index used on a tap to rebind only the old and new rows, not the whole
 * list. The constructor selects the first item, and selectedPosition starts at 0 to match.
 */
package com.zoho.zohoone.dashboard.showall;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.MostSigninByUser;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CircularImageView;

import java.util.List;

public class MostSignedUserAdapter extends RecyclerView.Adapter {
    private List items;
    private Picasso picasso;
    private Context context;
    private ListClickListener listener;
    /**
     * Compared with equals against each bound user to decide the tablet highlight.
     */
    private MostSigninByUser selectedUser;
    /**
     * Index of the highlighted row; it only tells onClick which row to redraw when the selection
     * moves away.
     */
    private int selectedPosition = 0;


    MostSignedUserAdapter(Context context, List items, ListClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        final Picasso.Builder builder = ZohoOneUtils.createPicassoBuilder(context);
        // The Picasso instance is built once per adapter and shared by every row's image load.
        this.picasso = builder.build();
        if (items != null) {
            // Preselects item 0, so a non-null list needs at least one element; the presenter only
            // builds this adapter for a non-empty list.
            this.selectedUser = (MostSigninByUser) items.get(0);
        }

    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_all_most_signed_user, viewGroup, false);
        return new UserViewHolder(view, listener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

        // Only UserViewHolder instances are created by onCreateViewHolder, so this branch runs for
        // every row.
        if (holder instanceof UserViewHolder) {
            MostSigninByUser user = (MostSigninByUser) items.get(pos);
            UserViewHolder userViewHolder = (UserViewHolder) holder;
            // Both branches set a background so a recycled view that showed the highlight is reset
            // when it is bound to another user.
            if (ZohoOneUtils.isTabletLayout(context)) {
                if (selectedUser != null && selectedUser.equals(user)) {
                    ZohoOneUtils.setRoundedBackground(context, userViewHolder.parentView, R.color.SelectedTabletLayout);
                } else {
                    ZohoOneUtils.setRoundedBackground(context, userViewHolder.parentView, Color.TRANSPARENT);
                }
            }
            userViewHolder.userNameView.setText(Util.capitalizeFirst(user.getFullName()));
            userViewHolder.userEmailView.setText(user.getPrimaryEmail());
            userViewHolder.signinCountView.setText(user.getTotalSiginCount());
            // getLastLoginTime returns a string that is parsed as a long before formatting; a
            // value that is not a plain integer makes Long.parseLong throw NumberFormatException
            // and fails the bind.
            String lastSignin = ZohoOneUtils.getRelativeTime(Long.parseLong(user.getLastLoginTime()));
            userViewHolder.lastSigninView.setText(Util.capitalizeFirst(lastSignin));
            ZohoOneUtils.loadImage(picasso, context, user.getFullName(), user, userViewHolder.userImageView, user.getZuid());

        }
    }

    public class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView userNameView;
        TextView userEmailView;
        TextView signinCountView;
        TextView lastSigninView;
        CircularImageView userImageView;
        View parentView;

        private ListClickListener listener;

        /**
         * Looks up every child view once, here, so binding only sets values, and registers this
         * holder for both tap and long press.
         */
        UserViewHolder(final View itemView, ListClickListener listener) {
            super(itemView);
            parentView = itemView.findViewById(R.id.parent);
            userNameView = itemView.findViewById(R.id.user_name);
            userEmailView = itemView.findViewById(R.id.user_email);
            signinCountView = itemView.findViewById(R.id.no_of_signin_count);
            lastSigninView = itemView.findViewById(R.id.last_signin_count);
            userImageView = itemView.findViewById(R.id.user_image);
            this.listener = listener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Position within this adapter; NO_POSITION means the row is no longer bound, and the
            // early return avoids items.get(-1).
            final int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedUser = (MostSigninByUser) items.get(position);
            listener.onClicked(view, position);
            // Example: row 0 is selected and row 3 is tapped, so previousPosition is 0 and
            // selectedPosition becomes 3. notifyItemChanged(0) rebinds row 0 without the highlight
            // and notifyItemChanged(3) rebinds row 3 with it. Tapping the selected row again
            // targets that one row twice.
            int previousPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(previousPosition);
            notifyItemChanged(selectedPosition);
        }

        @Override
        public boolean onLongClick(View view) {
            listener.onLongClicked(view, getAdapterPosition());
            // Returning false leaves the long press unconsumed, so the View can still deliver a
            // click when the finger lifts.
            return false;
        }


    }
}
