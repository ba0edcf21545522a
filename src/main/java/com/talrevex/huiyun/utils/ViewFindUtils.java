package com.talrevex.huiyun.utils;

import android.view.View;

/**
 * 查找控件
 */
public class ViewFindUtils {

    /**
     * The descendant of view (or view itself) with this id, typed as the caller needs; null when
     * there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
