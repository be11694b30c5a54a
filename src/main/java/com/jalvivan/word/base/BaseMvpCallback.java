/*
 * Empty marker interface that declares no methods for implementers to supply.
 */
package com.jalvivan.word.base;

public interface BaseMvpCallback {
}
