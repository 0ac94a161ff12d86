package com.evterel.personal.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.evterel.component.activity.WebHelpActivity
import com.evterel.component.base.RxBaseFragment
import com.evterel.component.utils.EmUtil
import com.evterel.component.utils.ToastUtil
import com.evterel.personal.R
import com.evterel.personal.activity.CommonLoginActivity

class CommonLoginFragment : RxBaseFragment() {
    private lateinit var edit_phone: EditText
    private lateinit var checkbox_agree: CheckBox
    private lateinit var text_next_step: TextView

    override fun getLayoutResId(): Int {
        return R.layout.fragment_common_login
    }

    override fun finishCreateView(state: Bundle?) {
        `$`<TextView>(R.id.text_yinsi).setOnClickListener {
            val intent = Intent(activity, WebHelpActivity::class.java)
            intent.putExtra("title", getString(R.string.driver_policy))
            intent.putExtra("privacy", "privacy")
            startActivity(intent)
        }

        `$`<TextView>(R.id.text_service).setOnClickListener {
            val intent = Intent(activity, WebHelpActivity::class.java)
            intent.putExtra("DriverServiceAgreement", "488441998952435da895286632e82f40")
            startActivity(intent)
        }

        text_next_step = `$`<TextView>(R.id.text_next_step)

        text_next_step.setOnClickListener {
            if (!checkbox_agree.isChecked) {
                ToastUtil.showMessage(activity, "您需要同意平台服务协议和隐私政策")
            } else {
                EmUtil.putLoginPhone(edit_phone.text.toString())
                (activity as CommonLoginActivity).showFragment(InputSmsFragment(edit_phone.text.toString()))
            }
        }

        checkbox_agree = `$`<CheckBox>(R.id.checkbox_agree)

        edit_phone = `$`<EditText>(R.id.edit_phone)

        edit_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Next step is enabled only for an 11-digit number starting with "1"
                if (edit_phone.text.toString().length == 11 && edit_phone.text.toString()[0].toString() == "1") {
                    text_next_step.setTextColor(text_next_step.resources.getColor(R.color.c_ffffff))
                    text_next_step.setBackgroundResource(R.drawable.textview_step_ok_bg)
                    text_next_step.isEnabled = true
                } else {
                    text_next_step.setTextColor(text_next_step.resources.getColor(R.color.c_cecece))
                    text_next_step.setBackgroundResource(R.drawable.textview_step_un_bg)
                    text_next_step.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        edit_phone.setText(EmUtil.getLoginPhone())
    }
}
