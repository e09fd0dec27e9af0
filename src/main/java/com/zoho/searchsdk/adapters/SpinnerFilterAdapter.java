/*
 * Lists plain strings as filter options, one TextView per row. The row equal to selectedItem is
 * drawn in the clickable color. Other rows use the medium color, and when typedText is non-empty
 * the typed text is highlighted in them through Highlighter. A tap passes the row's position and
 * string to the ChildClickListner given at construction.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.util.Highlighter;

import java.util.List;

public class SpinnerFilterAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> objectList;
    private String selectedItem;
    private String typedText;
    private ChildClickListner childClickListner;

    public SpinnerFilterAdapter(Context context, List<String> objectList, String selectedItem, String typedText, ChildClickListner childClickListner) {
        this.context = context;
        this.objectList = objectList;
        this.selectedItem = selectedItem;
        this.typedText = typedText;
        this.childClickListner = childClickListner;
    }

    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        SimpleViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.name);
        }
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Always true here, since onCreateViewHolder only returns SimpleViewHolder.
        if (holder instanceof SimpleViewHolder) {
            final SimpleViewHolder simpleHolder = (SimpleViewHolder) holder;
            final String object = objectList.get(position);
            simpleHolder.textView.setText(object);
            // The selected row skips highlighting and shows only the selected color; a null
            // selectedItem matches no row.
            if(object.equals(selectedItem)) {
                simpleHolder.textView.setTextColor(context.getResources().getColor(R.color.searchsdk_clickable_text_color));
            } else {
                simpleHolder.textView.setTextColor(context.getResources().getColor(R.color.searchsdk_text_medium_color));
                if(typedText != null && !typedText.isEmpty()) {
                    Highlighter.highlightAutoSuggestions(object, typedText, simpleHolder.textView);
                }
            }
            simpleHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at this bind together with the string shown in
                    // the row.
                    childClickListner.onClick(position, object);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_list_view_item, parent, false);
        return new SimpleViewHolder(view);
    }

    public void setSelectedItem(String selectedItem) {
        // Rebinds every row, because both the previously selected row and the new one must change
        // color.
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    public void setTypedText(String typedText) {
        // Only stores the text, so rows keep their old highlighting until they are next bound, for
        // example after setSelectedItem.
        this.typedText = typedText;
    }
}
