/*
 * Builds one active-list row through the static factory addList, which copies all ten arguments
 * into a fresh instance. After that, only is_read can change, through setIs_read, so a row can be
 * marked read in place. Every other field stays as addList stored it and is read through getters.
 */
package com.talrevex.huiyun.model;

/**
 * One row of the active list, copied from a special (poser_type 2) or an article (poser_type 1).
 */
public class CopyActiveModel {

    private int id;
    private String title;
    private String description;
    private String thumb_img;
    private String pub_time;
    private String content;
    private boolean is_read;
    private int poser_type;
    private int click_num;
    private int type;

    /**
     * Creates a new object on every call and stores the arguments as given, with no checks, so a
     * null title or description stays null and poser_type or type can take any int.
     */
    public static CopyActiveModel addList(int id, String title, String description, String thumb_img, String pub_time,
                                          String content, boolean is_read, int poser_type, int click_num, int type) {
        CopyActiveModel model = new CopyActiveModel();
        model.id = id;
        model.title = title;
        model.description = description;
        model.thumb_img = thumb_img;
        model.pub_time = pub_time;
        model.content = content;
        model.is_read = is_read;
        model.poser_type = poser_type;
        model.click_num = click_num;
        model.type = type;
        return model;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public String getPub_time() {
        return pub_time;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public int getPoser_type() {
        return poser_type;
    }

    public int getClick_num() {
        return click_num;
    }

    public int getType() {
        return type;
    }
}
