/*
 * Default behaviour for every core-map state. Each transition hook simply calls invalidTransition,
 * which throws b.d, so a concrete state only overrides the hooks it accepts. Any other event
 * aborts dispatch with an exception instead of being silently ignored. The two exceptions are
 * initialize and confirm, which do nothing by default. ShutdownState.resume shows the order they
 * are used in: confirm on the handler current before a state change, then initialize on the
 * handler current after it.
 */
package com.tallavik.comms.state;

import android.content.Intent;

@SuppressWarnings("WeakerAccess")
public abstract class CoreMapHandler extends b.b_2 {
    /**
     * Name and ordinal are passed unchanged to b.b_2.
     */
    protected CoreMapHandler(String name, int ordinal) {
        super(name, ordinal);
    }

    protected void enter(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void enterWithCode(CoreMapContext context, int code) {
        invalidTransition(context);
    }
    
    protected void enterWithIntent(CoreMapContext context, Intent intent) {
        invalidTransition(context);
    }

    protected void exit(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void exitWithCode(CoreMapContext context, int code) {
        invalidTransition(context);
    }

    protected void resume(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void resumeWithCode(CoreMapContext context, int code) {
        invalidTransition(context);
    }

    protected void pause(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void pauseWithCode(CoreMapContext context, int code) {
        invalidTransition(context);
    }

    protected void stop(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void finish(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void reset(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void retry(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void suspend(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void wake(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void connect(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void disconnect(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void sync(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void flush(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void refresh(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void cancel(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void submit(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void acquire(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void release(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void lock(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void unlock(CoreMapContext context) {
        invalidTransition(context);
    }

    /**
     * The message combines the current handler's a field with context.B(), so it reflects the
     * context at the moment of the call. Because this always throws, nothing after an unaccepted
     * hook call in the caller runs.
     */
    protected void invalidTransition(CoreMapContext context) {
        throw new b.d("State: " + context.getHandler().a + ", Transition: " + context.B());

    }

    /**
     * Empty rather than throwing, so a state with no entry work needs no override.
     */
    protected void initialize(CoreMapContext context) {
    }

    /**
     * Unlike initialize and confirm, dispose and abort keep the throwing default.
     */
    protected void dispose(CoreMapContext context) {
        invalidTransition(context);
    }

    protected void confirm(CoreMapContext context) {
    }

    protected void abort(CoreMapContext context) {
        invalidTransition(context);
    }
}
