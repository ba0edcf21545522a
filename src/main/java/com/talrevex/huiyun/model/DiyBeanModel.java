/*
 * Models one bean-exchange option, an amount plus a selected flag, and builds the fixed list of
 * options offered.
 */
package com.talrevex.huiyun.model;

import java.util.ArrayList;
import java.util.List;

public class DiyBeanModel {
    private int beanNum;//兑换粮豆的 数量

    private boolean isCheck;//标记是否选中

    public int getBeanNum() {
        return beanNum;
    }

    public void setBeanNum(int beanNum) {
        this.beanNum = beanNum;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Builds nine options in ascending order, from 0 to 50000. The receiver's own fields are
     * ignored, so any instance can be used to call this.
     */
    public List<DiyBeanModel> getDatas(){
        List<DiyBeanModel> list=new ArrayList<>();
        list.add(new DiyBeanModel().setModel(0));
        list.add(new DiyBeanModel().setModel(500));
        list.add(new DiyBeanModel().setModel(1000));
        list.add(new DiyBeanModel().setModel(2000));
        list.add(new DiyBeanModel().setModel(5000));
        list.add(new DiyBeanModel().setModel(8000));
        list.add(new DiyBeanModel().setModel(10000));
        list.add(new DiyBeanModel().setModel(20000));
        list.add(new DiyBeanModel().setModel(50000));
        return list;
    }

    /**
     * Despite its name, this returns a new instance and leaves the receiver unchanged. Only an
     * amount of 0 starts checked, so in getDatas the first option (0) is preselected and the rest
     * are not.
     */
    public DiyBeanModel setModel(int num){
        DiyBeanModel model=new DiyBeanModel();
        model.setBeanNum(num);
        if (num==0){
            model.setCheck(true);
        }
        return model;
    }
}
