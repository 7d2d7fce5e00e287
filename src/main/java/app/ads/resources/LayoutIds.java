/*
 * Fixed int constants read by name, one literal per field and none computed; every value is
 * distinct, so each name selects a different id.
 */
package app.ads.resources;

public final class LayoutIds {
    /**
     * The numbered names do not follow numeric order: layoutId1 is larger than layoutId2 through
     * layoutId9, and layoutId6 is larger than layoutId7, so never derive one id from another by
     * arithmetic.
     */
    public static final int layoutId1 = 2131492904;
    public static final int layoutId2 = 2131492896;
    public static final int layoutId3 = 2131492897;
    public static final int layoutId4 = 2131492898;
    public static final int layoutId5 = 2131492899;
    public static final int layoutId6 = 2131492901;
    public static final int layoutId7 = 2131492900;
    public static final int activityGameList = 2131492902;
    public static final int layoutId9 = 2131492903;
    public static final int layoutId10 = 2131492905;
    public static final int layoutId11 = 2131492906;
    public static final int layoutId12 = 2131492907;
    /**
     * By value, gameDownloadListItem falls between layoutId14 and layoutId15, not where it is
     * declared.
     */
    public static final int gameDownloadListItem = 2131492910;
    public static final int layoutId14 = 2131492908;
    public static final int layoutId15 = 2131492912;
    public static final int layoutId16 = 2131492913;
    public static final int gameFilterPopup = 2131492915;
    public static final int layoutId18 = 2131492914;
    public static final int layoutId19 = 2131492916;
    public static final int layoutId20 = 2131492918;
    /**
     * From activityMain to the end of the class, the values rise by one in declaration order.
     */
    public static final int activityMain = 2131492928;
    public static final int activityHome = 2131492929;
    public static final int activityBilling = 2131492930;
    public static final int activityGameDownloadingList = 2131492931;
    public static final int favoriteActivity = 2131492932;
    public static final int fragmentConsole = 2131492933;
    public static final int fragmentHome = 2131492934;
    public static final int fragmentMe = 2131492935;
    public static final int fragmentRecent = 2131492936;
    public static final int fragmentGameInitialized = 2131492937;
    public static final int itemHomeConsole = 2131492938;
    public static final int emulatorSettingItem = 2131492939;
    public static final int loadingPopup = 2131492940;
    public static final int abc_nds_game_normal_list_item = 2131492941;
}
