package app.tasks;

import checks.Preconditions;

/**
 * A named piece of work run by a {@link TaskExecutor}.
 */
public abstract class Task {
  /** A descriptive name for this task that can be used in logs. */
  public final String taskName;

  /**
   * Starts at -1L; the constructor assigns no run time.
   */
  public long nextRunNanos;

  /** The queue this task belongs to. */
  public TaskQueue queue;

  /**
   * Always true: it is final and the only constructor sets it to true.
   */
  public final boolean enabled;

  /**
   * Creates a task with a descriptive {@code name}.
   */
  public Task(String name) {
    Preconditions.checkNotNull(name, "name");
    this.taskName = name;
    this.enabled = true;
    this.nextRunNanos = -1L;
  }

  /**
   * Runs this task once. The returned value is handed back to the executor when the run finishes.
   */
  public abstract long runOnce();

  /**
   * Returns the task name.
   */
  @Override public final String toString() {
    return taskName;
  }
}
