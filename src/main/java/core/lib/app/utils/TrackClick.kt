package core.lib.app.utils

import androidx.fragment.app.Fragment
import c.c.d.p0.StatisticsUtils

/** Tracks a click on fragment's page. */
fun trackClick(fragment: Fragment, eventId: Long, module: Int) =
        StatisticsUtils.trackClick(fragment.context, eventId, module, null)
