/*
 * State 15 accepts resume and moves to stateBindSdk; its other hooks come from BaseState.
 */
package com.tallavik.comms.state;

@SuppressWarnings("WeakerAccess")
final class ShutdownState extends BaseState {
    private ShutdownState(String name) {
        // 15 is this state's id within the core map
        super(name, 15);
    }

    ShutdownState(String name, byte marker) {
        this(name);
    }

    @Override
    protected final void resume(CoreMapContext context) {
        CoreMapMachine machine = context.stateMachine;
        context.getHandler().confirm(context);
        context.scheduleTimer();
        // The finally block makes the switch to stateBindSdk and its initialize happen even if
        // logTransition throws. confirm runs on the handler current before the switch.
        try {
            machine.logTransition();
        } finally {
            context.setState(CoreMapStates.stateBindSdk);
            context.getHandler().initialize(context);
        }
    }
}
