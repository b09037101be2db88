package com.valdavel.news.core.database.table;

/**
 * The base of a stored row: the word it is kept under (a search history entry keeps its title
 * here) and the GA category it is tracked with.
 */
public class TableEntry {
    protected String word;
    protected String ga_category;
}
