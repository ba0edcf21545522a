/*
 * Wraps a specials list of SpecialsBModel entries; it is null until setSpecials is called and is
 * returned without copying.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class SpecialsAModel {
    private List<SpecialsBModel> specials;

    public List<SpecialsBModel> getSpecials() {
        return specials;
    }

    public void setSpecials(List<SpecialsBModel> specials) {
        this.specials = specials;
    }
}
