/*
 * Wraps the inflated settings screen so callers reach its views through fields instead of repeated
 * lookups. The constructor resolves every view once from the root, gives the toolbar its own
 * nested binding and wraps the two sections in ItemSection objects. Each of the four titles is
 * kept as a string next to a private view: its setter stores the value and writes it to the view
 * at once, and its getter returns the stored value.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jaygoo.widget.RangeSeekBar;
import com.valdavel.news.R;
import items.ItemSection;

/** Binding of layout activity_settings; DataBinderMapperImpl builds it for a root tagged "layout/activity_settings_0". */
public class ActivitySettingsBinding extends ViewDataBinding {
    /**
     * Nested binding for the included toolbar, obtained through DataBindingUtil with the same
     * component as this binding.
     */
    public final ViewActionbarBinding toolbar;
    public final RangeSeekBar fontSizeSeekBar;
    public final ItemSection newsSection;
    public final ItemSection liveSection;
    public final TextView headlineView;
    public final TextView subtitleView;
    public final TextView dateView;
    private final TextView listTitleView;
    /**
     * Last value passed to setListTitle, or null until that is first called; the other three title
     * strings follow the same rule.
     */
    private String mListTitle;
    private final TextView contentTitleView;
    private String mContentTitle;
    private final TextView headlineTitleView;
    private String mHeadlineTitle;
    private final TextView videoTitleView;
    private String mVideoTitle;

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        // A local field count of 0 means the base class tracks no observable fields for this
        // layout.
        super(bindingComponent, root, 0);
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar), bindingComponent);
        fontSizeSeekBar = root.findViewById(R.id.font_size_seek_bar);
        newsSection = new ItemSection(root.findViewById(R.id.news_section));
        liveSection = new ItemSection(root.findViewById(R.id.live_section));
        headlineView = root.findViewById(R.id.headline_view);
        subtitleView = root.findViewById(R.id.subtitle_view);
        dateView = root.findViewById(R.id.date_view);
        listTitleView = root.findViewById(R.id.list_title);
        contentTitleView = root.findViewById(R.id.content_title);
        headlineTitleView = root.findViewById(R.id.headline_title);
        videoTitleView = root.findViewById(R.id.video_title);
    }

    /**
     * Writes the text straight to the view instead of scheduling a rebind, so the change shows
     * without executePendingBindings; a null title leaves the view empty.
     */
    public void setListTitle(String listTitle) {
        mListTitle = listTitle;
        listTitleView.setText(listTitle);
    }

    public String getListTitle() {
        return mListTitle;
    }

    public void setContentTitle(String contentTitle) {
        mContentTitle = contentTitle;
        contentTitleView.setText(contentTitle);
    }

    public String getContentTitle() {
        return mContentTitle;
    }

    public void setHeadlineTitle(String headlineTitle) {
        mHeadlineTitle = headlineTitle;
        headlineTitleView.setText(headlineTitle);
    }

    public String getHeadlineTitle() {
        return mHeadlineTitle;
    }

    public void setVideoTitle(String videoTitle) {
        mVideoTitle = videoTitle;
        videoTitleView.setText(videoTitle);
    }

    public String getVideoTitle() {
        return mVideoTitle;
    }
}
