// Stand-in for the Umeng social SDK: account gender.
package com.umeng.socialize.bean;

public enum Gender { MALE, FEMALE }
