/*
 * Client-side copy of the server's corruption level, written by the sync receiver.
 */
package com.belnetra.theotherside.client;

public class ClientCorruptionState {
public static int corruptionLevel = 0;
}
