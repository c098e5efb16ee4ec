/*
 * Generic factory: make() yields a T, or fails with IllegalAccessException or
 * InstantiationException.
 */
package com.syvatix.game;

public interface DecoderFactory<T> {

	T make() throws IllegalAccessException, InstantiationException;

}
