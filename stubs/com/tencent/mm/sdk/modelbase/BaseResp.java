package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK (a billing service): a response from WeChat. */
public class BaseResp {

    public int errCode;

    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    /**
     * The SDK declares getType abstract; this stub returns the constructor's value.
     */
    public int getType() {
        return type;
    }
}
