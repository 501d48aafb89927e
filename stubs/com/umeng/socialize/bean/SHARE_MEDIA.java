// Stand-in for the Umeng social SDK: share/login platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { SMS, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA, TENCENT, DOUBAN, RENREN, EMAIL }
