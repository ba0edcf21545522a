package com.talrevex.huiyun.model;

/**
 * A poster category. Collections.sort puts the categories in ascending category_id order, which
 * is the order of the tabs on the poster screen.
 */
public class SpecialsClassiBModel implements Comparable<SpecialsClassiBModel> {

    private int category_id;
    private String name;

    public int getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(SpecialsClassiBModel another) {
        return category_id < another.category_id ? -1 : (category_id == another.category_id ? 0 : 1);
    }
}
