/*
 * Row holder for a progress bar: setLoading shows it, or hides it with GONE so it takes no layout
 * space.
 */
package app.ticket

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds

class LoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val progressBar = itemView.findViewById<ProgressBar>(ViewIds.loader)

    fun setLoading(loading : Boolean){
        progressBar.visibility = if(loading) View.VISIBLE else View.GONE
    }
}
