/*
 * Ties the toolbar and a heading TextView to how far the AppBarLayout has collapsed. bindHeading
 * makes toolbar taps expand the bar and registers an offset listener. The listener fades the
 * toolbar in proportion to the collapse and animates the heading in once the collapse reaches 80%,
 * or out below that.
 */
package ticket.ui

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import app.resources2.TicketAnimations
import app.resources2.ViewIds

import kotlin.math.abs

object ToolbarHeadingBinder {
    fun bindHeading(appBarLayout:AppBarLayout, headingView:TextView) {
        val toolbar:Toolbar = appBarLayout.findViewById(ViewIds.zd_toolbar)
        toolbar.setOnClickListener { expandAppBar(appBarLayout, it) }
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset -> updateHeadingOnScroll(toolbar, headingView, appBar, verticalOffset) })
    }
    private fun expandAppBar(appBarLayout: AppBarLayout, view:View) {
        appBarLayout.setExpanded(true)
    }

    private fun updateHeadingOnScroll(toolbar:Toolbar, headingView:TextView, appBar:AppBarLayout, verticalOffset:Int) {
        // verticalOffset runs from 0 (expanded) down to -totalScrollRange (collapsed). This check
        // comes first, so a zero scroll range is handled here and never reaches the division
        // below.
        if (abs(verticalOffset) == appBar.totalScrollRange) {
            toolbar.alpha = 1f
            headingView.visibility = View.VISIBLE
            return
        }
        // When fully expanded, the heading is hidden with no animation.
        if (abs(verticalOffset) == 0) {
            headingView.visibility = View.GONE
            toolbar.alpha = 0f
            return
        }
        val totalScroll: Int = appBar.totalScrollRange
        val currentScroll = abs(
            verticalOffset.toFloat()
        )
        // Example: a range of 200 and an offset of -170 give 0.85, so the toolbar alpha is 0.85
        // and the heading shows. An offset of -100 gives 0.5 and hides it.
        val percentage = currentScroll / totalScroll
        toolbar.alpha = percentage
        when {
            percentage >= 0.8f -> {
                // The isShown guard starts the animation only when the state changes, not on every
                // scroll event. isShown is also false when an ancestor is hidden.
                if (!headingView.isShown) {
                    headingView.visibility = View.VISIBLE
                    headingView.startAnimation(
                        AnimationUtils.loadAnimation(headingView.context, TicketAnimations.zd_ticket_header_anim)
                    )
                }
            }
            else -> {
                if (headingView.isShown) {
                    headingView.visibility = View.GONE
                    headingView.startAnimation(
                        AnimationUtils.loadAnimation(headingView.context, TicketAnimations.zd_ticket_header_anim_out)
                    )
                }
            }
        }
    }
}
