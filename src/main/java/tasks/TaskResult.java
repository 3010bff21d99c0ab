package tasks;

/** The result of a finished task, handed to a {@link TaskHandler}. */
public interface TaskResult {
}
