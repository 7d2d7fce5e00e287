/*
 * Fixed int identifiers for the billing and downloading-list menus.
 */
package app.emulator.common;

public final class MenuIds {
    public static final int menuBilling = 2131558417;
    public static final int menuDownloadingList = 2131558418;
}
