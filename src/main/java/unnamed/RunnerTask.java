/*
 * Hands its own execution to the held TaskRunner by passing itself to runTask.
 */
package unnamed;

public final class RunnerTask extends Task {
    public final TaskRunner runner;

    public RunnerTask(TaskRunner runner) {
        this.runner = runner;
    }

    @Override
    public final void execute() {
        runner.runTask(this);
    }
}
