/*
 * The reply to shareWechat: the EmResult fields plus a nested config whose share_app_id stays null
 * when the reply leaves it out.
 */
package com.evterel.common.entity

import com.evterel.component.result.EmResult

class WechatShareInfo : EmResult() {
    var weChat_config: WeChatConfig? = null

    class WeChatConfig {
        var share_app_id: String? = null
    }
}
