/*
 * Wraps an inflated item view. The constructor looks up the three text views once, and bind copies
 * a NewsItemView's header, title and time into them and sets its listener on the whole root.
 */
package items;

import android.view.View;
import android.widget.TextView;

import com.valdavel.news.R;

/**
 * One list item shown on its own (layout list_item_section): a header, the item's title and its time.
 */
public class ItemSection {
    public final View root;
    public final TextView headerView;
    public final TextView titleView;
    public final TextView timeView;

    public ItemSection(View root) {
        this.root = root;
        headerView = root.findViewById(R.id.header_view);
        titleView = root.findViewById(R.id.title_view);
        timeView = root.findViewById(R.id.time_view);
    }

    public void bind(NewsItemView item) {
        show(item.getHeader(), item.getTitle(), item.getTime(), item.getListener());
    }

    private void show(String header, String title, String time, View.OnClickListener listener) {
        headerView.setText(header);
        titleView.setText(title);
        timeView.setText(time);
        // A null listener removes any listener an earlier bind set, so the row then ignores taps.
        root.setOnClickListener(listener);
    }
}
