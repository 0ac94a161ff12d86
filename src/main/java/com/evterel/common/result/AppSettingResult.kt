/*
 * The reply to getAppSetting. appSetting is null when the reply lacks it, so callers check for
 * null before parsing it.
 */
package com.evterel.common.result

import com.evterel.component.result.EmResult

/**
 * appSetting is a JSON string: an array of SubSetting.
 */
class AppSettingResult : EmResult() {
    var appSetting: String? = null
}
