/*
 * Shows a list of Bitmaps in a RecyclerView, one row per bitmap, using the searchsdk_image_item
 * layout. The adapter keeps the list it is given rather than a copy, so getItemCount and binding
 * read its current contents. Changes to the list still need a notify call before rows are redrawn.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;

import java.util.List;

public class PdfAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Bitmap> bitmapList;
    public PdfAdapter(Context context, List<Bitmap> bmp_list) {
        this.context = context;
        this.bitmapList = bmp_list;
    }
    @Override
    public int getItemCount() {
        return bitmapList.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder holder1 = (ViewHolder) holder;
        Bitmap bmp = bitmapList.get(position);
        holder1.imageView.setImageBitmap(bmp);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(context).inflate(R.layout.searchsdk_image_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(viewItem);
        return viewHolder;
    }
    protected class ViewHolder extends  RecyclerView.ViewHolder{
        RelativeLayout layout;
        ImageView imageView;
        View view;
        /**
         * Views are looked up once per holder, so binding only has to set the bitmap on
         * image_view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
        }
    }
}
