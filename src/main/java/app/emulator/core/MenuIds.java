/*
 * One fixed int identifier, kept under the name of the home menu.
 */
package app.emulator.core;

public final class MenuIds {
    public static final int menuHome = 2131558416;
}
