/*
 * Wraps one MessageInfoBModel under msg_info; MyGoodsInfo.addData reads objects of that wrapped
 * type.
 */
package com.talrevex.huiyun.model;

public class MessageInfoAModel {

    private MessageInfoBModel msg_info;

    public MessageInfoBModel getMsg_info() {
        return msg_info;
    }

    public void setMsg_info(MessageInfoBModel msg_info) {
        this.msg_info = msg_info;
    }
}
