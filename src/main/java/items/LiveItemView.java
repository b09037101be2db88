package items;

import android.content.Context;
import android.view.View;

import com.valdavel.news.model.LiveItem;

/**
 * A live item as a list shows it: its section header, title and time, and what a tap on it does (nothing when null).
 */
public class LiveItemView extends NewsItemView {
    public LiveItemView(LiveItem item, Context context, View.OnClickListener listener) {
        super(item, listener);
    }
}
