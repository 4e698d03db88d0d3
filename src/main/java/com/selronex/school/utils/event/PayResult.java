/*
 * Turns a payment outcome from one of three sources, a WeChat SDK response, a result map or a bare
 * type code, into one success flag set in the constructor.
 */
package com.selronex.school.utils.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Map;

/**
 * 支付回调类
 */

public class PayResult {
    private BaseResp wxResp;
    private Map<String, String> aliResult;
    private int type = -1;
    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public PayResult(BaseResp resp) {
        wxResp = resp;
        parseResult();
    }

    public PayResult(Map<String, String> result) {
        aliResult = result;
        parseResult();
    }

    public PayResult(int type) {
        this.type = type;
        parseResult();
    }

    /**
     * Only one branch applies per instance: errCode 0, a resultStatus of "9000", or a type of
     * exactly 2 means success; a type of -1 or 0 leaves success false.
     */
    private void parseResult() {
        if (wxResp != null) {
            if (wxResp.errCode == 0) {
                success = true;
            } else {
                success = false;
            }
        }

        if (aliResult != null) {
            if ("9000".equals(aliResult.get("resultStatus"))) {
                success = true;
            } else {
                success = false;
            }
        }

        if (type > 0) {
            if (type == 2) {
                success = true;
            } else {
                success = false;
            }
        }
    }
}
