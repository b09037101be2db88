/*
 * Checks that news items come back unchanged after being put in a Bundle, carried in an Intent,
 * flattened to a Parcel and rebuilt. throughIntent does that whole round trip, and bytes captures
 * an item's own parcelled form. Each test first compares chosen getters and then compares the full
 * byte images of the original and the copy. The second test parses a NewsItem first, then wraps
 * the copy in a NewsTypes event to check that it opens at position 0.
 */
package com.valdavel.news.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import event.NewsTypes;

@RunWith(RobolectricTestRunner.class)
public class BaseNewsItemParcelTest {

    /** Sends the item the way FcmIntentService/TVBSActivity do: intent extras, read back with getParcelable. */
    private static BaseNewsItem throughIntent(BaseNewsItem item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_NEWS_INTENT_PARAMS_KEY", item);
        Intent intent = new Intent().putExtras(bundle);
        Parcel parcel = Parcel.obtain();
        // The whole Intent is written, not just the item, so the Bundle's own parcelling of the
        // extra is exercised; rewinding to 0 lets CREATOR read from the first byte.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Bundle extras are unparcelled lazily on first access, so a class loader that can find
        // BaseNewsItem is set before getExtras reads them.
        received.setExtrasClassLoader(BaseNewsItem.class.getClassLoader());
        return received.getExtras().getParcelable("KEY_NEWS_INTENT_PARAMS_KEY");
    }

    /**
     * Gives an item's parcel as raw bytes, so two whole items can be compared with
     * assertArrayEquals, field order included.
     */
    private static byte[] bytes(BaseNewsItem item) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Test
    public void baseItemKeepsItsFieldsThroughAnIntent() {
        BaseNewsItem item = new BaseNewsItem();
        item.setID("123");
        item.setTitle("title");
        item.setTime("2026-12-16");
        item.setCategory("財經");
        item.setCategoryLabel("money");
        item.setShareUrl("https://example.test/123");
        item.setVideoType("3");
        item.setmFaCode("fa_code");
        item.setmFaName("fa_name");
        item.setmContentype("1");
        item.setThumbUrl("https://example.test/1.jpg");
        item.setListType(12);
        item.setIsRead(1);
        item.setFourPart(true);
        // The news type is stored as the enum's ordinal int, which is why it is compared by
        // ordinal below.
        item.setNewsType(NewsTypes.NewsType.ContentMember.ordinal());

        BaseNewsItem back = throughIntent(item);

        assertEquals("123", back.getID());
        assertEquals("title", back.getTitle());
        assertEquals("2026-12-16", back.getTime());
        assertEquals("財經", back.getCategory());
        assertEquals("money", back.getCategoryLabel());
        assertEquals("https://example.test/123", back.getShareUrl());
        assertEquals("3", back.getVideoType());
        assertEquals("fa_name", back.getmFaName());
        assertEquals("1", back.getmContentype());
        assertEquals(NewsTypes.NewsType.ContentMember.ordinal(), back.getNewsType());
        // Every parcelled field, getter or not, comes back the same.
        assertArrayEquals(bytes(item), bytes(back));
    }

    @Test
    public void parsedNewsItemKeepsItsBaseFieldsAndRoutesAsContent() {
        NewsItem item = new NewsItem();
        item.newsId = "9";
        item.newsTitle = "headline";
        item.newsCategoryName = "政治";
        item.newsCategoryLabel = "politics";
        item.newsShareUrl = "";
        item.shareUrl = "https://example.test/9";
        // newsShareUrl is empty, and the share URL asserted below is the shareUrl value; type
        // "live" is expected to become ContentLive once parser fills the base fields.
        item.type = "live";
        item.parser(item);

        BaseNewsItem back = throughIntent(item);

        assertEquals("9", back.getID());
        assertEquals("headline", back.getTitle());
        assertEquals("政治", back.getCategory());
        assertEquals("https://example.test/9", back.getShareUrl());
        assertEquals(NewsTypes.NewsType.ContentLive.ordinal(), back.getNewsType());
        // The parsed subclass's parcel must match its rebuilt copy byte for byte.
        assertArrayEquals(bytes(item), bytes(back));

        // TVBSActivity wraps the received item in a one-entry list and opens entry 0.
        List<BaseNewsItem> list = new ArrayList<>();
        list.add(back);
        // The event gets the type, a one-entry list and position 0, so getNewsItem must return
        // that single entry.
        NewsTypes event = new NewsTypes(NewsTypes.NewsType.ContentLive, new ListNewsItem<>(list), 0, false);
        assertEquals("9", event.getNewsItem().getID());
    }
}
