package app.redpacket.dialog

import android.widget.CompoundButton
import app.account.RelationUtil

/** The shake-sound switch: kept locally, no request. */
object ShakeSoundSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        RelationUtil.setShakeSoundEnabled(isChecked)
    }
}
