/*
 * Holds thirty-five distinct int constants that other code reads by name. Each is inlined by javac
 * at compile time, so editing a value here leaves already compiled users unchanged until they are
 * rebuilt.
 */
package app.resources;

public final class ViewIds {

  public static final int resourceId1 = 2131296529;

  public static final int resourceId2 = 2131296315;

  /**
   * resourceId3 and resourceId4 differ by exactly one (2131296332 and 2131296333), so code must
   * not assume any spacing between values.
   */
  public static final int resourceId3 = 2131296332;

  public static final int resourceId4 = 2131296333;

  public static final int resourceId5 = 2131296472;

  public static final int resourceId6 = 2131296496;

  /**
   * titleText, 2131296473, sits one above resourceId5 yet below resourceId6 (2131296496), which is
   * declared before it.
   */
  public static final int titleText = 2131296473;

  public static final int resourceId8 = 2131296527;

  public static final int resourceId9 = 2131296528;

  public static final int resourceId10 = 2131296532;

  public static final int resourceId11 = 2131296545;

  public static final int resourceId12 = 2131296554;

  public static final int resourceId13 = 2131296574;

  public static final int resourceId14 = 2131296567;

  public static final int resourceId15 = 2131296578;

  public static final int resourceId16 = 2131296579;

  public static final int resourceId17 = 2131296615;

  public static final int resourceId18 = 2131296614;

  public static final int resourceId19 = 2131296618;

  public static final int resourceId20 = 2131296627;

  public static final int resourceId21 = 2131296624;

  public static final int resourceId22 = 2131296621;

  public static final int resourceId23 = 2131296625;

  public static final int resourceId24 = 2131296626;

  public static final int resourceId25 = 2131296629;

  public static final int resourceId26 = 2131296628;

  public static final int resourceId27 = 2131296630;

  public static final int resourceId28 = 2131296667;

  public static final int resourceId29 = 2131296663;

  public static final int resourceId30 = 2131296672;

  public static final int resourceId31 = 2131296677;

  /**
   * toolbar holds the largest value in the class, 2131296789; the three constants declared after
   * it are all smaller.
   */
  public static final int toolbar = 2131296789;

  public static final int resourceId33 = 2131296744;

  public static final int resourceId34 = 2131296767;

  /**
   * The numbered names keep pace with position, titleText and toolbar taking the seventh and
   * thirty-second places, so resourceId35 is the thirty-fifth and last entry.
   */
  public static final int resourceId35 = 2131296785;

}
