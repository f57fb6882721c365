/*
 * Collects sex, birthday and college for a new account, and posts them as JSON to the user-info
 * request before moving on to the video recording page. The chosen sex lives only in the selected
 * flag of the two sex views. The birthday and collegeId fields are filled by the date dialog and
 * by the school list result. Each of these paths calls updateSubmitState, so the join button is
 * enabled only once all three are set. On success the returned user info is saved, and its
 * set_college value decides whether the next page shows college auth. Back presses are ignored, so
 * this page closes only by opening the video page.
 */
package cn.lannenia.maybe.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.moyu.chat.R
import cn.lannenia.base.activity.BaseActivity
import cn.lannenia.maybe.bean.SchoolItem
import com.example.work.bean.keep.UserInfo
import cn.lannenia.maybe.dialog.SelectDateDialog
import cn.lannenia.maybe.my.RecordVideoActivity

import kotlinx.android.synthetic.main.activity_select_sex.*

import lib.core.app.event.SchoolAuthSuccessEvent
import lib.core.app.listener.ValueCallback
import app.core.main.account.UserManager
import lib.core.app.util.AgeUtils
import lib.core.app.util.ProfileItemView
import lib.core.app.util.request.UserInfoRequest
import common.JSONObjectBuilder
import lib.core.common.net.callback.ResponseCallback
import lib.core.common.net.error.ApiError
import lib.core.common.page.PageLauncher
import app.module.common.request.RequestParamsBuilder
import lib.core.common.time.DateUtils
import lib.core.common.toast.ToastUtils

import org.json.JSONObject

import java.util.Calendar

class SelectSexActivity : BaseActivity() {

    private var collegeId: Int = 0 // 0表示没有
    /**
     * Both row fields are created in bindClickListeners, so they stay null until onCreate has run
     * it; collegeItem shows the school name while collegeId holds the id that is sent.
     */
    private var collegeItem: ProfileItemView? = null
    private var birthdayItem: ProfileItemView? = null
    /**
     * Kept in yyyyMMdd form, for example 19950101, which is the form submitUserInfo sends; the row
     * itself shows yyyy.MM.dd with the age.
     */
    private var birthday: String? = null

    override fun getPageParams(): JSONObject {
        return RequestParamsBuilder.build(-3, 9, "")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_sex)
        tvJoinMaybe.setOnClickListener {
            // 提交资料
            submit()
            openUserAgreement()
        }
        bindClickListeners()
        // The button starts disabled here because birthday and collegeId are still unset, whatever
        // sex is restored below.
        updateSubmitState()

        // A stored value of -1 means the account has no sex yet; 0 restores girl and 1 restores
        // boy, the same codes getSelectedSex returns.
        val sex = UserManager.getSex()
        if (sex != -1) {
            updateSexView(ivSexGirl, sex == 0)
            updateSexView(ivSexBoy, sex == 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code passed to SchoolListActivity.start; a result without a school
        // extra clears the name and sets collegeId to 0, which disables submitting again.
        if (100 == requestCode && data != null) {
            val school = data.getSerializableExtra("school") as? SchoolItem
            collegeItem?.setValue(school?.name ?: "")
            collegeId = school?.id ?: 0
            updateSubmitState()
        }
    }

    private fun showBirthdayPicker() {
        val calendar = Calendar.getInstance()
        // The picker opens on 1 Jan 1995 within 1940 to 2004, and DateUtils month numbers are
        // shifted by one because Calendar months start at 0.
        calendar.timeInMillis = DateUtils.parse("1995.01.01", "yyyy.MM.dd")

        val dialog = SelectDateDialog(mActivity)
        dialog.setYearRange(1940, 2004)
        dialog.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        dialog.setCallback(object : ValueCallback {
            override fun onValue(value: Any?) {
                if (value is String) {
                    // The dialog reports the picked date as a yyyy年MM月dd日 string, so it is parsed
                    // back into a time before being reformatted.
                    val dateTime = DateUtils.parse(value, "yyyy年MM月dd日")
                    val valueDate = DateUtils.format(dateTime, "yyyy.MM.dd")
                    // The row shows a value such as 1995.01.01 followed by the computed age in
                    // parentheses.
                    val valueFormat = valueDate + "(" + AgeUtils.getAge(dateTime) + ")"
                    birthdayItem?.setValue(valueFormat)

                    birthday = DateUtils.format(dateTime, "yyyyMMdd")
                    updateSubmitState()
                }
            }
        })
        dialog.showDialog()

    }

    private fun submit() {
        val sex = getSelectedSex()
        // Repeats the checks in updateSubmitState, so a missing field gives a toast instead of a
        // request.
        if (sex == -1 || birthday.isNullOrEmpty() || collegeId == 0) {
            ToastUtils.show(mActivity, R.string.not_complete_info)
            return
        }
        submitUserInfo(sex)
    }

    private fun updateSubmitState() {
        val enable = getSelectedSex() != -1 && !birthday.isNullOrEmpty() && collegeId != 0
        tvJoinMaybe.isEnabled = enable
    }

    private fun openUserAgreement() {
        PageLauncher.launch(mActivity, -302L, 9)
    }

    private fun openPrivacyPolicy() {
        PageLauncher.launch(mActivity, -301L, 9)
    }

    @SuppressLint("CheckResult")
    private fun submitUserInfo(sex: Int) {
        val builder = JSONObjectBuilder.build()
        builder.put("sex", sex)
        // The non-null assertion holds because submit reaches this point only after checking that
        // birthday is not empty.
        builder.put("birthday", birthday!!)
        builder.put("college_id", collegeId)
        val params = builder.create().toString()
        UserInfoRequest(mActivity, this).updateUserInfo(params, object : ResponseCallback<UserInfo>() {
            override fun onSuccess(data: UserInfo?) {
                data?.run { UserManager.saveUserInfo(data) }
                // College auth is shown only when the server returns data with set_college equal
                // to 1; null data passes false.
                goToRecordVideo(null != data && data.set_college == 1)
            }

            override fun onFail(error: ApiError?) {
                ToastUtils.show(mActivity, "信息设置失败 " + error?.message)
                // Error 2101 still moves forward: after the failure toast, a
                // SchoolAuthSuccessEvent is posted and the video page opens with college auth
                // shown.
                if (error?.getCode() == 2101) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(SchoolAuthSuccessEvent())
                    goToRecordVideo(true)
                }
            }
        })
    }

    private fun goToRecordVideo(showCollegeAuth: Boolean) {
        val intent = Intent(mActivity, RecordVideoActivity::class.java)
        intent.putExtra("from_login", true)
        intent.putExtra("show_college_auth", showCollegeAuth)
        startActivity(intent)
        // Finishing removes this page, so the user cannot come back to it from the video screen.
        finish()
    }

    private fun getSelectedSex(): Int {
        // If both views were selected, girl would win because it is checked last; the click
        // handlers keep at most one view selected.
        var sex = -1
        if (ivSexBoy.isSelected) {
            sex = 1
        }
        if (ivSexGirl.isSelected) {
            sex = 0
        }
        return sex
    }

    private fun bindClickListeners() {
        ivSexBoy.setOnClickListener {
            // A stored sex of 0 locks the choice, so tapping boy only shows a tip and changes
            // nothing.
            if (UserManager.getSex() == 0) {
                ToastUtils.show(this, R.string.select_sex_tip2)
                return@setOnClickListener
            }
            updateSexView(it, true)
            updateSexView(ivSexGirl, false)
            updateSubmitState()
            openPrivacyPolicy()
        }

        ivSexGirl.setOnClickListener {
            // The same lock applies the other way: a stored sex of 1 blocks choosing girl.
            if (UserManager.getSex() == 1) {
                ToastUtils.show(this, R.string.select_sex_tip2)
                return@setOnClickListener
            }
            updateSexView(it, true)
            updateSexView(ivSexBoy, false)
            updateSubmitState()
            openPrivacyPolicy()
        }

        birthdayItem = ProfileItemView(layout_birth, 0, getString(R.string.birthday), getString(R.string.please_select), 16F, false)
        birthdayItem!!.setItemClickListener(View.OnClickListener {
            showBirthdayPicker()
        })

        collegeItem = ProfileItemView(layout_college, 0, getString(R.string.from_college_info), getString(R.string.please_select), 16F, false)
        collegeItem!!.setItemClickListener(View.OnClickListener {
            SchoolListActivity.start(this, 100)
        })
    }

    /**
     * Empty on purpose, so back does nothing on this page.
     */
    override fun onBackPressed() {}

    /**
     * getSelectedSex reads the selected flag set here, and the background and check icon mirror
     * it; any view other than ivSexGirl toggles the boy icon.
     */
    private fun updateSexView(view: View, isSelected: Boolean) {
        view.isSelected = isSelected
        view.setBackgroundResource(if (isSelected) R.drawable.shape_s_5_ff3543 else 0)
        if (view == ivSexGirl) {
            ivGirlSelected.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        } else {
            ivBoySelected.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }
    }
}
