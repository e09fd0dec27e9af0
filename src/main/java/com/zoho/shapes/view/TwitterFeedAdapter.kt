/*
 * Shows a list of FeedDataObject entries as RecyclerView rows, sizing every text and the avatar
 * from shapeWidth so a row scales with the shape it sits in. onCreateViewHolder inflates the row
 * layout, and the holder looks up its four views once. onBindViewHolder then fills those views for
 * each position and hands the avatar URL to Glide.
 */
package com.zoho.shapes.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.res.IdRes
import res.LayoutRes

import com.bumptech.glide.Glide

class TwitterFeedAdapter(private val feedDataList : ArrayList<FeedDataObject>, val shapeWidth : Float) : RecyclerView.Adapter<TwitterFeedAdapter.TwitterFeedHolder>() {

    override fun getItemCount(): Int {
        return feedDataList.size
    }

    override fun onBindViewHolder(holder: TwitterFeedHolder, position: Int) {
        holder.userName!!.text = feedDataList[position].userName
        // Sizes are fractions of shapeWidth given in sp units: a width of 600 gives 10 for the
        // name, about 8.57 for the tweet and 7.5 for the time.
        holder.userName!!.textSize = shapeWidth.div(60)
        holder.tweet!!.text = feedDataList[position].tweet
        holder.tweet!!.textSize = shapeWidth.div(70)
        holder.time!!.text = feedDataList[position].time
        holder.time!!.textSize = shapeWidth.div(80)
        // The avatar is a square whose side is shapeWidth/10 truncated to an int (600 gives 60
        // px). It is set before Glide loads the image into it.
        holder.userImage!!.layoutParams.width = shapeWidth.div(10).toInt()
        holder.userImage!!.layoutParams.height = shapeWidth.div(10).toInt()
        Glide.with(holder.itemView.context)
                .load(feedDataList[position].dpUrl).into(holder.userImage!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TwitterFeedHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(LayoutRes.twitter_feed_view_holder, parent, false)
        return TwitterFeedHolder(view)
    }

    class TwitterFeedHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * The views are nullable, but onBindViewHolder uses !!, so a row layout that lacks any of
         * these ids throws when the row is bound.
         */
        internal val userImage : ImageView? = itemView.findViewById(IdRes.user_image)
        internal val userName : TextView? = itemView.findViewById(IdRes.user_name)
        internal val tweet : TextView? = itemView.findViewById(IdRes.tweet)
        internal val time : TextView? = itemView.findViewById(IdRes.time)
    }
}
