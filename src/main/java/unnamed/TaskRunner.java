/*
 * Callback that runs a Task; implementations decide thread and timing.
 */
package unnamed;

/**
 * Runs tasks handed to it; given by the caller that makes a RunnerTask.
 */
public interface TaskRunner {
    void runTask(Task task);
}
