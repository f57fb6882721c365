/*
 * Drives the group member picker. It reads the group id, the prior selection and a red-packet flag
 * from the hosting activity's intent, loads the group's members, and builds one tab per gender.
 * Each tab's fragment gets the full list, the prior selection and the flag. Members already chosen
 * are matched by uid and marked isSelected in the loaded list before it is handed over. A
 * non-positive group id shows a toast and closes the page without loading, and a null member
 * response takes the same error path as a failed request.
 */
package app.group.chat.controller

import android.os.Bundle

import app.group.chat.model.GroupChatModel
import app.group.chat.view.GroupMemberSelectView
import app.quarirex.CommonUtils
import base.mvp.presenter.BasePresenter
import core.widget.TabPager.TabPagerBuilder
import core.net.observer.ResultObserver
import core.net.exception.ApiException
import cn.moyu.chat.R
import cn.lannenia.maybe.MainApplication
import cn.lannenia.maybe.message.group.bean.GroupMemberBean
import cn.lannenia.maybe.message.group.bean.GroupMemberSelectListBean
import cn.lannenia.maybe.message.group.ui.GroupSelectMemberListFragment

import java.util.ArrayList

class GroupMemberSelectPresenter(val mView: GroupMemberSelectView) : BasePresenter(mView) {
    /**
     * Stays 0 until initData reads the intent. A value of 0 or less means there is no usable
     * group.
     */
    var mGroupId: Long = 0
    var mGroupChatModel: GroupChatModel
    var selectMembers: GroupMemberSelectListBean

    init {
        mGroupChatModel = GroupChatModel(mView.context)
        // Starts as an empty selection so the property is non-null before initData replaces it
        // from the intent.
        selectMembers = GroupMemberSelectListBean(ArrayList<GroupMemberBean>(), ArrayList<GroupMemberBean>())
    }

    fun initData() {
        var isRedPack: Boolean = false
        mView.currentActivity?.intent?.let {
            mGroupId = it.getLongExtra("group_id", 0)
            // Falls back to empty lists when no prior selection was passed, so the matching loops
            // below just find nothing.
            selectMembers = it.getParcelableExtra("group_data_bean")
                    ?: GroupMemberSelectListBean(ArrayList<GroupMemberBean>(), ArrayList<GroupMemberBean>())
            isRedPack = it.getBooleanExtra("IS_RED_PACK", false)
        }
        if (mGroupId <= 0) {
            CommonUtils.showToast(R.string.load_data_failed_rejoin)
            mView.finishPage()
            return
        }
        mGroupChatModel.loadMembers(mGroupId, object : ResultObserver<GroupMemberSelectListBean>() {
            override fun onNext(t: GroupMemberSelectListBean?) {
                t?.let { listBean ->
                    var builder = TabPagerBuilder(mView.currentActivity)
                    var tapList = ArrayList<String>()
                    tapList.add("女神")
                    tapList.add("男神")
                    // Order matters here: index 0 becomes the women tab and index 1 the men tab,
                    // matching the labels added above.
                    for (i: Int in tapList.indices) {
                        var bundle = Bundle()
                        if (i == 1) {
                            // This nested scan does selected × loaded uid checks. For example, 3
                            // selected and 50 loaded men take 150 comparisons. Every loaded entry
                            // with a matching uid is marked, duplicates included.
                            selectMembers.men_members?.forEach { current ->
                                listBean.men_members?.forEach { target ->
                                    if (current.uid == target.uid) {
                                        target.isSelected = true
                                    }
                                }
                            }
                            bundle.putBoolean("is_male", true)
                            bundle.putParcelableArrayList("list", listBean.men_members)
                            bundle.putParcelableArrayList("selected_list", selectMembers.men_members)
                        } else {
                            selectMembers.women_members?.forEach { current ->
                                listBean.women_members?.forEach { target ->
                                    if (current.uid == target.uid) {
                                        target.isSelected = true
                                    }
                                }
                            }
                            bundle.putBoolean("is_male", false)
                            bundle.putParcelableArrayList("list", listBean.women_members)
                            bundle.putParcelableArrayList("selected_list", selectMembers.women_members)
                        }
                        bundle.putBoolean("IS_RED_PACK", isRedPack)
                        builder.add(tapList[i], GroupSelectMemberListFragment::class.java, bundle)
                    }
                    mView.showPages(tapList, builder)
                } ?: onError(null)
            }

            override fun onError(e: ApiException?) {
                super.onError(e)
                CommonUtils.showToast(e?.message
                        ?: MainApplication.getContext().getString(R.string.server_error))
            }

        })
    }

}
