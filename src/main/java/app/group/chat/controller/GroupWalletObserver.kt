/*
 * Runs the group wallet flow once wallet data arrives. The golden dialog shows the data; its
 * recharge action routes to recharge for the current group, and its donate action opens the donate
 * dialog. Entering an amount there sends a donation for the group. Success shows a toast and
 * closes the donate dialog, while failure leaves it open and shows the error. A null wallet
 * response is treated like a failed request.
 */
package app.group.chat.controller

import android.app.Activity

import app.group.chat.dialog.GoldenDialog.GoldenDialogListener
import core.net.observer.ResultObserver
import core.net.exception.ApiException
import app.router.ChatRouter
import cn.moyu.chat.R
import cn.lannenia.maybe.message.group.bean.GroupWalletBean

class GroupWalletObserver(private val activity: Activity, private val presenter: GroupChatPresenter) : ResultObserver<GroupWalletBean>() {

    override fun onNext(resultBean: GroupWalletBean?) {
        resultBean?.let {
            presenter.mGoldenDialog.show(it, object : GoldenDialogListener {
                override fun onRecharge() {
                    ChatRouter.openRecharge(presenter.mGroupId)
                }

                override fun onDonate(id: String) {
                    presenter.mGoldenDonateDialog.show(id) { money: String ->
                        presenter.mGroupChatModel.donate(presenter.mGroupId, money, object : ResultObserver<String>() {
                            override fun onError(e: ApiException?) {
                                super.onError(e)
                                presenter.mView.showError(e?.message ?: activity.getString(R.string.donate_failed))
                            }

                            override fun onNext(resultBean: String?) {
                                presenter.mView.showToast(R.string.donate_success)
                                // The dialog is dismissed only on success, so a failed donation
                                // keeps it up for another try.
                                presenter.mGoldenDonateDialog.dismiss()
                            }
                        })
                    }
                }
            })
        } ?: onError(null)
    }

    override fun onError(e: ApiException?) {
        super.onError(e)
        presenter.mView.showError(e?.message ?: activity.getString(R.string.server_error))
    }
}
