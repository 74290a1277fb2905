/*
 * Handler with code 7 that calls stop on the owning machine when it is entered. dispose moves on,
 * and every other event stays in place through BaseState.
 */
package com.tallavik.comms.state;

final class ClosingState extends BaseState {
    private ClosingState(String name) {
        super(name, 7);
    }

    ClosingState(String name, byte unused) {
        this(name);
    }

    @Override
    protected final void initialize(CoreMapContext context) {
        context.stateMachine.stop();
    }

    /**
     * dispose goes to stateWaitNetwork4SignIn and runs that state's initialize.
     */
    @Override
    protected final void dispose(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        // Runs while this state is still the current handler, before the switch in finally.
        context.getHandler().confirm(context);
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(CoreMapStates.stateWaitNetwork4SignIn);
            context.getHandler().initialize(context);
        }
    }
}
