package com.drabetro.imsilkroad.service;

import cn.jpush.android.service.JCommonService;

/**
 * 推送相关DIY
 */
public class CustomService extends JCommonService {
}
