/*
 * Feeds push payloads, each a JSON object holding a data object, to PushPayloadParser and checks
 * the BaseNewsItem each parse yields. Article pushes come back inside a Bundle under
 * KEY_NEWS_INTENT_PARAMS_KEY, and search pushes come back as a bare item.
 */
package helper;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.valdavel.news.model.BaseNewsItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import event.NewsTypes;

/** Plain parsing: a bare Application, so the app's start does not run here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushPayloadParserTest {

    /**
     * Wraps the given fields in a data object, the shape both parse methods take.
     */
    private static JSONObject payload(String data) throws Exception {
        return new JSONObject().put("data", new JSONObject(data));
    }

    @Test
    public void articlePushBecomesTheNewsIntentExtras() throws Exception {
        Bundle bundle = PushPayloadParser.INSTANCE.parseArticleBundle(
                payload("{\"pushKey\":\"article\",\"articleID\":\"2468\",\"articleTitle\":\"T\",\"articleType\":\"member\"}"));
        BaseNewsItem item = bundle.getParcelable("KEY_NEWS_INTENT_PARAMS_KEY");
        assertEquals("2468", item.getID());
        assertEquals("T", item.getTitle());
        // The articleType member becomes ContentMember.
        assertEquals(NewsTypes.NewsType.ContentMember.ordinal(), item.getNewsType());

        // With only an article ID and no type, the type falls back to plain Content.
        BaseNewsItem plain = PushPayloadParser.INSTANCE.parseArticleBundle(payload("{\"articleID\":\"1\"}"))
                .getParcelable("KEY_NEWS_INTENT_PARAMS_KEY");
        assertEquals(NewsTypes.NewsType.Content.ordinal(), plain.getNewsType());
    }

    @Test
    public void searchPushBecomesTheSearchItem() throws Exception {
        BaseNewsItem item = PushPayloadParser.INSTANCE.parseSearchItem(
                payload("{\"pushKey\":\"search\",\"searchID\":\"42\",\"searchTitle\":\"颱風\",\"searchType\":\"tag\"}"));
        assertEquals("42", item.getID());
        assertEquals("颱風", item.getTitle());
        // searchType is kept as the item's mpType.
        assertEquals("tag", item.getMpType());
    }
}
