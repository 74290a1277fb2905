/*
 * Handler with code 4, entered by calling resetTimers. finish stays in place but runs
 * logoutCleanup after the action, connect moves to stateInitSdk, and disconnect stays as in
 * BaseState.
 */
package com.tallavik.comms.state;

final class LoggedOutState extends BaseState {
    private LoggedOutState(String name) {
        super(name, 4);
    }

    LoggedOutState(String name, byte unused) {
        this(name);
    }

    /**
     * Replaces BaseState's finish, so cancelTimers is not called here; logoutCleanup runs in its
     * place, and only if runAction returns normally.
     */
    @Override
    protected final void finish(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
            machine.logoutCleanup();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    @Override
    protected final void connect(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        context.getHandler().confirm(context);
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(CoreMapStates.stateInitSdk);
            context.getHandler().initialize(context);
        }
    }

    /**
     * Same body as BaseState's disconnect: the action runs and the state stays.
     */
    @Override
    protected final void disconnect(CoreMapContext context) {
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
    protected final void initialize(CoreMapContext context) {
        context.stateMachine.resetTimers();
    }
}
