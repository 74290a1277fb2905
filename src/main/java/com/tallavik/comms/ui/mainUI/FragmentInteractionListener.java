/*
 * Callback a host activity implements to learn a fragment's chat mode and tag.
 */
package com.tallavik.comms.ui.mainUI;

public interface FragmentInteractionListener {
  public void onChatChanged(final int mode, final String fragment_tag);
}
