/*
 * Loads tweets for an embedded Twitter shape and turns the response into FeedDataObject rows for a
 * renderer. Constructing the presenter starts the request at once. The LIVE type searches by the
 * first keyword and the MARKED type by a joined list of tweet ids; any other type sends nothing.
 * The network API calls back onResponse on this presenter. onResponse pulls the statuses out of
 * the "tweets" object and maps each one to a name, text, relative age and avatar URL. It then
 * passes the whole list to ITalkToTwitterRenderer.loadFeeds.
 */
package com.zoho.shapes.view

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.shapes.NonVisualPropsProtos.NonVisualProps
import com.zoho.shapes.ShapeNetworkRequestApi

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import org.json.JSONObject

class TwitterFeedPresenter(twitter: NonVisualProps.EmbedFile.TwitterData, private val shapeNetworkRequestApi: ShapeNetworkRequestApi, private val iTalkToTwitterRenderer: ITalkToTwitterRenderer) : TwitterRequestCallback {

    init{
        if(twitter.type == NonVisualProps.EmbedFile.TwitterData.TwitterType.LIVE){
            fetchLiveFeeds(twitter)
        }else if(twitter.type == NonVisualProps.EmbedFile.TwitterData.TwitterType.MARKED){
            fetchMarkedFeeds(twitter)
        }
    }

    private fun fetchLiveFeeds(twitter: NonVisualProps.EmbedFile.TwitterData) {
        val userId = twitter.userId
        // Only the first key is used, and its spaces become '+', so "kotlin android" is sent as
        // "kotlin+android". An empty keys list makes the index-0 lookup throw.
        val keyword = twitter.getKeys(0).replace(" ".toRegex(), "+")
        shapeNetworkRequestApi.requestLiveFeeds(userId, keyword, this)
    }

    private fun fetchMarkedFeeds(twitter: NonVisualProps.EmbedFile.TwitterData) {
        val userId = twitter.userId
        val ids = twitter.idsList
        val sb = StringBuilder()
        // Ids are joined with "__" and no separator trails the last one: ids 11, 22 and 33 give
        // "11__22__33".
        for (i in 0 until ids.size) {
            sb.append(ids[i])
            if (i != ids.size - 1) {
                sb.append("__")
            }
        }
        val markedIds: String = sb.toString()
        shapeNetworkRequestApi.requestMarkedFeeds(userId,markedIds, this)
    }

    private fun getDpUrl(status: JsonObject): String {
        // A status with no user, or no https image URL, yields a single space.
        var dpUrl = " "
        if (status.has("user")) {
            val user: JsonObject = status.getAsJsonObject("user")
            if (user.has("profile_image_url_https")) {
                dpUrl = user.get("profile_image_url_https").asString
            }
        }
        return dpUrl
    }

    /**
     * "data" can be an object that wraps a "statuses" array, or the array itself. Reading it as an
     * object throws for an array, so the catch parses it again as an array. An object without
     * "statuses" returns null, and a value that is neither shape throws from the catch.
     */
    private fun getStatus(tweets: JsonObject): JsonArray? {
        val parser = JsonParser()
        var statusesList: JsonArray? = null
        if (tweets.has("data")) {
            try {
                val data: JsonObject = parser.parse(tweets.get("data").toString()).asJsonObject
                if (data.has("statuses")) {
                    statusesList = data.getAsJsonArray("statuses")
                }
            }catch (e : Exception){
                statusesList = parser.parse(tweets.get("data").toString()).asJsonArray
            }
        }
        return statusesList
    }

    private fun getTweet(status: JsonObject): String {
        var tweet = " "
        if (status.has("full_text")) {
            tweet = status.get("full_text").asString
        }
        return tweet
    }

    private fun getTweetTime(status: JsonObject) : String {
        var time = " "
        if (status.has("created_at")){
            val timeString = status.get("created_at").asString
            // Locale.ENGLISH lets the day and month names parse whatever the device locale is. A
            // created_at value in any other format makes parse throw.
            val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH)
            val date = sdf.parse(timeString)

            var different = Date().getTime() - date.getTime();

            val secondsInMilli : Long = 1000;
            val minutesInMilli = secondsInMilli * 60;
            val hoursInMilli = minutesInMilli * 60;
            val daysInMilli = hoursInMilli * 24;

            // Only the largest nonzero unit is shown. A difference of 90,061,000 ms splits into 1
            // day, 1 hour, 1 minute and 1 second, and gives "1d". A timestamp in the future gives
            // a negative difference and a label such as "-5s".
            val elapsedDays = different / daysInMilli;
            different = different % daysInMilli;

            val elapsedHours = different / hoursInMilli;
            different = different % hoursInMilli;

            val elapsedMinutes = different / minutesInMilli;
            different = different % minutesInMilli;

            val elapsedSeconds = different / secondsInMilli;
            time = if (elapsedDays != 0L) {
                elapsedDays.toString() + "d"
            } else if (elapsedHours != 0L) {
                elapsedHours.toString() + "h"
            } else if (elapsedMinutes != 0L) {
                elapsedMinutes.toString() + "m"
            } else if (elapsedSeconds != 0L) {
                elapsedSeconds.toString() + "s"
            } else {
                "0s"
            }
        }
        return time
    }

    private fun getUserName(status: JsonObject): String {
        var name = ""
        if (status.has("user")) {
            val user: JsonObject = status.getAsJsonObject("user")
            if (user.has("name")) {
                name = user.get("name").asString
            }
        }
        return name
    }

    private fun renderView(feedDataList: ArrayList<FeedDataObject>) {
        iTalkToTwitterRenderer.loadFeeds(feedDataList)
    }

    /**
     * The response must contain "tweets", because JSONObject.get throws when the key is missing.
     * The org.json value is turned back into text so Gson can parse it. Each status must be a JSON
     * object, and rows keep the order of the response.
     */
    override fun onResponse(jsonObject : JSONObject) {
        val commentObjectList : ArrayList<FeedDataObject> = ArrayList()
        val jsonParser = JsonParser()
        val tweets : JsonObject = jsonParser.parse(jsonObject.get("tweets").toString()).asJsonObject

        val statusesList = getStatus(tweets)
        // A response where getStatus finds no statuses renders an empty list.
        for (status in statusesList ?: JsonArray()) {
            val userName = getUserName(status.asJsonObject)
            val tweet = getTweet(status.asJsonObject)
            val time = getTweetTime(status.asJsonObject)
            val dpUrl = getDpUrl(status.asJsonObject)
            val postObject = FeedDataObject(userName, tweet, time, dpUrl)
            commentObjectList.add(postObject)
        }

        // The renderer is called even when the list is empty.
        renderView(commentObjectList)
    }
}
