package app.util;

/**
 * One step of a ContentLoader load.
 */
public abstract class LoadTask {
    public abstract void execute();
}
