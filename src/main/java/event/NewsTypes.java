package event;

import android.os.Bundle;

import com.valdavel.news.model.BaseNewsItem;
import com.valdavel.news.model.ListNewsItem;

/**
 * Event posted on the event bus to route the main screen (open content, switch tabs, change the
 * screen mode...). Intents carry NewsType ordinals between SplashActivity, FcmIntentService and
 * TVBSActivity, so there is only this one enum and its order must not change.
 */
public class NewsTypes {

    public enum NewsType {
        Content,
        ContentMyNotifcation,
        ContentLive,
        ContentTalk,
        ContentGone,
        ContentMember,
        IssueTalkList,
        Live,
        MyNotifcation,
        NotifyMember,
        SearchResult,
        SearchResultAll,
        Browser,
        AuthorInfo,
        FullScreen,
        JumpNews,
        JumpIssue,
        JumpVideo,
        MenuUpdate,
        NormalScreen,
        SmallVideoHide,
        SetSystemUiVisibilityPor,
        SetSystemUiVisibilityLan,
        SetOrientationPor,
        JumpCategory,
        Weather,
        web_view,
        JumpTop,
        PlayLive,
        PlayList,
        scrollToCategory,
        closeLoginActivity
    }

    private NewsType type;
    private String tag;
    private Bundle bundle;
    private BaseNewsItem newsItem;
    private ListNewsItem newsList;
    private int position;
    private boolean loadMore;
    private String api;
    private String nextPageUrl;

    public NewsTypes(NewsType type) {
        this.type = type;
    }

    /**
     * The string names the target, e.g. the bottom tab for JumpTop ("bottomtab_news").
     */
    public NewsTypes(NewsType type, String tag) {
        this.type = type;
        this.tag = tag;
    }

    public NewsTypes(NewsType type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public NewsTypes(NewsType type, BaseNewsItem newsItem) {
        this.type = type;
        this.newsItem = newsItem;
    }

    /**
     * The item opened is the list entry at position; the list entries are news items.
     */
    public NewsTypes(NewsType type, ListNewsItem newsList, int position, boolean loadMore) {
        this.type = type;
        this.newsList = newsList;
        this.position = position;
        this.loadMore = loadMore;
        this.newsItem = (BaseNewsItem) newsList.getList().get(position);
    }

    public NewsType getType() {
        return type;
    }


    public Bundle getBundle() {
        return bundle;
    }

    public BaseNewsItem getNewsItem() {
        return newsItem;
    }

    public ListNewsItem getNewsList() {
        return newsList;
    }

    public int getPosition() {
        return position;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public String getApi() {
        return api;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }
}
