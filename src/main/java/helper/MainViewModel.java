package helper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import config.AppSettings;

/**
 * The main screen's badge sources. Each load reports its source as the badge state when the
 * stored settings say it has something new: 0 followed topics, 1 notifications, 2 member-exclusive
 * content.
 */
public class MainViewModel extends ViewModel {
    private final MutableLiveData<Integer> badgeState = new MutableLiveData<>();

    public LiveData<Integer> getBadgeState() {
        return badgeState;
    }

    public void loadFollowBadge() {
        if (AppSettings.settings.hasNewFollow()) {
            badgeState.setValue(0);
        }
    }

    public void loadNotificationBadge() {
        if (AppSettings.settings.hasNewNotification()) {
            badgeState.setValue(1);
        }
    }

    public void loadMemberExclusiveBadge() {
        if (AppSettings.settings.hasNewMemberExclusive()) {
            badgeState.setValue(2);
        }
    }
}
