package unnamed;

import android.content.Context;

import com.valdavel.news.R;

import config.AppSettings;

/**
 * The configuration from the app's settings: the link base is the news site's domain (R.string.news_domain), where
 * AppSettings.serverUrls points it.
 */
public final class ConfigWrapperImpl implements ConfigWrapper {
    private final Context context;

    public ConfigWrapperImpl(Context context) {
        this.context = context;
    }

    @Override
    public AppConfig currentConfig() {
        String domain = context.getString(R.string.news_domain);
        return new AppConfig(AppSettings.serverUrls.getOrDefault(domain, domain));
    }
}
