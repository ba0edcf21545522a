/*
 * Declares an empty subclass of JPush's JCommonService that adds no behaviour of its own.
 */
package com.talrevex.huiyun.common;

import cn.jpush.android.service.JCommonService;

public class UserService extends JCommonService {
}
