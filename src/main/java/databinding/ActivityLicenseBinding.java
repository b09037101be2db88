package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valdavel.news.R;
import d4.ToolbarModel;

/** Binding of layout activity_license; DataBinderMapperImpl builds it for a root tagged "layout/activity_license_0". */
public class ActivityLicenseBinding extends ViewDataBinding {
    public final ViewActionbarBinding toolbar;

    public ActivityLicenseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar), bindingComponent);
    }

    /** The toolbar shows the model's title. */
    public void setToolbarModel(ToolbarModel toolbarModel) {
        toolbar.setTitle(toolbarModel.getTitle());
    }
}
