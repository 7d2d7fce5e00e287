// Stand-in for LibretroDroid's GLRetroView (com.swordfish.libretrodroid), not served: the real view loads the
// native libretro core and renders the game with OpenGL. This plain stand-in takes the loaded game and shows
// its name and the core (system) it was handed to; it keeps the battery save and state it is given.
package com.swordfish.libretrodroid;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;
import java.util.Map;

public class GLRetroView extends TextView {
    public final String coreFilePath;

    public final String gameFilePath;

    public byte[] saveRAMState;

    public byte[] state;

    public GLRetroView(Context context, String coreFilePath, String gameFilePath, String systemDirectory,
                       String savesDirectory, Map<String, String> variables, byte[] saveRAMState) {
        super(context);
        this.coreFilePath = coreFilePath;
        this.gameFilePath = gameFilePath;
        this.saveRAMState = saveRAMState;
        String core = new File(coreFilePath).getName().replace("_libretro_android.so", "").replaceFirst("^lib", "");
        setText(new File(gameFilePath).getName() + "\n" + core);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public byte[] serializeSRAM() {
        return saveRAMState != null ? saveRAMState : new byte[0];
    }

    public byte[] serializeState() {
        return state != null ? state : new byte[0];
    }

    /**
     * This stub only keeps the bytes and always returns true; the real view loads them into the
     * core.
     */
    public boolean unserializeState(byte[] data) {
        state = data;
        return true;
    }
}
