package kotlinx.android.synthetic.main.dialog_voice_room_select_bg

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.lannenia.common.view.LoadingView
import cn.moyu.chat.R

// The views of dialog_voice_room_select_bg, as the synthetic plugin gave them (a fragment's view;
// loading_view is null once the view is gone).
val Fragment.rv_list: RecyclerView get() = requireView().findViewById(R.id.rv_list)
val Fragment.loading_view: LoadingView? get() = view?.findViewById(R.id.loading_view)
