/*
 * Wraps a categories list of SpecialsClassiBModel entries; the field is null until setCategories
 * runs, and the getter returns that same list.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class SpecialsClassiAModel {

    private List<SpecialsClassiBModel> categories;

    public List<SpecialsClassiBModel> getCategories() {
        return categories;
    }

    public void setCategories(List<SpecialsClassiBModel> categories) {
        this.categories = categories;
    }
}
