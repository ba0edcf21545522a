/*
 * Holds one banner entry: img, name, dump_id and dump_module.
 */
package com.talrevex.huiyun.model;

public class BannerBModel {

    private String img;
    private String name;
    private String dump_id;
    private String dump_module;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * name alone has no setter, so callers can change img, dump_id and dump_module but cannot
     * change name.
     */
    public String getName() {
        return name;
    }

    public String getDump_id() {
        return dump_id;
    }

    public void setDump_id(String dump_id) {
        this.dump_id = dump_id;
    }

    public String getDump_module() {
        return dump_module;
    }

    public void setDump_module(String dump_module) {
        this.dump_module = dump_module;
    }
}
