/*
 * Handler with code 9 that calls the static CoreMapOwner.notifyPaused when it is entered. submit
 * runs the action and then startIdleTimer, and moves to stateSignIn.
 */
package com.tallavik.comms.state;

final class PausedState extends BaseState {
    private PausedState(String name) {
        super(name, 9);
    }

    PausedState(String name, byte unused) {
        this(name);
    }

    @Override
    protected final void submit(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        context.getHandler().confirm(context);
        context.clearHandler();
        try {
            machine.runAction();
            // Skipped if runAction throws; the move to stateSignIn happens either way.
            machine.startIdleTimer();
        } finally {
            context.setHandler(CoreMapStates.stateSignIn);
            context.getHandler().initialize(context);
        }
    }

    @Override
    protected final void initialize(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapOwner.notifyPaused();
    }
}
