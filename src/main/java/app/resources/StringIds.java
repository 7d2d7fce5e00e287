/*
 * Holds seventy-three int constants that callers read by name. Each is a constant expression, so
 * javac inlines its value at every use, and any change needs those users rebuilt. No two constants
 * share a value, which lets any of them appear together as case labels in one switch.
 */
package app.resources;

public final class StringIds {

  /**
   * Values do not follow declaration order: resourceId1 holds 2131886335 while resourceId2 holds
   * 2131886295, 40 lower, so nothing may rely on name order matching numeric order.
   */
  public static final int resourceId1 = 2131886335;

  public static final int resourceId2 = 2131886295;

  public static final int resourceId3 = 2131886303;

  public static final int resourceId4 = 2131886304;

  public static final int resourceId5 = 2131886306;

  public static final int resourceId6 = 2131886317;

  public static final int resourceId7 = 2131886308;

  public static final int resourceId8 = 2131886333;

  public static final int resourceId9 = 2131886334;

  /**
   * recentPlayed through statusDisabled fill a tight run from 2131886336 to 2131886346, with
   * titleMe (2131886340) declared after refreshDone (2131886341).
   */
  public static final int recentPlayed = 2131886336;

  public static final int titleHome = 2131886337;

  public static final int titleInitialized = 2131886339;

  public static final int refreshDone = 2131886341;

  public static final int titleMe = 2131886340;

  public static final int filterTitle = 2131886342;

  public static final int aboutTitle = 2131886343;

  public static final int statusEnabled = 2131886345;

  public static final int aboutMessage = 2131886344;

  public static final int statusDisabled = 2131886346;

  /**
   * The console_ constants span 2131886391 to 2131886401, and disagree and downloadingListTip,
   * declared among them, hold values well outside that span.
   */
  public static final int console_gbc = 2131886394;

  public static final int disagree = 2131886357;

  public static final int downloadingListTip = 2131886348;

  public static final int console_title_format = 2131886391;

  public static final int console_gb = 2131886392;

  public static final int console_genesis = 2131886396;

  public static final int console_nds = 2131886395;

  public static final int console_snes = 2131886399;

  public static final int console_ps = 2131886401;

  public static final int console_psp = 2131886400;

  /**
   * From resourceId30 on, the number in each name counts declarations, not values; resourceId32
   * (2131886470) is declared before the lower resourceId33 (2131886461).
   */
  public static final int resourceId30 = 2131886442;

  public static final int resourceId31 = 2131886444;

  public static final int resourceId32 = 2131886470;

  public static final int resourceId33 = 2131886461;

  public static final int resourceId34 = 2131886452;

  public static final int resourceId35 = 2131886459;

  public static final int resourceId36 = 2131886460;

  public static final int resourceId37 = 2131886462;

  public static final int resourceId38 = 2131886465;

  public static final int resourceId39 = 2131886467;

  public static final int resourceId40 = 2131886466;

  public static final int resourceId41 = 2131886468;

  public static final int resourceId42 = 2131886469;

  public static final int resourceId43 = 2131886474;

  public static final int resourceId44 = 2131886472;

  public static final int resourceId45 = 2131886471;

  public static final int resourceId46 = 2131886473;

  public static final int resourceId47 = 2131886475;

  public static final int resourceId48 = 2131886477;

  public static final int resourceId49 = 2131886478;

  public static final int resourceId50 = 2131886484;

  public static final int resourceId51 = 2131886486;

  public static final int resourceId52 = 2131886487;

  public static final int resourceId53 = 2131886496;

  public static final int resourceId54 = 2131886497;

  public static final int resourceId55 = 2131886500;

  public static final int resourceId56 = 2131886501;

  public static final int resourceId57 = 2131886511;

  public static final int resourceId58 = 2131886513;

  public static final int resourceId59 = 2131886512;

  public static final int resourceId60 = 2131886514;

  public static final int resourceId61 = 2131886515;

  /**
   * resourceId62, 2131886476, falls back inside the earlier run between resourceId47 (2131886475)
   * and resourceId48 (2131886477), so these values cannot be read as sorted.
   */
  public static final int resourceId62 = 2131886476;

  public static final int resourceId63 = 2131886518;

  public static final int resourceId64 = 2131886519;

  public static final int resourceId65 = 2131886520;

  public static final int resourceId66 = 2131886521;

  public static final int resourceId67 = 2131886525;

  public static final int resourceId68 = 2131886524;

  public static final int resourceId69 = 2131886522;

  public static final int resourceId70 = 2131886516;

  /**
   * resourceId71, 2131886538, is the largest value in the class; the two declared after it,
   * 2131886523 and 2131886517, drop back below it.
   */
  public static final int resourceId71 = 2131886538;

  public static final int resourceId72 = 2131886523;

  public static final int resourceId73 = 2131886517;

}
