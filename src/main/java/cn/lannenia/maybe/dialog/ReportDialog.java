package cn.lannenia.maybe.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Reports a user or a content: the reasons to choose from. */
public class ReportDialog extends DialogFragment {
    public static final String[] REASONS = {"色情低俗", "广告骚扰", "政治敏感", "诈骗", "其他"};

    /** time: when the report was opened; type: what is reported (e.g. User). */
    public static void show(long time, FragmentManager manager, String targetId, String type) {
        ReportDialog dialog = new ReportDialog();
        Bundle args = new Bundle();
        args.putLong("time", time);
        args.putString("target_id", targetId);
        args.putString("type", type);
        dialog.setArguments(args);
        dialog.show(manager, ReportDialog.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setTitle("举报").setItems(REASONS, null).create();
    }
}
