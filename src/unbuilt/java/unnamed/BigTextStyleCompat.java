package unnamed;

import android.app.Notification;

public final class BigTextStyleCompat extends NotificationStyle {
    public CharSequence text;

    @Override
    public final void applyStyle(NotificationBuilderImpl builderImpl) {
        Notification.Builder builder = (Notification.Builder)builderImpl.builder;
        // Constructing the style attaches it to the builder, so the returned object is not kept.
        // The big title is set to null.
        new Notification.BigTextStyle(builder).setBigContentTitle(null).bigText(this.text);
    }

    @Override
    public final String getStyleName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }

    public BigTextStyleCompat(byte tag) {
        super(tag);
    }
}
