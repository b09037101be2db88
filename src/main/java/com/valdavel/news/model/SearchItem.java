/*
 * Holds a plain search record: a word, a creation date and an int type that defaults to 0.
 */
package com.valdavel.news.model;

public class SearchItem {

    public SearchItem() {

    }

    public SearchItem(String word, String create_date) {
        this.word = word;
        this.create_date = create_date;
    }

    private String word;


    private String create_date;

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The release-date accessors read and write create_date, so both names refer to one value.
     */
    public String getReleaseDate() {
        return create_date;
    }

    public void setReleaseDate(String release_date) {
        create_date = release_date;
    }

    public void setWord(String word) {
        this.word = word;
    }
    public String getWord() {
        return word;
    }

}
