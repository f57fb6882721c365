package lib.im.message;

import android.view.View;

/** The chat input's voice mode: the hold-to-talk button in place of the text field. */
public class VoiceInput {
    private final View voiceView;
    private final View textView;

    public VoiceInput(View voiceView, View textView) {
        this.voiceView = voiceView;
        this.textView = textView;
    }

    public boolean isHidden() {
        return voiceView.getVisibility() != View.VISIBLE;
    }

    public void hide() {
        voiceView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
    }

    public void switchToVoice() {
        voiceView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
    }
}
