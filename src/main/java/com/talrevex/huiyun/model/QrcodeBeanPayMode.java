package com.talrevex.huiyun.model;

/**
 * The merchant looked up for a bean payment. BeanPayActivity reads it back from the "result"
 * extra as a SceneDataBean, so it is one.
 */
public class QrcodeBeanPayMode extends SceneDataBean {

}
