/*
 * Shows a bottom-anchored, full-screen dialog of a user's farmland cards and usable props, and
 * lets the user pick a land and an operation to apply to it. The dialog implements CardLandView
 * and is driven by CardFarmPresenter: onViewCreated creates the presenter and asks it to load the
 * land, and callbacks such as bindCardLand, updateLandItem, onLandUpdate and onLandBuffChanged
 * bring results back. Picking a prop or a land operation goes through applyOperation, which flags
 * matching lands as hidden in the main list and adds a second land list with operation controls to
 * coverFl. clearLandView removes that added layer and clears the hidden flags. Time values from
 * the presenter are passed on to the TimeListener.
 */
package app.redpacket.dialog

import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.account.AccountManager
import app.chat.farm.CardFarmPresenter
import app.chat.farm.CardLandView
import app.quarirex.CommonUtils
import app.game.land.bean.Farmland
import app.game.land.bean.LandOperateType
import app.ui.binding.ChatMeLandBinding as DialogChatMeLandBinding
import app.ui.binding.PlantCoverBinding

import common.JSONObjectBuilder
import core.net.exception.ApiException
import app.chat.common.toast.ToastUtil
import app.core.im.model.ImMessage2

import cn.moyu.chat.R
import cn.lannenia.maybe.bean.ActivityRedPacketBean
import cn.lannenia.maybe.bean.CardLandBean
import cn.lannenia.maybe.bean.LandOperateBean
import cn.lannenia.maybe.bean.LandOperationRemindDialog
import cn.lannenia.maybe.bean.func.ChatInfo
import cn.lannenia.maybe.bean.func.IntimacyCheckBean
import cn.lannenia.maybe.message.adapter.LandInfoListAdapter
import cn.lannenia.maybe.message.adapter.PlantOperationListAdapter
import cn.lannenia.maybe.message.adapter.PropsInfoListAdapter

import com.chad.library.adapter.base.BaseQuickAdapter

import d.j.a.r

class ChatMeLandDialog() : BaseDialog(), CardLandView {
    /**
     * Read from the arguments bundle rather than a field, so the value is still there when the
     * framework recreates the fragment; requireArguments throws if no bundle was set.
     */
    val isOwnLand: Boolean by lazy { requireArguments().getBoolean("isOwnLand") }
    /**
     * Not stored in the arguments, so after the framework recreates the fragment through the
     * no-arg constructor this is null and ticks are dropped.
     */
    var listener: TimeListener? = null
    private lateinit var mBinding: DialogChatMeLandBinding
    /**
     * Created once by the first bindCardLand call that has lands and reused afterwards; set back
     * to null in onDestroyView.
     */
    private var mLandInfoListAdapter: LandInfoListAdapter? = null
    private var mSingleChatPresenter: CardFarmPresenter? = null
    /**
     * Binding of the layer added by applyOperation; it stays set after removal, so clearLandView
     * checks whether its root still has a parent.
     */
    private var selectBinding: PlantCoverBinding? = null

    /**
     * The no-arg primary constructor lets the framework re-instantiate the fragment; this one puts
     * the flag into the arguments so it survives that.
     */
    constructor(isOwnLand: Boolean, listener: TimeListener?) : this() {
        arguments = Bundle().apply { putBoolean("isOwnLand", isOwnLand) }
        this.listener = listener
    }

    companion object {
        /**
         * A null manager does nothing. Any dialog already shown under the class-name tag is
         * dismissed before the new one is added with that same tag.
         */
        fun show(manager: FragmentManager?, isOwnLand: Boolean, listener: TimeListener?) {
            if (manager != null) {
                val fragment = manager.findFragmentByTag(ChatMeLandDialog::class.java.name)
                (fragment as? ChatMeLandDialog)?.dismiss()
                val dialog = ChatMeLandDialog(isOwnLand, listener)
                dialog.show(manager, ChatMeLandDialog::class.java.name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only has an effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.dialog_bottom_anim)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogChatMeLandBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        mLandInfoListAdapter = null
        // If onCreateView never ran, reading the lateinit binding throws, and that exception is
        // swallowed here; otherwise the list drops its adapter.
        try {
            mBinding.landRv.adapter = null
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    /**
     * The window only exists once the dialog has been created, so its size is set here. Width and
     * height are set to MATCH_PARENT with bottom gravity, and assigning window.attributes back
     * applies the change.
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val attributes = window.attributes
                if (attributes != null) {
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                    attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                    attributes.gravity = Gravity.BOTTOM
                }
                window.attributes = attributes
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSingleChatPresenter = CardFarmPresenter(this, this, AccountManager.getUserId(), activity)
        // The auto-confirm flag is set before loadSocialLand so that it is already in place when
        // the load runs.
        mSingleChatPresenter?.setAutoConfirm(isOwnLand)
        mSingleChatPresenter?.loadSocialLand(activity)
        CommonUtils.sendEvent(this, -2910, 5, null)
    }

    /**
     * A null bean or an empty land list hides landRv. The adapter is built only on the first call,
     * so later calls keep the list it was first given. In this main list onLandClick refreshes
     * that land and onLandDetail does nothing.
     */
    override fun bindCardLand(land: CardLandBean?) {
        val landList = land?.user_farmlands
        if (landList != null && !landList.isEmpty()) {
            mBinding.landRv.visibility = View.VISIBLE
            if (mLandInfoListAdapter == null) {
                mLandInfoListAdapter = LandInfoListAdapter(landList, false, true,
                        object: LandInfoListAdapter.ActionListener {
                            override fun onLandClick(id: Long, index: Int) {
                                mSingleChatPresenter?.refreshFarmland(id, index)
                            }

                            override fun onLandDetail(id: Long, index: Int) {

                            }

                        })
            }
            mBinding.landRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            val landDivider = r.g_4.a(activity!!)
            landDivider.a()
            landDivider.a(CommonUtils.dp(25))
            mBinding.landRv.addItemDecoration(landDivider.b())
            mBinding.landRv.adapter = mLandInfoListAdapter
            // The report carries plant=0 for an unplanted land and 1 otherwise, and then the
            // presenter handles the click with the item's position.
            mLandInfoListAdapter?.setOnItemClickListener { adapter, view, position ->
                val farmland = adapter.getItem(position) as? Farmland
                if (farmland != null) {
                    val builder = JSONObjectBuilder.build()
                    builder.put("plant", if (farmland.isLandUnPlant) 0 else 1)
                    val jsonObject = builder.create()
                    CommonUtils.reportEvent(this, -29101, 5, jsonObject.toString())
                    mSingleChatPresenter?.onLandClick(farmland, position)
                }
            }
        } else {
            mBinding.landRv.visibility = View.GONE
        }
        // The props list is shown only when showOperates is non-empty. The return below skips the
        // final GONE, so every other path, including a null bean, ends with propsRv hidden.
        if (land != null) {
            val buff = land.showOperates
            if (buff != null && !buff.isEmpty()) {
                mBinding.propsRv.visibility = View.VISIBLE
                val op = PropsInfoListAdapter(land.showOperates, true)
                mBinding.propsRv.layoutManager = LinearLayoutManager(activity)
                val propsDivider = r.g_4.a(activity!!)
                propsDivider.a()
                propsDivider.a(CommonUtils.dp(15))
                mBinding.propsRv.addItemDecoration(propsDivider.b())
                mBinding.propsRv.adapter = op
                // An index of -1 tells applyOperation to act on every land that accepts this prop
                // instead of on one land.
                op.setOnItemClickListener { adapter, view, position ->
                    val operate = op.getItem(position)
                    if (operate != null) {
                        val builder = JSONObjectBuilder.build()
                        builder.put("buff", operate.operate_type)
                        val json = builder.create()
                        CommonUtils.reportEvent(this, -2909, 5, json.toString())
                        applyOperation(-1, operate)
                    }
                }
                return
            }
        }
        mBinding.propsRv.visibility = View.GONE
    }

    /**
     * The main list is checked in one of two modes. With index >= 0 only that land is flagged
     * hidden and all the others are unflagged. With index < 0 every land whose canOperation
     * accepts the prop is flagged, and lands that do not accept it keep their flag. For example,
     * with three lands where only lands 0 and 2 accept the prop, those two get REFRESH_HIDE
     * updates and the added layer is shown. If no land is flagged, the operation name is shown in
     * a toast when it is non-empty, and no layer is added.
     */
    private fun applyOperation(index: Int, operate: LandOperateBean?) {
        val landBean = mSingleChatPresenter?.cardLandInfo ?: return
        val adapter = mLandInfoListAdapter
        if (adapter == null) return
        // True only on the prop path, meaning no single land was chosen; it is passed on to
        // LandItemClickListener.
        val applyArray = index < 0 && operate != null
        var anyHide = false
        var i = 0
        for (datum in adapter.data) {
            if (index >= 0) {
                if (i == index) {
                    datum!!.hide = true
                    adapter.notifyItemChanged(i, "REFRESH_HIDE")
                    anyHide = true
                } else {
                    datum!!.hide = false
                }
            } else {
                if (operate != null && datum!!.canOperation(operate)) {
                    datum.hide = true
                    adapter.notifyItemChanged(i, "REFRESH_HIDE")
                    anyHide = true
                }
            }
            i++
        }
        if (!anyHide) {
            operate?.let {
                if (!TextUtils.isEmpty(it.operate_name))
                        ToastUtil.showToast(activity, "" + operate.operate_name
                                + "")
            }
            return
        }
        // Any earlier layer is removed from coverFl before a new one is inflated and added.
        clearLandView()
        selectBinding = PlantCoverBinding.inflate(layoutInflater)
        mBinding.coverFl.addView(selectBinding!!.root)
        // The constraints are cloned from the inflated root, so only the vertical links of the
        // layer's landRv change.
        val cs = ConstraintSet()
        cs.clone(selectBinding!!.root)
        // sides: 3 = top, 4 = bottom; target 0 = parent, -1 = unset
        cs.connect(selectBinding!!.landRv.id, 4, 0, 4)
        cs.connect(selectBinding!!.landRv.id, 3, -1, 3)
        cs.applyTo(selectBinding!!.root)
        // The bottom and start margins are copied from the main list so that the layer's land list
        // lines up over it.
        val curLp = mBinding.landRv.layoutParams as ConstraintLayout.LayoutParams
        val lp = selectBinding!!.landRv.layoutParams as ConstraintLayout.LayoutParams
        lp.bottomMargin = curLp.bottomMargin
        lp.marginStart = curLp.marginStart
        val list = landBean.user_farmlands
        if (list != null) {
            selectBinding!!.landRv.visibility = View.VISIBLE
            val listener: LandInfoListAdapter.ActionListener = object: LandInfoListAdapter.ActionListener {
                override fun onLandClick(id: Long, index: Int) {
                    mSingleChatPresenter!!.refreshFarmland(id, index)
                }

                override fun onLandDetail(id: Long, index: Int) {
                    clearLandView()
                    mSingleChatPresenter?.refreshFarmland(id, index)
                }
            }
            // The layer lists the presenter's current cardLandInfo lands, not the main adapter's
            // data. Its onLandDetail closes the layer before refreshing the land.
            val adapterLand = LandInfoListAdapter(list, true, true, listener)
            selectBinding!!.landRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // This check means the layer's list gets at most one decoration of this kind.
            if (selectBinding!!.landRv.itemDecorationCount <= 0) {
                val selectDivider = r.g_4.a(activity!!)
                selectDivider.a()
                selectDivider.a(CommonUtils.dp(25))
                selectBinding!!.landRv.addItemDecoration(selectDivider.b())
            }
            selectBinding!!.landRv.adapter = adapterLand
            // The click listener is given the layer binding, this dialog, the land bean, the mode
            // flag, the prop and the index, so a tap on a land in the layer can act on that
            // selection.
            adapterLand.setOnItemClickListener(LandItemClickListener(selectBinding!!, this, landBean, applyArray, operate, index))
            val operates = ArrayList<LandOperateType?>()
            if (index >= 0) {
                // This assumes index is within the presenter's land list; the land's recorded
                // operations become the choices.
                val round = list[index]?.record_operates
                if (round != null) operates.addAll(round)
            } else { //默认操作，没有记录项，手动添加
                // The arguments are positional: icon, type, name, count, buff type (empty here),
                // then animation, in the same order as the constructor call in showRemindDialog.
                operates.add(LandOperateType(operate!!.operate_icon_no_name, operate.operate_type, operate.operate_name
                        , operate.prop_count, "", operate.operate_anim))
            }
            bindOperations(index, selectBinding, landBean, operates)
        }
        // A tap on the layer's background closes it.
        selectBinding!!.root.setOnClickListener(View.OnClickListener {
            clearLandView()
        })
    }

    @SuppressLint("")
    private fun bindOperations(i: Int, view: PlantCoverBinding?, bean: CardLandBean?, ops: List<LandOperateType?>?) {
        if (ops == null || bean == null) return
        if (i >= 0) {
            for (op in ops) {
                val operate: LandOperateBean? = bean.getLandOperate(op!!)
                if (operate != null) {
                    op.operate_name = operate.operate_name
                    op.prop_count = operate.prop_count
                } else {
                    op.operate_name = ""
                    op.prop_count = 0
                }
            }
            view!!.operationRv.visibility = View.VISIBLE
            view.selectOperationLl.visibility = View.GONE
            view.selectTitleTv.visibility = View.GONE
            view.selectCountTv.visibility = View.GONE
            val operationAdapter = PlantOperationListAdapter(ops, true)
            view.operationRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            view.operationRv.adapter = operationAdapter
            // A tap reports the operation's type and asks the presenter to run it on land i with
            // the current user and session ids.
            operationAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, itemView, position ->
                val operate = adapter.getItem(position) as? LandOperateType
                if (operate != null) {
                    val builder = JSONObjectBuilder.build()
                    builder.put("buff", operate.operate_type)
                    val json = builder.create()
                    CommonUtils.reportEvent(this@ChatMeLandDialog, -2908, 5, json.toString())
                    mSingleChatPresenter?.operateLand(activity, AccountManager.getUserId(), AccountManager.getSessionId(), i, operate)
                }
            })
            // Posted so that OperationScroll runs after the list has been laid out.
            view.operationRv.post(OperationScroll(view, i))
        } else {
            // The prop path always builds exactly one entry, so it reaches the single-selection
            // panel; any other size hides both the list and the panel.
            if (ops.size == 1 && ops[0] != null) {
                view!!.operationRv.visibility = View.GONE
                view.selectCs.visibility = View.VISIBLE
                val cur = ops[0]
                view.selectTitleTv.text = "" + cur!!.operate_name + ""
                view.selectOperationIv.load(cur.operate_icon)
                // The count is shown only when it is present and above zero; a count of 0 or null
                // hides it.
                if (cur.prop_count != null && cur.prop_count!! > 0) {
                    view.selectCountTv.text = "" + cur.prop_count
                    view.selectCountTv.visibility = View.VISIBLE
                } else {
                    view.selectCountTv.visibility = View.GONE
                }
            } else {
                view!!.operationRv.visibility = View.GONE
                view.selectCs.visibility = View.GONE
            }
        }
    }

    override fun onChatInfo(chatInfo: ChatInfo?, isVoice: Boolean) {

    }

    override fun onTimeChanged(time: Long?) {
        // A null time is passed on as 0.
        listener?.onTick(time?:0L)
    }

    /**
     * The layer is closed first and its hidden flags cleared, then the updated land is reloaded
     * and the listener gets the new time.
     */
    override fun onLandUpdate(landId: Long, time: Long, index: Int) {
        clearLandView()
        mSingleChatPresenter?.refreshFarmland(landId, index)
        listener?.onTick(time)
    }

    override fun showRemindDialog(remindDialog: LandOperationRemindDialog?,
                                  landIndex: Int, operate: LandOperateType?) {
        // Nothing happens without remind data or when the fragment is detached and has no context.
        if (remindDialog == null) return
        val context = context ?: return
        LandRemindHelper(context).show(remindDialog, object: (String) -> Unit {
            override fun invoke(p1: String) {
                // The string from the remind dialog replaces the operation type, which is the
                // second constructor argument, and the other fields are copied from the original
                // operation. The result is sent for the same land index.
                val newOperate = LandOperateType(operate?.operate_icon, p1, operate?.operate_name, operate?.prop_count, operate?.land_buff_type, operate?.operate_anim)
                mSingleChatPresenter?.operateLand(activity, AccountManager.getUserId(), AccountManager.getSessionId(),
                        landIndex, newOperate)
            }
        })
    }

    /**
     * Replaces the entry in the main list and rebinds it with no payload; index must be within the
     * adapter's data.
     */
    override fun updateLandItem(item: Farmland?, index: Int) {
        if (item == null) return
        val adapter = mLandInfoListAdapter ?: return
        adapter.data[index] = item
        adapter.notifyItemChanged(index)
    }

    override fun onOperationSelected(index: Int, operate: LandOperateBean?) {
        applyOperation(index, operate)
    }

    /**
     * Data is replaced only when propsRv already holds a PropsInfoListAdapter, which bindCardLand
     * sets up only when there are props. A null or empty list from the presenter leaves the old
     * rows in place.
     */
    override fun refreshPropsList() {
        val bindPackage = mBinding
        val adapter = bindPackage.propsRv.adapter as? RecyclerView.Adapter<*>
        val ops: List<LandOperateBean>? = mSingleChatPresenter?.operates
        if (adapter is PropsInfoListAdapter) {
            if (ops != null && !ops.isEmpty()) {
                adapter.setNewData(ops)
            }
        }
    }

    /**
     * This callback and the other empty CardLandView callbacks below leave the dialog unchanged.
     */
    override fun onLandEventWith(e: ApiException?, ih: ImMessage2?) {

    }

    override fun onLandEvent(e: ApiException?) {

    }

    override fun onPlantRefresh() {

    }

    /**
     * Returns early when no layer was ever made or it is already detached. Otherwise it detaches
     * the layer adapter, empties coverFl, and clears the hidden flag in the main list. Only rows
     * that were flagged get a REFRESH_HIDE update; i tracks each row's position either way.
     */
    private fun clearLandView() {
        if (selectBinding == null) return
        if (selectBinding!!.root.parent == null) return

        try {
            selectBinding!!.landRv.adapter = null
        } catch(e: Exception) {
        }

        mBinding.coverFl.removeAllViews()
        val adapter = mLandInfoListAdapter ?: return
        var i = 0
        for (datum in adapter.data) {
            if (datum?.hide != true) {
                ++i
                continue
            }
            datum.hide = false
            adapter.notifyItemChanged(i, "REFRESH_HIDE")
            ++i
        }
    }

    override fun onMessageEvent(e: ApiException?) {

    }

    override fun onLandBuffChanged(operateAnim: String, landId: Long, time: Long, index: Int) {
        // This works on the layer's adapter, not the main list. With no layer adapter, neither the
        // buff update nor the tick happens.
        val landAdapter = (selectBinding?.landRv?.adapter as? LandInfoListAdapter)
        if (landAdapter != null) {
            val item = landAdapter.getItem(index)
            if (item != null) {
                item.operate_anim = operateAnim
                landAdapter.notifyItemChanged(index, "NOTIFY_LAND_BUFF")
            }
            listener?.onTick(time)
        }
    }

    override fun onFriendEvent(ih: ImMessage2?) {

    }

    override fun onFriendMessage(ih: ImMessage2?, body: String?) {

    }

    override fun onRefresh() {

    }

    override fun onRedPacket(packetBean: ActivityRedPacketBean?, ih: ImMessage2?) {

    }

    override fun onIntimacyCheck(bean: IntimacyCheckBean?) {

    }

    override fun onUserInfo(ih: ImMessage2?) {

    }

    /**
     * Receives the time values passed on from onTimeChanged, onLandUpdate and onLandBuffChanged.
     */
    interface TimeListener {
        fun onTick(time: Long)
    }
}
