/*
 * Describes a cart change for one user: the Integer ids to delete and the ModifyBean entries to
 * change. All three fields are set through setters and none can be read back.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class SendCarUpdateModel {

    private String user_id;
    private List<Integer> delete;
    private List<ModifyBean> modify;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setDelete(List<Integer> delete) {
        this.delete = delete;
    }

    public void setModify(List<ModifyBean> modify) {
        this.modify = modify;
    }
}
