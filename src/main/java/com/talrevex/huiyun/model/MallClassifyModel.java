/*
 * A type id and a name, read-only, with a public isCheck flag any caller can toggle directly.
 */
package com.talrevex.huiyun.model;

public class MallClassifyModel {

    public boolean isCheck;
    private String type_id;
    private String name;

    public String getType_id() {
        return type_id;
    }

    public String getName() {
        return name;
    }
}
