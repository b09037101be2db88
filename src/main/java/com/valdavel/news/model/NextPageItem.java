/*
 * Holds the single nextPage string that Gson decodes from a response.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

public class NextPageItem {

    @SerializedName("nextPage")
    public String nextPage;

}
