/*
 * Handler with code 5 whose sync event confirms, runs the action and moves to stateSignIn. Other
 * events stay in place through BaseState.
 */
package com.tallavik.comms.state;

final class RefreshState extends BaseState {
    private RefreshState(String name) {
        super(name, 5);
    }

    RefreshState(String name, byte unused) {
        this(name);
    }

    @Override
    protected final void sync(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        context.getHandler().confirm(context);
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(CoreMapStates.stateSignIn);
            context.getHandler().initialize(context);
        }
    }
}
