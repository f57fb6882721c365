/*
 * Shows a bottom sheet, 360 dp tall, listing room backgrounds fetched through
 * VoiceRoomBgPresenter. Tapping a background asks the presenter to set it for the room, and the
 * dialog closes when that succeeds. show stores the room id and live record id in the arguments,
 * with a null live record id stored as 0. loadBackgrounds runs from onViewCreated: it attaches the
 * empty view, item decoration and adapter, starts the list request, and registers the click
 * handler that uses the ids read from the arguments.
 */
package app.redpacket.dialog

import androidx.fragment.app.FragmentManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.home.voiceroom.VoiceRoomBgPresenter
import app.quarirex.CommonUtils
import app.widget.EmptyErrorView
import cn.moyu.chat.R
import cn.lannenia.maybe.bean.VoiceRoomBg
import cn.lannenia.maybe.message.voiceroom.adapter.VoiceRoomBgImgAdapter
import base.DensityUtils
import core.net.exception.ApiException
import core.net.observer.ResultObserver
import core.EmptyStateView
import d.j.a.r
import kotlinx.android.synthetic.main.dialog_voice_room_select_bg.*

class VoiceRoomBgDialog : BaseDialog3() {
    // Created lazily once per dialog instance and kept as the list's adapter.
    private val adapter: VoiceRoomBgImgAdapter by lazy {
        VoiceRoomBgImgAdapter()
    }
    private val emptyView: EmptyStateView by lazy {
        // context is read when this is first used in loadBackgrounds, which runs after the
        // fragment has a view.
        EmptyErrorView(context, "暂无可用的房间背景", R.drawable.default_img_no_people)
    }

    companion object {
        fun show(manager: FragmentManager, roomId: Long, liveRecordId: Long?) {
            val dialog = VoiceRoomBgDialog()
            val args = Bundle()
            args.putLong("room_id", roomId)
            // A null liveRecordId is stored as 0L, so loadBackgrounds always reads a number.
            args.putLong("live_record_id", liveRecordId ?: 0L)
            dialog.setArguments(args)
            dialog.show(manager, VoiceRoomBgDialog::class.java.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.dialog_bottom_anim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_voice_room_select_bg, container, false)
    }

    override fun onResume() {
        super.onResume()
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.attributes?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // The fixed height is given in dp and converted to pixels for the current
                    // screen density.
                    height = DensityUtils.dp2px(context, 360f)
                    gravity = Gravity.BOTTOM
                }.also {
                    window.attributes = it
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBackgrounds()
    }

    private fun loadBackgrounds() {
        // If the fragment is no longer attached to an activity, nothing is loaded.
        val activity = this.activity ?: return
        var roomId = 0L
        var liveRecordId = 0L
        // Without arguments both ids stay 0.
        arguments?.let { args ->
            roomId = args.getLong("room_id")
            liveRecordId = args.getLong("live_record_id")
        }

        adapter.setEmptyView(emptyView.getContentView())
        // The empty view shows its loading state until the request finishes. It then switches to
        // its empty state on success or error.
        emptyView.showLoading()
        val builder = r.g_4.a(activity)
        builder.a()
        builder.a(CommonUtils.dpToPx(10))
        // The decoration is added each time this method runs, which is once per onViewCreated.
        rv_list.addItemDecoration(builder.b())
        rv_list.adapter = adapter
        loading_view?.startLoading()

        val bgPresenter = VoiceRoomBgPresenter(activity)
        bgPresenter.getBackgroundList(object : ResultObserver<VoiceRoomBg>() {
            override fun onNext(t: VoiceRoomBg?) {
                loading_view?.stopLoading()
                // A null body leaves both the list and the empty view as they were.
                t?.let {
                    emptyView.showEmpty()
                    adapter.setNewData(it.background_list)
                }
            }

            override fun onError(e: ApiException?) {
                loading_view?.stopLoading()
                emptyView.showEmpty()
                CommonUtils.showToast(
                    this@VoiceRoomBgDialog,
                    e?.message ?: getString(R.string.server_error)
                )
            }
        })
        // Looks up the tapped entry in adapter.data, which holds the list from the last setNewData
        // call, and sends its URL with the ids captured above.
        adapter.setOnItemClickListener { _, _, position ->
            bgPresenter.setBackground(roomId, liveRecordId, adapter.data.get(position).voice_room_bg_url,
                object : ResultObserver<String>() {
                    override fun onError(e: ApiException?) {
                        CommonUtils.showToast(
                            this@VoiceRoomBgDialog,
                            e?.message ?: getString(R.string.server_error)
                        )
                    }

                    // The dialog closes only on success; an error shows a toast and leaves it open
                    // for another choice.
                    override fun onNext(t: String?) {
                        this@VoiceRoomBgDialog.dismiss()
                    }
                })
        }
    }
}
