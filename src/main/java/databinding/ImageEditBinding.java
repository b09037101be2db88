/*
 * A plain view holder for the image edit screen that does not use the data binding runtime:
 * inflate builds the layout, and the constructor looks up the crop view and both buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valdavel.news.R;
import com.valdavel.news.core.ui.widgets.CropImageView;

/** View binding of layout image_edit. */
public class ImageEditBinding {
    private final LinearLayout root;
    public final CropImageView cropImageView;
    public final Button btnConfirm;
    public final ImageView btnBack;

    /**
     * Private, so inflate is the only way to get an instance.
     */
    private ImageEditBinding(LinearLayout root) {
        this.root = root;
        cropImageView = root.findViewById(R.id.cropImageView);
        btnConfirm = root.findViewById(R.id.btnConfirm);
        btnBack = root.findViewById(R.id.btnBack);
    }

    public static ImageEditBinding inflate(LayoutInflater inflater) {
        // Because there is no parent, the root's layout_ attributes are dropped until the caller
        // attaches it, and the cast throws if the root is not a LinearLayout.
        return new ImageEditBinding((LinearLayout) inflater.inflate(R.layout.image_edit, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
