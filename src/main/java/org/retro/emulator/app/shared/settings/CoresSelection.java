package org.retro.emulator.app.shared.settings;

/** The core each system runs on. */
public class CoresSelection {
}
