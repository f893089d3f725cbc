/*
 * Abstract generic base for use cases; it declares no members.
 */
package com.kunminx.musipro34.k_data.k_usecase.k_base;

public abstract class K_UseCase< Q, P> {
}
