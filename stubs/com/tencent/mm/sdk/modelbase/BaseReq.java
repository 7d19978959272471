package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK (a billing service): a request from WeChat. */
public class BaseReq {
}
