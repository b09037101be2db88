package items;

import android.content.Context;
import android.view.View;

import com.valdavel.news.model.BaseNewsItem;
import com.valdavel.news.model.NewsItem;

/**
 * A news item as a list shows it: its category, title and time, and what a tap on it does (nothing when null).
 */
public class NewsItemView {
    private final BaseNewsItem item;
    private final View.OnClickListener listener;

    public NewsItemView(NewsItem item, Context context, View.OnClickListener listener) {
        this(item, listener);
    }

    NewsItemView(BaseNewsItem item, View.OnClickListener listener) {
        this.item = item;
        this.listener = listener;
    }

    public String getHeader() {
        return item.getCategoryLabel();
    }

    public String getTitle() {
        return item.getTitle();
    }

    public String getTime() {
        return item.getTime();
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
