package com.ixromex.multiserviceoperator.events;

/**
 * Posted on EventBus when the rider added a tip.
 */
public class TipAddedEvent {
}
