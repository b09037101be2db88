package com.valdavel.news.core.utilities.tools;

import android.content.Context;

import com.valdavel.news.model.BaseNewsItem;

/**
 * What a push's category says about the news item it opens.
 */
public class NewsTypeUtils {
    /**
     * The news type (a NewsTypes.NewsType ordinal) the category names, by the rule of BaseNewsItem.checkNewsType:
     * "live", "ttalk", "member", "weather", "webview"; any other category is plain content.
     */
    public static int getNewsType(Context context, String category) {
        BaseNewsItem item = new BaseNewsItem();
        item.checkNewsType(category);
        return item.getNewsType();
    }

    /**
     * The video type the category names when it is a video category (a type code such as "3", the multi-angle
     * video); empty for any other category.
     */
    public static String getVideoType(Context context, String category) {
        return category != null && category.matches("\\d+") ? category : "";
    }
}
