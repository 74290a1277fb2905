/*
 * Default handler that every state extends. For each event it saves the context's current handler,
 * clears it, calls runAction on the owning machine and restores the saved handler in finally, so
 * an event a subclass does not override runs its action and stays in the same state. finish also
 * calls cancelTimers after the action, and retry calls clearSyncState after it. pause, stop,
 * retry, wake, flush and close are final; subclasses override the other events to move to another
 * state instead. The fifteen subclasses shown pass codes 0 through 14, one code each.
 */
package com.tallavik.comms.state;

public class BaseState extends CoreMapHandler {
    /**
     * name and code are passed straight to CoreMapHandler, with no checks here.
     */
    protected BaseState(String name, int code) {
        super(name, code);
    }

    /**
     * AuthenticatingState, ConnectingState and IdleState override enter with transitions.
     */
    @Override
    protected void enter(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        // Captured before clearHandler, because it is the handler that has to be put back
        // afterwards.
        CoreMapHandler prevHandler = context.getHandler();
        // The context has no handler for as long as runAction runs.
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            // Restored even if runAction throws, and that exception still propagates afterwards.
            // No confirm or initialize is called, because the state does not change.
            context.setHandler(prevHandler);
        }
    }

    /**
     * This default ignores errorCode; ErrorState, RetryState, PendingState and SyncState override
     * the coded variants to branch on it.
     */
    @Override
    protected void enterWithCode(CoreMapContext context, int errorCode) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * AuthenticatingState and ConnectingState override exit to move to stateBindSdk.
     */
    @Override
    protected void exit(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    @Override
    protected void exitWithCode(CoreMapContext context, int errorCode) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * AuthenticatingState, ConnectingState and IdleState override resume with transitions.
     */
    @Override
    protected void resume(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    @Override
    protected void resumeWithCode(CoreMapContext context, int errorCode) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * Final, so no state can change pause; SyncState overrides pauseWithCode instead.
     */
    @Override
    protected final void pause(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    @Override
    protected void pauseWithCode(CoreMapContext context, int errorCode) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * Final, so stop always runs the action and stays in the current state.
     */
    @Override
    protected final void stop(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * ActiveState and LoggedOutState override finish, and neither of them calls cancelTimers.
     */
    @Override
    protected void finish(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
            // Runs only when runAction returns normally.
            machine.cancelTimers();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * ErrorState and RetryState override reset to call markSynced after the action.
     */
    @Override
    protected void reset(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * Final; clearSyncState is skipped if runAction throws.
     */
    @Override
    protected final void retry(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
            machine.clearSyncState();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * RetryState overrides suspend to call updateRequestTime after the action.
     */
    @Override
    protected void suspend(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    @Override
    protected final void wake(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * LoggedOutState overrides connect to move to stateInitSdk.
     */
    @Override
    protected void connect(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * LoggedOutState overrides disconnect, but with the same stay-in-place body.
     */
    @Override
    protected void disconnect(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * RefreshState overrides sync to move to stateSignIn.
     */
    @Override
    protected void sync(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    @Override
    protected final void flush(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * RetryState overrides refresh to leave for stateTransitNetworkDown when no network is
     * available.
     */
    @Override
    protected void refresh(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * PendingState and RetryState override cancel to call cancelRequests before the action.
     */
    @Override
    protected void cancel(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * PausedState overrides submit to move to stateSignIn.
     */
    @Override
    protected void submit(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * OfflineState overrides acquire and picks its target from isNetworkAvailable.
     */
    @Override
    protected void acquire(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * AuthenticatingState and ConnectingState override release to move to stateBindSdk.
     */
    @Override
    protected void release(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * RetryState overrides lock with a full transition to stateRetry.
     */
    @Override
    protected void lock(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    /**
     * ExpiredState overrides unlock to move to stateUnBindSdk.
     */
    @Override
    protected void unlock(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    @Override
    protected final void close(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }
}
