/*
 * Result of TaskRepository.reportTask: a null error means success, otherwise data is null and
 * error says why.
 */
package unnamed;

/**
 * The app server's answer to a task report: its data, or the error when the report failed.
 */
public class TaskResult {
    public String error;
    public Object data;

    public TaskResult(String error, Object data) {
        this.error = error;
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public Object getData() {
        return data;
    }
}
