package app.launcher;

public class AppFlags {
    public static boolean loggingEnabled = true;

    public static boolean debugMode;
}
