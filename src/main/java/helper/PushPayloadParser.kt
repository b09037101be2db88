package helper

import android.os.Bundle
import com.valdavel.news.model.BaseNewsItem
import org.json.JSONObject

/**
 * Turns an Insider push payload into what the main screen opens. The push's own keys are in the
 * payload's "data" object, next to the "pushKey" that chose the parser.
 */
object PushPayloadParser {
    /**
     * The search a "search" push asks for: "searchID", "searchTitle" and "searchType" of its data.
     */
    fun parseSearchItem(payload: JSONObject?): BaseNewsItem {
        val data = payload?.optJSONObject("data") ?: JSONObject()
        val item = BaseNewsItem()
        item.id = data.optString("searchID")
        item.title = data.optString("searchTitle")
        item.setMpType(data.optString("searchType"))
        return item
    }

    /**
     * The article an "article" push opens, as the intent extras the main screen reads: a news item
     * under KEY_NEWS_INTENT_PARAMS_KEY with "articleID", "articleTitle" and the news type of
     * "articleType" (see BaseNewsItem.checkNewsType; plain content when absent).
     */
    fun parseArticleBundle(payload: JSONObject?): Bundle {
        val data = payload?.optJSONObject("data") ?: JSONObject()
        val item = BaseNewsItem()
        item.id = data.optString("articleID")
        item.title = data.optString("articleTitle")
        item.checkNewsType(data.optString("articleType"))
        val bundle = Bundle()
        bundle.putParcelable("KEY_NEWS_INTENT_PARAMS_KEY", item)
        return bundle
    }
}
