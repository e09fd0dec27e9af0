/*
 * RecyclerView adapter that shows onboarding slides from a fixed list. Each row inflates
 * onboarding_slide, the view holder caches its title, content and Lottie views, and binding fills
 * them from the slide at that position. getSlide reads the same list, so its positions match the
 * rows shown.
 */
package onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zoho.welvevel.admin.models.OnBoardSlide
import com.zoho.zohoone.R
import com.zoho.zohoone.R.id as ViewIds

class OnBoardSlidesAdapter(private val context: Context, private val slides: ArrayList<OnBoardSlide>):
    RecyclerView.Adapter<OnBoardSlidesAdapter.SlideViewHolder>()
{

    class SlideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.title)
        val contentView: TextView = itemView.findViewById(ViewIds.content)
        val imageView: LottieAnimationView = itemView.findViewById(ViewIds.slide_image)
    }

    fun getSlide(position: Int): OnBoardSlide {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return slides[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.onboarding_slide, parent, false)
        return SlideViewHolder(view)
    }

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        val slide = slides[position]
        // The animation restarts each time a row is bound or rebound.
        holder.imageView.setAnimation(slide.resources)
        holder.imageView.playAnimation()
        // description and title are string resource ids, resolved through the adapter's context.
        holder.contentView.text = context.getString(slide.description)
        holder.titleView.text = context.getString(slide.title)
    }

    override fun getItemCount(): Int {
        return slides.size
    }
}
