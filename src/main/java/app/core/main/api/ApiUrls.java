/*
 * Holds path strings, all starting with api/ and grouped by screen. UserInfoProvider,
 * GroupRepository and GroupListManager pass them to ApiClient GET requests.
 */
package app.core.main.api;

/** API paths, relative to the base URL. */
public class ApiUrls {
    /**
     * The switch paths share api/user/switch/ with one segment per setting.
     */
    public static final String GUARD_SWITCH = "api/user/switch/guard";
    public static final String FISH_POOL_SWITCH = "api/user/switch/fish_pool";
    public static final String GIFT_WALL_SWITCH = "api/user/switch/gift_wall";
    public static final String LEVEL_SWITCH = "api/user/switch/level";
    public static final String CP_SWITCH = "api/user/switch/cp";
    public static final String LOCATION_SWITCH = "api/user/switch/location";
    public static final String GROUP_ASSISTANT_SWITCH = "api/user/switch/group_assistant";
    /**
     * Chat room paths sit under api/chatroom/, and SAY_HELLO_SWITCH is a switch kept there rather
     * than under api/user/switch/.
     */
    public static final String CHAT_ROOM_EXIT = "api/chatroom/exit";
    public static final String SAY_HELLO_SWITCH = "api/chatroom/say_hello/switch";
    // main screen
    public static final String INIT_INFO = "api/app/init";
    /**
     * Requested by UserInfoProvider, whose reply parses into a UserInfo.
     */
    public static final String USER_INFO = "api/user/info";
    public static final String COMBINE_UNREAD = "api/message/combine_unread";
    public static final String HOME_POPUP = "api/home/popup";
    public static final String CHECK_IN = "api/task/check_in";
    public static final String FLOAT_DIALOG = "api/home/float_dialog";
    public static final String JOIN_GROUP_GUIDE = "api/group/join_guide";
    public static final String AUTO_MATCH_EVENT = "api/match/auto_match/event";
    public static final String MATCH_EVENT = "api/match/event";
    public static final String CHAT_GUIDE = "api/match/chat_guide";
    public static final String GUIDE_TASKS = "api/task/newbie_guide";
    /**
     * Requested by GroupRepository, whose reply parses into DiversionRecommend.
     */
    public static final String DIVERSION_RECOMMEND = "api/group/diversion_recommend";
    /**
     * Requested by GroupListManager on attach, whose reply parses into a list of GroupListBean.
     */
    public static final String GROUP_LIST = "api/group/mine";
    /**
     * Another path under api/user/switch/, though it is grouped with the main screen paths.
     */
    public static final String RECOMMEND_SWITCH = "api/user/switch/recommend";
    public static final String SHAKE_HINT_REPORT = "api/shake/hint_report";
    public static final String UNLOCK = "api/relation/unlock";
    public static final String DIRECT_CALL = "api/avchat/direct_call";
    // mine tab and profile
    public static final String MINE_TAB = "api/user/mine";
    public static final String FILL_INVITE_CODE = "api/user/invite_code/fill";
    public static final String GIFT_WALL_URL = "api/gift/wall";
    public static final String SEND_GIFT = "api/gift/send";
    public static final String DELETE_VIDEO = "api/moment/video/delete";
    public static final String LIKE = "api/relation/like";
    /**
     * UPDATE_USER_INFO is USER_INFO's path with /update added as a separate literal, so changing
     * one does not change the other.
     */
    public static final String UPDATE_USER_INFO = "api/user/info/update";
    public static final String SCHOOL_AUTH_URL = "api/user/college/auth";
    public static final String UPLOAD_IMAGE = "api/upload/image";
    public static final String SEND_STRANGER_MESSAGE = "api/chat/stranger/send";
    /**
     * The shake paths share api/shake/, like SHAKE_HINT_REPORT above.
     */
    public static final String SHAKE_HOME = "api/shake/home";
    public static final String SHAKE_MATCH = "api/shake/match";
    public static final String SHAKE_AUTO_SETTING = "api/shake/setting/auto";
    /**
     * SAY_HELLO and SAY_HELLO_SWITCH are separate paths under different prefixes, api/friend/ and
     * api/chatroom/.
     */
    public static final String SAY_HELLO = "api/friend/say_hello";
    public static final String MATCH_CANCEL = "api/match/cancel";
    public static final String MATCH_START = "api/match/start";
    public static final String TREND_LIST = "api/trend/list";
    public static final String MAKE_FRIENDS_FLOW = "api/make_friends/flow";
    public static final String FLOAT_MESSAGE = "api/float/message";
    public static final String TREND_PRAISE = "api/trend/praise";
    public static final String TREND_COMMENT = "api/trend/comment";
}
