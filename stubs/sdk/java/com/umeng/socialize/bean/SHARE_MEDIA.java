/*
 * Stand-in for Umeng share's platforms (com.umeng.socialize), which is not served here.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
