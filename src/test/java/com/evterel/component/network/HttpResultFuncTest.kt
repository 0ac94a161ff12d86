/*
 * Feeds one result with code 1 and one with another code through HttpResultFunc, used as an Rx
 * filter, into MySubscriber. Only the first reaches the callback, and the second's message is
 * shown as a toast.
 */
package com.evterel.component.network

import com.evterel.component.result.EmResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import rx.Observable

@RunWith(RobolectricTestRunner::class)
class HttpResultFuncTest {

    @Test
    fun codeOnePassesAndAnyOtherCodeToastsTheServerMessage() {
        val ok = EmResult().apply { code = 1 }
        val wrong = EmResult().apply { code = 100002; message = "验证码错误" }
        val got = mutableListOf<EmResult>()

        // Observable.just emits synchronously on subscribe, so nothing needs to be idled before
        // the assertions.
        Observable.just(ok, wrong).filter(HttpResultFunc())
                .subscribe(MySubscriber(RuntimeEnvironment.getApplication(), false, false) { got.add(it) })

        assertEquals(listOf(ok), got)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
    }
}
