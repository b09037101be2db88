/*
 * Holds one comment count, which Gson fills from the comment_plugin_count key; the count stays 0
 * when the key is absent.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

public class FBCountItem {
    @SerializedName("comment_plugin_count")

    private int commentPluginCount;

    public int getCommentPluginCount() {
        return commentPluginCount;
    }

    public void setCommentPluginCount(int commentPluginCount) {
        this.commentPluginCount = commentPluginCount;
    }
}
