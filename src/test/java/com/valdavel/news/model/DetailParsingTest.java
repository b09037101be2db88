/*
 * Parses fixed news-API detail JSON with Gson into NewsDetail and TalkDetail and checks the header
 * items each model builds: article info, update info, author, key visual and the rank or extend
 * lists. Each test calls only getters on the parsed model, so the expected values record the
 * conversions the models apply, such as reformatting dates and choosing a video source from a type
 * code.
 */
package com.valdavel.news.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;

/** The news API's detail JSON parsed (Gson) into the detail models, and the header items they build. */
public class DetailParsingTest {
    @Test
    public void newsDetailBuildsHeaderAuthorKeyVisualAndLists() {
        // The reporter sid is empty and no update time is given; rank is present and extend is
        // absent, and the asserts below check how each of these shapes the output.
        NewsDetail detail = new Gson().fromJson("{\"cate_name\":{\"news_category_name\":\"政治\",\"news_category_label\":\"politics\"},"
                + "\"share_url\":\"https://s/1\",\"user_echo\":\"5\",\"newsdetail\":{\"news_title\":\"標題\","
                + "\"news_published_date\":\"2025-04-26 08:05:00\",\"news_pageview\":\"120\",\"news_video_type\":\"4\","
                + "\"news_youtube\":\"yt1\",\"news_truvid_id\":\"tv9\",\"news_img\":\"https://i/1.jpg\",\"news_tag\":\"tag\","
                + "\"t_reporter\":{\"t_reporter_sid\":\"\",\"t_reporter_name\":\"記者\",\"issue_id\":\"i3\"}},"
                + "\"news_rank\":[{\"news_id\":\"r1\",\"news_title\":\"排行\"}]}", NewsDetail.class);

        ArticleInfoItem info = detail.getArticleInfo();
        // The published timestamp is cut to its date, with dots in place of dashes; the talk
        // detail below keeps hours and minutes.
        assertEquals("2025.04.26", info.date);
        assertEquals("120", info.views);
        assertEquals("5", info.echo);
        // No update time: the update line hides its date.
        assertTrue(detail.getUpdateInfo().hideDate);
        assertEquals("", detail.getUpdateInfo().date);

        AuthorInfoItem author = detail.getAuthorInfo();
        assertEquals("記者", author.name);
        // An empty t_reporter_sid gives openvise false, while the talk detail's non-empty sid
        // gives true.
        assertFalse(author.openvise);
        // The author's category is the parsed cate_name object, so its label is the
        // news_category_label value.
        assertEquals("politics", author.category.newsCategoryLabel);

        // Video type "4" is a Truvid video, with the Truvid id.
        KeyViewItem key = detail.getKeyValueInfo();
        assertEquals(KeyViewItem.SOURCE.TRUVID, key.getSource());
        // For a TRUVID source the ID is news_truvid_id, not news_youtube.
        assertEquals("tv9", key.getID());
        assertEquals("政治", key.getCategory());
        assertEquals("https://s/1", key.getShareUrl());

        List<BaseNewsItem> rank = detail.getRank();
        assertEquals("r1", rank.get(0).getID());
        assertEquals("排行", rank.get(0).getTitle());
        // The JSON has no extend list, and getExtend returns null rather than an empty list.
        assertNull(detail.getExtend());
    }

    @Test
    public void talkDetailWithoutUpdateTimeOrVideoType() {
        // This JSON has no update time, video type or cate_name, and article_extend_op is its only
        // list.
        TalkDetail detail = new Gson().fromJson("{\"article_reporter_op\":{\"article_title\":\"談話\","
                + "\"article_release_date\":\"2025-04-27 09:35:00\",\"article_borwse_number\":\"7\",\"article_videos_id\":\"yt2\","
                + "\"t_reporter\":{\"t_reporter_sid\":\"s1\",\"t_reporter_name\":\"主筆\",\"issue_id\":\"i8\"}},"
                + "\"article_extend_op\":[{\"article_id\":\"e1\",\"article_title\":\"延伸\"}]}", TalkDetail.class);

        assertEquals("2025.04.27 09:35", detail.getArticleInfo().date);
        assertEquals("7", detail.getArticleInfo().views);
        assertTrue(detail.getUpdateInfo().hideDate);

        KeyViewItem key = detail.getKeyValueInfo();
        // With no video type given, the source is YOUTUBE.
        assertEquals(KeyViewItem.SOURCE.YOUTUBE, key.getSource());
        // The label is not present in the JSON, so it is a fixed value for talk articles.
        assertEquals("ttalk", key.getCategoryLabel());

        AuthorInfoItem author = detail.getAuthorInfo();
        assertEquals("主筆", author.name);
        assertTrue(author.openvise);
        // Without cate_name, the author's category stays null.
        assertNull(author.category);

        assertEquals("e1", detail.getExtend().get(0).getID());
        // No rank list is given, so getRank is null.
        assertNull(detail.getRank());
    }
}
