// Stand-in for the Umeng social SDK: service request type.
package com.umeng.socialize.bean;

public enum RequestType { SOCIAL }
