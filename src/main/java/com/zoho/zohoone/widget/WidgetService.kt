/*
 * Supplies the rows of a collection widget that lists sign-in counts per location. The service
 * hands each request a new factory; the host calls onDataSetChanged to reload the list from
 * AdminRepository, then getCount and getViewAt to build one RemoteViews row per entry.
 */
package com.zoho.zohoone.widget

import app.admin.AdminRepository
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.zoho.welvevel.admin.models.MostSigninByLocation
import com.zoho.zohoone.R

class WidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): WidgetViewFactory {
        return WidgetViewFactory(applicationContext, intent)
    }

    class WidgetViewFactory(private val context: Context, intent: Intent?) : RemoteViewsService.RemoteViewsFactory {
        private val locations: MutableList<Any> = ArrayList()
        private var appWidgetId: Int

        init {
            // A null intent fails here at the assertion; a missing extra yields
            // INVALID_APPWIDGET_ID.
            appWidgetId = intent!!.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }

        override fun onCreate() {}
        override fun onDataSetChanged() {
            // Clearing first makes each refresh replace the list rather than append to it; the
            // cast assumes the repository returns MostSigninByLocation entries, and any other
            // element fails later in getViewAt.
            locations.clear()
            val signedInLocations: List<MostSigninByLocation> =
                AdminRepository.getInstance().getMostSignedInLocations2(context) as List<MostSigninByLocation>
            for (mostSigninByLocation in signedInLocations) {
                locations.add(mostSigninByLocation)
            }
        }

        override fun onDestroy() {
            locations.clear()
        }

        override fun getCount(): Int {
            return locations.size
        }

        /**
         * position must be below getCount; each call inflates widget_location_item and fills its
         * three text views from the entry at that index.
         */
        override fun getViewAt(position: Int): RemoteViews {
            val rv = RemoteViews(context.packageName, R.layout.widget_location_item)
            rv.setTextViewText(
                R.id.location_name,
                (locations[position] as MostSigninByLocation).locationName
            )
            rv.setTextViewText(
                R.id.number_of_signin_count,
                (locations[position] as MostSigninByLocation).totalSigninCount
            )
            rv.setTextViewText(
                R.id.unique_users_count,
                (locations[position] as MostSigninByLocation).uniqueUsersCount
            )
            // The empty fill-in intent is merged into the click template set on the widget, so
            // tapping a row fires that template without added extras.
            rv.setOnClickFillInIntent(R.id.frame, Intent())
            return rv
        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }
    }
}
