/*
 * Empty subclass of the JPush JCommonService that adds no behaviour of its own.
 */
package com.example.ymt.jpush;

import cn.jpush.android.service.JCommonService;

public class MyPushService extends JCommonService {
}
