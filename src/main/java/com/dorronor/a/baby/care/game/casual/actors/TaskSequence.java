package com.dorronor.a.baby.care.game.casual.actors;

import com.dorronor.a.baby.care.game.casual.activity.ItemBase;

import java.util.List;

/**
 * Tracks a room task chain where tasks must be solved in strict order.
 * It runs wait, hold, and run phases before ready or timeout events are fired.
 *
 */
public final class TaskSequence {

    /** Optional callback used for ready and timeout transitions. */
    private TaskCallback listener = null;

    /** Ordered task list that defines the required completion sequence. */
    private List<ItemBase.ItemType> tasks;

    /** Phase durations: wait before ready, hold before timeout, run after completion or cancel. */
    public final int waitDuration, holdDuration, runDuration;

    /** Accumulates elapsed time for the current phase. */
    private float elapsed;

    /** Phase flags. */
    private boolean running, holding, finished;

    /** Room type this sequence belongs to. */
    public final Environment.RoomType room;

    /** Cached task count to detect sequence completion quickly. */
    private final int taskCount;

    /** Message cloud built from the given message types. */
    public CloudMessage cloud;

    /** Current task index in the sequence. */
    private int taskIndex;

    /** Cached current task for fast comparisons. */
    private ItemBase.ItemType currentTask;

    /**
     * Creates an ordered task sequence with timing configuration.
     * Side effects: initializes state to the first task and builds a single message cloud.
     *
     * @param tasks Ordered list of required room tasks.
     * @param waitDuration Time waited before the listener is told the sequence is ready.
     * @param holdDuration Time in cloud the task is waiting for user.
     * @param runDuration Time after completion or cancel before the timeout fires.
     * @param room Room type to which this chain belongs.
     * @param messages Message types shown in the cloud.
     */
	public TaskSequence(List<ItemBase.ItemType> tasks, int waitDuration, int holdDuration, int runDuration, Environment.RoomType room, List<CloudMessage.MessageType> messages) {

		this.tasks = tasks;
        this.waitDuration = waitDuration;
        this.holdDuration = holdDuration;
        this.runDuration = runDuration;
		this.room = room;
		this.taskCount = tasks.size();

		// An empty list is rejected so currentTask always starts on a real task.
		if( taskCount == 0)
		    throw new IllegalArgumentException("Task list cannot be null !!!!");

        //Connfigure Starting Task
        this.taskIndex = 0;
        this.currentTask = tasks.get( taskIndex);

        // One message cloud per sequence, built once from the given types.
        this.cloud = new CloudMessage( messages);
	}

    /**
     * Branches are checked in priority order: complete, finished, holding, running; only the first
     * match advances elapsed.
     */
    public void advance(float delta) {

        if( isComplete()) {

            // Once complete, a run-out still times out once, then finishes like the other branches.
            elapsed += delta;
            if( elapsed > runDuration) {
                if( listener != null)
                    listener.onTimeout();
                finish();
            }

        }

        else if( finished && !isComplete()) {
             elapsed += delta;
             // finish clears the listener, so later run-outs no longer reach it.
             if( elapsed > runDuration) {
                 if( listener != null)
                     listener.onTimeout();
                 finish();
             }
        }

        else if( holding) {
            elapsed += delta;
            // The player did not solve the task within holdDuration after onReady.
            if( elapsed > holdDuration) {
                if( listener != null)
                    listener.onTimeout();
                finish();
            }
        }

        else if( running) {
            elapsed += delta;
            if (elapsed > waitDuration) {

                if( listener != null)
                    listener.onReady();

                // elapsed restarts so holdDuration counts from onReady, not from start.
                holding = true;
                running = false;
                elapsed = 0;
            }
        }
    }

    /**
     * Starts the waiting phase.
     */
    public void start() {
        // The wait phase counts from zero on each start.
        this.elapsed = 0;
        this.running = true;
    }

    /**
     * Resets the sequence unless it is already finished.
     */
    public void cancel() {
        if( !finished) {
            // reset sets finished, so advance then runs the run-out branch and times out after
            // runDuration.
            reset();
        }
    }

    /** Marks this sequence finished and clears listener references. */
    private void finish() {
        reset();
        listener = null;
    }

    private void reset() {
        // Returning taskIndex to 0 also makes isComplete false again, and the first task current.
        finished = true;
        holding = false;
        elapsed = 0;
        taskIndex = 0;
        currentTask = tasks.get( taskIndex);
    }

    /**
     * Registers the callback for this sequence.
     * Side effects: only the first registered listener is kept.
     *
     * @param listener Callback for ready and timeout events.
     */
    public void setListener(TaskCallback listener) {
	    // Later listeners are ignored until finish clears the current one.
	    if( this.listener == null)
	        this.listener = listener;
    }

    /**
     * Attempts to advance the chain by one step when input task matches current step.
     * This method is the core order-enforcement check.
     *
     * @param task Task type to check against the current step.
     * @return {@code true} when the task matches current step and progress advances.
     * @throws IllegalStateException when tasks list is not initialized.
     */
    public boolean advanceIfCurrent(ItemBase.ItemType task) {

         if( tasks == null)
            throw new IllegalStateException("TaskSequence cannnot be null");

        // Only an exact match with the expected task advances; after the last task every call
        // returns false.
        if (taskIndex < taskCount && currentTask == task) {
            taskIndex++;
            // More tasks → update current task. On completion currentTask keeps the last task.
            if (taskIndex < taskCount) {
                currentTask = tasks.get(taskIndex);
            }
            return true;
        }
        else return false;
    }

    /** @return {@code true} once all tasks in this sequence are completed in order. */
    public boolean isComplete() { return taskIndex == taskCount; }

    /** @return The task expected next in order. */
    public ItemBase.ItemType getCurrentTask() { return currentTask; }

    /** @return Previous completed task, or {@code null} when no task has been completed yet. */
    public ItemBase.ItemType getPreviousTask() {
		return taskIndex > 0 ? tasks.get(taskIndex - 1) : null;
	}

    public float remaining() {
        // Always measured against runDuration, whatever the phase; e.g. 5 − 1.5 = 3.5, and it goes
        // negative after the deadline.
        return runDuration - elapsed;
    }

    /**
     * Callback used by the chain owner to react when tasks are ready or timed out.
     */
    public static interface TaskCallback {
        public void onReady();
        public void onTimeout();
    }
}
