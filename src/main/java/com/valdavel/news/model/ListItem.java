/*
 * Declares an empty model type with no fields or methods.
 */
package com.valdavel.news.model;

public class ListItem {

}
