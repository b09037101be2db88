/*
 * Notification style that, when applied, wraps the platform Notification.Builder in a
 * Notification.BigTextStyle that shows text and has its big content title cleared, and reports the
 * AndroidX BigTextStyle class name.
 */
package unnamed;

import android.app.Notification;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public final class BigTextStyleCompat extends NotificationCompat.Style {
    public CharSequence text;

    @Override
    public final void apply(NotificationBuilderWithBuilderAccessor builderImpl) {
        Notification.Builder builder = builderImpl.getBuilder();
        new Notification.BigTextStyle(builder).setBigContentTitle(null).bigText(this.text);
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }

    /**
     * The byte argument is ignored.
     */
    public BigTextStyleCompat(byte tag) {
        super();
    }
}
