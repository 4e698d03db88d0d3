/*
 * Builds PayResult from a WeChat PayResp, an Alipay result map and a plain int, and checks
 * getSuccess on each source's success value and on failing ones.
 */
package com.selronex.school.utils.event;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;

/** A payment succeeds on WeChat errCode 0, Alipay resultStatus "9000" or type 2, and on nothing else. */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @Test
    public void successOnlyOnEachSourcesSuccessValue() {
        PayResp wx = new PayResp();
        wx.errCode = 0;
        assertTrue(new PayResult(wx).getSuccess());
        wx.errCode = -2; // cancelled
        assertFalse(new PayResult(wx).getSuccess());

        // The Alipay status is compared as the string "9000".
        assertTrue(new PayResult(Collections.singletonMap("resultStatus", "9000")).getSuccess());
        assertFalse(new PayResult(Collections.singletonMap("resultStatus", "6001")).getSuccess());
        // A map with no resultStatus reads as a failure, not an error.
        assertFalse(new PayResult(new HashMap<String, String>()).getSuccess());

        // With the int constructor, only 2 succeeds; 1 and 0 do not.
        assertTrue(new PayResult(2).getSuccess());
        assertFalse(new PayResult(1).getSuccess());
        assertFalse(new PayResult(0).getSuccess());
    }
}
