/*
 * Base for work items; subclasses put their work in execute.
 */
package unnamed;

/**
 * A unit of work.
 */
public abstract class Task {
    public abstract void execute();
}
