/*
 * Handler with code 10, entered by calling startSync and then logWait. Coded enter and exit sign
 * out from code 120 upward. resumeWithCode stays only on 0, refresh leaves for
 * stateTransitNetworkDown when no network is found, and lock re-enters stateRetry. reset, suspend
 * and cancel stay in place, each adding one owner call.
 */
package com.tallavik.comms.state;

final class RetryState extends BaseState {
    private RetryState(String name) {
        super(name, 10);
    }

    RetryState(String name, byte unused) {
        this(name);
    }

    @Override
    protected final void enterWithCode(CoreMapContext context, int errorCode) {
        CoreMapOwner machine = context.stateMachine;
        // 120 and above signs out; 119 or any lower code, negatives included, keeps the current
        // handler, with no confirm or initialize.
        if (errorCode >= 120) {
            context.getHandler().confirm(context);
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(CoreMapStates.stateSignOut);
                context.getHandler().initialize(context);
            }
        } else {
            CoreMapHandler prevHandler = context.getHandler();
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(prevHandler);
            }
        }
    }

    @Override
    protected final void exitWithCode(CoreMapContext context, int errorCode) {
        CoreMapOwner machine = context.stateMachine;
        // Same threshold as enterWithCode and ErrorState.enterWithCode: 120 signs out and 119
        // stays.
        if (errorCode >= 120) {
            context.getHandler().confirm(context);
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(CoreMapStates.stateSignOut);
                context.getHandler().initialize(context);
            }
        } else {
            CoreMapHandler prevHandler = context.getHandler();
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(prevHandler);
            }
        }
    }

    @Override
    protected final void resumeWithCode(CoreMapContext context, int errorCode) {
        CoreMapOwner machine = context.stateMachine;
        // The reverse of PendingState: here 0 stays, and any non-zero code, such as 1 or -1, goes
        // to stateSignOut.
        if (errorCode == 0) {
            CoreMapHandler prevHandler = context.getHandler();
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(prevHandler);
            }
        } else {
            context.getHandler().confirm(context);
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(CoreMapStates.stateSignOut);
                context.getHandler().initialize(context);
            }
        }
    }

    @Override
    protected final void reset(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
            // As in ErrorState.reset, markSynced follows the action and is skipped if the action
            // throws.
            machine.markSynced();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    @Override
    protected final void suspend(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
            // Called after the action and only if the action succeeds; the state does not change.
            machine.updateRequestTime();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    @Override
    protected final void refresh(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        // With a network present the saved handler is put back. With none, the state confirms,
        // runs the action and moves to stateTransitNetworkDown.
        if (machine.isNetworkAvailable()) {
            CoreMapHandler prevHandler = context.getHandler();
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(prevHandler);
            }
        } else {
            context.getHandler().confirm(context);
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(CoreMapStates.stateTransitNetworkDown);
                context.getHandler().initialize(context);
            }
        }
    }

    @Override
    protected final void cancel(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            // Unlike PendingState.cancel, this stays in the current state after cancelRequests and
            // the action.
            CoreMapOwner.cancelRequests();
            machine.runAction();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    @Override
    protected final void lock(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        context.getHandler().confirm(context);
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            // A full transition even though the target is stateRetry: confirm runs on the outgoing
            // handler and initialize runs on stateRetry, so if that is this state, startSync and
            // logWait run again.
            context.setHandler(CoreMapStates.stateRetry);
            context.getHandler().initialize(context);
        }
    }

    @Override
    protected final void initialize(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        // An exception from startSync means logWait is never called.
        machine.startSync();
        machine.logWait();
    }
}
