package com.zenvara;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 包装类，包含了一些mod使用的常量
 */
public class Constants {
    // 本mod的mod ID
    public static final String MOD_ID = "zenvara";
    // 本mod的名称
    public static final String MOD_NAME = "ZenvaRa";
    // 本mod的Logger
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
