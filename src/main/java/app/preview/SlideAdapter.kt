/*
 * Shows one thumbnail per slide in a RecyclerView and drives rendering through change payloads. A
 * bind without payloads, or one with a ThumbnailRefresh, asks the renderer for the slide's
 * thumbnail and clears the image. refreshSlide then posts a BitmapRefresh that puts the bitmap
 * into the matching row.
 */
package app.preview

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.graphikos.slideshow.showdocumentrenderer.DocumentRendererApi
import com.zoho.show.datahandler.DocumentDataProtos
import kotlinx.coroutines.CoroutineScope
import slideshow.DocumentSlide

class SlideAdapter(
    private val thumbnailSize: Pair<Float, Float>,
    private val documentRendererApi: DocumentRendererApi,
    private val documentData: DocumentDataProtos.DocumentData,
    private val coroutineScope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Throws NoSuchElementException when no slide has the given id.
    fun refreshSlide(slideId: String, payloadType: BitmapRefresh) {
        val slide = documentData.slidesList.last { it.data.id == slideId }
        // The index in slidesList is the adapter position, since the item count is the list size.
        val position = documentData.slidesList.indexOf(slide)
        notifyItemChanged(position, payloadType)
    }

    fun requestThumbnail(holder: SlideViewHolder, position: Int) {
        // Renders nothing itself; the ThumbnailRefresh payload routes the work through
        // bindThumbnail on the next bind.
        notifyItemChanged(position, ThumbnailRefresh())
    }

    fun bindThumbnail(holder: SlideViewHolder, position: Int, payloads: List<Any>) {
        holder.imageView.layoutParams.also {
            it.width = thumbnailSize.first.toInt()
            it.height = thumbnailSize.second.toInt()
        }
        // Padding is in raw pixels, set on each bind.
        holder.itemView.setPadding(20, 20, 20, 20)

        if (payloads.isEmpty()) {
            documentRendererApi.requestThumbnail(
                DocumentSlide(documentData, position),
                thumbnailSize,
                coroutineScope
            )
            // Clearing drops the bitmap left in a recycled holder until the new one arrives.
            holder.imageView.setImageBitmap(null)
        }

        // Payloads run in order, so ThumbnailRefresh followed by BitmapRefresh ends up showing the
        // bitmap, while the reverse order ends blank. distinct drops repeats that are equal by
        // equals, and other payload types are ignored.
        payloads.distinct().forEach { payload ->
            when (payload) {
                is ThumbnailRefresh -> {
                    documentRendererApi.requestThumbnail(
                        DocumentSlide(documentData, position),
                        thumbnailSize,
                        coroutineScope
                    )
                    holder.imageView.setImageBitmap(null)
                }
                is BitmapRefresh -> {
                    holder.imageView.setImageBitmap(payload.bitmap)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        return LayoutInflater.from(parent.context).inflate(
            LayoutRes2.slide_page_layout_sp,
            parent,
            false
        ).run { SlideViewHolder(this) }
    }

    override fun getItemCount(): Int {
        return documentData.slidesList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        requestThumbnail(holder as SlideViewHolder, position)
    }

    /**
     * RecyclerView binds through this overload, so the two-argument one above runs only when
     * called directly.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindThumbnail(holder as SlideViewHolder, position, payloads)
    }

    inner class SlideViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(IdRes.slide_image)
    }
}
