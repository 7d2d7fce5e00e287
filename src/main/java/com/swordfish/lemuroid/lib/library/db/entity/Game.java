package com.swordfish.lemuroid.lib.library.db.entity;

import java.io.Serializable;

/** A game of the emulator's library: a ROM found by a storage provider or handed over at launch. */
public class Game implements Serializable {
    /**
     * 0 means the game has not been inserted yet, and insert then lets SQLite choose the id.
     */
    public int id;

    public String fileName;

    public String fileUri;

    public String title;

    public String systemId;

    public long lastIndexedAt;

    public long lastPlayedAt;

    public boolean isFavorite;

    public Game() {
    }

    /**
     * A new game starts with lastPlayedAt at 0 and isFavorite false.
     */
    public Game(String fileName, String fileUri, String title, String systemId, long lastIndexedAt) {
        this.fileName = fileName;
        this.fileUri = fileUri;
        this.title = title;
        this.systemId = systemId;
        this.lastIndexedAt = lastIndexedAt;
    }
}
