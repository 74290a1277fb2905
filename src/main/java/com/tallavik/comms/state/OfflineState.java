/*
 * Handler with code 14 that calls stopAll when entered. On acquire it picks its next state from
 * isNetworkAvailable.
 */
package com.tallavik.comms.state;

final class OfflineState extends BaseState {
    private OfflineState(String name) {
        super(name, 14);
    }

    OfflineState(String name, byte unused) {
        this(name);
    }

    @Override
    protected final void acquire(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        // Checked once, before confirm: true leads to stateBindSdk and false to
        // stateWaitNetwork4SignIn, both through the same confirm, action and initialize sequence.
        if (machine.isNetworkAvailable()) {
            context.getHandler().confirm(context);
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(CoreMapStates.stateBindSdk);
                context.getHandler().initialize(context);
            }
        } else {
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

    @Override
    protected final void initialize(CoreMapContext context) {
        // Runs after the outgoing state's confirm and the action, as the last step into this
        // state.
        context.stateMachine.stopAll();
    }
}
