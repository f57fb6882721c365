/*
 * Holds call status as a shared singleton: an integer state code with predicates that each test
 * specific codes, an optional extra message, an icon lookup keyed by state code, and camera and
 * recording permission checks against the application context. reset clears the state and the
 * extra message together.
 */
package chat.call.state;

import app.chat.common.LocationUtils;

import cn.moyu.chat.R;
import cn.lannenia.maybe.MainApplication;
import cn.lannenia.maybe.bean.AVChatExtraMessage;

import java.util.HashMap;

public class CallState {

    /**
     * INSTANCE is built when this nested class is first initialized, so getInstance hands every
     * caller the same object; the constructor is public, so other instances can still be made.
     */
    public static class InstanceHolder {
        public static final CallState INSTANCE = new CallState();

        public static CallState get() {
            return INSTANCE;
        }
    }

    public static CallState getInstance() {
        return CallState.InstanceHolder.get();
    }

    public int state = 0;

    public void setState(int value) {
        state = value;
    }

    public boolean hasAllPermissions() {
        return LocationUtils.hasCameraPermission(MainApplication.getAppContext()) && LocationUtils.hasRecordPermission(MainApplication.getAppContext());
    }

    public void reset() {
        this.state = 0;
        this.extraMessage = null;
    }

    public AVChatExtraMessage extraMessage;

    public AVChatExtraMessage getExtraMessage() {
        return extraMessage;
    }

    /**
     * Busy means any code from 2 to 11 inclusive; 0, which reset restores, and 1, which isPreview
     * tests, are not busy.
     */
    public boolean isBusy(){
        return this.state == 3 || this.state == 2 || this.state == 6 || this.state == 7 || this.state == 8
                ||this.state == 9 || this.state == 10 || this.state == 11
                || this.state == 5 ||  this.state == 4;
    }

    public boolean isHangingUp(){
        return this.state == 6;
    }

    public boolean isCalling(){
        return this.state == 2;
    }

    public boolean isRinging(){
        return this.state == 7;
    }

    public boolean isPreview(){ return this.state == 1; }

    public boolean isWaitingAnswer(){ return this.state ==3; }

    /**
     * Codes 2, 8, 10 and 11 have no entry, so looking them up returns null.
     */
    public HashMap<Integer,Integer> stateIcons;

    public CallState() {
        stateIcons = new HashMap<>();
        stateIcons.put(0, R.drawable.icon_match_preview);
        stateIcons.put(1, R.drawable.icon_match_cancel);
        stateIcons.put(3,R.drawable.icon_match_cancel);
        stateIcons.put(4,R.drawable.icon_match_cancel);
        stateIcons.put(5,R.drawable.icon_match_cancel);
        stateIcons.put(6,R.drawable.icon_calling_hang_up);
        stateIcons.put(7,R.drawable.icon_calling_hang_up);
        stateIcons.put(9,R.drawable.icon_match_cancel);
    }

    public void setExtraMessage(AVChatExtraMessage extraMessage) {
        this.extraMessage = extraMessage;
    }

    public boolean hasRecordPermission() {
        return LocationUtils.hasRecordPermission(MainApplication.getAppContext());
    }
}
