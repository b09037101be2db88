package d4;

import android.content.Context;

import com.valdavel.news.model.NewsMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import config.AppSettings;
import repository.NewsMenuRepository;

/**
 * The tab order screen: the news tabs (the menu NewsMenuRepository keeps), by their positions in the menu, in the
 * order the screen shows them (AppSettings.tabList, which the screen reorders as a tab is moved). Observers hear when
 * the tabs are shown anew.
 */
public class NewsSortViewModel extends Observable {
    private final NewsMenuRepository repository;
    private final String title;

    public NewsSortViewModel(Context context, String title) {
        repository = NewsMenuRepository.getInstance(context);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** The tabs shown, as positions in the menu. */
    public List<Integer> getItems() {
        return AppSettings.tabList;
    }

    /** Shows the menu's tabs in the menu's order. */
    public void start() {
        List<Integer> items = new ArrayList<>();
        for (int i = 0; i < repository.getMenus().size(); i++) items.add(i);
        AppSettings.tabList.clear();
        AppSettings.tabList.addAll(items);
        setChanged();
        notifyObservers();
    }

    /** Keeps the order the tabs are shown in as the menu's order, then shows them anew. */
    public void pause() {
        List<NewsMenu> menus = repository.getMenus();
        List<NewsMenu> ordered = new ArrayList<>();
        for (Integer position : AppSettings.tabList) ordered.add(menus.get(position));
        if (ordered.equals(menus)) return;
        repository.reorder(ordered);
        start();
    }

    /** Lets the tabs and the observers go. */
    public void stop() {
        AppSettings.tabList.clear();
        deleteObservers();
    }
}
