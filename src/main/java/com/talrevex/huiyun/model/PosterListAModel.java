/*
 * Wraps one PosterListBModel under special_info, stored and returned by reference.
 */
package com.talrevex.huiyun.model;

public class PosterListAModel {

    private PosterListBModel special_info;

    public PosterListBModel getSpecial_info() {
        return special_info;
    }

    public void setSpecial_info(PosterListBModel special_info) {
        this.special_info = special_info;
    }
}
