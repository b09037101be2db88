package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_playlist; DataBinderMapperImpl builds it for a root tagged "layout/list_item_playlist_0". */
public class ListItemPlaylistBinding extends ViewDataBinding {
    public ListItemPlaylistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
