/*
 * A callback with one action, call(), tagged by a ListenerManager.ListenerType.
 */
package com.solmenex.buildABridge;

public interface
Listener
{
    public void call();

    public ListenerManager.ListenerType type();
}
