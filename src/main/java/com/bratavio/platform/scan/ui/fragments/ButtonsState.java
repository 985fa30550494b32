/*
 * Package-private enum of three states: no buttons shown, only the left one visible, or only the
 * right one visible.
 */
package com.bratavio.platform.scan.ui.fragments;

enum ButtonsState
{
	GONE,
	LEFT_VISIBLE,
	RIGHT_VISIBLE;
}
