/*
 * Handler with code 6 that chooses where to go from error codes. enterWithCode signs out for codes
 * of 120 and above and otherwise stays, while resumeWithCode maps four exact codes to four states.
 * reset runs markSynced after the action, and entering this state calls startSync.
 */
package com.tallavik.comms.state;

final class ErrorState extends BaseState {
    private ErrorState(String name) {
        super(name, 6);
    }

    ErrorState(String name, byte unused) {
        this(name);
    }

    @Override
    protected final void enterWithCode(CoreMapContext context, int errorCode) {
        CoreMapOwner machine = context.stateMachine;
        // The bound is inclusive: 120 or 500 lead to stateSignOut, while 119, 0 or a negative code
        // keep the current handler.
        if (errorCode >= 120) {
            context.getHandler().confirm(context);
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(CoreMapStates.stateSignOut);
                // initialize is called on stateSignOut, not on this state, because setHandler has
                // just replaced the handler.
                context.getHandler().initialize(context);
            }
        } else {
            // Same stay pattern as BaseState: no confirm or initialize is called, and the saved
            // handler is put back.
            CoreMapHandler prevHandler = context.getHandler();
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(prevHandler);
            }
        }
    }

    /**
     * Only four codes move on: 0 goes to stateUnBindSdk, 100 to stateWaitNetwork4SignIn, 101 to
     * stateOpsReturnEmpty and 1000 to stateWaitNewToken. Every other code, 120 included, falls to
     * the default and stays here.
     */
    @Override
    protected final void resumeWithCode(CoreMapContext context, int errorCode) {
        CoreMapOwner machine = context.stateMachine;
        // Matches by equality only, so 99 or 102 reach the default even though they lie between
        // listed codes.
        switch (errorCode) {
            case 0:
                context.getHandler().confirm(context);
                context.clearHandler();
                try {
                    machine.runAction();
                } finally {
                    context.setHandler(CoreMapStates.stateUnBindSdk);
                    context.getHandler().initialize(context);
                }
                break;
            case 100:
                context.getHandler().confirm(context);
                context.clearHandler();
                try {
                    machine.runAction();
                } finally {
                    context.setHandler(CoreMapStates.stateWaitNetwork4SignIn);
                    context.getHandler().initialize(context);
                }
                break;
            case 101:
                context.getHandler().confirm(context);
                context.clearHandler();
                try {
                    machine.runAction();
                } finally {
                    context.setHandler(CoreMapStates.stateOpsReturnEmpty);
                    context.getHandler().initialize(context);
                }
                break;
            case 1000:
                context.getHandler().confirm(context);
                context.clearHandler();
                try {
                    machine.runAction();
                } finally {
                    context.setHandler(CoreMapStates.stateWaitNewToken);
                    context.getHandler().initialize(context);
                }
                break;
            default:
                // BaseState's version runs the action and restores the current handler, ignoring
                // errorCode.
                super.resumeWithCode(context, errorCode);
        }
    }

    @Override
    protected final void reset(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        CoreMapHandler prevHandler = context.getHandler();
        context.clearHandler();
        try {
            machine.runAction();
            // Not reached if runAction throws; the handler is restored either way.
            machine.markSynced();
        } finally {
            context.setHandler(prevHandler);
        }
    }

    @Override
    protected final void initialize(CoreMapContext context) {
        // Runs as the last step of any transition into this state.
        context.stateMachine.startSync();
    }
}
