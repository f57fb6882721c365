/*
 * Hosts the group profile screen. It sets up the title bar and its back button, then reads
 * "group_id" from the intent. A positive id adds GroupProfileFragment, and a missing, zero or
 * negative id closes the screen at once.
 */
package cn.lannenia.maybe.message.group.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.moyu.chat.R
import cn.lannenia.base.activity.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import core.lib.app.databinding.ActivityGroupProfileBinding
import c.c.d.p0.StatisticsUtils
import org.json.JSONObject

/**
 * desc   : 群详情
 */
@Route(path = "/message/group_profile")
class GroupProfileActivity : BaseActivity() {
    private lateinit var binding: ActivityGroupProfileBinding
    private var groupId: Long = 0

    override fun getTrackProperties(): JSONObject = StatisticsUtils.buildJSONObject(-101, 14)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGroupProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.includeTitleBar.tvTitle.text = getString(R.string.family_info)

        binding.includeTitleBar.ivBack.setOnClickListener { closeActivity() }

        groupId = intent.getLongExtra("group_id", 0L)
        if (groupId > 0) {
            addProfileFragment()
        } else {
            closeActivity()
        }
    }

    private fun addProfileFragment() {
        val ft = supportFragmentManager.beginTransaction()
        val fragment: Fragment = GroupProfileFragment()
        // The fragment receives the same intent extras as its arguments, including group_id.
        val b = intent.extras
        if (b != null) {
            fragment.arguments = b
        }

        // Replacing into fl_container, tagged with the class name, puts this fragment in place of
        // whatever was there rather than stacking another one on top.
        ft.replace(R.id.fl_container, fragment, fragment.javaClass.name)
        ft.commit()
    }
}
