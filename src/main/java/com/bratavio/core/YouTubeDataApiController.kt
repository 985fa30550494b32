package com.bratavio.core

import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.Normalizer
import org.json.JSONException
import org.json.JSONObject

object YouTubeDataApiController {

    /**
     * The id or query is appended as is, so callers pass a value already fit for a URL. The host is
     * read from the system property bratavio.ytdapi.url (default the data API host).
     */
    private val RAPID_VIDEO_API_URL get() = apiBaseUrl() + "video?id="
    private val RAPID_SEARCH_API_URL get() = apiBaseUrl() + "search?query="

    private fun apiBaseUrl(): String {
        val url = System.getProperty("bratavio.ytdapi.url", "https://ytdapi.service.example/")
        return if (url.endsWith("/")) url else "$url/"
    }
    /**
     * This method is used to search the channels
     * @param searchString String containing channel name
     * @return list of searched YoutubeVideoDetails objects
     * @throws JSONException the response of the Search Data API call is not valid JSON
     */
    fun searchChannels(searchString: String): MutableList<YoutubeVideoDetails> {
        // A null response, meaning the request failed, yields an empty list.
        val response = searchVideos(searchString)
        val videoDetailsList = ArrayList<YoutubeVideoDetails>()
        if (null != response) {
            val jsonObject = JSONObject(response)
            // An "error" key in the response is logged and yields an empty list.
            if (jsonObject.has("error")) {
                val error = jsonObject.optString("error")
                if (Logger2.loggingEnabled) Logger2.logMessage(
                    "CAT_YOUTUBE_SUPERVISION",
                    1,
                    "YouTubeDataApiController: searchChannelDataRapidApi :Error : $error"
                )
                return videoDetailsList
            }
            // getJSONArray throws JSONException when "data" is missing, and that exception escapes
            // to the caller.
            val dataArray = jsonObject.getJSONArray("data")
            if (null != dataArray) {
                val arrayLength = dataArray.length()
                for (i in 0 until arrayLength) {
                    // This lookup is outside the try, so an entry that is not an object aborts the
                    // whole search.
                    val dataObj = dataArray.getJSONObject(i)
                    // A missing field or an empty thumbnail array skips only this entry; the rest
                    // are still read.
                    try {
                        val channelId = dataObj.getString("channelId")
                        // Keeps entries with a non-empty channelId whose title differs from
                        // channelTitle; an entry titled "News" on a channel titled "News" is
                        // dropped.
                        if (!channelId.isEmpty() && (dataObj.getString("title") != dataObj.getString("channelTitle"))) {
                            val videoDetails = YoutubeVideoDetails()
                            videoDetails.videoName = dataObj.getString("title")
                            videoDetails.videoId = dataObj.getString("videoId")
                            videoDetails.channelId = dataObj.getString("channelId")
                            videoDetails.channelName = dataObj.getString("channelTitle")
                            videoDetails.thumbnail =
                                dataObj.getJSONArray("thumbnail").getJSONObject(0)
                                    .getString("url")
                            videoDetails.publishedAt = dataObj.getString("publishedText")

                            videoDetailsList.add(videoDetails)
                        }
                    } catch (e: Exception) {
                        if (Logger2.loggingEnabled) Logger2.logMessage(
                            "CAT_YOUTUBE_SUPERVISION",
                            1,
                            "YouTubeDataApiController: searchChannelDataRapidApi :exception : $e"
                        )
                    }

                }
            }
        }
        return videoDetailsList
    }

    /**
     * This method is used to search the videos
     * @param searchString String containing video name
     * @return String response for search result
     */
    fun searchVideos(searchString: String): String? {
        return searchDataFromRapidAPI(RAPID_SEARCH_API_URL + searchString)

    }

    /**
     * This method is used to get the video data
     * @param videoId String video id of the video
     * @return String containing video details
     */
    fun getVideoData(videoId: String): String? {
        val apiUrl = RAPID_VIDEO_API_URL + videoId
        if (Logger2.loggingEnabled) Logger2.logMessage(
            "CAT_YOUTUBE_SUPERVISION", 1,
            "YouTubeDataApiController: getVideoDataRapidApi :apiUrl : $apiUrl"
        )
        try {
            val url: URL = URL(apiUrl)

            val httpURLConnection = url.openConnection() as HttpURLConnection

            // Add request header
            httpURLConnection.setRequestProperty(
                "x-rapidapi-host",
                "youtube-v3-alternative.p.rapidapi.com"
            )
            httpURLConnection.setRequestProperty(
                "x-rapidapi-key",
                "YOUR_RAPIDAPI_KEY"
            )

            httpURLConnection.setRequestProperty(
                "content-type",
                "application/x-www-form-urlencoded"
            )
            httpURLConnection.setRequestProperty("X-APIKEY", "YOUR_API_KEY")
            httpURLConnection.requestMethod = "GET"

            try {
                // For HTTP error statuses this throws an IOException, which the catch turns into null.
                val `in`: InputStream = httpURLConnection.inputStream
                // Decodes the body with the platform default charset.
                val reader = InputStreamReader(`in`)
                var result = ""
                try {
                    var currentChar: Int = reader.read()
                    while (currentChar != -1) {
                        result += currentChar.toChar()
                        currentChar = reader.read()
                    }
                } finally {
                    reader.close()
                }
                if (Logger2.loggingEnabled) Logger2.logMessage(
                    "CAT_YOUTUBE_SUPERVISION", 1,
                    "YouTubeDataApiController: getVideoDataRapidApi :result : $result"
                )
                return result
            } finally {
                httpURLConnection.disconnect()
            }
        } catch (error: Exception) {
            error.printStackTrace()
            return null
        }
    }

    /**
     * This method is used to perform the REST Call for Search
     * and Video details operation through Rapid API
     * @param apiUrl video API url
     * @return String content of JSON response, or null if the call failed
     */
    private fun searchDataFromRapidAPI(apiUrl: String): String? {
        if (Logger2.loggingEnabled) Logger2.logMessage(
            "CAT_YOUTUBE_SUPERVISION", 1,
            "YouTubeDataApiController: searchDataFromRapidAPI :apiUrl : $apiUrl"
        )
        try {
            val url: URL = URL(apiUrl)

            val httpURLConnection = url.openConnection() as HttpURLConnection

            // Add request header
            httpURLConnection.setRequestProperty(
                "x-rapidapi-host",
                "youtube-v3-alternative.p.rapidapi.com"
            )
            httpURLConnection.setRequestProperty(
                "x-rapidapi-key",
                "YOUR_RAPIDAPI_KEY"
            )

            httpURLConnection.setRequestProperty(
                "content-type",
                "application/x-www-form-urlencoded"
            )
            httpURLConnection.setRequestProperty("X-APIKEY", "YOUR_API_KEY")
            httpURLConnection.requestMethod = "GET"

            try {
                // For HTTP error statuses this throws an IOException, which the catch turns into null.
                val `in`: InputStream = httpURLConnection.inputStream
                val reader = InputStreamReader(`in`)
                var result = ""
                try {
                    var currentChar: Int = reader.read()
                    while (currentChar != -1) {
                        result += currentChar.toChar()
                        currentChar = reader.read()
                    }
                } finally {
                    reader.close()
                }
                if (Logger2.loggingEnabled) Logger2.logMessage(
                    "CAT_YOUTUBE_SUPERVISION", 1,
                    "YouTubeDataApiController: searchDataFromRapidAPI :result : $result"
                )
                return result
            } finally {
                httpURLConnection.disconnect()
            }
        } catch (error: Exception) {
            error.printStackTrace()
            return null
        }
    }

    /**
     * This method is used to find the exact video among the list
     * based on the search result
     * @param videoName name of the video to look for
     * @param response response for the Search API
     */
    @Throws(JSONException::class)
    fun findMatchingVideo(videoName: String, response: String): YoutubeVideoDetails {
        val videoDetails: YoutubeVideoDetails = YoutubeVideoDetails()
        // An empty response returns a details object with no fields set.
        if (response.length == 0) {
            return videoDetails
        }
        val responseObj = JSONObject(response)
        val dataArray = responseObj.getJSONArray("data")
        if (null != dataArray) {
            val arrayLength = dataArray.length()

            // Every entry is checked and each match overwrites the fields, so the last matching
            // entry wins.
            for (i in 0 until arrayLength) {
                val dataObj = dataArray.getJSONObject(i)
                val videoTitle = dataObj.getString("title")
                var fixTitle: String? = videoTitle
                // Only the "&amp;" entity is decoded; other entities stay as written.
                if ((videoTitle != null) && videoTitle.contains("&amp;")) {
                    fixTitle = videoTitle.replace("&amp;", "&")
                }

                // Whitespace and zero-width spaces are dropped, and both strings are
                // NFD-normalised so composed and decomposed accents compare equal. For example,
                // "Rock &amp; Roll" and "Rock & Roll" both become "Rock&Roll".
                var videoNameCopy = videoName.replace("\\s+".toRegex(), "");
                fixTitle = fixTitle?.replace("\\s+".toRegex(), "");
                videoNameCopy = videoNameCopy.replace("\u200B", "")
                fixTitle = fixTitle?.replace("\u200B", "")
                videoNameCopy = Normalizer.normalize(videoNameCopy, Normalizer.Form.NFD)
                fixTitle = Normalizer.normalize(fixTitle, Normalizer.Form.NFD)


                // Exact, case-sensitive comparison after the normalisation above.
                if (videoNameCopy == fixTitle) {
                    videoDetails.videoId = (dataObj.getString("videoId"))
                    videoDetails.channelId = (dataObj.getString("channelId"))
                    videoDetails.channelName = (dataObj.getString("channelTitle"))
                    videoDetails.thumbnail =
                        (dataObj.getJSONArray("thumbnail").getJSONObject(0).getString("url"))

                    videoDetails.publishedAt = (dataObj.getString("publishedText"))
                }
            }

        }

        return videoDetails


    }
}
