/*
 * Gson target for a weather response: a featured video under "video" and a list of per-location
 * forecasts. Each location has a PM2.5 reading with its title and link, plus a list of daily
 * entries, and each daily entry splits into day and night halves that share the DayBean shape.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherItem {

    @SerializedName("video")
    public VideoBean video;

    @SerializedName("weather")
    public List<WeatherBean> weather;

    public class VideoBean {

        @SerializedName("news_id")
        public String newsId;

        @SerializedName("news_share_url")
        public String newsShareUrl;

        @SerializedName("news_summary")
        public String newsSummary;

        @SerializedName("news_title")
        public String newsTitle;

        @SerializedName("news_video_img")
        public String newsVideoImg;

        @SerializedName("news_video_type")
        public String newsVideoType;

        @SerializedName("news_youtube")
        public String newsYoutube;

    }

    public class WeatherBean {

        @SerializedName("locationName")
        public String locationName;

        /**
         * The key contains a dot, which a Java identifier cannot hold, so the field name differs
         * from it.
         */
        @SerializedName("pm2.5")
        public String pm25;

        @SerializedName("pm2.5_title")
        public String pm25Title;

        @SerializedName("pm2.5_title_url")
        public String pm25TitleUrl;

        @SerializedName("weather_data")
        public List<WeatherDataBean> weatherData;

        public class WeatherDataBean {

            @SerializedName("day")
            public DayBean day;

            @SerializedName("night")
            public DayBean night;

            @SerializedName("time")
            public String time;

            @SerializedName("week")
            public String week;

            public class DayBean {

                /**
                 * The only numeric field here; Gson leaves it at 0 when the key is absent.
                 * Temperatures and parameter values stay strings.
                 */
                @SerializedName("icon_key")
                public int iconKey;

                @SerializedName("max_t")
                public String maxT;

                @SerializedName("min_t")
                public String minT;

                @SerializedName("parameterName")
                public String parameterName;

                @SerializedName("parameterValue")
                public String parameterValue;

                @SerializedName("parameterValueBig")
                public String parameterValueBig;

            }
        }
    }
}
