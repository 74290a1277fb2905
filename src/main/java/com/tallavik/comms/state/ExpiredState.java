/*
 * Handler with code 11 that overrides one event: unlock confirms, runs the action and moves to
 * stateUnBindSdk. Every other event stays in place through BaseState.
 */
package com.tallavik.comms.state;

final class ExpiredState extends BaseState {
    private ExpiredState(String name) {
        super(name, 11);
    }

    ExpiredState(String name, byte unused) {
        this(name);
    }

    @Override
    protected final void unlock(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        context.getHandler().confirm(context);
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(CoreMapStates.stateUnBindSdk);
            context.getHandler().initialize(context);
        }
    }
}
