/*
 * Contract for a finished task: its result goes in, and the chain's next value comes out.
 */
package tasks;

/** Runs when a task finishes; returns what the task chain continues with. */
public interface TaskHandler {
    Object unregister(TaskResult task);
}
