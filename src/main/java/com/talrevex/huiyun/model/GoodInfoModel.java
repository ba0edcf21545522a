/*
 * Holds one goods record as a plain mutable bean. It covers identity and naming, the vendor,
 * several price figures, stock quantity and type, sale counts over different spans, and a few
 * status strings. No getter or setter checks or converts anything, so each one stores or returns
 * its field as is. The numeric fields are primitives, so any that are never set read as 0 or 0.0,
 * while the String fields read as null.
 */
package com.talrevex.huiyun.model;

public class GoodInfoModel {

    /**
     * Field names keep their underscore spelling, and the accessor names mirror them, so renaming
     * a field alone leaves getGoods_id and the rest unchanged; keep the field and its accessors in
     * step.
     */
    private int goods_id;
    private String goods_name;
    private String barcode_id;
    /**
     * The money amounts (normal_price, cost, price, promprice) are double, so they carry binary
     * floating-point rounding; compare or total them with that in mind.
     */
    private double normal_price;
    private double cost;
    private int vender_id;
    private String vender_name;
    private double price;
    private String promotion_type;
    private String flag;
    private String logistics;
    /**
     * Quantities are int, so sale and stock counts are whole units, and a negative or zero value
     * is stored without complaint.
     */
    private int qty;
    private String stock_type;
    private int today_sale_qty;
    private int week_sale_qty;
    /**
     * week_sale_qty1 is a separate counter from week_sale_qty; nothing in this class ties the two
     * together or derives one from the other.
     */
    private int week_sale_qty1;
    private int month_sale_qty;
    /**
     * Kept as raw text; this class does no date parsing or format check on it.
     */
    private String last_sale_data;
    private int openqty;
    private double promprice;
    /**
     * An int, not a boolean, so any value can be stored; the class gives no meaning to particular
     * numbers.
     */
    private int computed;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getBarcode_id() {
        return barcode_id;
    }

    public void setBarcode_id(String barcode_id) {
        this.barcode_id = barcode_id;
    }

    public double getNormal_price() {
        return normal_price;
    }

    public void setNormal_price(double normal_price) {
        this.normal_price = normal_price;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public int getVender_id() {
        return vender_id;
    }

    public void setVender_id(int vender_id) {
        this.vender_id = vender_id;
    }

    public String getVender_name() {
        return vender_name;
    }

    public void setVender_name(String vender_name) {
        this.vender_name = vender_name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getStock_type() {
        return stock_type;
    }

    public void setStock_type(String stock_type) {
        this.stock_type = stock_type;
    }

    public int getToday_sale_qty() {
        return today_sale_qty;
    }

    public void setToday_sale_qty(int today_sale_qty) {
        this.today_sale_qty = today_sale_qty;
    }

    public int getWeek_sale_qty() {
        return week_sale_qty;
    }

    public void setWeek_sale_qty(int week_sale_qty) {
        this.week_sale_qty = week_sale_qty;
    }

    public int getWeek_sale_qty1() {
        return week_sale_qty1;
    }

    public void setWeek_sale_qty1(int week_sale_qty1) {
        this.week_sale_qty1 = week_sale_qty1;
    }

    public int getMonth_sale_qty() {
        return month_sale_qty;
    }

    public void setMonth_sale_qty(int month_sale_qty) {
        this.month_sale_qty = month_sale_qty;
    }

    public String getLast_sale_data() {
        return last_sale_data;
    }

    public void setLast_sale_data(String last_sale_data) {
        this.last_sale_data = last_sale_data;
    }

    public int getOpenqty() {
        return openqty;
    }

    public void setOpenqty(int openqty) {
        this.openqty = openqty;
    }

    public double getPromprice() {
        return promprice;
    }

    public void setPromprice(double promprice) {
        this.promprice = promprice;
    }

    public int getComputed() {
        return computed;
    }

    public void setComputed(int computed) {
        this.computed = computed;
    }
}
