/*
 * Plain holder for a campaign's descriptive text, button labels, link and time strings. The
 * getters and setters only copy values and contain no logic.
 */
package com.valdavel.news.model;

public class DiversionECInfoBean {
    /**
     * No field carries a serialization annotation, so any name-based mapping depends on these
     * exact snake_case spellings. Renaming a field changes which key fills it.
     */
    private String id;
    private String name;
    private String activity_url;
    private String title;
    private String left_btn;
    private String right_btn;
    /**
     * Start, end and server times are kept as raw strings with no parsing or validation. Callers
     * must parse them before comparing them.
     */
    private String start_time;
    private String end_time;
    private String server_time;
    /**
     * Nothing here relates link to activity_url or checks either one; both are stored as given.
     */
    private String link;

    public String getActivity_url(){
        return activity_url;
    }

    public String getEnd_time(){
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getLeft_btn() {
        return left_btn;
    }

    public String getRight_btn(){
        return right_btn;
    }

    public String getName() {
        return name;
    }

    public String getServer_time() {
        return server_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTitle(){
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLeft_btn(String left_btn) {
        this.left_btn = left_btn;
    }

    public void setRight_btn(String right_btn) {
        this.right_btn = right_btn;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
