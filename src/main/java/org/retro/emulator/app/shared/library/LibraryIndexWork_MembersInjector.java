/*
 * Writes the game library into the indexing work's field, which the work needs before it can
 * index.
 */
package org.retro.emulator.app.shared.library;

import com.swordfish.lemuroid.app.shared.library.LibraryIndexWork;
import org.retro.emulator.lib.library.GameLibrary;

public final class LibraryIndexWork_MembersInjector {
  public static void injectGameLibrary(LibraryIndexWork instance, GameLibrary gameLibrary) {
    instance.gameLibrary = gameLibrary;
  }
}
