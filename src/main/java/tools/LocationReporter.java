/*
 * report starts one asynchronous live-weather query and returns at once. The listener writes both
 * preference entries only on success. getWeatherName is independent of report and maps a weather
 * text to one of six short kinds.
 */
package tools;

import android.app.Activity;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.google.gson.Gson;

import log.Logger;
import utils.SpUtils;

/**
 * Looks up the live weather of the user's city through AMap and stores it: "WEATHER_DETAILS1"
 * holds the LocalWeatherLive as JSON, "WEATHER1" the short text shown in the news header.
 */
public class LocationReporter {

    public void report(Activity activity, String city) {
        // A null or empty city starts no query and leaves the stored weather untouched.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        try {
            WeatherSearch search = new WeatherSearch(activity.getApplicationContext());
            search.setQuery(new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE));
            search.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                @Override
                public void onWeatherLiveSearched(LocalWeatherLiveResult result, int code) {
                    // A failing code, a null result or a missing live part is only logged, so the
                    // entries already stored remain.
                    if (code != AMapException.CODE_AMAP_SUCCESS || result == null || result.getLiveResult() == null) {
                        Logger.log("LocationReporter", "weather failed: " + code);
                        return;
                    }
                    LocalWeatherLive live = result.getLiveResult();
                    // Both entries overwrite earlier values, and the full object is written before
                    // the short text.
                    SpUtils.put("WEATHER_DETAILS1", new Gson().toJson(live));
                    // For example, city 北京 with weather 晴 and temperature 25 gives "北京 晴 25℃".
                    SpUtils.put("WEATHER1", city + " " + live.getWeather() + " " + live.getTemperature() + "℃");
                }

                // Only a live query is issued, so this forecast callback has nothing to do.
                @Override
                public void onWeatherForecastSearched(LocalWeatherForecastResult result, int code) {
                }
            });
            search.searchWeatherAsyn();
        } catch (AMapException e) {
            // When building or starting the search throws, only the message is logged and nothing
            // is stored.
            Logger.log("LocationReporter", e.getErrorMessage());
        }
    }

    /** The weather kind for the status line: 晴, 多云, 阴, 雨, 雪 or 雾霾; other text as given. */
    public static String getWeatherName(String weather) {
        // null gives an empty string, not null.
        if (weather == null) {
            return "";
        }
        // The checks run in a fixed order, so mixed text takes the first kind matched. 雨夹雪 gives
        // 雪, and 多云转晴 gives 多云 because 云 is tested before 晴.
        if (weather.contains("雪")) {
            return "雪";
        } else if (weather.contains("雨")) {
            return "雨";
        } else if (weather.contains("雾") || weather.contains("霾")) {
            return "雾霾";
        } else if (weather.contains("云")) {
            return "多云";
        } else if (weather.contains("阴")) {
            return "阴";
        } else if (weather.contains("晴")) {
            return "晴";
        }
        // Text with none of the tested characters, such as 风, is returned unchanged.
        return weather;
    }
}
