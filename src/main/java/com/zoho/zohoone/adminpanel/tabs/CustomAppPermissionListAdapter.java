/*
 * Binds AppMember rows to item_user_list views for a RecyclerView, reading straight from the list
 * it was given. Changes the owner makes to that list show after a notify call. Long presses are
 * forwarded to the ListClickListener with the row's adapter position.
 */
package com.zoho.zohoone.adminpanel.tabs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class CustomAppPermissionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AppMember> memberList;
    private ListClickListener clickListener;
    private Context context;
    private Picasso picasso;

    CustomAppPermissionListAdapter(Context context, List<AppMember> memberList, ListClickListener clickListener) {
        this.context = context;
        this.memberList = memberList;
        this.clickListener = clickListener;
        this.picasso = ZohoOneUtils.createPicassoBuilder(context).build();

    }

    /**
     * Highest position bound so far. A row animates only when its position is above it: binding 0,
     * 1, 2 animates 1 and 2 (row 0 never, since 0 is not above 0), and binding 1 again does not.
     */
    private int position = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_list, parent, false);

        return new CustomAppHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CustomAppHolder) {
            CustomAppHolder customAppHolder = (CustomAppHolder) holder;


            if (position > this.position) {
                ZohoOneUtils.animateFallDown(context, holder.itemView);
                this.position = position;
            }
            // The full name is the first name joined directly to the last name, with a null last
            // name becoming empty, and then capitalized. The first name must be non-null.
            customAppHolder.userName.setText(ZohoOneUtils.capitalize(memberList.get(position).getFirstName().concat("").concat(Util.nullToEmpty(memberList.get(position).getLastName()))));
            ZohoOneUtils.loadImage(picasso, context, memberList.get(position).getFirstName(), memberList.get(position), customAppHolder.userImage, memberList.get(position).getZuid());
            customAppHolder.userEmail.setText(memberList.get(position).getPrimaryEmail());
        }

    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    public class CustomAppHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        TextView userName, userEmail;
        ImageView userImage;

        CustomAppHolder(View v) {

            super(v);

            userImage = v.findViewById(R.id.user_image);
            userName = v.findViewById(R.id.user_name);
            userEmail = v.findViewById(R.id.user_email);
            v.setOnLongClickListener(this);
            v.setBackgroundColor(Color.WHITE);
        }


        @Override
        public boolean onLongClick(View v) {
            // Returns true to consume the press, whatever the listener returns.
            clickListener.onLongClicked(v, getAdapterPosition());
            return true;
        }

    }
}
