package items;

import android.content.Context;
import android.view.View;

import com.valdavel.news.model.LiveItem;

/**
 * A live item as a list shows it: its section header, title and time, and what a tap on it does (nothing when null).
 */
public class LiveItemView {
    private final LiveItem item;
    private final View.OnClickListener listener;

    public LiveItemView(LiveItem item, Context context, View.OnClickListener listener) {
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
