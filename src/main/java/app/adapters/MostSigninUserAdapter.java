/*
 * Shows up to three most-signed-in users in a RecyclerView, each with a name, a sign-in count and
 * an avatar. onCreateViewHolder inflates item_most_signed_user into a UserViewHolder.
 * onBindViewHolder fills the text and asks the shared image helper to load the avatar into the
 * row's CircularImageView through this adapter's Picasso instance. Click and long-click events
 * reach the ListClickListener with the adapter position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.MostSigninByUser;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CircularImageView;

import java.util.List;

public class MostSigninUserAdapter extends RecyclerView.Adapter {
    private List users;
    private Context context;
    private ListClickListener clickListener;
    /**
     * Built once in the constructor from the shared builder helper and reused for every row's
     * avatar, rather than created on each bind.
     */
    private Picasso picasso;

    public MostSigninUserAdapter(Context context, List list, ListClickListener listener) {
        this.users = list;
        this.context = context;
        this.clickListener = listener;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
    }

    @Override
    public int getItemCount() {
        // Same cap as the other summary lists. A null list shows nothing, and a list of ten shows
        // only its first three users.
        int count = 0;
        if (users != null) {
            if(users.size() < 3) count = users.size();
            else count = 3;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserViewHolder) {

            // Each element must be a MostSigninByUser; any other type fails at this cast.
            MostSigninByUser recordDto = (MostSigninByUser) users.get(position);
            UserViewHolder vhItem = (UserViewHolder) holder;
            vhItem.userName.setText(Util.capitalizeFirst(recordDto.getFullName()));
            // The count goes through the same capitalizeFirst call as the name before it is
            // displayed.
            vhItem.signinCount.setText(Util.capitalizeFirst(recordDto.getTotalSiginCount()));
            // The image helper receives the full name, the whole record and the zuid together with
            // the target view, so a row needs a populated record even when no picture URL is used.
            ZohoOneUtils.loadImage(picasso, context, recordDto.getFullName(), recordDto, vhItem.userImage, recordDto.getZuid());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = (View) LayoutInflater.from(context).inflate(R.layout.item_most_signed_user, viewGroup, false);
        RecyclerView.ViewHolder vh = new UserViewHolder(v,clickListener);
        return vh;
    }

    public class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView userName;
        TextView signinCount;
        CircularImageView userImage;
        private ListClickListener listener;


        UserViewHolder(View view, ListClickListener listener) {
            super(view);

            userName = (TextView) view.findViewById(R.id.user_name);
            signinCount = (TextView) view.findViewById(R.id.number_of_signin_count);
            userImage = (CircularImageView) view.findViewById(R.id.user_image);
            this.listener = listener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The position can be -1 (NO_POSITION) if the row is leaving the list; the listener
            // gets it as is.
            listener.onClicked(v, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            listener.onLongClicked(v, getAdapterPosition());
            // With false returned, the long press is not consumed, so a click may also follow it.
            return  false;
        }
    }
}
