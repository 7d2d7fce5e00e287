package app.apk.util;

public final class PackTaskRunnable implements Runnable {

    public final ListResultCallback task;

    public static Runnable of(ListResultCallback task){
        return new PackTaskRunnable(task);
    }

    public PackTaskRunnable(ListResultCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.execute();
    }

}
