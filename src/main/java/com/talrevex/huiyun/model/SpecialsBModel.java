/*
 * Holds one special item: id, title, description and thumbnail; publish, start and end times as
 * unparsed text; a read flag, click count and type. CalendarUtil.formatDateStr can parse the time
 * strings into Date values when a pattern is given.
 */
package com.talrevex.huiyun.model;

public class SpecialsBModel {

    private int id;
    private String title;
    private String description;
    private String thumb_img;
    private String pub_time;
    private String start_time;
    private String end_time;
    private boolean is_read;
    private int click_num;
    private int type;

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

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * The boolean field is_read is exposed through a getter named isIs_read.
     */
    public boolean isIs_read() {
        return is_read;
    }

    public int getClick_num() {
        return click_num;
    }

    public int getType() {
        return type;
    }
}
