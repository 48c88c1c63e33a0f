// Stand-in for the vivo push SDK (not served by any registry here): only the members this app calls.
package com.vivo.push;

/**
 * The outcome of a push command: state 0 is success.
 */
public interface IPushActionListener {
    void onStateChanged(int state);
}
