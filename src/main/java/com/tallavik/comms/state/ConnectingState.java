/*
 * Handler with code 2 that sends enter, exit, resume and release alike to stateBindSdk, each
 * through confirm, runAction, setHandler and the new state's initialize; events it does not
 * override fall back to BaseState and leave the state unchanged. Its body matches
 * AuthenticatingState event for event; only the code passed to BaseState differs.
 */
package com.tallavik.comms.state;

final class ConnectingState extends BaseState {
    private ConnectingState(String name) {
        super(name, 2);
    }

    /**
     * The byte argument is ignored; it only gives this package-visible constructor a signature
     * that differs from the private one.
     */
    ConnectingState(String name, byte unused) {
        this(name);
    }

    @Override
    protected final void enter(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        context.getHandler().confirm(context);
        context.clearHandler();
        // Because of the finally block the move always happens: an exception from runAction still
        // propagates, but only after stateBindSdk has been installed and initialized.
        try {
            machine.runAction();
        } finally {
            context.setHandler(CoreMapStates.stateBindSdk);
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
