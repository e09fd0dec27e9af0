/*
 * Binds results whose view model is BooksResultViewModel into the shared three-row result card.
 * Results from the "items" module show SKU, stock and unit in the second row and the item type in
 * the third. Every other module shows a subtitle, or the right-hand title, with a date. In both
 * cases the third row names the module through FilterUtil. A row shows a resource icon when the
 * result has one, and otherwise a colored text badge made from the module's display name. Binding
 * ends by wiring the open action through the base class and highlighting the query in the title.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.BooksResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class BooksResultAdapter extends AbstractResultsAdapter {

    private int selectedPosition;

    public BooksResultAdapter(Context context, String queryString, List<ResultViewModel> resultsList, MetaDataObject metaData, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerForQuickActionsInterface) {
        super(context, queryString, resultsList, metaData, longClickListenerForQuickActionsInterface);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResultsHolder) {

            // A null entry returns early, so the holder keeps whatever it last showed.
            if (getItem(position) == null) {
                return;
            }
            BooksResultViewModel resultItem = (BooksResultViewModel) getItem(position);
            ResultsHolder resultsHolder = (ResultsHolder) holder;

            resultsHolder.firstRowTitle.checkAndSetText(resultItem.getName());
            // The right-hand title is shown only when it is non-null, and is hidden otherwise so
            // recycled rows do not keep an old value.
            if (resultItem.getTitleRight() != null) {
                resultsHolder.firstRowSubTitle.setVisibility(View.VISIBLE);
                resultsHolder.firstRowSubTitle.setText(resultItem.getTitleRight());
            } else {
                resultsHolder.firstRowSubTitle.setVisibility(View.GONE);
            }
            String module = resultItem.getModule();
            // The second row is made visible first. The branches below hide it again when there is
            // nothing to show.
            resultsHolder.secondRowLayout.setVisibility(View.VISIBLE);

            // For items with SKU "A1", stock "5" and unit "pcs", the row reads "A1 | 5pcs". If
            // stock or unit is empty, it reads just "A1". With no SKU it reads "5pcs" when both
            // stock and unit are present, and otherwise the row is hidden.
            if (module.equals("items")) {
                if (!resultItem.getSKU().isEmpty()) {
                    if (resultItem.getSOH().isEmpty() || resultItem.getUnit().isEmpty()) {
                        resultsHolder.secondRowTitle.setText(resultItem.getSKU());
                    } else {
                        resultsHolder.secondRowTitle.setText(resultItem.getSKU() + " | " + resultItem.getSOH() + resultItem.getUnit());
                    }
                } else if (!resultItem.getSOH().isEmpty() && !resultItem.getUnit().isEmpty()) {
                    resultsHolder.secondRowTitle.setText(resultItem.getSOH() + resultItem.getUnit());
                } else {
                    resultsHolder.secondRowLayout.setVisibility(View.GONE);
                }
            } else {
                // Other modules hide the row only when both the date and the subtitle are empty.
                // Otherwise the subtitle is used, falling back to the right-hand title, and the
                // date goes in the subtitle slot even if it is empty.
                if (resultItem.getDate().isEmpty() && resultItem.getSubTitle().isEmpty()) {
                    resultsHolder.secondRowLayout.setVisibility(View.GONE);
                } else {
                    if (!resultItem.getSubTitle().isEmpty()) {
                        resultsHolder.secondRowTitle.setText(resultItem.getSubTitle());
                    } else {
                        resultsHolder.secondRowTitle.setText(resultItem.getTitleRight());
                    }
                    resultsHolder.secondRowSubTitle.setText(resultItem.getDate());
                }
            }
            resultsHolder.thirdRowLayout.setVisibility(View.VISIBLE);
            // Both branches write the same prefix string, 16sp size and bold font to the third
            // row's subtitle, and the module display name to its third slot. The "items" branch
            // also shows the item type, and the other branch hides that title.
            if (module.equals("items")) {
                resultsHolder.thirdRowTitle.setVisibility(View.VISIBLE);
                resultsHolder.thirdRowTitle.setText(resultItem.getItemType());
                resultsHolder.thirdRowSubTitle.setText(R.string.searchsdk_website_results_service_name_prefix);
                resultsHolder.thirdRowSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                resultsHolder.thirdRowSubTitle.applyBoldCustomFont(context);

                resultsHolder.thirdRowSubTitle3.setText(FilterUtil.booksModuleDisplayName(module));
            } else {
                resultsHolder.thirdRowTitle.setVisibility(View.GONE);
                resultsHolder.thirdRowSubTitle.setText(R.string.searchsdk_website_results_service_name_prefix);
                resultsHolder.thirdRowSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                resultsHolder.thirdRowSubTitle.applyBoldCustomFont(context);
                resultsHolder.thirdRowSubTitle3.setText(FilterUtil.booksModuleDisplayName(module));
            }

            // -1 marks a result with no icon resource, which gets the text badge instead.
            if (resultItem.getImageResourceID() != -1) {
                resultsHolder.image.setVisibility(View.VISIBLE);
                resultsHolder.textImage.setVisibility(View.GONE);
                // One converted unit of padding with the tint cleared, so the resource icon keeps
                // its own colors.
                int padding = UnitUtils.getInt(1, context);
                resultsHolder.image.setPadding(padding, padding, padding, padding);
                resultsHolder.image.setColorFilter(null);
                resultsHolder.image.setImageResource(resultItem.getImageResourceID());
            } else {
                resultsHolder.image.setVisibility(View.GONE);
                resultsHolder.textImage.setVisibility(View.VISIBLE);

                // The badge color comes from ZOSUtil.getRandomColor keyed on the adapter position.
                // The badge text is built from the module's display name, not from the result
                // name.
                resultsHolder.textImage.setTextColor(ZOSUtil.getRandomColor(position));
                resultsHolder.textImage.setText(ZOSUtil.getImageText(FilterUtil.booksModuleDisplayName(resultItem.getModule())));
            }

            // Base-class helper that wires the row view for this position.
            openResult(position, resultsHolder.view);

            // Runs after the title text is set, with the raw name and the adapter's query.
            Highlighter.highlightSearchResults(resultItem.getName(), getQuery(), resultsHolder.firstRowTitle);

        }
    }
}
