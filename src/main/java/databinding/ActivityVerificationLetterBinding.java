/*
 * Looks up the back image, the account and password inputs, the login button and the contact text
 * once in the constructor, and exposes them as public final fields for the screen's code to wire
 * up.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valdavel.news.R;

/** Binding of layout activity_verification_letter; DataBinderMapperImpl builds it for a root tagged "layout/activity_verification_letter_0". */
public class ActivityVerificationLetterBinding extends ViewDataBinding {
    public final ImageView btnBackTopNav;
    public final EditText etAccount;
    public final EditText etPassWord;
    public final Button btnLogin;
    public final TextView tvContactUs;

    public ActivityVerificationLetterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup returns null if the id is absent from this root, which only shows when the
        // field is used.
        btnBackTopNav = root.findViewById(R.id.btn_back_top_nav);
        etAccount = root.findViewById(R.id.et_account);
        etPassWord = root.findViewById(R.id.et_pass_word);
        btnLogin = root.findViewById(R.id.btn_login);
        tvContactUs = root.findViewById(R.id.tv_contact_us);
    }
}
