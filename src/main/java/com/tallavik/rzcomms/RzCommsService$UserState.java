/*
 * Four sign-in stages: INIT, SIGNIN_PROGRESS, SIGNIN and SIGNOUT_PROGRESS, in order.
 */
package com.tallavik.rzcomms;

enum RzCommsService$UserState
{
    INIT, SIGNIN_PROGRESS, SIGNIN, SIGNOUT_PROGRESS;
}
