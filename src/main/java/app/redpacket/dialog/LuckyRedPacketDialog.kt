/*
 * Shows a dialog at the bottom of the screen where the user sets up a red packet paid in 金币, then
 * hands what was entered to a callback supplied by the caller. open() shows the dialog, picks the
 * starting mode from its type argument, clears the inputs and sets up the three mode tabs, the
 * send button and, for groups, the member picker. Each tab click rewrites the same view state and
 * the shared packageType field. A text watcher, added once in onCreate, reads packageType and
 * roseCount to show the cost of the typed amount. applySelectedMembers() stores the receiver that
 * the send button later passes on.
 */
package app.redpacket.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import app.router.ChatRouter
import app.account.AccountManager

import app.quarirex.CommonUtils
import app.ui.binding.DialogSendLuckyRedPackageBinding

import cn.moyu.chat.R
import cn.lannenia.maybe.message.group.bean.GroupMemberBean
import cn.lannenia.maybe.message.group.bean.GroupMemberSelectListBean

import java.util.ArrayList

/**
 * The style and the gravity set in init together place the dialog at the bottom, full width and
 * only as tall as its content.
 */
class LuckyRedPacketDialog(private val activity: AppCompatActivity) :
    BaseDialog2(activity, R.style.dialog_bottom_anim) {

    val binding: DialogSendLuckyRedPackageBinding
    /**
     * Current mode: one of "DIAMOND", "LUCK_PACK" or "RANDOM_GIFT". It is read by the watcher, the
     * send button and the tab guards, so every mode switch must update it.
     */
    private var packageType = "DIAMOND"
    /**
     * Multiplier used by the watcher in "RANDOM_GIFT" mode. It is set on each open(), and a value
     * of 0 or less hides the rose tab.
     */
    private var roseCount = 0
    /**
     * Balance read once per open() call. The "剩余金币" labels show this snapshot and are not
     * refreshed while the dialog stays open.
     */
    private var diamondBalance = 0
    /**
     * Receiver id passed to the send callback. It can be set by open() or by
     * applySelectedMembers(), and the later call wins.
     */
    private var receiverUid: Long? = null

    init {
        // The binding is inflated here, before onCreate, so open() and applySelectedMembers() can
        // touch the views as soon as the dialog is constructed.
        binding = DialogSendLuckyRedPackageBinding.inflate(layoutInflater)
        setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setWindowGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs on the first show(), which open() calls before it configures any view.
        // Because the same binding root is used, the changes open() makes afterwards still reach
        // the shown layout.
        setContentView(binding.root)
        // Back-key and outside-touch cancels are turned off, so the dialog closes through ivClose
        // or an explicit dismiss().
        setCancelable(false)
        binding.ivClose.setOnClickListener { v -> dismiss() }
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // In rose mode the entered amount is multiplied by roseCount
                var diamondMultiple = 1
                if ("RANDOM_GIFT" == packageType) {
                    diamondMultiple = roseCount
                }
                // Only a null Editable falls back to 0 here. Any other text goes through
                // CommonUtils.parseInt.
                val costDiamond =
                    s?.toString()?.let { CommonUtils.parseInt(it) } ?: 0
                // Example: in "RANDOM_GIFT" mode with roseCount 5, typing "12" gives a cost of 60.
                // In any other mode the multiple stays 1, so the cost is 12.
                val cost = costDiamond * diamondMultiple
                if (cost > 0) {
                    binding.costDiamondTv.text = "需消耗" + cost + "金币"
                    binding.costDiamondTv.visibility = View.VISIBLE
                } else {
                    // When the cost is 0 or less, for example after the input is cleared, the
                    // label goes back to showing the balance snapshot.
                    binding.costDiamondTv.text = "剩余金币：" + diamondBalance + "金币"
                }
            }
        }
        // The watcher is added only once here, in onCreate. open() replaces click listeners but
        // never adds another watcher.
        binding.costCountEt.addTextChangedListener(watcher)
    }

    @SuppressLint("SetTextI18n")
    fun open(
        roseCount: Int,
        groupId: Long,
        type: Int = 0,
        receiverUid: Long? = null,
        peopleName: String? = null,
        sendClickListener: (
            packageType: String,
            packageDiamonds: Int,
            peopleCount: Int,
            message: String?,
            receiverId: Long?
        ) -> Unit
    ) {
        show()
        binding.luckyTitleTv.visibility = View.VISIBLE
        when (type) {
            1 -> {
                binding.luckyTitleTv.visibility = View.GONE
                binding.indicatorLuckyView.visibility = View.GONE
                packageType = "DIAMOND"
            }
            2 -> {
                packageType = "LUCK_PACK"
            }
            else -> {
                packageType = "DIAMOND"
            }
        }
        // A null or non-positive argument leaves the field as it is, so a receiver stored earlier
        // is kept.
        if ((receiverUid ?: 0L) > 0) {
            this.receiverUid = receiverUid
        }
        if (!peopleName.isNullOrEmpty()) {
            binding.peopleTxt.text = peopleName
            // Clearing the compound drawables removes whatever the layout drew beside the name
            // once a fixed receiver name is shown.
            binding.peopleTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        this.roseCount = roseCount
        // With no roses, both the rose tab and its indicator are hidden, so "RANDOM_GIFT" mode
        // cannot be reached by tapping.
        if (roseCount <= 0) {
            binding.roseTitleTv.visibility = View.GONE
            binding.indicatorDiamondView.visibility = View.GONE
            binding.indicatorRoseView.visibility = View.GONE
        } else {
            binding.roseTitleTv.visibility = View.VISIBLE
            binding.indicatorDiamondView.visibility = View.VISIBLE
            binding.indicatorRoseView.visibility = View.GONE
        }
        diamondBalance = AccountManager.getDiamondCount()
        binding.diamondTitleTv.text = "金币红包"
        binding.costDiamondTv.text = "剩余金币：" + diamondBalance + "金币"
        binding.countTv.text = context.getString(R.string.diamond_count, "金币")
        binding.costCountEt.hint = context.getString(R.string.diamond_count_input, "金币")
        // Clearing the amount fires the watcher with an empty value, which leaves the balance text
        // in costDiamondTv.
        binding.costCountEt.setText("")
        binding.etMessage.setText("")
        binding.etPackageCount.setText("")
        // The values are read when the button is clicked, not when open() runs. In "LUCK_PACK"
        // mode the callback always gets 1 as the people count, whatever etPackageCount holds,
        // together with the receiver current at that moment.
        binding.tvSend.setOnClickListener {
            val costCount: Int = CommonUtils.parseInt(binding.costCountEt.text.toString())
            val peopleCount: Int = CommonUtils.parseInt(binding.etPackageCount.text.toString())
            sendClickListener(
                packageType,
                costCount,
                if ("LUCK_PACK" == packageType) 1 else peopleCount,
                binding.etMessage.text.toString(),
                this.receiverUid
            )
        }
        // Applies the look of the starting mode. Larger text (20dp) and colour 333333 mark the
        // selected tab, while the others get 15dp and 666666. Each branch also chooses which of
        // the llPeople, llDiamond and llPackage rows are shown.
        when (packageType) {
            "RANDOM_GIFT" -> {
                binding.roseTitleTv.setTextColor(CommonUtils.getColor(R.color.color_333333))
                binding.diamondTitleTv.setTextColor(CommonUtils.getColor(R.color.color_666666))
                binding.luckyTitleTv.setTextColor(CommonUtils.getColor(R.color.color_666666))
                binding.costCountEt.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(4))
                binding.roseTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                binding.diamondTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                binding.luckyTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                binding.indicatorDiamondView.visibility = View.GONE
                binding.indicatorRoseView.visibility = View.VISIBLE
                binding.indicatorLuckyView.visibility = View.GONE
                binding.llPeople.visibility = View.GONE
                binding.llDiamond.visibility = View.VISIBLE
                binding.llPackage.visibility = View.VISIBLE
            }
            "LUCK_PACK" -> {
                binding.roseTitleTv.setTextColor(CommonUtils.getColor(R.color.color_666666))
                binding.diamondTitleTv.setTextColor(CommonUtils.getColor(R.color.color_666666))
                binding.luckyTitleTv.setTextColor(CommonUtils.getColor(R.color.color_333333))
                binding.costCountEt.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(6))
                binding.roseTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                binding.diamondTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                binding.luckyTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                binding.indicatorDiamondView.visibility = View.GONE
                binding.indicatorRoseView.visibility = View.GONE
                binding.indicatorLuckyView.visibility = View.VISIBLE
                binding.llPeople.visibility = View.VISIBLE
                binding.llDiamond.visibility = View.VISIBLE
                binding.llPackage.visibility = View.GONE
            }
            "DIAMOND" -> {
                binding.diamondTitleTv.setTextColor(CommonUtils.getColor(R.color.color_333333))
                binding.roseTitleTv.setTextColor(CommonUtils.getColor(R.color.color_666666))
                binding.luckyTitleTv.setTextColor(CommonUtils.getColor(R.color.color_666666))
                binding.costCountEt.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(6))
                binding.diamondTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                binding.roseTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                binding.luckyTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                binding.indicatorDiamondView.visibility = View.VISIBLE
                binding.indicatorRoseView.visibility = View.GONE
                binding.indicatorLuckyView.visibility = View.GONE
                binding.llPeople.visibility = View.GONE
                binding.llDiamond.visibility = View.VISIBLE
                binding.llPackage.visibility = View.VISIBLE
            }
        }
        // Posted so it runs after layout, when diamondTitleTv has a measured size that the rose
        // tab can copy.
        binding.diamondTitleTv.post(Runnable {
            binding.roseTitleTv.height = binding.diamondTitleTv.height
            binding.roseTitleTv.width = binding.diamondTitleTv.width
            binding.diamondTitleTv.height = binding.diamondTitleTv.height
            binding.diamondTitleTv.width = binding.diamondTitleTv.width
        })
        binding.costCountEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        // Each tab handler returns early when its mode is already active, so tapping the selected
        // tab keeps the typed amount. Switching modes repeats the starting styling, sets the count
        // label and hint, and clears the amount, which fires the watcher with a cost of 0.
        binding.diamondTitleTv.setOnClickListener { v ->
            if ("DIAMOND" == packageType) {
                return@setOnClickListener
            }
            binding.costDiamondTv.text = "剩余金币：" + diamondBalance + "金币"
            binding.diamondTitleTv.setTextColor(CommonUtils.getColor(R.color.color_333333))
            binding.roseTitleTv.setTextColor(CommonUtils.getColor(R.color.color_666666))
            binding.luckyTitleTv.setTextColor(CommonUtils.getColor(R.color.color_666666))
            binding.costCountEt.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(6))
            binding.diamondTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            binding.roseTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            binding.luckyTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            binding.indicatorDiamondView.visibility = View.VISIBLE
            binding.indicatorRoseView.visibility = View.GONE
            binding.indicatorLuckyView.visibility = View.GONE
            binding.countTv.text = context.getString(R.string.diamond_count, "金币")
            binding.costCountEt.hint = context.getString(R.string.diamond_count_input, "金币")
            binding.costCountEt.editableText.clear()
            binding.llPeople.visibility = View.GONE
            binding.llDiamond.visibility = View.VISIBLE
            binding.llPackage.visibility = View.VISIBLE
            // packageType is assigned last, so the watcher run fired by clear() above still sees
            // the previous mode. With an empty input its result is 0 either way.
            packageType = "DIAMOND"
        }
        binding.roseTitleTv.setOnClickListener { v ->
            if ("RANDOM_GIFT" == packageType) {
                return@setOnClickListener
            }
            binding.costDiamondTv.text = "剩余金币：" + diamondBalance + "金币"
            binding.roseTitleTv.setTextColor(CommonUtils.getColor(R.color.color_333333))
            binding.diamondTitleTv.setTextColor(CommonUtils.getColor(R.color.color_666666))
            binding.luckyTitleTv.setTextColor(CommonUtils.getColor(R.color.color_666666))
            binding.costCountEt.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            binding.roseTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            binding.diamondTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            binding.luckyTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            binding.indicatorRoseView.visibility = View.VISIBLE
            binding.indicatorDiamondView.visibility = View.GONE
            binding.indicatorLuckyView.visibility = View.GONE
            // Rose mode uses its own string resources for the label and hint instead of the 金币
            // format strings used by the other two tabs.
            binding.countTv.setText(R.string.rose_count)
            binding.costCountEt.setHint(R.string.rose_count_input)
            binding.costCountEt.editableText.clear()
            binding.llPeople.visibility = View.GONE
            binding.llDiamond.visibility = View.VISIBLE
            binding.llPackage.visibility = View.VISIBLE
            packageType = "RANDOM_GIFT"
        }
        binding.luckyTitleTv.setOnClickListener { v ->
            if ("LUCK_PACK" == packageType) {
                return@setOnClickListener
            }
            binding.costDiamondTv.text = "剩余金币：" + diamondBalance + "金币"
            binding.diamondTitleTv.setTextColor(CommonUtils.getColor(R.color.color_666666))
            binding.roseTitleTv.setTextColor(CommonUtils.getColor(R.color.color_666666))
            binding.luckyTitleTv.setTextColor(CommonUtils.getColor(R.color.color_333333))
            binding.costCountEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
            binding.diamondTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            binding.roseTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            binding.luckyTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            binding.indicatorDiamondView.visibility = View.GONE
            binding.indicatorRoseView.visibility = View.GONE
            binding.indicatorLuckyView.visibility = View.VISIBLE
            binding.countTv.text = context.getString(R.string.diamond_count, "金币")
            binding.costCountEt.hint = context.getString(R.string.diamond_count_input, "金币")
            binding.costCountEt.editableText.clear()
            binding.llPeople.visibility = View.VISIBLE
            binding.llDiamond.visibility = View.VISIBLE
            binding.llPackage.visibility = View.GONE
            packageType = "LUCK_PACK"
        }
        // The picker is wired only for a positive groupId. Otherwise peopleTxt keeps whatever
        // listener it had before.
        if (groupId > 0) {
            // Opens the group member picker; 103 is the request code for its result
            binding.peopleTxt.setOnClickListener { v ->
                ChatRouter.startGroupMemberSelect(
                    activity,
                    groupId,
                    GroupMemberSelectListBean(
                        ArrayList(),
                        ArrayList()
                    ),
                    true,
                    103
                )
            }
        }
    }

    /**
     * Only the first member counts as the receiver, and women_members are added ahead of
     * men_members. Example: with women [A, B] and men [C], the name and uid of A are used. If both
     * lists are null or empty, the name and the receiver are left unchanged.
     */
    fun applySelectedMembers(selectMembers: GroupMemberSelectListBean) {
        val members: MutableList<GroupMemberBean> = ArrayList()
        val womenMembers = selectMembers.women_members
        if (womenMembers != null) {
            members.addAll(womenMembers)
        }
        val menMembers = selectMembers.men_members
        if (menMembers != null) {
            members.addAll(menMembers)
        }
        if (members.isEmpty()) {
            return
        }
        binding.peopleTxt.text = members.get(0).nick
        receiverUid = members.get(0).uid
    }

    companion object
}
