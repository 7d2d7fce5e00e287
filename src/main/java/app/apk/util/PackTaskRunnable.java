package app.apk.util;

public final class PackTaskRunnable implements Runnable {

    public final AssetPackStorage task;

    public static Runnable of(AssetPackStorage task){
        return new PackTaskRunnable(task);
    }

    public PackTaskRunnable(AssetPackStorage task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.execute();
    }

}
