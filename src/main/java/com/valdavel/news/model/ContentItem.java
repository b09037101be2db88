/*
 * Holds one piece of renderable content: an integer type code and an untyped payload. Optional
 * alt, link, analytics name, background color and font size are filled depending on which
 * constructor is called.
 */
package com.valdavel.news.model;

public class ContentItem {
    private int mType;
    private int mBgColor = 0;
    private float mFontSize = 20f;
    private Object mObj;
    /**
     * alt, href and the GA name have no setters, so only constructors fill them; otherwise they
     * stay null.
     */
    private Object mAlt;
    private Object mHref;
    private String mGAName;
    public ContentItem(int type) {
        mType = type;
    }

    public ContentItem(int type, Object obj) {
        mType = type;
        mObj = obj;
    }

    public ContentItem(int type, Object obj , Object alt) {
        mType = type;
        mObj = obj;
        mAlt = alt;
    }

    public ContentItem(int type, Object obj , Object alt,Object href,String gaName) {
        mType = type;
        mObj = obj;
        mAlt = alt;
        mHref = href;
        mGAName = gaName;
    }

    /**
     * This overload and the next differ only in the second parameter's type. An int literal such
     * as 18 selects this one and sets the background color, so pass a font size as a float, for
     * example 18f.
     */
    public ContentItem(int type, int bgColor, Object obj) {
        mType = type;
        mObj = obj;
        mBgColor = bgColor;
    }

    public ContentItem(int type, float fontSize, Object obj) {
        mType = type;
        mObj = obj;
        mFontSize = fontSize;
    }

    public ContentItem(int type, float fontSize, Object obj , String gaName) {
        mType = type;
        mObj = obj;
        mFontSize = fontSize;
        mGAName = gaName;
    }


    public void setType(int type) {
        mType = type;
    }

    public void setObject(Object obj) {
        mObj = obj;
    }

    public void setFontSize(float fontSize) {
        this.mFontSize = fontSize;
    }

    public void setBgColor(int bgColor) {
        this.mBgColor  = bgColor;
    }

    public int getType() {
        return mType;
    }

    public Object getObject() {
        return mObj;
    }

    public float getFontSize() {
        return mFontSize;
    }

    public int getBgColor() {
        return mBgColor;
    }

    public Object getAlt() {
        return mAlt;
    }

    public Object getHref() {
        return mHref;
    }

    public String getGAName(){ return  mGAName;}
}
