/*
 * Declares no fields or methods, so instances hold no data of their own.
 */
package com.talrevex.huiyun.model;

public class BeanRefundComfirmModel {

}
