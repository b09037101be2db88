package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valdavel.news.R;

import databinding.ActivityModifyMemberBinding;
import databinding.ActivitySplashBinding;
import databinding.ListItemAdBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingUtilTest {
    @Test
    public void inflatesTheLayoutAndTheMapperChainBindsItsViews() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        ActivityModifyMemberBinding member = DataBindingUtil.inflate(inflater, R.layout.activity_modify_member, null, false);
        View toolbar = member.getRoot().findViewById(R.id.toolbar);
        assertSame(toolbar, member.toolbar.getRoot());
        assertSame(toolbar.findViewById(R.id.back_button), member.toolbar.backButton);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ListItemAdBinding item = DataBindingUtil.inflate(inflater, R.layout.list_item_ad, parent, true);
        assertSame(parent.getChildAt(0), item.getRoot());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySplashBinding splash = DataBindingUtil.setContentView(activity, R.layout.activity_splash);
        assertSame(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), splash.getRoot());
        assertSame(activity.findViewById(R.id.version_text), splash.versionText);
    }

    @Test
    public void aRootWithTheWrongTagIsRefused() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_splash, null);
        root.setTag("layout/fragment_index_0");
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, root, R.layout.activity_splash));
        assertEquals("The tag for activity_splash is invalid. Received: layout/fragment_index_0", wrong.getMessage());

        root.setTag(null);
        assertThrows(RuntimeException.class, () -> new DataBinderMapperImpl().getDataBinder(null, root, R.layout.activity_splash));
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(root));
    }
}
