/*
 * Handler with code 13. Entering it cancels timers, clears sync state, stops the sync monitor and
 * resets counters, in that order. pauseWithCode leaves for stateWaitUiShown only on code 0.
 */
package com.tallavik.comms.state;

final class SyncState extends BaseState {
    private SyncState(String name) {
        super(name, 13);
    }

    SyncState(String name, byte unused) {
        this(name);
    }

    @Override
    protected final void pauseWithCode(CoreMapContext context, int errorCode) {
        CoreMapOwner machine = context.stateMachine;
        if (errorCode == 0) {
            context.getHandler().confirm(context);
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(CoreMapStates.stateWaitUiShown);
                context.getHandler().initialize(context);
            }
        } else {
            // Any non-zero code runs the action and stays in place, through BaseState.
            super.pauseWithCode(context, errorCode);
        }
    }

    @Override
    protected final void initialize(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        machine.cancelTimers();
        machine.clearSyncState();
        // These last two calls are static on CoreMapOwner and do not go through the machine
        // instance.
        CoreMapOwner.stopSyncMonitor();
        CoreMapOwner.resetCounters();
    }
}
