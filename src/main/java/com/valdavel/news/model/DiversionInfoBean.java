/*
 * Plain holder for a campaign's settings, all stored as strings: identifiers, an activity URL,
 * limit and paging values, separate titles for signed-in and signed-out users, button labels and
 * times. Getters and setters only copy values, and nothing is parsed, defaulted or checked.
 */
package com.valdavel.news.model;

public class DiversionInfoBean {
    /**
     * No serialization annotations, so any name-based mapping relies on these snake_case field
     * names exactly as written.
     */
    private String id;
    private String name;
    private String activity_url;
    /**
     * limit and each_page are strings, so callers must parse them and handle null or non-numeric
     * values themselves.
     */
    private String limit;
    private String each_page;
    /**
     * Both titles are kept side by side, and the caller chooses between them by sign-in state.
     */
    private String login_title;
    private String unlogin_title;
    private String left_btn;
    private String right_btn;
    /**
     * The times stay raw strings, so comparing start, end and server time requires parsing outside
     * this class.
     */
    private String start_time;
    private String end_time;
    private String server_time;

    public String getActivity_url(){
        return activity_url;
    }

    public String getEnd_time(){
        return end_time;
    }

    public String getEach_page(){
        return each_page;
    }

    public String getId() {
        return id;
    }

    public String getLeft_btn() {
        return left_btn;
    }

    public String getLimit(){
        return limit;
    }

    public String getLogin_title(){
        return login_title;
    }

    public String getName() {
        return name;
    }

    public String getRight_btn() {
        return right_btn;
    }

    public String getServer_time() {
        return server_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getUnlogin_title(){
        return unlogin_title;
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

    public void setLimit(String limit){
        this.limit = limit;
    }

    public void setLogin_title(String login_title){
        this.login_title = login_title;
    }

    public void setUnlogin_title(String unlogin_title){
        this.unlogin_title = unlogin_title;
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

    public void setEach_page(String each_page){
        this.each_page = each_page;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }
}
