/*
 * Handler with code 3 in which enter, exit, resume and release each make the same full transition
 * to stateBindSdk; every other event keeps BaseState's stay-in-place behaviour. A transition calls
 * confirm on the outgoing handler, clears the handler while runAction runs, then installs
 * stateBindSdk and calls its initialize.
 */
package com.tallavik.comms.state;

final class AuthenticatingState extends BaseState {
    private AuthenticatingState(String name) {
        super(name, 3);
    }

    AuthenticatingState(String name, byte unused) {
        this(name);
    }

    @Override
    protected final void enter(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        // confirm has to run before clearHandler, because after that getHandler no longer returns
        // the outgoing state.
        context.getHandler().confirm(context);
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(CoreMapStates.stateBindSdk);
            // initialize is reached through getHandler after setHandler, so it runs on
            // stateBindSdk, and it runs even when runAction threw.
            context.getHandler().initialize(context);
        }
    }

    @Override
    protected final void exit(CoreMapContext context) {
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
    protected final void resume(CoreMapContext context) {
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
    protected final void release(CoreMapContext context) {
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
}
