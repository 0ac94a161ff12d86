/*
 * Extends EmResult with one wechat_qr_code string, empty until assigned.
 */
package com.evterel.common.result

import com.evterel.component.result.EmResult

class WxDriverCode : EmResult() {
    var wechat_qr_code: String = ""
}
