package app.ui3

import android.widget.Filter
import com.zoho.contactchips.xml.ChipsAdapter

class ChipsFilter(private val adapter: ChipsAdapter) : Filter() {
    /**
     * Performs the filter operation in the background thread.
     */
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // A null or empty constraint returns the whole original list unfiltered.
        val displayValues = if (constraint.isNullOrEmpty()) {
            adapter.originalList
        } else {
            adapter.performFilter(adapter.originalList, constraint)
        }
        return FilterResults().apply {
            values = displayValues
            // publishResults reads this count to choose which notification to send.
            count = displayValues.size
        }
    }

    /**
     * Publishes the filtered results to the adapter in the UI thread.
     */
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // Null results, or values that are not an ArrayList, leave the adapter untouched.
        val filteredList = results?.values as? ArrayList<*> ?: return

        // Update adapter's list with the filtered values
        adapter.updateList(filteredList.toList())

        // Notify the adapter depending on whether anything matched
        if (results.count > 0) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyDataSetInvalidated()
        }
    }
}
