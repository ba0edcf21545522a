/*
 * One payment record: date, time, shop name, pos id, list number and total as strings, an
 * is_parking flag and the GoodsBean lines. The public fields isToday, isTodayTop and isExplan have
 * no accessors and can be set directly by callers. isTodayTop is an int, not a boolean.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;
import java.util.List;

public class PayRecordBModel implements Serializable {

    private String date;
    private String time;
    private String shop_name;
    private String pos_id;
    private String list_no;
    private String total;
    private boolean is_parking;
    private List<GoodsBean> goods;
    public boolean isToday;
    public int isTodayTop;
    public boolean isExplan;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getPos_id() {
        return pos_id;
    }

    public String getList_no() {
        return list_no;
    }

    public String getTotal() {
        return total;
    }

    public boolean isIs_parking() {
        return is_parking;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }
}
