/*
 * Handler with code 12 that calls cancelRequest when entered and overrides confirm with
 * startRequest, so startRequest runs whenever this state is the handler confirmed on the way out.
 * resumeWithCode with 0, and cancel, go to stateUnBindSdk; any other resume code, and abort, go to
 * stateSignOut.
 */
package com.tallavik.comms.state;

final class PendingState extends BaseState {
    private PendingState(String name) {
        super(name, 12);
    }

    PendingState(String name, byte unused) {
        this(name);
    }

    @Override
    protected final void resumeWithCode(CoreMapContext context, int errorCode) {
        CoreMapOwner machine = context.stateMachine;
        // Only exactly 0 goes to stateUnBindSdk; every other value, negative ones included, signs
        // out.
        if (errorCode == 0) {
            context.getHandler().confirm(context);
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(CoreMapStates.stateUnBindSdk);
                context.getHandler().initialize(context);
            }
        } else {
            context.getHandler().confirm(context);
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(CoreMapStates.stateSignOut);
                context.getHandler().initialize(context);
            }
        }
    }

    @Override
    protected final void cancel(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        context.getHandler().confirm(context);
        context.clearHandler();
        try {
            // Called before runAction; if it throws, the action is skipped, but the move to
            // stateUnBindSdk still completes in finally.
            CoreMapOwner.cancelRequests();
            machine.runAction();
        } finally {
            context.setHandler(CoreMapStates.stateUnBindSdk);
            context.getHandler().initialize(context);
        }
    }

    @Override
    protected final void initialize(CoreMapContext context) {
        context.stateMachine.cancelRequest();
    }

    /**
     * Replaces the default confirm. Every transition in this class calls getHandler().confirm
     * first, and that call reaches this method while this state is installed.
     */
    @Override
    protected final void confirm(CoreMapContext context) {
        context.stateMachine.startRequest();
    }

    @Override
    protected final void abort(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        context.getHandler().confirm(context);
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            context.setHandler(CoreMapStates.stateSignOut);
            context.getHandler().initialize(context);
        }
    }
}
