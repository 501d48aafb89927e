// Stand-in for the Umeng social SDK: like state of an entity.
package com.umeng.socialize.bean;

public enum LIKESTATUS { LIKE, UNLIKE }
