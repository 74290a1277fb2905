/*
 * Handler with code 1 that calls startOffline when it is entered. On enterWithIntent it goes to
 * stateBindSdk.
 */
package com.tallavik.comms.state;

import android.content.Intent;

final class StartingState extends BaseState {
    private StartingState(String name) {
        super(name, 1);
    }

    StartingState(String name, byte unused) {
        this(name);
    }

    @Override
    protected final void enterWithIntent(CoreMapContext context, Intent intent) {
        CoreMapOwner machine = context.stateMachine;
        context.getHandler().confirm(context);
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(CoreMapStates.stateBindSdk);
            context.getHandler().initialize(context);
        }
    }

    @Override
    protected final void initialize(CoreMapContext context) {
        context.stateMachine.startOffline();
    }
}
