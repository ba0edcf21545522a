/*
 * Groups three parts of one payload: an AppSkinBean of text settings plus a HomeNavListBean list,
 * a VersionModel and a KGCFModel. Each part is a separate object reached by its own getter and
 * stays null until set, so callers check each one on its own.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class SkinVersionModel {
    private AppSkinBean app_skin;
    private VersionModel app_version;
    private KGCFModel kgcf_text;

    public KGCFModel getKgcf_text() {
        return kgcf_text;
    }

    public void setKgcf_text(KGCFModel kgcf_text) {
        this.kgcf_text = kgcf_text;
    }

    public AppSkinBean getApp_skin() {
        return app_skin;
    }

    public void setApp_skin(AppSkinBean app_skin) {
        this.app_skin = app_skin;
    }

    public VersionModel getApp_version() {
        return app_version;
    }

    public void setApp_version(VersionModel app_version) {
        this.app_version = app_version;
    }

    /**
     * Static, so it can be created without an outer SkinVersionModel. Every scalar setting, state
     * included, is a String, so callers compare text rather than numbers, and a setting that was
     * never set reads null.
     */
    public static class AppSkinBean {
        private String button_color;
        private String dzczk;
        private String kdsc;
        private String my_top;
        private String state;
        private String xkdj;
        private String yhq;
        /**
         * icon_nav_list uses HomeNavListBean as its element type; it is null, not empty, when
         * never set.
         */
        private List<HomeNavListBean> icon_nav_list;

        public List<HomeNavListBean> getIcon_nav_list() {
            return icon_nav_list;
        }

        public void setIcon_nav_list(List<HomeNavListBean> icon_nav_list) {
            this.icon_nav_list = icon_nav_list;
        }

        public String getButton_color() {
            return button_color;
        }

        public void setButton_color(String button_color) {
            this.button_color = button_color;
        }

        public String getDzczk() {
            return dzczk;
        }

        public void setDzczk(String dzczk) {
            this.dzczk = dzczk;
        }

        public String getKdsc() {
            return kdsc;
        }

        public void setKdsc(String kdsc) {
            this.kdsc = kdsc;
        }

        public String getMy_top() {
            return my_top;
        }

        public void setMy_top(String my_top) {
            this.my_top = my_top;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getXkdj() {
            return xkdj;
        }

        public void setXkdj(String xkdj) {
            this.xkdj = xkdj;
        }

        public String getYhq() {
            return yhq;
        }

        public void setYhq(String yhq) {
            this.yhq = yhq;
        }
    }

}
