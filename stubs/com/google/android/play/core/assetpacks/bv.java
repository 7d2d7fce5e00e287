// Stand-in for Play Core's internal asset pack extraction error (com.google.android.play.core.assetpacks.bv),
// not served here: an unchecked exception that carries the id of the session it failed in (-1 if none).
package com.google.android.play.core.assetpacks;

public class bv extends RuntimeException {
    public final int a;

    public bv(String message) {
        this(message, -1);
    }

    public bv(String message, int sessionId) {
        super(message);
        this.a = sessionId;
    }

    public bv(String message, Exception cause) {
        super(message, cause);
        this.a = -1;
    }
}
