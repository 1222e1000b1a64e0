/*
 * Stand-in for the OpenFeint game network's delegate, which cannot be had here: the game
 * overrides nothing of it.
 */
package com.openfeint.api;

public abstract class OpenFeintDelegate
{
}
