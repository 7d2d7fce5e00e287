/*
 * Single-method interface for a unit of work run through execute.
 */
package app.oblanex.internal.tasks;

public interface Task {
  void execute();
}
