/*
 * Handler with code 0, entered by calling startIdle. enter and resume both lead to
 * stateWaitCacheService, and resume first calls startCacheService. enterWithIntent branches on
 * whether an Intent was supplied. Events this class does not override stay in place through
 * BaseState.
 */
package com.tallavik.comms.state;

import android.content.Intent;

final class IdleState extends BaseState {
    private IdleState(String name) {
        super(name, 0);
    }

    IdleState(String name, byte unused) {
        this(name);
    }

    @Override
    protected final void enter(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        context.getHandler().confirm(context);
        context.clearHandler();
        try {
            machine.runAction();
        } finally {
            // Same target as resume, but without the startCacheService call.
            context.setHandler(CoreMapStates.stateWaitCacheService);
            context.getHandler().initialize(context);
        }
    }

    @Override
    protected final void enterWithIntent(CoreMapContext context, Intent intent) {
        CoreMapOwner machine = context.stateMachine;
        // Only nullness is checked: a null intent leads to stateInService, and any non-null
        // intent, whatever its action or extras, leads to stateCacheServiceStarted.
        if (intent == null) {
            context.getHandler().confirm(context);
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(CoreMapStates.stateInService);
                context.getHandler().initialize(context);
            }
        } else {
            context.getHandler().confirm(context);
            context.clearHandler();
            try {
                machine.runAction();
            } finally {
                context.setHandler(CoreMapStates.stateCacheServiceStarted);
                context.getHandler().initialize(context);
            }
        }
    }

    /**
     * The cache service is started before the action. If startCacheService throws, the action is
     * skipped, but the move to stateWaitCacheService still happens in finally.
     */
    @Override
    protected final void resume(CoreMapContext context) {
        CoreMapOwner machine = context.stateMachine;
        context.getHandler().confirm(context);
        context.clearHandler();
        try {
            machine.startCacheService();
            machine.runAction();
        } finally {
            context.setHandler(CoreMapStates.stateWaitCacheService);
            context.getHandler().initialize(context);
        }
    }

    @Override
    protected final void initialize(CoreMapContext context) {
        // Called by the transition that installs this state, after the outgoing state's confirm
        // and the action.
        context.stateMachine.startIdle();
    }
}
