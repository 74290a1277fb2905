/*
 * Handler with code 8. Its finish confirms, runs the action and then startIdleTimer, and moves to
 * stateSignIn; entering this state calls resetTimers.
 */
package com.tallavik.comms.state;

final class ActiveState extends BaseState {
    private ActiveState(String name) {
        super(name, 8);
    }

    ActiveState(String name, byte unused) {
        this(name);
    }

    @Override
    protected final void finish(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        context.getHandler().confirm(context);
        context.clearHandler();
        try {
            machine.runAction();
            // Skipped if runAction throws, but the switch to stateSignIn in finally still happens.
            machine.startIdleTimer();
        } finally {
            context.setHandler(CoreMapStates.stateSignIn);
            context.getHandler().initialize(context);
        }
    }

    @Override
    protected final void initialize(CoreMapContext context) {
        context.stateMachine.resetTimers();
    }
}
